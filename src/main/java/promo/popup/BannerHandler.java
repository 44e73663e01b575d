/*
 * Runs each message on the looper it was created with in createView; for every message it loads
 * the current ad's show picture into the banner and starts the slide-in. The message code is never
 * checked.
 */
package promo.popup;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

final class BannerHandler extends Handler {

	private final BannerSlider owner;
	private final ImageLoader loader;
	private final ImageView imageView;

	BannerHandler(BannerSlider owner, ImageLoader loader, ImageView imageView) {
		this.owner = owner;
		this.loader = loader;
		this.imageView = imageView;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		loader.displayImage(owner.items.get(owner.index).getShow(), imageView);
		imageView.startAnimation(owner.animation);
	}
}
