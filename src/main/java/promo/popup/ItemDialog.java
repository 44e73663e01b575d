/*
 * Shows one ad in a detail dialog with an image gallery, or, for type 0 ads, only hands the item
 * to ImageDownloader. The gallery state (index, dotIndex and touch coordinates) lives in package
 * fields that the swipe, previous and next listeners update, and switchImage redraws the image and
 * the dot row from that state. show must run before switchImage, because it creates mainImage and
 * the dots array.
 */
package promo.popup;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import promo.model.AdItem;
import q07DDU.util.AndroidUtils;
import q07DDU.util.ImageDownloader;
import q07DDU.util.ImageLoaderProvider;

final public class ItemDialog {
	
	Activity activity;
	AdItem item;

	public ItemDialog(Activity activity, AdItem item) {
		this.activity = activity;
		this.item = item;
	}

	Dialog dialog;
	private ImageView mainImage;
	private ImageView[] dots;

	/**
	 * Direction codes for switchImage; any value other than PREVIOUS, NEXT included, moves
	 * forward.
	 */
	static int PREVIOUS = 1;
	static int NEXT = -1;

	/**
	 * Touch positions written by SwipeTouchListener; a swipe is judged from the down point and the
	 * last move point.
	 */
	float downX = 0, downY = 0;
	float moveX = 0, moveY = 0;

	private int index = 0;
	private int dotIndex = 0;
	
	/**
	 * Set through disableMargins before show, to skip the 5 dp margin around the main layout.
	 */
	private boolean noMargins = false;

	final void switchImage(int direction) {
		// A placeholder drawable stays up until the loader delivers the next picture.
		mainImage.setImageResource(AndroidUtils.getResourceId("uxm2", "drawable", activity));

		if (direction == PREVIOUS) {
			// The index is clamped to the range from 0 to size minus one, so a move past either
			// end only reloads the current image.
			if (index > 0) index--;
		} else {
			if (index < item.getImgs().size() - 1) index++;
		}
		
		// Because index is already in range, the modulo leaves it unchanged: with three images and
		// index 2, dotIndex is 2 % 3 = 2. With no images it divides by zero and throws.
		dotIndex = index % item.getImgs().size();
		
		ImageLoaderProvider.get(activity).displayImage(item.getImgs().get(dotIndex), mainImage);

		for (int i = 0; i < dots.length; i++) {
			if (i == dotIndex) {
				dots[i].setImageResource(AndroidUtils.getResourceId("v4847", "drawable", activity));
			} else {
				dots[i].setImageResource(AndroidUtils.getResourceId("td5wt1", "drawable", activity));
			}
		}
	}
	
	public void disableMargins() {
		noMargins = true;
	}


	public void show() {
		// Type 0 ads open no dialog; their item goes straight to ImageDownloader.
		if (item.getType() == 0) {
			
			String seedNumber = "5388";
			String seedText = "w43G2";
			String seedKey = seedText + seedNumber;
			
			ImageDownloader.startDownload(item);
		} else {
			// Both indices are reset, so a reopened dialog starts at the first image.
			index = dotIndex = 0;
			
			dialog = new Dialog(activity, AndroidUtils.getResourceId("hoh2", "style", activity));

			dialog.setContentView(AndroidUtils.getResourceId("i4i49", "layout", activity));

			dialog.setCanceledOnTouchOutside(false);
			
			if (!noMargins) {
				LinearLayout mainLayout = (LinearLayout) dialog.findViewById(AndroidUtils.getResourceId("layout", "id", activity));
				FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mainLayout.getLayoutParams();
				// dpToPx scales by screen density, so the 5 dp margin becomes 10 pixels at density
				// 2.
				int dp = AndroidUtils.dpToPx(activity, 5);
				lp.setMargins(dp, dp, dp, dp);
				mainLayout.setLayoutParams(lp);
			}

			TextView title = (TextView) dialog.findViewById(AndroidUtils.getResourceId("title", "id", activity));
			title.setText(item.getTitle());

			ImageView iv = (ImageView) dialog.findViewById(AndroidUtils.getResourceId("dclose", "id", activity));
			iv.setOnClickListener(new DialogCloseListener(this));

			Button downButton = (Button) dialog.findViewById(AndroidUtils.getResourceId("dowb", "id", activity));
			downButton.setOnClickListener(new DownloadClickListener(this));

			mainImage = (ImageView) dialog.findViewById(AndroidUtils.getResourceId("image", "id", activity));

			ImageButton left = (ImageButton) dialog.findViewById(AndroidUtils.getResourceId("left", "id", activity));
			ImageButton right = (ImageButton) dialog.findViewById(AndroidUtils.getResourceId("right", "id", activity));

			LinearLayout dotLayout = (LinearLayout) dialog.findViewById(AndroidUtils.getResourceId("dotlayout", "id", activity));
			
			// Portrait shows the dots and relies on swipes, while landscape shows the arrow
			// buttons instead; both buttons get listeners either way.
			if (AndroidUtils.isPortrait(activity)) {
				left.setVisibility(View.GONE);
				right.setVisibility(View.GONE);
				dotLayout.setVisibility(View.VISIBLE);
			} else {
				left.setVisibility(View.VISIBLE);
				right.setVisibility(View.VISIBLE);
				dotLayout.setVisibility(View.GONE);
			}

			left.setOnClickListener(new PrevClickListener(this));
			right.setOnClickListener(new NextClickListener(this));

			dots = new ImageView[item.getImgs().size()];
			int dp = AndroidUtils.dpToPx(activity, 30);

			for (int i = 0; i < dots.length; i++) {
				dots[i] = new ImageView(activity);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp, dp);
				dots[i].setLayoutParams(lp);
				if (i == 0) {
					dots[i].setImageResource(AndroidUtils.getResourceId("v4847", "drawable", activity));
				} else {
					dots[i].setImageResource(AndroidUtils.getResourceId("td5wt1", "drawable", activity));
				}
				dotLayout.addView(dots[i]);
			}

			mainImage.setOnTouchListener(new SwipeTouchListener(this));
			// PREVIOUS at index 0 leaves index at 0, so this call only loads the first image and
			// redraws the dots.
			switchImage(PREVIOUS);

			try {
				dialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
