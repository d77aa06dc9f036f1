/*
 * Holds one privilege read from a JSON object. UserLevelInfo calls parse, which fills every field
 * through optString or optInt, so a missing key gives an empty string or 0 rather than an
 * exception.
 */
package com.zentafen.android.entity;

import org.json.JSONObject;

/**
 * One privilege of a user level, with its images for the unlocked and locked state.
 */
public class PrivilegeItem {
	private String privilegeName;
	private String displayName;
	private String tip;
	private String url;
	private String imageUrl;
	private String lockedImageUrl;
	private int flag;
	private boolean unlocked;

	public String getPrivilegeName() {
		return privilegeName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getTip() {
		return tip;
	}

	public String getUrl() {
		return url;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getLockedImageUrl() {
		return lockedImageUrl;
	}

	public int getFlag() {
		return flag;
	}

	public boolean isUnlocked() {
		return unlocked;
	}

	static PrivilegeItem parse(JSONObject object) {
		PrivilegeItem item = new PrivilegeItem();
		item.privilegeName = object.optString("privilege_name");
		item.displayName = object.optString("display_name");
		item.tip = object.optString("tip");
		item.url = object.optString("url");
		item.imageUrl = object.optString("image_url");
		item.lockedImageUrl = object.optString("locked_image_url");
		item.flag = object.optInt("flag");
		// Accepts unlocked as the number 1 or the boolean true; e.g. 1 and true unlock, while 0,
		// false or a missing key leave it locked.
		item.unlocked = object.optInt("unlocked") == 1 || object.optBoolean("unlocked");
		return item;
	}
}
