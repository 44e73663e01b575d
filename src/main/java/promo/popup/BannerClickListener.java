/*
 * On a banner tap, hands the ad at the slider's current index to SlideClickListener.act, so the
 * tap acts on whichever picture is showing at that moment.
 */
package promo.popup;

import android.view.View;

final class BannerClickListener implements View.OnClickListener {

	private final BannerSlider owner;

	BannerClickListener(BannerSlider owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		SlideClickListener.act(owner.activity, owner.items.get(owner.index));
	}
}
