/*
 * Configures how ads are placed and starts requests to the ad server. Both request methods build a
 * Request carrying a ClientInfo with the channel, package name and device id, serialize it to
 * JSON, and send it on a TcpSender with a key loaded from assets. The reply goes to
 * ListResponseHandler or ItemResponseHandler, which read the settings held here.
 */
package promo.popup;

import android.app.Activity;

import com.google.gson.Gson;

import promo.model.ClientInfo;
import promo.model.Request;
import q07DDU.util.AndroidUtils;
import q07DDU.util.TcpSender;

public final class PopupManager {

	/**
	 * Must be set before any request, because both requests and both handlers call equals on it;
	 * only the value y turns on console logging.
	 */
	String logFlag;
	/**
	 * Placement code read by ShowListTask: values below 90 pick the sliding view, and 88 to 93
	 * each anchor the popup to an edge or corner.
	 */
	int position;
	int margin;

	public void setLogFlag(String flag) {
		this.logFlag = flag;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setMargin(int margin) {
		this.margin = margin;
	}

	public void requestList(Activity activity) {
		Request req = new Request();
		req.setMethod(100);

		ClientInfo c = new ClientInfo();
		c.setChannel("A1");
		c.setPack(activity.getPackageName());
		c.setXid(AndroidUtils.getDeviceId(activity));

		req.setObject(c);

		String json = new Gson().toJson(req);
		
		if (logFlag.equals("y")) System.out.println("b" + json);
		
		TcpSender sender = new TcpSender(AndroidUtils.loadKeyFromAsset(activity), json, new ListResponseHandler(this, activity));
		sender.start();
	}

	 int seedNumber = 7450;
	 String seedText = "sGT78";
	 String seedKey = seedText + seedNumber;

	public void requestItem(Activity activity) {
		Request req = new Request();
		req.setMethod(200);

		ClientInfo c = new ClientInfo();
		c.setChannel("A1");
		c.setPack(activity.getPackageName());
		c.setXid(AndroidUtils.getDeviceId(activity));

		req.setObject(c);
		
		String seedNumber = "9129";
		String seedText = "jVOZ9";
		String seedKey = seedText + seedNumber;

		String json = new Gson().toJson(req);
		
		if (logFlag.equals("y")) System.out.println("p" + json);
		
		TcpSender sender = new TcpSender(AndroidUtils.loadKeyFromAsset(activity), json, new ItemResponseHandler(this, activity));
		sender.start();
	}
}
