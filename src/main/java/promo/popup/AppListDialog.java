/*
 * Builds and shows a modal ad-list dialog that ignores outside touches. Its style, layout and view
 * ids are looked up by name at runtime, the list is fed by an AppListAdapter over the same item
 * list, row taps go to ListItemClickListener, and the close image dismisses the dialog through
 * ListCloseListener.
 */
package promo.popup;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import promo.model.AdItem;
import q07DDU.util.AndroidUtils;

final public class AppListDialog {

	List<AdItem> items = new ArrayList<AdItem>();
	
	Activity activity;
	
	Dialog dialog;
	
	private ImageView closeButton;
	
	public AppListDialog(Activity activity, List<AdItem> items) {
		this.activity = activity;
		this.items = items;
	}

	public void show() {
		dialog = new Dialog(activity, AndroidUtils.getResourceId("hoh2", "style", activity));

		dialog.setContentView(AndroidUtils.getResourceId("bl51ox", "layout", activity));
		
		dialog.setCanceledOnTouchOutside(false);
		
		closeButton = (ImageView) dialog.findViewById(AndroidUtils.getResourceId("nz886x", "id", activity));
		closeButton.setOnClickListener(new ListCloseListener(this));
		
		ListView listView = (ListView) dialog.findViewById(AndroidUtils.getResourceId("appcenterlist", "id", activity));
		listView.setAdapter(new AppListAdapter(this, activity, items));
		listView.setOnItemClickListener(new ListItemClickListener(this));
		
		try {
			// Any exception from show is printed and swallowed, so callers cannot tell whether the
			// dialog appeared.
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
