/*
 * Handles taps on ad-list rows by the tapped ad's type: 0 does nothing, 1 opens the detail dialog,
 * 2 opens the web page and 3 starts a download. Any other type is ignored.
 */
package promo.popup;

import android.view.View;
import android.widget.AdapterView;

import promo.model.AdActions;
import promo.model.AdItem;

final class ListItemClickListener implements AdapterView.OnItemClickListener {
	
	private final AppListDialog owner;

	ListItemClickListener(AppListDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		AdItem item = owner.items.get(position);
		
		switch (item.getType()) {
		case 0:
			break;

		case 1:
			// show details dialog
			new ItemDialog(owner.activity, item).show();
			break;

		case 2:
			// web
			AdActions.openWeb(owner.activity, item);
			break;

		case 3:
			// download
			AdActions.download(owner.activity, item);
			break;
		}
	}
}
