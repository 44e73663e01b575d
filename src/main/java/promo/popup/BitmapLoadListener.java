/*
 * Receives image-loader callbacks for the sliding ad; on success it scales the bitmap to the slide
 * view's width before setting it, and it ignores start, failure and cancellation.
 */
package promo.popup;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import q07DDU.util.AndroidUtils;

final class BitmapLoadListener implements ImageLoadingListener {
	
	private final SlideHandler owner;

	BitmapLoadListener(SlideHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		
		// Scale is view width over bitmap width, e.g. a 480-pixel view and a 240-pixel image give
		// 2.0.
		float scale = (float) owner.imageView.getWidth() / loadedImage.getWidth();
		
		Bitmap b = AndroidUtils.scaleBitmap(loadedImage, scale);
		
		owner.imageView.setImageBitmap(b);
		owner.imageView.postInvalidate();
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		
	}
}
