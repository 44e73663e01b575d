/*
 * A background loop that moves the banner's index on and posts a redraw to the handler every 4.5
 * seconds.
 */
package promo.popup;

import android.os.Handler;

final class BannerPlayer implements Runnable {

	static final int INTERVAL = 4500;

	private final BannerSlider owner;
	private final Handler handler;

	BannerPlayer(BannerSlider owner, Handler handler) {
		this.owner = owner;
		this.handler = handler;
	}

	@Override
	public void run() {
		for (int counter = 0; owner.autoPlay; counter++) {
			// With 3 items, counters 0, 1, 2, 3 give indexes 0, 1, 2, 0; the list needs at least
			// one item.
			owner.index = counter % owner.items.size();
			handler.sendEmptyMessage(100);
			try {
				Thread.sleep(INTERVAL);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
