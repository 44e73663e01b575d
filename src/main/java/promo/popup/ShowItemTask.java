package promo.popup;

import android.app.Activity;

import promo.model.AdItem;

final class ShowItemTask implements Runnable {

	private final ItemResponseHandler parent;
	private final AdItem item;

	ShowItemTask(ItemResponseHandler parent, AdItem item) {
		this.parent = parent;
		this.item = item;
	}

	@Override
	public void run() {
		
		PopupManager manager = this.parent.manager;
		Activity act = parent.activity;

		ItemDialog dialog = new ItemDialog(act, item);
		dialog.disableMargins();
		dialog.show();
	}
}
