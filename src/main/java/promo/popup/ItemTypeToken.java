/*
 * Gson type token for a single AdItem, used by ItemResponseHandler to parse its reply.
 */
package promo.popup;

import com.google.gson.reflect.TypeToken;

import promo.model.AdItem;

final class ItemTypeToken extends TypeToken<AdItem> {
	
	private final ItemResponseHandler parent;

	ItemTypeToken(ItemResponseHandler parent) {
		this.parent = parent;
	}
}
