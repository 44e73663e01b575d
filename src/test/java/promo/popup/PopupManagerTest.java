/*
 * Drives requestList against a live AdServer and checks what appears. The tests cover the slide
 * popup at the bottom in portrait and at the top centre in landscape, the corner banner for
 * positions 90 to 93, what taps on each do, and that hiding or closing them ends their threads.
 * The last test checks that an empty answer shows nothing, and reads the log from System.out.
 * Every test starts its own server, and stopServer stops it afterwards.
 */
package promo.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import promo.stub.AdServer;
import q07DDU.util.AndroidUtils;

/** requestList: the slide popup, the corner banner, taps on both, and the log. */
@RunWith(RobolectricTestRunner.class)
public class PopupManagerTest {

	AdServer server;

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Opaque colours of the sample pictures: the first ad's picture is red, the second one's
	 * green.
	 */
	static final int RED = 0xFFE53935, GREEN = 0xFF43A047;

	static int shownColor(ImageView image) {
		// Reads pixel (1,1) of the shown bitmap, so the drawable has to be a BitmapDrawable.
		return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(1, 1);
	}

	static void requestList(Activity activity, int position) {
		// Logging is off, the margin is 10 dp, and the position code is the one passed in.
		PopupManager manager = new PopupManager();
		manager.setLogFlag("n");
		manager.setPosition(position);
		manager.setMargin(10);
		manager.requestList(activity);
	}

	/** The picture view of that id once it shows a picture. */
	static ImageView shown(Activity activity, String id) throws InterruptedException {
		// Both the view and its picture appear only after the server answers, so the method waits
		// for both.
		Ads.waitUntil(() -> Ads.find(activity, id) != null && ((ImageView) Ads.find(activity, id)).getDrawable() != null);
		return (ImageView) Ads.find(activity, id);
	}

	@Test
	public void listRequestShowsTheAdsAtTheBottomInTurn() throws Exception {
		server = Ads.startSample();
		Activity activity = Ads.activity(Activity.class);
		// Added before the request, so the test can see where the popup moves the host's existing
		// views.
		View overlay = new View(activity);
		((ViewGroup) activity.getWindow().getDecorView()).addView(overlay);
		// Position 88 in portrait puts the slide at the bottom, full width, 10 dp up.
		requestList(activity, 88);
		ImageView image = shown(activity, "image");

		JsonObject request = JsonParser.parseString(server.lastRequest).getAsJsonObject();
		// The key read from the app's asset, sent as the session's first line.
		assertEquals("demo-app-key", server.lastKey);
		assertEquals(100, request.get("method").getAsInt());
		assertEquals("{\"channel\":\"A1\",\"pack\":\"promo.popup\",\"xid\":\"device-1\"}", request.get("object").toString());

		View slide = (View) image.getParent();
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) slide.getLayoutParams();
		assertEquals(Gravity.BOTTOM, params.gravity);
		assertEquals(AndroidUtils.dpToPx(activity, 10), params.bottomMargin);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
		// the popup lies over the activity's content and the host's other views, which it holds beside the slide
		ViewGroup popup = (ViewGroup) slide.getParent();
		assertEquals(activity.getWindow().getDecorView(), popup.getParent());
		assertNotNull(popup.getChildAt(0).findViewById(android.R.id.content));
		// Both checks pass only if the content view and the extra overlay now sit in the popup's
		// first child.
		assertEquals(popup.getChildAt(0), overlay.getParent());
		assertTrue(slide.isShown());

		// the first ad's picture, scaled to the width; a tap on that type-1 ad opens its dialog
		assertEquals(RED, shownColor(image));
		assertEquals(image.getWidth(), image.getDrawable().getIntrinsicWidth());
		// Red Puzzle is the first sample ad's title, so the tap opened that ad's dialog.
		image.performClick();
		TextView title = (TextView) ShadowDialog.getLatestDialog().findViewById(AndroidUtils.getResourceId("title", "id", activity));
		assertEquals("Red Puzzle", title.getText().toString());
		ShadowDialog.getLatestDialog().dismiss();

		// The slide then moves on by itself to the second ad, which is green.
		Ads.waitUntil(() -> shownColor(image) == GREEN);

