package com.zentafen.eganalyticssdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zentafen.eganalyticssdk.utils.EGLog;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The SQLite queue of events waiting to be sent: rows are added as events are tracked, read in
 * batches oldest first, and deleted once the server has taken them.
 */
public class DbManager {
    private static final String TAG = DbManager.class.getSimpleName();
    private static final String KEY_DATA = "data";
    private static final String KEY_CREATED_AT = "created_at";

    public enum Table {
        EVENTS("events");

        Table(String name) {
            mTableName = name;
        }

        public String getName() {
            return mTableName;
        }

        private final String mTableName;
    }

    private final EGDBHelper mDb;

    public DbManager(Context context, String dbName) {
        mDb = new EGDBHelper(context, dbName);
    }

    /**
     * Adds one event; returns how many rows the table then holds, or -1 when it could not be
     * written.
     */
    public synchronized int addJSON(JSONObject j, Table table) {
        Cursor c = null;
        try {
            SQLiteDatabase db = mDb.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put(KEY_DATA, j.toString());
            cv.put(KEY_CREATED_AT, System.currentTimeMillis());
            if (db.insert(table.getName(), null, cv) == -1) {
                return -1;
            }
            c = db.rawQuery("SELECT COUNT(*) FROM " + table.getName(), null);
            c.moveToFirst();
            return c.getInt(0);
        } catch (Exception e) {
            EGLog.i(TAG, "could not add data to table " + table.getName(), e);
            return -1;
        } finally {
            if (c != null) {
                c.close();
            }
            mDb.close();
        }
    }

    /**
     * The oldest events, at most limit of them, as {id of the last one, JSON array text}; null when
     * the table is empty.
     */
    public synchronized String[] generateDataString(Table table, int limit) {
        Cursor c = null;
        try {
            SQLiteDatabase db = mDb.getReadableDatabase();
            c = db.query(table.getName(), new String[]{"_id", KEY_DATA}, null, null, null, null,
                    KEY_CREATED_AT + " ASC", String.valueOf(limit));
            JSONArray events = new JSONArray();
            String lastId = null;
            while (c.moveToNext()) {
                lastId = c.getString(0);
                events.put(new JSONObject(c.getString(1)));
            }
            return lastId == null ? null : new String[]{lastId, events.toString()};
        } catch (Exception e) {
            EGLog.i(TAG, "could not read table " + table.getName(), e);
            return null;
        } finally {
            if (c != null) {
                c.close();
            }
            mDb.close();
        }
    }

    /**
     * Deletes the events up to and including lastId.
     */
    public synchronized void cleanupEvents(String lastId, Table table) {
        try {
            mDb.getWritableDatabase().delete(table.getName(), "_id <= ?", new String[]{lastId});
        } catch (Exception e) {
            EGLog.i(TAG, "could not clean table " + table.getName(), e);
        } finally {
            mDb.close();
        }
    }
}
