/*
 * Handles the detail dialog's action button: type 1 ads start a download, type 2 ads open the web
 * page, and any type closes the dialog.
 */
package promo.popup;

import android.view.View;

import promo.model.AdActions;

final class DownloadClickListener implements View.OnClickListener {
	
	private final ItemDialog owner;

	DownloadClickListener(ItemDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.item.getType() == 1) {
			AdActions.download(owner.activity, owner.item);
		} else if (owner.item.getType() == 2) {
			String seedNumber = "7606";
			String seedText = "m9DE";
			String seedKey = seedText + seedNumber;
			AdActions.openWeb(owner.activity, owner.item);
		}
		owner.dialog.dismiss();
	}
}
