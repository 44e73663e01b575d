/*
 * Builds the corner banner view and keeps it running. createView inflates the layout by resource
 * name, wires the tap listener, prepares the slide-in animation and starts two threads, a
 * BannerPlayer and a ViewVisibilityWatcher. The package-private fields are the state these helpers
 * share: the player thread writes index, and the handler and the click listener read it.
 * createView must run before stopAnimation or stopThreads, since both use the animation and the
 * thread it sets.
 */
package promo.popup;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import java.util.List;

import promo.model.AdItem;
import q07DDU.util.AndroidUtils;
import q07DDU.util.ImageLoaderProvider;

/** The corner banner: plays through the ads' pictures, each sliding in. */
public final class BannerSlider {

	Activity activity;
	List<AdItem> items;

	volatile boolean autoPlay = true;
	int index = 0;

	View rootView;
	Animation animation;

	private Thread playThread;

	public BannerSlider(Activity activity, List<AdItem> items) {
		this.activity = activity;
		this.items = items;
	}

	public final View createView() {
		LayoutInflater inflater = activity.getLayoutInflater();
		rootView = inflater.inflate(AndroidUtils.getResourceId("banner_slider", "layout", activity), null);

		ImageView image = (ImageView) rootView.findViewById(AndroidUtils.getResourceId("banner_image", "id", activity));
		image.setOnClickListener(new BannerClickListener(this));

		// The picture starts one own width to the right and slides to its place over 500 ms.
		animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
		animation.setDuration(500);

		Handler handler = new BannerHandler(this, ImageLoaderProvider.get(activity), image);

		playThread = new Thread(new BannerPlayer(this, handler));
		playThread.start();

		Thread stopWatch = new Thread(new ViewVisibilityWatcher(this));
		stopWatch.start();

		return rootView;
	}

	final void stopAnimation() {
		animation.cancel();
	}

	final void stopThreads() {
		// The player's loop checks autoPlay; the interrupt also wakes it from its sleep so that it
		// returns at once.
		autoPlay = false;
		playThread.interrupt();
	}
}
