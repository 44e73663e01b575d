/*
 * Dismisses ItemDialog's dialog when its close image is tapped; show must have created the dialog
 * first.
 */
package promo.popup;

import android.view.View;

final class DialogCloseListener implements View.OnClickListener {

	private final ItemDialog owner;

	DialogCloseListener(ItemDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dialog.dismiss();
	}
}
