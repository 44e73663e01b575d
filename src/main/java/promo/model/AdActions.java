/*
 * Turns an ad's link into a user action: download enqueues the link with the system
 * DownloadManager under the ad's title, and openWeb starts whatever activity handles a VIEW intent
 * for it.
 */
package promo.model;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class AdActions {

	public static void download(Activity activity, AdItem item) {
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(item.getLink()));
		request.setTitle(item.getTitle());
		((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
	}

	public static void openWeb(Activity activity, AdItem item) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLink())));
	}
}
