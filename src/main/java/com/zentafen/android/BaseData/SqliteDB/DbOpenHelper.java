/*
 * Opens zentafen.db at schema VERSION 11 and builds its tables from the column classes' SQL.
 * Raising VERSION makes existing installs go through onUpgrade, which empties every table.
 */
package com.zentafen.android.BaseData.SqliteDB;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Owns zentafen.db, which holds the chat, notice and push tables.
 */
public class DbOpenHelper extends SQLiteOpenHelper {
    private static final String TAG = "DbOpenHelper";

    public static final int VERSION = 11;
    private static final String DB_NAME = "zentafen.db";

    public DbOpenHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The three CREATE statements share one transaction: if any throws, the exception is
        // printed and the transaction ends unsuccessful, so none of the tables are kept.
        db.beginTransaction();
        try {
            db.execSQL(ChatColumn.createTable());
            db.execSQL(NoticeColumn.getCreateTableSQL());
            db.execSQL(PushColumns.getCreateTableSQL());
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop all tables and recreate them from scratch
        db.beginTransaction();
        try {
            db.execSQL("DROP TABLE IF EXISTS " + ChatColumn.TABLE_NAME);
            db.execSQL("DROP TABLE IF EXISTS " + NoticeColumn.TABLE_NAME);
            // This literal has to match the push table name that MessageProvider spells out in
            // each of its branches.
            db.execSQL("DROP TABLE IF EXISTS push_table");
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.endTransaction();
        // Runs after the drop transaction has ended and opens a transaction of its own, recreating
        // all tables empty with the current schema.
        onCreate(db);
    }
}
