/*
 * Holds one past address read from JSON by parserJsonObject. The fields have no setters, so they
 * are filled only by the parser.
 */
package com.zentafen.android.model;

import org.json.JSONObject;

/**
 * An address the user went to before; latlng is "lat,lng".
 */
public class HistoryAddressEntry {
	private String address;
	private String latlng;
	private String city;

	public String getAddress() {
		return address;
	}

	public String getLatlng() {
		return latlng;
	}

	public String getCity() {
		return city;
	}

	/**
	 * Missing values become "".
	 */
	public static HistoryAddressEntry parserJsonObject(JSONObject jsonObject) {
		HistoryAddressEntry entry = new HistoryAddressEntry();
		entry.address = jsonObject.optString("address", "");
		// Kept as the one text the JSON gives and not split into numbers here; "39.9,116.4" stays
		// a single string.
		entry.latlng = jsonObject.optString("latlng", "");
		entry.city = jsonObject.optString("city", "");
		return entry;
	}
}
