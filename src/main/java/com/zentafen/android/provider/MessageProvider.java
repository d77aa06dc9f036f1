/*
 * Content provider that exposes two SQLite tables opened through DbOpenHelper: chat messages and
 * notices. A static UriMatcher maps paths under one authority to code 1 (all chat rows), 2 (one
 * chat row, by the trailing id) and 3 (notices). Each CRUD method switches on that code to pick
 * the table and, for code 2, adds an _id condition. Writes that touch at least one row are
 * announced on the chat or notice content URI. Chat inserts use an InsertHelper made in onCreate,
 * and every other write goes through NBSSQLiteInstrumentation.
 */
package com.zentafen.android.provider;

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

import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.zentafen.android.BaseData.SqliteDB.DbOpenHelper;

import java.util.HashMap;
import java.util.Map;

public class MessageProvider  extends ContentProvider{
    private static final String logTag = MessageProvider.class.getSimpleName();
    /**
     * Unmatched URIs give NO_MATCH, which reaches each switch's default branch: getType throws,
     * query and insert return null, and delete and update return 0.
     */
    private static UriMatcher uriMatcher = null;

    /**
     * Maps each chat column name to itself and is set on the query builder only for codes 1 and 2,
     * so notice queries use no projection map.
     */
    private static Map<String, String> projectionMap;
    private DbOpenHelper dbHelper;

    /**
     * Bound to chat_table in onCreate and used only by insert for code 1.
     */
    private DatabaseUtils.InsertHelper insertHelper;

    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

        uriMatcher.addURI("com.zentafen.android.providers.message", "chat_table", 1);
        uriMatcher.addURI("com.zentafen.android.providers.message", "chat_table/#", 2);
        uriMatcher.addURI("com.zentafen.android.providers.message", "notice_table", 3);

