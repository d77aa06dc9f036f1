package com.zentafen.android.model;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A supported foreign bank, by its code.
 */
public class ForeignBankEntity {
	private final String code;

	private ForeignBankEntity(String code) {
		this.code = code;
	}

	/**
	 * One entry per key of the object; never null.
	 */
	public static Map<String, ForeignBankEntity> parseJSONObject(JSONObject object) {
		Map<String, ForeignBankEntity> map = new HashMap<String, ForeignBankEntity>();
		if (object != null) {
			Iterator<String> keys = object.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				map.put(key, new ForeignBankEntity(key));
			}
		}
		return map;
	}

	@Override
	public String toString() {
		return code;
	}
}
