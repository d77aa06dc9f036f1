/*
 * ContentProvider serving the chat, notice and push tables of one database under a single
 * authority. A static UriMatcher maps each path to a code, and every CRUD method switches on that
 * code to pick the table; only the chat table has a single-row form, chat_table/#. Writes that
 * change at least one row notify observers on a URI chosen by table: BaseDataConfig.CHAT_URI for
 * chat, and the column classes' CONTENT_URI for notice and push. onCreate must run first, because
 * it builds the open helper and the InsertHelper that chat inserts use.
 */
package com.zentafen.android.BaseData.SqliteDB;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.zentafen.android.BaseData.BaseDataConfig;
import com.zentafen.android.commonutils.Utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class MessageProvider extends ContentProvider {

    private static final String TAG = MessageProvider.class.getSimpleName();
    /**
     * Codes returned by sUriMatcher.match; an unmatched URI gives UriMatcher.NO_MATCH (-1) and
     * falls to each switch's default branch.
     */
    private static final int MESSAGES = 1;
    private static final int MESSAGE = 2;

    private static final int NOTICE_MESSAGES = 3;
    private static final int PUSH_MESSAGES = 5;

    /**
     * Chat-only projection map in which every column maps to itself. SQLiteQueryBuilder rewrites
     * the requested columns through it, so asking for a column missing from the map throws, while
     * a null projection selects every mapped column.
     */
    private static Map<String, String> projections;
    private static UriMatcher sUriMatcher = new UriMatcher(
            UriMatcher.NO_MATCH);
    /**
     * Bound to the chat table once in onCreate; chat inserts go through it instead of
     * SQLiteDatabase.insert.
     */
    private DatabaseUtils.InsertHelper mCallsInserter;
    private DbOpenHelper mOpenHelper;

    static {

        sUriMatcher.addURI("com.zentafen.android.providers.message", "chat_table", MESSAGES);
        // "#" matches a numeric segment, so chat_table/12 resolves to MESSAGE with row id 12.
        sUriMatcher.addURI("com.zentafen.android.providers.message", "chat_table/#", MESSAGE);

        sUriMatcher.addURI("com.zentafen.android.providers.message", "notice_table",
                NOTICE_MESSAGES);
        sUriMatcher.addURI("com.zentafen.android.providers.message", "push_table",
                PUSH_MESSAGES);

        projections = new HashMap<>();
        projections.put(ChatColumn._ID, ChatColumn._ID);
        projections.put(ChatColumn.SERVICE_ORDER_ID, ChatColumn.SERVICE_ORDER_ID);
        projections.put(ChatColumn.CHAT_MEDIA_ID, ChatColumn.CHAT_MEDIA_ID);
        projections.put(ChatColumn.CHAT_MEDIA_TIME_LENGTH,
                ChatColumn.CHAT_MEDIA_TIME_LENGTH);
        projections.put(ChatColumn.CHAT_SOURCE, ChatColumn.CHAT_SOURCE);
        projections.put(ChatColumn.CHAT_TYPE, ChatColumn.CHAT_TYPE);

        projections.put(ChatColumn.CHAT_CONTENT, ChatColumn.CHAT_CONTENT);
        projections.put(ChatColumn.CHAT_SEND_STATE, ChatColumn.CHAT_SEND_STATE);
        projections.put(ChatColumn.CHAT_DATE, ChatColumn.CHAT_DATE);
        projections.put(ChatColumn.CHAT_READ_STATE, ChatColumn.CHAT_READ_STATE);

        projections.put(ChatColumn.VOICE_CHAT_SHOW_STATUS, ChatColumn.VOICE_CHAT_SHOW_STATUS);
        projections.put(ChatColumn.CHAT_HEADER_ID, ChatColumn.CHAT_HEADER_ID);

        projections.put(ChatColumn.CHAT_USER_CLASS, ChatColumn.CHAT_USER_CLASS);

        projections.put(ChatColumn.SESSION_ID, ChatColumn.SESSION_ID);

        projections.put(ChatColumn.DOWNLOAD_STATE, ChatColumn.DOWNLOAD_STATE);
        projections.put(ChatColumn.MEDIA_IS_PLAYING,
                ChatColumn.MEDIA_IS_PLAYING);
        projections.put(ChatColumn.ISFROMSYSTEM, ChatColumn.ISFROMSYSTEM);
        projections.put(ChatColumn.TYPE, ChatColumn.TYPE);
        projections.put(ChatColumn.MSG_ID, ChatColumn.MSG_ID);

    }

    @Override
    public boolean onCreate() {
        // Opening the writable database here creates or upgrades it when the provider starts, and
        // gives the InsertHelper an open database.
        mOpenHelper = new DbOpenHelper(getContext());
        SQLiteDatabase writableDb = mOpenHelper.getWritableDatabase();
        mCallsInserter = new DatabaseUtils.InsertHelper(writableDb,
                ChatColumn.TABLE_NAME);

        return true;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase writableDb = mOpenHelper.getWritableDatabase();
        int match = sUriMatcher.match(uri);
        // count stays 0 for unmatched URIs, so nothing is deleted and no notification is sent.
        int count = 0;
        switch (match) {
            case MESSAGES:
                count = writableDb.delete(ChatColumn.TABLE_NAME, selection,
                        selectionArgs);
                break;
            case MESSAGE:
                long messageId = ContentUris.parseId(uri);
                // The row id becomes an _id condition, and any caller selection is wrapped and
                // ANDed with it; for example, selection "chat_read_state=0" on chat_table/7
                // becomes " ( chat_read_state=0) AND  _id = 7".
                String where = " _id = " + messageId;
                if (!TextUtils.isEmpty(selection)) {
                    where = " ( " + selection + ") AND " + where;
                }
                count = writableDb.delete(ChatColumn.TABLE_NAME, where,
                        selectionArgs);
                break;
            case NOTICE_MESSAGES:
                count = writableDb.delete(NoticeColumn.TABLE_NAME, selection,
                        selectionArgs);

                break;
            case PUSH_MESSAGES:
                count = writableDb.delete("push_table", selection,
                        selectionArgs);

                break;
            default:
                break;
        }
        // Observers hear only about real changes; single-row chat deletes fall into the last
        // branch and notify the chat URI.
        if (count > 0) {
            if (match == NOTICE_MESSAGES)
                notifyNoticeChange();
            else if (match == PUSH_MESSAGES)
                notifyPushChange();
            else
                notifyChange();
        }
        return count;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        int match = sUriMatcher.match(uri);

        switch (match) {
            case MESSAGES:
                qb.setTables(ChatColumn.TABLE_NAME);
                // Only chat queries use the projection map; notice and push queries set none, so
                // their column names are used as given.
                qb.setProjectionMap(projections);

                break;
            case MESSAGE:
                qb.setTables(ChatColumn.TABLE_NAME);
                qb.setProjectionMap(projections);
                // Together with the next call this adds "_id=<id>", which SQLiteQueryBuilder ANDs
                // with the caller's selection, each side in its own parentheses.
                qb.appendWhere(ChatColumn._ID + "=");

                qb.appendWhere(ContentUris.parseId(uri) + "");
                break;
            case NOTICE_MESSAGES:

                qb.setTables(NoticeColumn.TABLE_NAME);
                break;
            case PUSH_MESSAGES:
                qb.setTables("push_table");
                break;
            default:
                // Unmatched URIs return null here, whereas getType throws for them.
                return null;
        }

        SQLiteDatabase readableDb = mOpenHelper.getReadableDatabase();

        Cursor c = qb.query(readableDb, projection, selection, selectionArgs,
                null, null, sortOrder, null);
        // getCount runs the query and fills the first cursor window before the cursor is returned.
        Logger.d("provider_debug", "query count" + c.getCount());
        return c;
    }

    @Override
    public String getType(Uri uri) {
        // Only chat URIs have MIME types; notice and push URIs, which the other methods accept,
        // throw IllegalArgumentException here.
        int match = sUriMatcher.match(uri);
        switch (match) {
            case MESSAGES:
                return "com.zentafen.android.message";
            case MESSAGE:
                return "com.zentafen.android.message.item";
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues initialValues) {
        int match = sUriMatcher.match(uri);
        long rowId = 0;
        // A successful insert returns the new row's URI, for example row 5 of push_table gives
        // .../push_table/5. A failed insert returns -1, skips the notification and ends at return
        // null, as does chat_table/#.
        switch (match) {

            case NOTICE_MESSAGES:
                SQLiteDatabase writableDb = mOpenHelper.getWritableDatabase();
                rowId = writableDb.insert(NoticeColumn.TABLE_NAME, null,
                        initialValues);
                if (rowId > 0) {
                    notifyNoticeChange();
                    Uri messageUri = ContentUris.withAppendedId(uri, rowId);
                    return messageUri;
                }
                break;
            case PUSH_MESSAGES:
                Logger.d("provider_debug", "message provider insert push");
                SQLiteDatabase writableDb2 = mOpenHelper.getWritableDatabase();
                rowId = writableDb2.insert("push_table", null,
                        initialValues);
                if (rowId > 0) {
                    Logger.d("provider_debug", "message provider rowId>0");
                    notifyPushChange();
                    Uri messageUri = ContentUris.withAppendedId(uri, rowId);
                    return messageUri;
                }
                break;
            case MESSAGES:

                // A msg_id already in the table breaks the UNIQUE constraint, so the InsertHelper
                // returns -1 and the caller gets null.
                rowId = mCallsInserter.insert(initialValues);
                if (rowId > 0) {
                    notifyChange();
                    Uri messageUri = ContentUris.withAppendedId(uri, rowId);
                    return messageUri;
                }
                break;
            default:
                break;
        }

        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        SQLiteDatabase writableDb = mOpenHelper.getWritableDatabase();
        int count = 0;
        int match = sUriMatcher.match(uri);
        // Each matched case sets the table, and unmatched URIs return 0 before it is used.
        String table = ChatColumn.TABLE_NAME;
        String where = null;
        switch (match) {
            case NOTICE_MESSAGES:
                table = NoticeColumn.TABLE_NAME;
                where = selection;
                break;
            case PUSH_MESSAGES:
                table = "push_table";
                where = selection;
                break;
            case MESSAGES:
                table = ChatColumn.TABLE_NAME;
                where = selection;
                break;
            case MESSAGE:
                table = ChatColumn.TABLE_NAME;
                // Combines the id and the selection as delete does, for example " (
                // chat_send_state=2 )  AND  _id = 7".
                long messageId = ContentUris.parseId(uri);
                where = " _id = " + messageId;
                if (!TextUtils.isEmpty(selection)) {
                    where = " ( " + selection + " )  AND " + where;
                }
                break;
            default:
                return 0;
        }

        // The id part has no placeholders, so every '?' that selectionArgs fills must sit in the
        // caller's selection.
        count = writableDb.update(table, values, where, selectionArgs);

        if (count > 0) {
            if (match == NOTICE_MESSAGES)
                notifyNoticeChange();
            else if (match == PUSH_MESSAGES)
                notifyPushChange();
            else
                notifyChange();
        }
        return count;
    }

    /**
     * Every chat change, whether to one row or the whole table, is announced on
     * BaseDataConfig.CHAT_URI rather than on the request URI; the true flag also asks for a
     * network sync.
     */
    protected void notifyChange() {
        getContext().getContentResolver().notifyChange(BaseDataConfig.CHAT_URI,
                null, true);
    }

    protected void notifyNoticeChange() {
        getContext().getContentResolver().notifyChange(
                NoticeColumn.CONTENT_URI, null, true);
    }

    protected void notifyPushChange() {
        getContext().getContentResolver().notifyChange(
                PushColumns.CONTENT_URI, null, true);
    }
}
