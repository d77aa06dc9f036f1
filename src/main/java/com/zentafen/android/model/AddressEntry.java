package com.zentafen.android.model;

import org.json.JSONObject;

/**
 * One place of an address search; x is the longitude and y the latitude, both as text.
 */
public class AddressEntry {
	private String name;
	private String address;
	private String x;
	private String y;

	public String getName() {
		return name;
	}

	public String getAddress() {
		return address;
	}

	public String getX() {
		return x;
	}

	public String getY() {
		return y;
	}

	/**
	 * Missing values become "".
	 */
	public static AddressEntry parserJsonObject(JSONObject jsonObject) {
		AddressEntry entry = new AddressEntry();
		entry.name = jsonObject.optString("name", "");
		entry.address = jsonObject.optString("address", "");
		entry.x = jsonObject.optString("x", "");
		entry.y = jsonObject.optString("y", "");
		return entry;
	}
}
