/*
 * Holds the texts, badge and links of one user-centre entry. They are filled only by parse from
 * one JSON object and read back through the getters.
 */
package com.zentafen.android.model;

import org.json.JSONObject;

/**
 * One entry of a message group of the user centre (wallet items, privileges, tips).
 */
public class MessageItem {
	private String key;
	private String title;
	private String subtitle;
	private String description;
	private String value;
	private String extra;
	private String badge;
	private String iconUrl;
	private String imageUrl;
	private String url;
	private String link;

	public String getKey() {
		return key;
	}

	public String getTitle() {
		return title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getDescription() {
		return description;
	}

	public String getValue() {
		return value;
	}

	public String getExtra() {
		return extra;
	}

	public String getBadge() {
		return badge;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getUrl() {
		return url;
	}

	public String getLink() {
		return link;
	}

	/**
	 * Missing values become "".
	 */
	static MessageItem parse(String key, JSONObject object) {
		MessageItem item = new MessageItem();
		// The JSON "key" wins, and the passed key is only the fallback. MessageGroup's "title" or
		// "" is therefore used only when the object has no key of its own.
		item.key = object.optString("key", key);
		item.title = object.optString("title");
		item.subtitle = object.optString("subtitle");
		item.description = object.optString("description");
		item.value = object.optString("value");
		item.extra = object.optString("extra");
		item.badge = object.optString("badge");
		// The JSON names use underscores (icon_url, image_url) while the fields use camel case, so
		// renaming either side breaks this mapping.
		item.iconUrl = object.optString("icon_url");
		item.imageUrl = object.optString("image_url");
		item.url = object.optString("url");
		item.link = object.optString("link");
		return item;
	}
}
