/*
 * Handler that, on any message from SlideTimer, loads the current slide's show image into the
 * slide ImageView and leaves scaling to BitmapLoadListener.
 */
package promo.popup;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

final class SlideHandler extends Handler {
	
	private final SlideView owner;
	private final ImageLoader loader;
	final ImageView imageView;

	SlideHandler(SlideView owner, ImageLoader loader, ImageView imageView) {
		this.owner = owner;
		this.loader = loader;
		this.imageView = imageView;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		loader.displayImage(owner.items.get(owner.index).getShow(), imageView, new BitmapLoadListener(this));
	}
}
