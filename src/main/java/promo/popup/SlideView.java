/*
 * Builds the rotating ad popup. It inflates the layout, sends image taps to SlideClickListener and
 * close taps to CloseClickListener, and starts two threads that share its fields. SlideTimer
 * advances index and signals a SlideHandler that loads the images, while SlideVisibilityWatcher
 * stops both loops once the view is no longer shown. createView must run on a thread with a
 * looper, such as the UI thread, because the handler binds to the calling thread.
 */
package promo.popup;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import promo.model.AdItem;
import q07DDU.util.AndroidUtils;
import q07DDU.util.ImageLoaderProvider;

public final class SlideView {

	Activity activity;
	List<AdItem> items;
	
	boolean running = true;
	int counter = 0;
	int index = 0;
	
	View popupView;
	
	boolean watching = true;
	
	public SlideView(Activity activity, List<AdItem> items) {
		this.activity = activity;
		this.items = items;
	}

	public final View createView() {
		LayoutInflater inflater = activity.getLayoutInflater();
	    popupView = inflater.inflate(AndroidUtils.getResourceId("q5t5", "layout", this.activity), null);
	    
	    ImageView image = (ImageView) popupView.findViewById(AndroidUtils.getResourceId("image", "id", this.activity));
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		image.setOnClickListener(new SlideClickListener(this));
	    
	    ImageView button = (ImageView) popupView.findViewById(AndroidUtils.getResourceId("bclose", "id", this.activity));
		button.setOnClickListener(new CloseClickListener(this));
		                          
		// Reset so that a repeat call to createView restarts the timer loop after a close.
		running = true;
		
		ImageLoader loader = ImageLoaderProvider.get(activity);
		
		Handler handler = new SlideHandler(this, loader, image);
		
		Thread imgTimer = new Thread(new SlideTimer(this, handler));
		imgTimer.start();
		
		Thread stopWatch = new Thread(new SlideVisibilityWatcher(this));
		stopWatch.start();
		
		String seedText = "u9M3";
		String seedNumber = "vNW4RV";
		String seedKey = seedText + seedNumber;
		
		return popupView;
	}
}
