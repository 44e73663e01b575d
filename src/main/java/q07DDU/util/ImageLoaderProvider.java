/*
 * Hands out the library's single ImageLoader and configures it on the first call.
 */
package q07DDU.util;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public final class ImageLoaderProvider {

	/** The image loader, set up on its first use. */
	public static synchronized ImageLoader get(Context context) {
		ImageLoader loader = ImageLoader.getInstance();
		// Because the method is synchronized, two first callers cannot both initialise the loader;
		// later calls get it unchanged, and their context is ignored.
		if (!loader.isInited()) {
			DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
			// Built on the application context rather than the calling activity. Every display
			// that gives no options of its own caches in memory and on disk.
			loader.init(new ImageLoaderConfiguration.Builder(context.getApplicationContext()).defaultDisplayImageOptions(options).build());
		}
		return loader;
	}
}
