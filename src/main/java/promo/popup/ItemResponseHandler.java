/*
 * Handles the server's reply to a single-ad request on the network thread. The session is closed
 * at once, and the literal reply none means there is no ad. Any other reply is parsed by Gson as
 * one AdItem, which ShowItemTask then shows on the UI thread, since views may only be touched
 * there.
 */
package promo.popup;

import android.app.Activity;

import com.google.gson.Gson;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;

import promo.model.AdItem;

final class ItemResponseHandler extends IoHandlerAdapter {
	
	final PopupManager manager;
	final Activity activity;

	ItemResponseHandler(PopupManager manager, Activity activity) {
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
		
		if (manager.logFlag.equals("y")) System.out.println("p" + message);
		
		if (message.equals("none")) {
			
			String seedNumber = "9804";
			String seedText = "kX44";
			String seedKey = seedText + seedNumber;
			
		} else {
			
			// The cast assumes the session delivers each message as a String.
			AdItem item = new Gson().fromJson((String) message, new ItemTypeToken(this).getType());
			
			activity.runOnUiThread(new ShowItemTask(this, item));
		}
	}
}