		Ads.find(activity, "bclose").performClick();
		// A tap on bclose hides the slide; the wait then fails after 15 s if a SlideTimer thread
		// is still running.
		assertFalse(slide.isShown());
		Ads.waitUntil(() -> Ads.threadsIn(SlideTimer.class).isEmpty());
	}

	@Test
	public void landscapeSlideSitsAtTheTopCentre() throws Exception {
		// +land switches to landscape before the activity is built.
		RuntimeEnvironment.setQualifiers("+land");
		server = Ads.startSample();
		Activity activity = Ads.activity(Activity.class);
		// Position 89 in landscape sits at the top centre, with a top margin and only the
		// content's width.
		requestList(activity, 89);
		ImageView image = shown(activity, "image");

		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ((View) image.getParent()).getLayoutParams();
		assertEquals(Gravity.TOP | Gravity.CENTER, params.gravity);
		assertEquals(AndroidUtils.dpToPx(activity, 10), params.topMargin);
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, params.width);
		assertEquals(RED, shownColor(image));
		Ads.find(activity, "bclose").performClick();
	}

	@Test
	public void bannerPlaysTheAdsInItsCornerUntilHidden() throws Exception {
		server = Ads.startSample();
		// The expected gravity for positions 90 to 93, indexed by position - 90; 92, for example,
		// is bottom left.
		int[] gravities = { Gravity.TOP | Gravity.LEFT, Gravity.TOP | Gravity.RIGHT, Gravity.BOTTOM | Gravity.LEFT, Gravity.BOTTOM | Gravity.RIGHT };
		List<ImageView> banners = new ArrayList<>();
		// Four activities with one banner each, and each banner starts on the first, red ad.
		for (int position = 90; position <= 93; position++) {
			Activity activity = Ads.activity(Activity.class);
			requestList(activity, position);
			ImageView banner = shown(activity, "banner_image");
			assertEquals(gravities[position - 90], ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
			assertEquals(RED, shownColor(banner));
			banners.add(banner);
		}
		ImageView banner = banners.get(0);
		// BannerPlayer's 4.5 s step needs real time, which the sleeps in waitUntil supply well
		// within 15 s.
		Ads.waitUntil(() -> shownColor(banner) == GREEN);

		// the green ad opens its web page
		banner.performClick();
		// The banner's context is the activity it was inflated in, which receives the started
		// intent.
		Intent intent = shadowOf((Activity) banner.getContext()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(server.base + "/ad.html", intent.getDataString());

		for (ImageView hidden : banners) hidden.setVisibility(View.GONE);
		// After the banners are hidden and the watchers interrupted, both the watcher threads and
		// the player threads must end.
		for (Thread watcher : Ads.threadsIn(ViewVisibilityWatcher.class)) watcher.interrupt();
		Ads.waitUntil(() -> Ads.threadsIn(ViewVisibilityWatcher.class).isEmpty() && Ads.threadsIn(BannerPlayer.class).isEmpty());
	}

	@Test
	public void noneShowsNothingAndTheLogShowsBothWays() throws Exception {
		// With an empty list the server answers none to both requests.
		server = Ads.start("[]");
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// The y log flag prints to System.out, so it is captured here.
		System.setOut(new PrintStream(log, true));
		try {
			Activity activity = Ads.activity(Activity.class);
			PopupManager manager = new PopupManager();
			manager.setLogFlag("y");
			manager.requestList(activity);
			manager.requestItem(activity);
			// In the log, b marks the list request and p the item request, followed by the request
			// or the answer.
			Ads.waitUntil(() -> log.toString().contains("bnone") && log.toString().contains("pnone"));
			assertTrue(log.toString().contains("b{\"method\":100,"));
			assertTrue(log.toString().contains("p{\"method\":200,"));
			// Only the decor view's own child remains, so the popup added nothing.
			assertEquals(1, ((ViewGroup) activity.getWindow().getDecorView()).getChildCount());
			assertNull(ShadowDialog.getLatestDialog());
		} finally {
			// Restored even when an assertion fails, so later tests print normally.
			System.setOut(out);
		}
	}
}
