/*
 * Dismisses the ad-list dialog when its close image is tapped; AppListDialog.show must have
 * created it.
 */
package promo.popup;

import android.view.View;

final class ListCloseListener implements View.OnClickListener {
	
	private final AppListDialog owner;

	ListCloseListener(AppListDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dialog.dismiss();
	}
}
