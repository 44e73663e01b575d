/*
 * Gson type token for the generic List of AdItem type, which a plain class literal cannot express.
 */
package promo.popup;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import promo.model.AdItem;

final class ListTypeToken extends TypeToken<List<AdItem>> {
	
	private final ListResponseHandler parent;

	ListTypeToken(ListResponseHandler parent) {
		this.parent = parent;
	}
}
