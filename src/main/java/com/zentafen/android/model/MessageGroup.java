package com.zentafen.android.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A group of user-centre entries with an optional title entry.
 */
public class MessageGroup {
	private MessageItem titleItem;
	private final ArrayList<MessageItem> items = new ArrayList<MessageItem>();

	public MessageItem getTitleItem() {
		return titleItem;
	}

	public ArrayList<MessageItem> getItems() {
		return items;
	}

	/**
	 * The entry with this key, or null.
	 */
	public MessageItem getItem(String key) {
		for (MessageItem item : items) {
			if (key.equals(item.getKey())) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Reads "title" (an entry) and "items" (an array of entries); never null.
	 */
	public static MessageGroup parse(JSONObject object) {
		MessageGroup group = new MessageGroup();
		if (object == null) {
			return group;
		}
		JSONObject title = object.optJSONObject("title");
		if (title != null) {
			group.titleItem = MessageItem.parse("title", title);
		}
		JSONArray array = object.optJSONArray("items");
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject item = array.optJSONObject(i);
			if (item != null) {
				group.items.add(MessageItem.parse("", item));
			}
		}
		return group;
	}
}
