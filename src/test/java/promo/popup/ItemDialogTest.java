/*
 * Checks the one-ad dialog: the request it sends and the content it shows, paging by arrows and
 * swipes, the landscape layout and the download button's two actions. It also checks that a type-0
 * ad only saves its pictures. Each test starts its own server, and stopServer stops it afterwards.
 */
package promo.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import promo.model.AdItem;
import promo.stub.AdServer;
import q07DDU.util.AndroidUtils;

/** The one-ad dialog, and its download button. */
@RunWith(RobolectricTestRunner.class)
public class ItemDialogTest {

	AdServer server;

	@After
	public void stopServer() {
		server.stop();
	}

	static Dialog requestDialog(Activity activity) throws InterruptedException {
		// Logging is off, and the method waits for any dialog to appear, then returns the latest
		// one.
		PopupManager manager = new PopupManager();
		manager.setLogFlag("n");
		manager.requestItem(activity);
		Ads.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * Returns the index of the dot whose picture was created from v4847, or -1 when no dot uses
	 * it.
	 */
	static int currentDot(Dialog dialog) {
		LinearLayout dots = (LinearLayout) Ads.find(dialog.getWindow().getDecorView(), "dotlayout");
		int current = AndroidUtils.getResourceId("v4847", "drawable", dialog.getContext());
		for (int i = 0; i < dots.getChildCount(); i++) {
			if (shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId() == current) return i;
		}
		return -1;
	}

	/**
	 * Sends down, move and up at one instant, dx pixels apart horizontally: a negative dx drags
	 * left, a positive one right.
	 */
	static void swipe(View view, float dx) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100 + dx, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100 + dx, 100, 0));
	}

	@Test
	public void itemRequestShowsTheAdWithItsPictures() throws Exception {
		server = Ads.startSample();
		Activity activity = Ads.activity(Activity.class);
		Dialog dialog = requestDialog(activity);
		View root = dialog.getWindow().getDecorView();
		// The exact JSON: fields come in declaration order, method before object, and channel,
		// pack, xid inside; xid is the device-1 that Ads.activity set.
		assertEquals("{\"method\":200,\"object\":{\"channel\":\"A1\",\"pack\":\"promo.popup\",\"xid\":\"device-1\"}}", server.lastRequest);
		assertEquals("Red Puzzle", ((TextView) Ads.find(root, "title")).getText().toString());
		// The first sample ad gives three dots, and on the first page the left arrow is hidden.
		assertEquals(3, ((LinearLayout) Ads.find(root, "dotlayout")).getChildCount());
		assertEquals(View.GONE, Ads.find(root, "left").getVisibility());
		assertEquals(0, currentDot(dialog));

		Ads.find(root, "right").performClick();
		assertEquals(1, currentDot(dialog));
		// Waits until the image shows the second picture's colour, so the swipe acts on a loaded
		// picture.
		Ads.waitUntil(() -> PopupManagerTest.shownColor((ImageView) Ads.find(root, "image")) == 0xFF8E24AA);
		// Dragging -200 px moves on to page 2, +200 px goes back to 1, and the left arrow then
		// returns to 0.
		swipe(Ads.find(root, "image"), -200);
		assertEquals(2, currentDot(dialog));
		swipe(Ads.find(root, "image"), 200);
		assertEquals(1, currentDot(dialog));
		Ads.find(root, "left").performClick();
		assertEquals(0, currentDot(dialog));

		// A tap on dclose dismisses the dialog.
		Ads.find(root, "dclose").performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	@Config(qualifiers = "land")
	public void landscapeDialogShowsArrowsInPlaceOfDots() throws Exception {
		server = Ads.startSample();
		View root = requestDialog(Ads.activity(Activity.class)).getWindow().getDecorView();
		assertEquals(View.VISIBLE, Ads.find(root, "right").getVisibility());
		assertEquals(View.GONE, Ads.find(root, "dotlayout").getVisibility());
	}

	@Test
	public void downloadButtonDownloadsOrOpensTheWebPage() throws Exception {
		server = Ads.startSample();
		List<AdItem> items = Ads.sampleItems(server);
		Activity activity = Ads.activity(Activity.class);

		// Sample ad 0 links the app file: dowb enqueues it under the title Red Puzzle and closes
		// the dialog.
		new ItemDialog(activity, items.get(0)).show();
		Dialog dialog = ShadowDialog.getLatestDialog();
		Ads.find(dialog.getWindow().getDecorView(), "dowb").performClick();
		DownloadManager.Request request = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(0);
		assertEquals(server.base + "/app.apk", shadowOf(request).getUri().toString());
		assertEquals("Red Puzzle", shadowOf(request).getTitle());
		assertFalse(dialog.isShowing());

		// Sample ad 1 links a web page: dowb starts a VIEW intent and also closes its dialog.
		new ItemDialog(activity, items.get(1)).show();
		Ads.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "dowb").performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(server.base + "/ad.html", intent.getDataString());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void typeZeroAdFetchesItsPicturesAndShowsNoDialog() throws Exception {
		// One type-0 ad with two pictures; {base} becomes the server's HTTP address, so the links
		// reach its file server.
		server = Ads.start("[{\"type\": 0, \"imgs\": [\"{base}/img/a.png\", \"{base}/img/b.png\"]}]");
		PopupManager manager = new PopupManager();
		manager.setLogFlag("n");
		manager.requestItem(Ads.activity(Activity.class));
		File folder = new File(Environment.getExternalStorageDirectory(), "promo");
		// Done once both saved files in the promo folder that ImageDownloader uses match the sizes
		// of the stub files.
		Ads.waitUntil(() -> new File(folder, "a.png").length() == new File("stubs/img/a.png").length()
				&& new File(folder, "b.png").length() == new File("stubs/img/b.png").length());
		// No dialog is shown for this ad at any point.
		assertNull(ShadowDialog.getLatestDialog());
	}
}
