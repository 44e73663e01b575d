/*
 * Places the ad popup over the activity's existing content on the UI thread. Every child of the
 * window's decor view is moved into a new container of the same layout kind. That container is
 * wrapped in a FrameLayout, the slide or banner view is laid on top of it, and the FrameLayout is
 * added back to the decor view. Placement comes from the manager's position and margin.
 */
package promo.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.List;

import promo.model.AdItem;
import q07DDU.util.AndroidUtils;

final class ShowListTask implements Runnable {
	
	private final ListResponseHandler parent;
	private final List<AdItem> list;

	ShowListTask(ListResponseHandler parent, List<AdItem> list) {
		this.parent = parent;
		this.list = list;
	}

	@Override
	public void run() {
		
		PopupManager manager = this.parent.manager;
		Activity act = parent.activity;

		FrameLayout popupView = new FrameLayout(act);
		
		ViewGroup childLayout = null;
		ViewGroup parentLayout = (ViewGroup) act.getWindow().getDecorView();
		
		// move the decor view's children into a new container of the same kind
		if (parentLayout instanceof LinearLayout) {
			
			String seedNumber = "8588";
			String seedText = "z754HA";
			String seedKey = seedText + seedNumber;
			
			childLayout = new LinearLayout(act);
		    ((LinearLayout) childLayout).setOrientation(LinearLayout.VERTICAL);
		    
		    // Taking child 0 again after each removal drains the children in order, so the moved
		    // views keep their original stacking.
		    while (parentLayout.getChildCount() > 0) {
		    	View v = parentLayout.getChildAt(0);
		    	parentLayout.removeViewAt(0);
		    	childLayout.addView(v);
			}
		} else if (parentLayout instanceof RelativeLayout) {
			childLayout = new RelativeLayout(act);
			while (parentLayout.getChildCount() > 0) {
				View v = parentLayout.getChildAt(0);
				parentLayout.removeViewAt(0);
				childLayout.addView(v);
			}
		} else if (parentLayout instanceof FrameLayout) {
			childLayout = new FrameLayout(act);
			while (parentLayout.getChildCount() > 0) {
				View v = parentLayout.getChildAt(0);
				parentLayout.removeViewAt(0);
				childLayout.addView(v);
			}
		}

		// If the decor view is none of the three layout kinds, childLayout is still null when it
		// is added here.
		popupView.addView(childLayout);

		/*---------------------*/
		/* create popup view   */
		/*---------------------*/

		View view = null;
		
		// Positions below 90 (88 and 89) get the sliding view; 90 and above get the banner slider.
		if (manager.position < 90) {
			view = new SlideView(act, list).createView();
		} else {
			view = new BannerSlider(act, list).createView();
		}

		/*---------------------*/
		/* set params          */
		/*---------------------*/
		
		FrameLayout.LayoutParams params = null;
		
		boolean portrait = AndroidUtils.isPortrait(act);
		
		// Only a portrait slide view spans the full width; banners and landscape slides wrap their
		// content.
		if (portrait && manager.position < 90) {
			params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		} else {
			params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		}
		
		// The margin is given in dp, so 8 becomes 16 pixels at density 2. It is applied only on
		// the edge the gravity anchors to.
		int dp = AndroidUtils.dpToPx(act, manager.margin);
		
		// Any other position value keeps the default gravity and adds no margin.
		switch (manager.position) {
		case 88:
			// bottom-center
			params.gravity = portrait ? Gravity.BOTTOM : Gravity.BOTTOM | Gravity.CENTER;
			params.bottomMargin = dp;
			break;
			
		case 89:
			// top-center
			params.gravity = portrait ? Gravity.TOP : Gravity.TOP | Gravity.CENTER;
			params.topMargin = dp;
			break;
			
		case 90:
			// top-left
			params.gravity = Gravity.TOP | Gravity.LEFT;
			params.topMargin = dp;
			break;
			
		case 91:
			// top-right
			params.gravity = Gravity.TOP | Gravity.RIGHT;
			params.topMargin = dp;
			break;
			
		case 92:
			// bottom-left
			params.gravity = Gravity.BOTTOM | Gravity.LEFT;
			params.bottomMargin = dp;
			break;
			
		case 93:
			// bottom-right
			params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
			params.bottomMargin = dp;
			break;
		}
		
		popupView.addView(view, params);
		// After the move, the new FrameLayout is the decor view's only child, so the popup is
		// drawn over the activity's content.
		parentLayout.addView(popupView);
	}
}
