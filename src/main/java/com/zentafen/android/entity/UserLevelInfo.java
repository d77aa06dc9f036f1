/*
 * Builds a level from a JSON object: its name and its privileges, each parsed by
 * PrivilegeItem.parse in array order.
 */
package com.zentafen.android.entity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's level and its privileges, from the stored level JSON.
 */
public class UserLevelInfo {
	private String levelName;
	private final List<PrivilegeItem> privileges = new ArrayList<PrivilegeItem>();

	public String getLevelName() {
		return levelName;
	}

	public List<PrivilegeItem> getPrivileges() {
		return privileges;
	}

	/**
	 * Null for a null object.
	 */
	public static UserLevelInfo parse(JSONObject object) {
		if (object == null) {
			return null;
		}
		UserLevelInfo info = new UserLevelInfo();
		info.levelName = object.optString("level_name");
		JSONArray array = object.optJSONArray("privileges");
		// A missing privileges array leaves the list empty; the null check sits in the loop
		// condition.
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject item = array.optJSONObject(i);
			// Entries that are not JSON objects are skipped.
			if (item != null) {
				info.privileges.add(PrivilegeItem.parse(item));
			}
		}
		return info;
	}
}
