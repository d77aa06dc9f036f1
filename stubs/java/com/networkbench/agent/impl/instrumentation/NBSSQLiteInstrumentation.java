// Stand-in for the NetworkBench SQLiteDatabase wrapper: runs the statement on the database, untimed.
package com.networkbench.agent.impl.instrumentation;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public class NBSSQLiteInstrumentation {

    public static long insert(SQLiteDatabase db, String table, String nullColumnHack, ContentValues values) {
        return db.insert(table, nullColumnHack, values);
    }

    public static int update(SQLiteDatabase db, String table, ContentValues values, String whereClause,
                             String[] whereArgs) {
        return db.update(table, values, whereClause, whereArgs);
    }

    public static int delete(SQLiteDatabase db, String table, String whereClause, String[] whereArgs) {
        return db.delete(table, whereClause, whereArgs);
    }
}
