package com.zentafen.android.model;

import android.content.ContentValues;

/**
 * A chat or order message pushed to the passenger, stored as a row of the chat table.
 * chatType is the source (10000 from the other side, 10002 an order message), type the kind of
 * content (1000 text, 1001 voice, 1002 image, 1003 map, 1004 text with image).
 */
public class ChatMessage {

    public static final int CATEGORY_ORDER = 1;

    public long orderId;
    public String topicString;
    public String sessionId;
    public String messageId;
    public long time;
    public int chatType;
    public int type;
    public int direction;
    public int category;
    public boolean isSelf;
    public boolean fromServer;
    public String content;
    public String mediaContent;
    public String lastText;
    public String lastTitle;

    public ContentValues toContentValues() {
        return toContentValues(false);
    }

    /**
     * A taxi message keeps its order id as text (topicString) in the same column.
     */
    public ContentValues toContentValues(boolean taxi) {
        ContentValues cv = new ContentValues();
        cv.put("session_id", sessionId);
        cv.put("msg_id", messageId);
        cv.put("chat_source", chatType);
        cv.put("chat_message_type", type);
        cv.put("chat_content", content);
        cv.put("chat_media_id", mediaContent);
        cv.put("chat_date", time);
        cv.put("chat_read_state", isSelf ? 1 : 0);
        cv.put("is_from_system", fromServer ? 1 : 0);
        cv.put("type", category);
        if (taxi) {
            cv.put("service_order_id", topicString);
        } else {
            cv.put("service_order_id", orderId);
        }
        return cv;
    }

    @Override
    public String toString() {
        return "ChatMessage [orderId=" + orderId + ", type=" + type + ", chatType=" + chatType + ", content=" + content + "]";
    }
}
