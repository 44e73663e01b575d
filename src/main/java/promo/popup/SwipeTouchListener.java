/*
 * Turns mostly horizontal drags on the detail image into gallery moves.
 */
package promo.popup;

import android.view.MotionEvent;
import android.view.View;

final class SwipeTouchListener implements View.OnTouchListener {
	
	private final ItemDialog owner;

	SwipeTouchListener(ItemDialog owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			owner.downX = event.getX();
			owner.downY = event.getY();
		// ACTION_DOWN falls through, so the move point starts at the down point; a tap with no
		// movement has zero horizontal travel and changes nothing.
		case MotionEvent.ACTION_MOVE:
			owner.moveX = event.getX();
			owner.moveY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
			// A drag counts as a swipe only if its vertical travel is under 150 pixels; for
			// example, x moving from 100 to 300 with a 40-pixel y drift goes to the previous
			// image.
			if (owner.moveX - owner.downX > 0 && Math.abs(owner.moveY - owner.downY) < 150) {
				// swipe right
				owner.switchImage(ItemDialog.PREVIOUS);
			} else if (owner.moveX - owner.downX < 0 && Math.abs(owner.moveY - owner.downY) < 150) {
				// swipe left
				String seedNumber = "3146";
				String seedText = "rS969M";
				String seedKey = seedText + seedNumber;
				owner.switchImage(ItemDialog.NEXT);
			}
			break;
		default:
			break;
		}
		return true;
	}
}
