/*
 * A chat message record that converts to ContentValues for storage and back from a Cursor row. Its
 * fields hold the session, the source code (10000–10003), the message type (1000–1004), the send
 * and download states, and display-only data such as the spannable text and width. The two
 * toContentValues forms differ only in which order id fills service_order_id. parseCursor reads
 * that column back as a long and also restores _id, which neither write method sets. Booleans are
 * stored as 1/0, except the voice red-dot flag, which is stored inverted.
 */
package com.zentafen.android.BaseData.Model.MessageModel;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.SpannableString;

public class ChatEntity {

    /**
     * This is not final, so any code can reassign it.
     */
    public static int MSG_TYPE_ORDER = 1;
    public static final int MEDIA_PLAYING = 1;
    public static final int MEDIA_NOT_PLAYING = 0;
    public static final int IS_FROM_SYSTEM_YES = 1;
    public static final int IS_FROM_SYSTEM_NO = 0;

    private static final String TAG = "ChatEntity";
    /**
     * _id
     */
    public long id;
    /**
     * order_id
     */
    public long serviceOrderId;
    public String serviceOrderId_taxi;
    /**
     * session id
     */
    public String sessionId;
    /**
     * 消息来源，来自我or对方
     * {@link #SOURCE_MESSAGE_FROM} {@link #SOURCE_MESSAGE_TO}
     */
    public int source;
    /**
     * 消息类型
     * {@link #TYPE_TEXT} {@link #TYPE_AUDIO}
     * {@link #TYPE_IMAGE} {@link #TYPE_MAP}
     * {@link #TYPE_TEXT_IMAGE}
     */
    public int chatType;
    /**
     * 发送时间
     */
    public long date;
    /**
     * 发送状态，成功/失败/发送中
     * {@link #SEND_STATE_FAILED} {@link #SEND_STATE_SUCCEED}
     * {@link #SEND_STATE_SENDING}
     */
    public int sendState;
    /**
     * 是否已读
     */
    public boolean isRead;
    /**
     * 是否是系统消息
     */
    public boolean isFromSystem;
    /**
     * 媒体时长
     */
    public int mediaTimeLength;
    /**
     * 用户头像
     */
    public String headId;
    /**
     * 消息内容
     */
    public String content;
    /**
     * 多媒体id
     */
    public String mediaId;
    /**
     * 宽度
     */
    public int width = 480;
    /**
     * 是否正在播放 {@link #MEDIA_PLAYING} {@link #MEDIA_NOT_PLAYING}
     */
    public boolean isPlaying;
    /**
     * 文本消息显示的内容
     */
    public SpannableString mSpannableString;
    /**
     * 图片消息状态 {@link #DOWNLOAD_SUCCESS} {@link #DOWNLOAD_FAILED}
     * {@link #DOWNLOAD_DONWLOADING}
     */
    public int downloadState;

    /**
     * 其它属性
     */
    public int type;

    /**
     * Each instance holds this fixed text, but toContentValues does not store it and parseCursor
     * does not restore it.
     */
    public String notShowStr_01 = "很高兴为您服务，我会准时到达的。您有什么要求，可以在这里告诉我。";

    public String notShowStr_03 = "预订已成功";

    /**
     * 服务端推送id
     */
    public String msgId;

    /**
     * 语音消息是否显示小红点 true 显示 false 不显示
     */

    public boolean isVoiceMsgShowRedDot = true;

    /**
     * This is a boxed Boolean defaulting to false, and it is not persisted by either
     * toContentValues form.
     */
    public Boolean isAutoplay = false;

    /**
     * 消息来自我
     */
    public static final int SOURCE_MESSAGE_FROM = 10000;
    /**
     * 消息来自对方
     */
    public static final int SOURCE_MESSAGE_TO = 10001;
    /**
     * 消息来自服务端
     */
    public static final int SOURCE_MESSAGE_ORDER = 10002;

    /**
     * 出租车消息来自服务端
     */
    public static final int SOURCE_ORDER_SUCCESS = 10003;

    /**
     * 语音消息
     */
    public static final int TYPE_AUDIO = 1001;
    /**
     * 文字消息
     */
    public static final int TYPE_TEXT = 1000;
    /**
     * 图片消息
     */
    public static final int TYPE_IMAGE = 1002;
    /**
     * 地图信息
     */
    public static final int TYPE_MAP = 1003;
    /**
     * 文字图片列表
     */
    public static final int TYPE_TEXT_IMAGE = 1004;

    /**
     * SEND_STATE_SUCCEED is 0, so a new entity whose sendState was never set counts as sent.
     */
    public static final int SEND_STATE_FAILED = 1;
    public static final int SEND_STATE_SUCCEED = 0;
    public static final int SEND_STATE_SENDING = 2;

    /**
     * DOWNLOAD_SUCCESS is 0, so an unset downloadState reads as a successful download.
     */
    public static final int DOWNLOAD_SUCCESS = 0;
    public static final int DOWNLOAD_FAILED = 2;
    public static final int DOWNLOAD_DONWLOADING = 1;

    /**
     * These match the 1/0 that toContentValues writes to chat_read_state for isRead.
     */
    public static final int READ_STATE_YES = 1;
    public static final int READ_STATE_NO = 0;

