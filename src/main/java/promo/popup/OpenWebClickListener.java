/*
 * A click listener bound to one ad: a tap opens that ad's link through AdActions.openWeb, using
 * the adapter's activity.
 */
package promo.popup;

import android.view.View;

import promo.model.AdActions;
import promo.model.AdItem;

final class OpenWebClickListener implements View.OnClickListener {

	private final AppListAdapter owner;
	private final AdItem item;

	OpenWebClickListener(AppListAdapter owner, AdItem item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		AdActions.openWeb(owner.activity, item);
	}
}
