package promo.popup;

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
		AdItem item = owner.items.get(owner.index);
		switch (item.getType()) {
		case 0:
			break;
		case 1:
			new ItemDialog(owner.activity, item).show();
			break;
		case 2:
			AdActions.openWeb(owner.activity, item);
			break;
		case 3:
			AdActions.download(owner.activity, item);
			break;
		}
	}
}
