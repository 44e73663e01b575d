/*
 * Right-arrow handler that advances the detail dialog's gallery one image, stopping at the last.
 */
package promo.popup;

import android.view.View;

final class NextClickListener implements View.OnClickListener {
	
	private final ItemDialog owner;

	NextClickListener(ItemDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.switchImage(ItemDialog.NEXT);
	}
}
