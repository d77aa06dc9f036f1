/*
 * SQLite helper that owns the schema of the events table, which has an autoincrement _id, a data
 * column and a created_at integer with an index on it. The table name comes from
 * DbManager.Table.EVENTS. onCreate builds the table and index when the database is first created.
 * onUpgrade drops the table and rebuilds it, so every stored event is lost on a version change.
 */
package com.zentafen.eganalyticssdk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zentafen.eganalyticssdk.utils.EGLog;

class EGDBHelper extends SQLiteOpenHelper {
    private static final String TAG = EGDBHelper.class.getSimpleName();

    private static final String KEY_DATA = "data";
    private static final String KEY_CREATED_AT = "created_at";

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, which discards
     * all stored events.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String CREATE_EVENTS_TABLE = "CREATE TABLE " + DbManager.Table.EVENTS.getName() + " (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            KEY_DATA + " STRING NOT NULL, " +
            KEY_CREATED_AT + " INTEGER NOT NULL" +
            ");";
    /**
     * IF NOT EXISTS lets this statement run again after the table is rebuilt without failing on an
     * existing index.
     */
    private static final String EVENTS_TIME_INDEX = "CREATE INDEX IF NOT EXISTS time_idx ON " + DbManager.Table.EVENTS.getName() +
            " (" + KEY_CREATED_AT + ");";

    EGDBHelper(Context context, String name) {
        super(context, "eg", null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        EGLog.i(TAG, "Creating a new DB");
        db.execSQL(CREATE_EVENTS_TABLE);
        db.execSQL(EVENTS_TIME_INDEX);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        EGLog.i(TAG, "Upgrading app, replacing DB");
        // The drop must come first because CREATE_EVENTS_TABLE has no IF NOT EXISTS and would fail
        // on an existing table.
        db.execSQL("DROP TABLE IF EXISTS " + DbManager.Table.EVENTS.getName());
        db.execSQL(CREATE_EVENTS_TABLE);
        db.execSQL(EVENTS_TIME_INDEX);
    }
}
