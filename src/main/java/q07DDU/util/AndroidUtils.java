/*
 * Static helpers over an Android Context: resource lookup by name, density and orientation, bitmap
 * scaling, the device id and the app key asset.
 */
package q07DDU.util;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.provider.Settings;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public final class AndroidUtils {

	/** The app key that the ad server knows the host app by, shipped as an asset. */
	static final String KEY_ASSET = "promo.key";

	/**
	 * Looks the name up at runtime in the host package, so no generated R class is needed;
	 * getIdentifier returns 0 when the name is absent.
	 */
	public static int getResourceId(String name, String type, Context context) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static int dpToPx(Context context, int dp) {
		// Multiplies by the screen density and rounds: at density 1.5, 10 dp gives 15 px and 7 dp
		// gives 10.5, which rounds to 11.
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}

	public static boolean isPortrait(Context context) {
		// Only ORIENTATION_PORTRAIT counts, so landscape and undefined both give false.
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}

	public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
		// Both sides scale by the same factor and are rounded, with filtering on: 200×100 at 0.5
		// becomes 100×50.
		return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
	}

	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static String loadKeyFromAsset(Context context) {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(KEY_ASSET), StandardCharsets.UTF_8))) {
			// Only the first line counts, trimmed; a failure to read it becomes an
			// IllegalStateException that names the asset.
			return reader.readLine().trim();
		} catch (IOException e) {
			throw new IllegalStateException("no app key in asset " + KEY_ASSET, e);
		}
	}
}
