/*
 * Stores URL sets in a one-table SQLite database. onCreate builds the table from COLUMNS, with
 * every column as text, plus an autoincrement url_id key. COLUMNS and values() must list the
 * settings in the same order, because save pairs them by index. Each public method opens the
 * database, does its work and closes it again, so no connection is held between calls.
 */
package com.pellarel.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pellarel.bean.URLBeanLib;

import java.util.ArrayList;
import java.util.List;

/**
 * The URL sets, one row each, in the library's own database. Column names are those
 * URLBeanLib.db2Bean reads.
 */
public class UrlDao extends SQLiteOpenHelper {
	private static final String DB_NAME = "url_switch_lib.db";
	private static final String TABLE = "url";
	/**
	 * The order matters: save pairs each name with the value at the same index in values(), and
	 * onCreate creates the columns in this order.
	 */
	public static final String[] COLUMNS = {"alias", "base_url", "base_version_url", "barcode_url",
			"html_cookie_domain_name", "html_cookie_token_key", "html_cookie_user_agent_key",
			"device_cookie_token_key", "register_advertism_url", "register_fourth_advertism_url",
			"credit_active", "credit_bind_url", "credit_bind_url_cookie", "client_id", "client_secret"};

	public UrlDao(Context context) {
		// Keeps the application context rather than a page's context. At version 1 onUpgrade is
		// not called; raising the version would call it, and it currently changes nothing.
		super(context.getApplicationContext(), DB_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Builds, for example, CREATE TABLE url (url_id INTEGER PRIMARY KEY AUTOINCREMENT, alias
		// TEXT, base_url TEXT, ...), with one TEXT column per COLUMNS entry.
		StringBuilder sql = new StringBuilder("CREATE TABLE " + TABLE + " (url_id INTEGER PRIMARY KEY AUTOINCREMENT");
		for (String column : COLUMNS) {
			sql.append(", ").append(column).append(" TEXT");
		}
		db.execSQL(sql.append(")").toString());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public List<URLBeanLib> queryAll() {
		List<URLBeanLib> result = new ArrayList<>();
		SQLiteDatabase db = getReadableDatabase();
		// Sorted by url_id, so rows come back in the order they were inserted.
		Cursor cursor = db.query(TABLE, null, null, null, null, null, "url_id");
		try {
			while (cursor.moveToNext()) {
				result.add(URLBeanLib.db2Bean(cursor));
			}
		} finally {
			cursor.close();
			// Closed in finally so the cursor and database are released even if db2Bean throws.
			db.close();
		}
		return result;
	}

	/**
	 * Updates the row with the same alias, or inserts a new one; returns the row's id.
	 */
	public int save(URLBeanLib url) {
		String[] values = values(url);
		ContentValues cv = new ContentValues();
		for (int i = 0; i < COLUMNS.length; i++) {
			cv.put(COLUMNS[i], values[i]);
		}
		SQLiteDatabase db = getWritableDatabase();
		try {
			// The alias is the match key, so saving under an alias that is already stored
			// overwrites that row.
			Cursor cursor = db.query(TABLE, new String[]{"url_id"}, "alias = ?", new String[]{url.ALIAS},
					null, null, null);
			int id = -1;
			try {
				if (cursor.moveToFirst()) {
					id = cursor.getInt(0);
				}
			} finally {
				cursor.close();
			}
			// url_id starts at 1, so -1 here means no row had this alias.
			if (id >= 0) {
				db.update(TABLE, cv, "url_id = ?", new String[]{String.valueOf(id)});
				return id;
			}
			// insert returns the new row id, or -1 if it fails, narrowed to int.
			return (int) db.insert(TABLE, null, cv);
		} finally {
			db.close();
		}
	}

	/**
	 * The url's settings in the order of COLUMNS.
	 */
	public static String[] values(URLBeanLib u) {
		return new String[]{u.ALIAS, u.BASE_URL, u.BASE_VERSION_URL, u.BARCODE_URL, u.HTML_COOKIE_DOMAIN_NAME,
				u.HTML_COOKIE_TOKEN_KEY, u.HTML_COOKIE_USER_AGENT_KEY, u.DEVICE_COOKIE_TOKEN_KEY,
				u.REGISTER_ADVERTISM_URL, u.REGISTER_FOURTH_ADVERTISM_URL, u.CREDIT_ACTIVE, u.CREDIT_BIND_URL,
				u.CREDIT_BIND_URL_COOKIE, u.CLIENT_ID, u.CLIENT_SECRET};
	}

	/**
	 * Deleting an id that is not stored removes nothing.
	 */
	public void delete(int id) {
		SQLiteDatabase db = getWritableDatabase();
		try {
			db.delete(TABLE, "url_id = ?", new String[]{String.valueOf(id)});
		} finally {
			db.close();
		}
	}
}
