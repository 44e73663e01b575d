/*
 * Background loop that, every 4.5 seconds until running is cleared, sets the slide index to
 * counter modulo the item count and signals the handler.
 */
package promo.popup;

import android.os.Handler;

final class SlideTimer implements Runnable {
	
	private final SlideView owner;
	private final Handler handler;

	SlideTimer(SlideView owner, Handler handler) {
		this.owner = owner;
		this.handler = handler;
	}

	@Override
	public void run() {
		while (owner.running) {
			owner.index = owner.counter % owner.items.size();
			handler.sendEmptyMessage(100);
			try {
				Thread.sleep(4500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			owner.counter++;
		}
	}
}
