/*
 * Supplies the rows of the ad list shown by AppListDialog. Each row is inflated once, its views
 * are cached in an ItemViewHolder stored as the view's tag, and the row is refilled with an ad's
 * icon, title and description on every bind. Icons load asynchronously through the shared image
 * loader, and the row's button gets a background and click listener chosen by the ad's type.
 */
package promo.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import promo.model.AdItem;
import q07DDU.util.AndroidUtils;
import q07DDU.util.ImageLoaderProvider;

final class AppListAdapter extends BaseAdapter {
	
	private final AppListDialog owner;
	private List<AdItem> items = new ArrayList<AdItem>();
	private ImageLoader loader;
	Activity activity;

	public AppListAdapter(AppListDialog owner, Activity activity, List<AdItem> adItems) {
		super();
		
		this.owner = owner;
		this.activity = activity;
		this.loader = ImageLoaderProvider.get(this.activity);
		// The caller's list is kept by reference, replacing the empty list from the field
		// initializer, so getCount and getView see any later changes made to it.
		this.items = adItems;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		String seedNumber = "b35A2";
		String seedText = "pX5D";
		String seedKey = seedText + seedNumber;
		
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		String seedNumber = "wT107";
		String seedText = "wN0DV9";
		String seedKey = seedText + seedNumber;
		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ItemViewHolder holder;
		
		// A null convertView means no recycled row is available, so one is inflated and its holder
		// stored as the tag; recycled rows reuse the stored holder and skip the view lookups.
		if (convertView == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			convertView = inflater.inflate(AndroidUtils.getResourceId("n25l23", "layout", this.activity), null);
			holder = new ItemViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}

		AdItem item = this.items.get(position);

		loader.displayImage(item.getIcon(), holder.iconView, new HolderImageListener(this, holder));
		
		holder.nameView.setText(item.getTitle());
		holder.descView.setText(item.getDesc());
		
		// Type 2 ads get one button background and open a web page; every other type, including 0
		// and 1, gets the other background and a per-row download listener.
		if (item.getType() != 2) {
			holder.downloadButton.setBackgroundResource(AndroidUtils.getResourceId("wrf8", "drawable", activity));
			holder.downloadButton.setOnClickListener(new RowDownloadClickListener(this, item, holder));
		} else {
			holder.downloadButton.setBackgroundResource(AndroidUtils.getResourceId("im30k", "drawable", activity));
			holder.downloadButton.setOnClickListener(new OpenWebClickListener(this, item));
		}
		return convertView;
	}
}
