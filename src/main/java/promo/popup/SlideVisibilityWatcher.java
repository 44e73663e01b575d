/*
 * Polls every 20 seconds; once the popup view is no longer shown, it clears running and watching
 * so that both the slide timer and this loop end.
 */
package promo.popup;

final class SlideVisibilityWatcher implements Runnable {
	
	private final SlideView owner;

	SlideVisibilityWatcher(SlideView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		while (owner.watching) {
			try {
				Thread.sleep(20000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if (!owner.popupView.isShown()) {
				String seedText = "sVH0P5";
				String seedNumber = "3758";
				String seedKey = seedText + seedNumber;
				owner.running = false;
				owner.watching = false;
			}
		}
	}
}
