/*
 * Every 20 seconds while autoPlay holds, checks whether the banner's root view is still shown and,
 * if not, stops its animation and threads.
 */
package promo.popup;

final class ViewVisibilityWatcher implements Runnable {
	
	private final BannerSlider owner;

	ViewVisibilityWatcher(BannerSlider owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		while (owner.autoPlay) {
			try {
				Thread.sleep(20000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if (!owner.rootView.isShown()) {
				owner.stopAnimation();
				owner.stopThreads();
			}
		}
	}
}
