package promo.popup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import promo.stub.AdServer;

/** J2: the corner banner, and J3 on it. */
@RunWith(RobolectricTestRunner.class)
public class BannerSliderTest {

	@Test
	public void bannerPlaysTheAdsInItsCornerUntilHidden() throws Exception {
		AdServer server = Ads.startSample();
		int[] gravities = { Gravity.TOP | Gravity.LEFT, Gravity.TOP | Gravity.RIGHT, Gravity.BOTTOM | Gravity.LEFT, Gravity.BOTTOM | Gravity.RIGHT };
		List<ImageView> banners = new ArrayList<>();
		for (int position = 90; position <= 93; position++) {
			Activity activity = Ads.activity();
			PopupManager manager = new PopupManager();
			manager.setLogFlag("n");
			manager.setPosition(position);
			manager.requestList(activity);
			Ads.waitUntil(() -> Ads.find(activity, "banner_image") != null);
			ImageView banner = (ImageView) Ads.find(activity, "banner_image");
			assertEquals(gravities[position - 90], ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
			banners.add(banner);
		}
		ImageView banner = banners.get(0);
		Ads.waitUntil(() -> banner.getDrawable() != null && SlideViewTest.shownColor(banner) == SlideViewTest.RED);
		Ads.waitUntil(() -> SlideViewTest.shownColor(banner) == SlideViewTest.GREEN);

		// the green ad opens its web page
		banner.performClick();
		Intent intent = shadowOf((Activity) banner.getContext()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(server.base + "/ad.html", intent.getDataString());

		for (ImageView hidden : banners) hidden.setVisibility(View.GONE);
		for (Thread watcher : Ads.threadsIn(ViewVisibilityWatcher.class)) watcher.interrupt();
		Ads.waitUntil(() -> Ads.threadsIn(ViewVisibilityWatcher.class).isEmpty() && Ads.threadsIn(BannerPlayer.class).isEmpty());
		server.stop();
	}
}
