/*
 * Handles the server's reply to an ad-list request on the network thread. The session is closed as
 * soon as a message arrives, and the literal reply none means there are no ads. Any other reply is
 * parsed by Gson into a list of AdItem and handed to ShowListTask on the UI thread, because the
 * activity's views may only be changed there.
 */
package promo.popup;

import android.app.Activity;

import com.google.gson.Gson;

import java.util.List;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;

import promo.model.AdItem;

final class ListResponseHandler extends IoHandlerAdapter {
	
	final PopupManager manager;
	final Activity activity;

	ListResponseHandler(PopupManager manager, Activity activity) {
		this.manager = manager;
		this.activity = activity;
	}

	@Override
	public void exceptionCaught(IoSession session, Throwable cause) throws Exception {
		super.exceptionCaught(session, cause);
	}

	@Override
	public void messageReceived(IoSession session, Object message) throws Exception {
		super.messageReceived(session, message);
		
		session.close(true);
		
		if (manager.logFlag.equals("y")) System.out.println("b" + message);
		if (message.equals("none")) {
			String seedNumber = "3425";
			String seedText = "a7HK3T";
			String seedKey = seedText + seedNumber;
		} else {
			
			List<AdItem> list = new Gson().fromJson((String) message, new ListTypeToken(this).getType());
			
			activity.runOnUiThread(new ShowListTask(this, list));
		}
	}
}
