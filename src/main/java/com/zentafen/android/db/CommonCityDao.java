/*
 * Stores frequently picked cities in a SQLite table that SQLiteOpenHelper creates on first use;
 * getCommonCities reads every city name back.
 */
package com.zentafen.android.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zentafen.android.model.CommonCity;

import java.util.ArrayList;
import java.util.List;

/**
 * The cities the user often picks, kept in the local database "common_city.db".
 */
public class CommonCityDao extends SQLiteOpenHelper {

    public CommonCityDao(Context context) {
        super(context, "common_city.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE common_city (_id INTEGER PRIMARY KEY AUTOINCREMENT, city_name TEXT)");
    }

    /**
     * Empty: a version change keeps the table as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<CommonCity> getCommonCities() {
        List<CommonCity> cities = new ArrayList<CommonCity>();
        // Ordering by the autoincrement _id descending puts the most recently inserted city first.
        Cursor cursor = getReadableDatabase().query("common_city", new String[]{"city_name"}, null, null,
                null, null, "_id DESC");
        try {
            while (cursor.moveToNext()) {
                cities.add(new CommonCity(cursor.getString(0)));
            }
        } finally {
            // Closed in finally so the cursor is released even if reading a row throws.
            cursor.close();
        }
        return cities;
    }
}