        projectionMap = new HashMap<String, String>();
        projectionMap.put("_id", "_id");
        projectionMap.put("service_order_id", "service_order_id");
        projectionMap.put("chat_media_id", "chat_media_id");
        projectionMap.put("chat_media_time_length", "chat_media_time_length");
        projectionMap.put("chat_source", "chat_source");
        projectionMap.put("chat_message_type", "chat_message_type");
        projectionMap.put("chat_content", "chat_content");
        projectionMap.put("chat_send_state", "chat_send_state");
        projectionMap.put("chat_date", "chat_date");
        projectionMap.put("chat_read_state", "chat_read_state");
        projectionMap.put("chat_header_id", "chat_header_id");
        projectionMap.put("voice_chat_show_status", "voice_chat_show_status");
        projectionMap.put("user_class", "user_class");
        projectionMap.put("session_id", "session_id");
        projectionMap.put("download_state", "download_state");
        projectionMap.put("media_is_playing", "media_is_playing");
        projectionMap.put("is_from_system", "is_from_system");
        projectionMap.put("type", "type");
        projectionMap.put("msg_id", "msg_id");
    }

    @Override
    public boolean onCreate() {
        // The writable database is opened during creation so the InsertHelper can be bound to
        // chat_table; returning true reports a successful start.
        dbHelper = new DbOpenHelper(getContext());

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        insertHelper = new DatabaseUtils.InsertHelper(db, "chat_table");


        return true;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        SQLiteDatabase db = dbHelper.getWritableDatabase();

        int count = 0;
        int code = uriMatcher.match(uri);
        switch (code) {
            case 1:
                count = NBSSQLiteInstrumentation.delete(db, "chat_table", selection, selectionArgs);

                break;
            case 2:
                // parseId reads the last path segment, and any caller selection is ANDed in front
                // in parentheses. For example, chat_table/5 with chat_read_state=0 gives (
                // chat_read_state=0) AND _id = 5.
                String deleteId = " _id = " + ContentUris.parseId(uri);
                if (!TextUtils.isEmpty(selection)) {
                    deleteId = " ( " + selection + ") AND " + deleteId;
                }

                count = NBSSQLiteInstrumentation.delete(db, "chat_table", deleteId, selectionArgs);

                break;
            // Falls through to default, which only breaks, so the notice delete count is kept.
            case 3:
                count = NBSSQLiteInstrumentation.delete(db, "notice_table", selection, selectionArgs);
            default:
                break;

        }

        // Only deletes that removed rows notify: code 3 signals the notice URI, and codes 1 and 2
        // signal the chat URI.
        if (count > 0) {
            if (code == 3) {
                notifyNoticeChanged();
            } else {
                notifyChatChanged();
            }
        }

        return count;
    }

    @Override
    public String getType(Uri uri) {
        // Only the two chat codes have a MIME type; a notice URI throws like an unknown one.
        switch (uriMatcher.match(uri)) {
            case 1:
                return "com.zentafen.android.message";
            case 2:
                return "com.zentafen.android.message.item";
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);

        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {

        switch (uriMatcher.match(uri)) {
            case 1:

                // The helper returns the new row id, or -1 on failure. A positive id is appended
                // to the request URI, so row 12 gives chat_table/12.
                long rowid = insertHelper.insert(values);
                if (rowid > 0) {
                    Uri chatUri = ContentUris.withAppendedId(uri, rowid);
                    notifyChatChanged();
                    return chatUri;
                }

                break;
            case 3:
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                // A failed notice insert falls through to default and returns null, as an
                // unmatched URI does.
                long rowid2 = NBSSQLiteInstrumentation.insert(db, "notice_table", null, values);

                if (rowid2 > 0) {
                    Uri routeUri = ContentUris.withAppendedId(uri, rowid2);
                    notifyNoticeChanged();
                    return routeUri;
                }

            default:
                break;
        }

        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        int code = uriMatcher.match(uri);
        // Code 2 also appends _id=<id> to the WHERE clause, which the builder combines with the
        // caller's selection.
        switch (code) {
            case 1:
                qb.setTables("chat_table");
                qb.setProjectionMap(projectionMap);
                break;
            case 2:
                qb.setTables("chat_table");
                qb.setProjectionMap(projectionMap);
                qb.appendWhere("_id=");
                qb.appendWhere(ContentUris.parseId(uri) + "");
                break;

            case 3:
                qb.setTables("notice_table");
                break;
            default:
                return null;
        }

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // No grouping, having clause or limit is applied; the projection, selection and sort order
        // come straight from the caller.
        Cursor cursor = qb.query(db, projection, selection, selectionArgs,
                null, null, sortOrder, null);
        return cursor;

    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {


        SQLiteDatabase db = dbHelper.getWritableDatabase();

        int count = 0;
        int code = uriMatcher.match(uri);
        // Stays empty only on the default path, which returns 0 before any update runs.
        String tableName = "";
        switch (code) {
            case 1:
                tableName = "chat_table";
                break;
            case 2:
                // For one row, the id condition becomes the selection or is ANDed after the
                // caller's, whose selectionArgs still fill its own placeholders.
                String updateId = " _id = " + ContentUris.parseId(uri);

                if (!TextUtils.isEmpty(selection)) {
                    selection = " ( " + selection + " )  AND " + updateId;
                } else {
                    selection = updateId;
                }

                tableName = "chat_table";
                break;
            case 3:
                tableName = "notice_table";

                break;
            default:
                return 0;
        }

        count = NBSSQLiteInstrumentation.update(db, tableName, values, selection, selectionArgs);

        // Same rule as delete: only a positive count notifies, on the notice URI for code 3 and on
        // the chat URI otherwise.
        if (count > 0) {
            if (code == 3) {
                notifyNoticeChanged();
            } else {
                notifyChatChanged();
            }
        }
        return count;
    }

    protected void notifyChatChanged(){
        // A null observer means no observer is skipped, and true asks for the change to be synced
        // to the network.
        getContext().getContentResolver().notifyChange(ChatUris.CONTENT_URI, null, true);
    }

    protected void notifyNoticeChanged(){
        // Notice changes are signalled on LocationUris.CONTENT_URI, so observers must register
        // there to see notice inserts, updates and deletes.
        getContext().getContentResolver().notifyChange(LocationUris.CONTENT_URI, null, true);
    }
}
