/*
 * Shows an AppListDialog over the sample ads served by a live AdServer. It checks the row texts,
 * both row button actions, that a row tap still works, and the close control.
 */
package promo.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import promo.model.AdItem;
import promo.stub.AdServer;

/** The app list dialog, and the actions of its rows. */
@RunWith(RobolectricTestRunner.class)
public class AppListDialogTest {

	@Test
	public void listShowsEachAdAndActsOnIt() throws Exception {
		AdServer server = Ads.startSample();
		List<AdItem> items = Ads.sampleItems(server);
		Activity activity = Ads.activity(Activity.class);
		new AppListDialog(activity, items).show();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView list = (ListView) Ads.find(dialog.getWindow().getDecorView(), "appcenterlist");
		// Lays out the rows so that getChildAt returns them; the sample holds three ads.
		shadowOf(list).populateItems();
		assertEquals(3, list.getChildCount());
		for (int i = 0; i < 3; i++) {
			assertEquals(items.get(i).getTitle(), ((TextView) Ads.find(list.getChildAt(i), "name")).getText().toString());
			assertEquals(items.get(i).getDesc(), ((TextView) Ads.find(list.getChildAt(i), "desc")).getText().toString());
		}

		// Row 1's button starts a VIEW intent for the ad page under the server's base address.
		Ads.find(list.getChildAt(1), "down").performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(server.base + "/ad.html", intent.getDataString());

		// Row 2's button enqueues the app file instead; getRequest(0) is the first request that
		// was enqueued.
		Ads.find(list.getChildAt(2), "down").performClick();
		DownloadManager.Request request = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(0);
		assertEquals(server.base + "/app.apk", shadowOf(request).getUri().toString());

		// a row's button leaves the row its taps: the type-1 row opens its dialog
		assertFalse(Ads.find(list.getChildAt(0), "down").isFocusable());
		// The row tap reaches the row because its button is not focusable, and the newest dialog
		// carries the first ad's title.
		shadowOf(list).performItemClick(0);
		assertEquals("Red Puzzle", ((TextView) Ads.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "title")).getText().toString());

		// A tap on nz886x dismisses the list dialog.
		Ads.find(dialog.getWindow().getDecorView(), "nz886x").performClick();
		assertFalse(dialog.isShowing());
		server.stop();
	}
}
