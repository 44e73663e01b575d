package promo.popup;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import q07DDU.util.AndroidUtils;

/** Shows the loading picture in a row's icon until the ad's icon has loaded. */
final class HolderImageListener extends SimpleImageLoadingListener {

	private final AppListAdapter owner;
	private final ItemViewHolder holder;

	HolderImageListener(AppListAdapter owner, ItemViewHolder holder) {
		this.owner = owner;
		this.holder = holder;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		holder.iconView.setImageResource(AndroidUtils.getResourceId("uxm2", "drawable", owner.activity));
	}
}
