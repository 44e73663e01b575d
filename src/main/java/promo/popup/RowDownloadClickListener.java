/*
 * A click listener for one list row's button: a tap enqueues the bound ad's link with the system
 * DownloadManager through AdActions.download, in the adapter's activity.
 */
package promo.popup;

import android.view.View;

import promo.model.AdActions;
import promo.model.AdItem;

final class RowDownloadClickListener implements View.OnClickListener {

	private final AppListAdapter owner;
	private final AdItem item;
	private final ItemViewHolder holder;

	RowDownloadClickListener(AppListAdapter owner, AdItem item, ItemViewHolder holder) {
		this.owner = owner;
		this.item = item;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		AdActions.download(owner.activity, item);
	}
}
