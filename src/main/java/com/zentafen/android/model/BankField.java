package com.zentafen.android.model;

import org.json.JSONObject;

/**
 * One input of a bank's card form: its key, length and whether it is shown (1).
 */
public class BankField {
	private String key;
	private int length;
	private int visible;

	public String getKey() {
		return key;
	}

	public int getLength() {
		return length;
	}

	public int getVisible() {
		return visible;
	}

	static BankField parse(JSONObject object) {
		BankField field = new BankField();
		field.key = object.optString("key", object.optString("name"));
		field.length = object.optInt("length");
		field.visible = object.optInt("visible", 1);
		return field;
	}
}
