package promo.example;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import promo.popup.Ads;

/** Runs the example in Robolectric against the ad server's stand-in: mvn test -Dtest=ExampleRun. */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

	@Test
	public void run() throws InterruptedException {
		ExampleActivity activity = Ads.activity(ExampleActivity.class);
		// the main looper goes on until the list and the one ad have shown
		Ads.waitUntil(() -> ShadowDialog.getLatestDialog() != null
				&& (Ads.find(activity, "image") != null || Ads.find(activity, "banner_image") != null));
		System.out.println("shown: the list over the activity and the one ad's dialog");
	}
}
