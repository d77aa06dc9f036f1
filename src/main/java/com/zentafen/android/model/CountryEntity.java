package com.zentafen.android.model;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A country of the country list: its code and name.
 */
public class CountryEntity {
	private final String code;
	private final String name;

	private CountryEntity(String code, String name) {
		this.code = code;
		this.name = name;
	}

	/**
	 * One entry per key; the value is the name, or an object holding "name". Never null.
	 */
	public static Map<String, CountryEntity> parseJSONObject(JSONObject object) {
		Map<String, CountryEntity> map = new HashMap<String, CountryEntity>();
		if (object != null) {
			Iterator<String> keys = object.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				JSONObject item = object.optJSONObject(key);
				map.put(key, new CountryEntity(key, item != null ? item.optString("name") : object.optString(key)));
			}
		}
		return map;
	}

	@Override
	public String toString() {
		return code + ":" + name;
	}
}
