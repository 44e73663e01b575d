/*
 * Saves each of an ad's picture links as a file in the promo folder of external storage, named
 * after the link's last path segment. Each ad gets a thread of its own.
 */
package q07DDU.util;

import android.os.Environment;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import promo.model.AdItem;

/** Fetches an ad's pictures in the background into the device's external storage. */
public final class ImageDownloader implements Runnable {

	static final String FOLDER = "promo";

	private final AdItem item;

	private ImageDownloader(AdItem item) {
		this.item = item;
	}

	public static void startDownload(AdItem item) {
		new Thread(new ImageDownloader(item)).start();
	}

	@Override
	public void run() {
		File folder = new File(Environment.getExternalStorageDirectory(), FOLDER);
		folder.mkdirs();
		for (String link : item.getImgs()) {
			try (InputStream in = new URL(link).openStream()) {
				// Two links that end in the same name write one file, and the later one replaces
				// the earlier.
				Files.copy(in, new File(folder, Uri.parse(link).getLastPathSegment()).toPath(), StandardCopyOption.REPLACE_EXISTING);
			} catch (IOException e) {
				// A failing link is printed and skipped, so the remaining pictures still download.
				e.printStackTrace();
			}
		}
	}
}
