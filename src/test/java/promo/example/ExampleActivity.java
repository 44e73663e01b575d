package promo.example;

import android.app.Activity;
import android.os.Bundle;

import promo.popup.PopupManager;

/** A host app's activity that starts the library; the position is -Dpromo.position (88 to 93). */
public class ExampleActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PopupManager manager = new PopupManager();
		manager.setLogFlag("y");
		manager.setPosition(Integer.getInteger("promo.position", 88));
		manager.setMargin(10);
		manager.requestList(this);
		manager.requestItem(this);
	}
}
