package com.zentafen.android.entity;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * A red-point notice of the user centre, read from the stored notice messages; showWhere names
 * the entry it marks ("coupon", "h5", "list", "favorite").
 */
public class NoticeMessage {
	private final String showWhere;

	private NoticeMessage(String showWhere) {
		this.showWhere = showWhere;
	}

	public String getShowWhere() {
		return showWhere;
	}

	/**
	 * The stored red-point notices; null when there are none.
	 */
	public static List<NoticeMessage> getNotices(Context context) {
		List<com.zentafen.android.model.NoticeMessage> stored =
				com.zentafen.android.model.NoticeMessage.getMessages4Point(context);
		if (stored == null) {
			return null;
		}
		List<NoticeMessage> list = new ArrayList<NoticeMessage>();
		for (com.zentafen.android.model.NoticeMessage message : stored) {
			list.add(new NoticeMessage(message.getShow_where()));
		}
		return list;
	}

	public static List<NoticeMessage> queryAll(Context context) {
		return getNotices(context);
	}

	/**
	 * Drops the red-point notices of this entry once it has been opened.
	 */
	public static void markShown(Context context, String showWhere) {
		com.zentafen.android.model.NoticeMessage.deletedMessagesPoint(context, showWhere);
	}
}
