/*
 * There are only getters, so the values come from JSON by field name, and a field missing from the
 * JSON stays 0 or null.
 */
package promo.model;

import java.util.List;

/** One ad as the server sends it; Gson fills the fields. */
public final class AdItem {

	private int type;
	private String title;
	private String desc;
	private String icon;
	private String show;
	/**
	 * These are the picture links that ImageDownloader saves, one file each.
	 */
	private List<String> imgs;
	private String link;

	public int getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public String getDesc() {
		return desc;
	}

	public String getIcon() {
		return icon;
	}

	public String getShow() {
		return show;
	}

	public List<String> getImgs() {
		return imgs;
	}

	public String getLink() {
		return link;
	}
}
