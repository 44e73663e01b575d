/*
 * Test helpers that connect the Robolectric world to a live ad server. start binds an AdServer on
 * free ports and publishes its port through promo.port for TcpSender. activity starts a host
 * activity with a fixed device id. waitUntil drives the main looper while real background threads
 * run. find and threadsIn let tests look up views by resource name and live threads by class.
 */
package promo.popup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import promo.model.AdItem;
import promo.stub.AdServer;
import q07DDU.util.AndroidUtils;

/** Starts the ad server's stand-in and a host activity for a test, and waits on the main looper. */
public final class Ads {

	static final Path SAMPLE = Paths.get("stubs/ads.json");

	static AdServer start(String adsJson) throws IOException {
		// Port 0 lets the system pick free ports; the HTTP side serves files from stubs, the
		// folder that holds the ads file.
		AdServer server = new AdServer(SAMPLE.getParent(), adsJson, 0, 0);
		System.setProperty("promo.port", String.valueOf(server.port()));
		return server;
	}

	static AdServer startSample() throws IOException {
		return start(Files.readString(SAMPLE));
	}

	/** The sample ads as the server sends them. */
	static List<AdItem> sampleItems(AdServer server) throws IOException {
		// Replaces {base} the same way the server does, so these links equal the ones the app
		// receives.
		return new Gson().fromJson(Files.readString(SAMPLE).replace("{base}", server.base), new ListTypeToken(null).getType());
	}

	/** A host activity, started on a device with an id. */
	public static <T extends Activity> T activity(Class<T> type) {
		// Set before the activity is built, so every later device-id read gives device-1, which
		// the request tests expect.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
		return Robolectric.buildActivity(type).setup().get();
	}

	public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		// Gives up after 15 s. Each round advances the main looper by 20 ms and sleeps 20 ms of
		// real time, so posted UI work and real threads both move on.
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(20);
		}
	}

	public static View find(Activity activity, String id) {
		return find(activity.getWindow().getDecorView(), id);
	}

	static View find(View root, String id) {
		return root.findViewById(AndroidUtils.getResourceId(id, "id", root.getContext()));
	}

	/** The threads that are running the loop of the given class. */
	static List<Thread> threadsIn(Class<?> loop) {
		return Thread.getAllStackTraces().entrySet().stream()
				.filter(e -> List.of(e.getValue()).stream().anyMatch(f -> f.getClassName().equals(loop.getName())))
				.map(e -> e.getKey()).collect(Collectors.toList());
	}
}
