/*
 * Runs on the UI thread to show a server-sent ad in a detail dialog without the 5 dp layout
 * margins.
 */
package promo.popup;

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
		ItemDialog dialog = new ItemDialog(parent.activity, item);
		dialog.disableMargins();
		dialog.show();
	}
}
