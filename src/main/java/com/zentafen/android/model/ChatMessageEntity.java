package com.zentafen.android.model;

import android.database.Cursor;
import android.provider.BaseColumns;

import com.zentafen.android.utils.HashUtils;

/**
 * A chat table row as the chat history shows it. direction is 1 for the passenger's own messages
 * (source 10001) and 0 for the others; voiceFileName is the name the voice file is downloaded under.
 */
public class ChatMessageEntity {

    public long id;
    public int chatType;
    public int direction;
    public boolean isTips;
    public String voiceFileName;

    public static ChatMessageEntity fromCursor(Cursor cursor) {
        ChatMessageEntity item = new ChatMessageEntity();
        item.id = cursor.getLong(cursor.getColumnIndex(BaseColumns._ID));
        item.chatType = cursor.getInt(cursor.getColumnIndex("chat_message_type"));
        item.direction = cursor.getInt(cursor.getColumnIndex("chat_source")) == 10001 ? 1 : 0;
        String media = cursor.getString(cursor.getColumnIndex("chat_media_id"));
        item.voiceFileName = media == null ? "" : HashUtils.hash(media) + ".amr";
        return item;
    }
}
