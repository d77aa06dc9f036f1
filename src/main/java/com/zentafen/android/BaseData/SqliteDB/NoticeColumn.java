/*
 * Names the notice table's columns and builds its CREATE TABLE statement. MessageProvider uses
 * TABLE_NAME for the notice_table path and announces notice changes on CONTENT_URI, and
 * DbOpenHelper runs getCreateTableSQL. The three WHERE_ strings are not columns in the schema.
 */
package com.zentafen.android.BaseData.SqliteDB;

import android.net.Uri;
import android.provider.BaseColumns;

public class NoticeColumn implements BaseColumns {
    private final static String TAG = NoticeColumn.class.getSimpleName();
    public final static String TABLE_NAME = "notice_table";
    public final static Uri CONTENT_URI = Uri.parse("content://com.zentafen.android.providers.message/"
            + TABLE_NAME);

    /**
     * The key column is "id"; the _ID inherited from BaseColumns ("_id") names no column in this
     * table, so selections on it fail.
     */
    public final static String ID = "id";

    public final static String CLASS = "class";
    public final static String TYPE = "type";
    public final static String MSG_ID = "msg_id";
    public final static String SHOW_TYPE = "show_type";
    public final static String SHOW_WHERE = "show_where";

    public final static String OPEN_TYPE = "open_type";
    public final static String OPEN_CONTENT = "open_content";
    public final static String SUMMARY = "summary";
    public static final String MSG_CREATE_TIME = "create_time";
    public static final String EXPIRED_TIME = "expired_time";
    public static final String EFFECTIVE_TIME = "effective_time";

    public static final String SOURCE_ID = "source_id";
    public static final String SILENCE = "silence";
    public static final String USER_ID = "user_id";
    public static final String ORDER_ID = "order_id";

    public static final String WHERE_COUPON = "coupon";

    public static final String WHERE_FAVORITE = "favorite";

    public static final String WHERE_LIST = "list";

    /**
     * Defaults: class is 4, silence is 1, and the time, user and order columns are 0. msg_id is
     * UNIQUE, so inserting a repeated msg_id fails and the provider returns null. The LONG columns
     * get NUMERIC affinity and still store whole numbers as integers.
     */
    public static final String getCreateTableSQL() {
        return "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + '(' +

        ID + " INTEGER PRIMARY KEY AUTOINCREMENT"

        + ',' +

        CLASS + " INTEGER DEFAULT 4"

        + ',' + TYPE + " TEXT  "

        + ',' +

        MSG_ID + " TEXT UNIQUE "

        + ',' + SHOW_TYPE + " TEXT "

        + ',' +

        SHOW_WHERE + " TEXT "

        + ',' +

        OPEN_TYPE + " TEXT "

        + ',' +
        OPEN_CONTENT + " TEXT "

        + ',' +
        SUMMARY + " TEXT "
        + ',' +
        MSG_CREATE_TIME + " LONG DEFAULT 0 "
        + ',' +
        EXPIRED_TIME + " LONG DEFAULT 0 "
        + ',' +
        SOURCE_ID + " TEXT "
        + ',' +

        EFFECTIVE_TIME + " LONG DEFAULT 0 "
        + ',' +

        SILENCE + " INTEGER DEFAULT 1 "
        + ',' +

        USER_ID + " LONG DEFAULT 0"
        + ',' +

        ORDER_ID + " LONG DEFAULT 0"

        + ')';
    }
}
