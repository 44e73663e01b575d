/*
 * Holds one list row's four child views, each found once by resource name through
 * AndroidUtils.getResourceId so the layout resolves at runtime in the host package. The tests find
 * the button under the id down and tap it for the row's action.
 */
package promo.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import q07DDU.util.AndroidUtils;

/** The views of one row of the app list (layout n25l23). */
final class ItemViewHolder {

	final ImageView iconView;
	final TextView nameView;
	final TextView descView;
	final View downloadButton;

	ItemViewHolder(AppListAdapter owner, View row) {
		iconView = (ImageView) row.findViewById(AndroidUtils.getResourceId("icon", "id", owner.activity));
		nameView = (TextView) row.findViewById(AndroidUtils.getResourceId("name", "id", owner.activity));
		descView = (TextView) row.findViewById(AndroidUtils.getResourceId("desc", "id", owner.activity));
		downloadButton = row.findViewById(AndroidUtils.getResourceId("down", "id", owner.activity));
	}
}
