/*
 * Close-button handler for the slide ad: clearing running ends SlideTimer's loop, and the popup is
 * hidden with GONE.
 */
package promo.popup;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	
	private final SlideView owner;

	CloseClickListener(SlideView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		
		owner.running = false;
		owner.popupView.setVisibility(View.GONE);
		
	}
}
