package promo.popup;

import android.app.Activity;
import android.view.View;

import promo.model.AdActions;
import promo.model.AdItem;

final class SlideClickListener implements View.OnClickListener {
	
	private final SlideView owner;

	SlideClickListener(SlideView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		act(owner.activity, owner.items.get(owner.index));
	}

	/** Acts on a tapped ad by its type; the banner's taps come here too. */
	static void act(Activity activity, AdItem item) {
		switch (item.getType()) {
		case 0:
			break;
		case 1:
			new ItemDialog(activity, item).show();
			break;
		case 2:
			AdActions.openWeb(activity, item);
			break;
		case 3:
			AdActions.download(activity, item);
			break;
		}
	}
}