    /**
     * 将消息内容转成ContentValues
     *
     * @return
     */
    public ContentValues toContentValues() {
        // _id is left out, so the store assigns it. width, mSpannableString, serviceOrderId_taxi
        // and isAutoplay are not saved.
        ContentValues cv = new ContentValues();
        cv.put("session_id", sessionId);
        cv.put("msg_id", msgId);
        cv.put("chat_source", source);
        cv.put("chat_message_type", chatType);
        cv.put("chat_content", content);
        cv.put("chat_send_state", sendState);
        cv.put("chat_date", date);
        cv.put("chat_media_time_length", mediaTimeLength);
        cv.put("chat_read_state", isRead ? 1 : 0);
        cv.put("chat_header_id", headId);
        cv.put("download_state", downloadState);
        cv.put("chat_media_id", mediaId);
        cv.put("service_order_id", serviceOrderId);
        cv.put("type", type);
        cv.put("media_is_playing", isPlaying ? 1 : 0);
        cv.put("is_from_system", isFromSystem ? 1 : 0);
        // This is inverted: showing the red dot (true, the default) is stored as 0 and hiding it
        // as 1, and parseCursor reverses it the same way.
        cv.put("voice_chat_show_status", isVoiceMsgShowRedDot ? 0 : 1);
        return cv;
    }

    /**
     * With taxi true, service_order_id gets the String serviceOrderId_taxi instead of the long
     * serviceOrderId. parseCursor reads the column only into the long serviceOrderId and never
     * fills serviceOrderId_taxi.
     */
    public ContentValues toContentValues(boolean taxi) {
        ContentValues cv = new ContentValues();
        cv.put("session_id", sessionId);
        cv.put("msg_id", msgId);
        cv.put("chat_source", source);
        cv.put("chat_message_type", chatType);
        cv.put("chat_content", content);
        cv.put("chat_send_state", sendState);
        cv.put("chat_date", date);
        cv.put("chat_media_time_length", mediaTimeLength);
        cv.put("chat_read_state", isRead ? 1 : 0);
        cv.put("chat_header_id", headId);
        cv.put("download_state", downloadState);
        cv.put("chat_media_id", mediaId);
        if (taxi) {
            cv.put("service_order_id", serviceOrderId_taxi);
        } else {
            cv.put("service_order_id", serviceOrderId);
        }
        cv.put("type", type);
        cv.put("media_is_playing", isPlaying ? 1 : 0);
        cv.put("is_from_system", isFromSystem ? 1 : 0);
        cv.put("voice_chat_show_status", isVoiceMsgShowRedDot ? 0 : 1);
        return cv;
    }

    /**
     * 将查询到的数据库的游标值转成对应属性
     *
     * @param cursor
     * @return
     */
    public static ChatEntity parseCursor(Cursor cursor) {
        ChatEntity cd = new ChatEntity();
        // The cursor must already sit on a row. msgId, type and width are not restored and keep
        // their defaults.
        cd.id = cursor.getLong(cursor.getColumnIndex("_id"));
        cd.serviceOrderId = cursor.getLong(cursor.getColumnIndex("service_order_id"));
        cd.sessionId = cursor.getString(cursor.getColumnIndex("session_id"));
        cd.date = cursor.getLong(cursor.getColumnIndex("chat_date"));
        cd.source = cursor.getInt(cursor.getColumnIndex("chat_source"));
        cd.downloadState = cursor.getInt(cursor.getColumnIndex("download_state"));
        cd.headId = cursor.getString(cursor.getColumnIndex("chat_header_id"));
        // isRead and isPlaying are true for any nonzero value, but isFromSystem is true only for
        // exactly 1. For example, a stored 2 gives isRead true but isFromSystem false.
        cd.isRead = cursor.getInt(cursor.getColumnIndex("chat_read_state")) == 0 ? false : true;
        cd.mediaTimeLength = cursor.getInt(cursor.getColumnIndex("chat_media_time_length"));
        cd.sendState = cursor.getInt(cursor.getColumnIndex("chat_send_state"));
        cd.chatType = cursor.getInt(cursor.getColumnIndex("chat_message_type"));
        cd.mediaId = cursor.getString(cursor.getColumnIndex("chat_media_id"));
        cd.content = cursor.getString(cursor.getColumnIndex("chat_content"));
        cd.isPlaying = cursor.getInt(cursor.getColumnIndex("media_is_playing")) == 0 ? false : true;
        cd.isFromSystem = cursor.getInt(cursor.getColumnIndex("is_from_system")) == 1 ? true : false;
        cd.isVoiceMsgShowRedDot = cursor.getInt(cursor.getColumnIndex("voice_chat_show_status")) == 0 ? true : false;
        return cd;
    }

    @Override
    public String toString() {
        // Prints only a subset of fields, including width, which is never stored.
        return new StringBuffer().append("_id :").append(id).append(", session_id :").append(sessionId)
                .append(", msg_id :").append(msgId).append(", source :").append(source).append(", chatType :")
                .append(chatType).append(", date :").append(date).append(", send_state :").append(sendState)
                .append(", content_str :").append(content).append(", head_id :").append(headId).append(", media_id :")
                .append(mediaId).append(", width :").append(width).toString();
    }

}
