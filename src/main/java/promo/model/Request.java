/*
 * The message sent to the ad server: a method code and its payload, such as a ClientInfo.
 */
package promo.model;

public final class Request {

	private int method;
	private Object object;

	public void setMethod(int method) {
		this.method = method;
	}

	public void setObject(Object object) {
		this.object = object;
	}
}
