/*
 * Identifies the host install to the ad server; the tests see its fields written in this order as
 * the request's object.
 */
package promo.model;

public final class ClientInfo {

	private String channel;
	private String pack;
	private String xid;

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setPack(String pack) {
		this.pack = pack;
	}

	public void setXid(String xid) {
		this.xid = xid;
	}
}
