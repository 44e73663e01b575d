/*
 * Left-arrow handler that moves the detail dialog's gallery back one image, stopping at the first.
 */
package promo.popup;

import android.view.View;

final class PrevClickListener implements View.OnClickListener {
	
	private final ItemDialog owner;

	PrevClickListener(ItemDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.switchImage(ItemDialog.PREVIOUS);
	}
}
