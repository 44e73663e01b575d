package promo.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import promo.stub.AdServer;

/** J7: an answer of none, and the log. */
@RunWith(RobolectricTestRunner.class)
public class PopupManagerTest {

	@Test
	public void noneShowsNothingAndTheLogShowsBothWays() throws Exception {
		AdServer server = Ads.start("[]");
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setOut(new PrintStream(log, true));
		try {
			Activity activity = Ads.activity();
			PopupManager manager = new PopupManager();
			manager.setLogFlag("y");
			manager.setPosition(88);
			manager.requestList(activity);
			manager.requestItem(activity);
			Ads.waitUntil(() -> log.toString().contains("bnone") && log.toString().contains("pnone"));
			assertTrue(log.toString().contains("b{\"method\":100,"));
			assertTrue(log.toString().contains("p{\"method\":200,"));
			assertEquals(1, ((ViewGroup) activity.getWindow().getDecorView()).getChildCount());
			assertNull(ShadowDialog.getLatestDialog());
		} finally {
			System.setOut(out);
			server.stop();
		}
	}
}
