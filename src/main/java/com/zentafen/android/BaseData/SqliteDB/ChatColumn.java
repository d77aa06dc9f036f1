/*
 * Column names, table name and content URI for the chat table, plus the CREATE TABLE statement
 * built from them. MessageProvider matches the same authority and path and uses these names in its
 * projection map. DbOpenHelper runs createTable both when the database is first made and after an
 * upgrade drops the tables. Renaming a constant here therefore changes both the schema and the
 * provider's queries.
 */
package com.zentafen.android.BaseData.SqliteDB;

import android.net.Uri;
import android.provider.BaseColumns;

public class ChatColumn implements BaseColumns {
    private final static String TAG = ChatColumn.class.getSimpleName();

    public final static String CHAT_USER_CLASS = "user_class";

    public final static String TABLE_NAME = "chat_table";

    /**
     * CHAT_URI and CONTENT_URI parse the same string, so either one refers to the whole chat
     * table.
     */
    public final static Uri CHAT_URI = Uri
            .parse("content://com.zentafen.android.providers.message/chat_table");

    public final static Uri CONTENT_URI = Uri.parse("content://com.zentafen.android.providers.message/"
            + TABLE_NAME);

    public final static String SESSION_ID = "session_id";

    /**
     * msg_id is the column that createTable marks UNIQUE, so it is what tells one stored chat
     * message from another.
     */
    public final static String MSG_ID = "msg_id";

    public final static String SERVICE_ORDER_ID = "service_order_id";

    public final static String CHAT_MEDIA_ID = "chat_media_id";

    public final static String CHAT_MEDIA_TIME_LENGTH = "chat_media_time_length";

    public final static String CHAT_SOURCE = "chat_source"; // 0未知 1 user 2
    // driver

    public final static String CHAT_TYPE = "chat_message_type"; // 0未知 1 voice

    // 2 txt

    public final static String DOWNLOAD_STATE = "download_state";

    public final static String MEDIA_IS_PLAYING = "media_is_playing";

    public final static String ISFROMSYSTEM = "is_from_system";

    public final static String TYPE = "type";

    /**
     * 聊天内容
     */
    public final static String CHAT_CONTENT = "chat_content";

    public final static String CHAT_SEND_STATE = "chat_send_state"; // 0未知 1
    // 发送成功 2
    // 发送失败

    public final static String CHAT_DATE = "chat_date"; // 发送时间

    public final static String CHAT_READ_STATE = "chat_read_state";

    // 是否显示语音通话内容
    public final static String VOICE_CHAT_SHOW_STATUS = "voice_chat_show_status";
    // 开头图片ID
    public final static String CHAT_HEADER_ID = "chat_header_id";

    /**
     * Builds the schema with _ID as an autoincrement key. MSG_ID is UNIQUE, so a second row with
     * the same msg_id is rejected. The numeric state columns default to 0, so rows inserted
     * without them read back as 0. SQLite has no LONG type: the chat_date declaration gets NUMERIC
     * affinity, which still stores whole-number times as integers.
     */
    public static final String createTable() {

        return "CREATE TABLE IF NOT EXISTS "
                + TABLE_NAME
                + '('
                + _ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT"
                + ','
                + CHAT_MEDIA_ID + " TEXT "
                + ','
                + CHAT_USER_CLASS + " TEXT "
                + ','
                + SESSION_ID + " TEXT "
                + ','
                + MSG_ID + " TEXT UNIQUE "
                + ','
                + SERVICE_ORDER_ID + " TEXT "
                + ','
                + CHAT_MEDIA_TIME_LENGTH + " INTEGER DEFAULT 0 "
                + ','

                + CHAT_SOURCE + " INTEGER DEFAULT 0"
                + ','

                + CHAT_TYPE + " INTEGER DEFAULT 0"
                + ','

                + DOWNLOAD_STATE + " INTEGER DEFAULT 0"
                + ','

                + MEDIA_IS_PLAYING + " INTEGER DEFAULT 0"
                + ','

                + ISFROMSYSTEM + " INTEGER DEFAULT 0"
                + ','

                + TYPE + " INTEGER DEFAULT 0"
                + ','

                + CHAT_CONTENT + " TEXT "
                + ','

                + CHAT_SEND_STATE + " INTEGER DEFAULT 0"
                + ','

                + CHAT_DATE + " LONG DEFAULT 0"
                + ','

                + CHAT_READ_STATE + " INTEGER DEFAULT 0"
                + ','

                + CHAT_HEADER_ID + " TEXT"
                + ','

                + VOICE_CHAT_SHOW_STATUS + " INTEGER DEFAULT 0"
                + ')';
    }
}
