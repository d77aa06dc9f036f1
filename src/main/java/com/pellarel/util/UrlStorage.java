package com.pellarel.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.pellarel.bean.URLBeanLib;
import com.pellarel.db.UrlDao;

/**
 * The URL set in force, kept in the preferences file "url_switch_lib": its row id under "url_id"
 * and each setting under its column name (see UrlDao.COLUMNS).
 */
public class UrlStorage {
	public static final String PREFS_NAME = "url_switch_lib";
	public static final String KEY_ID = "url_id";

	/**
	 * A null url clears the selection.
	 */
	public static void saveSelectedUrl(Context context, URLBeanLib url) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
		editor.clear();
		if (url != null) {
			editor.putInt(KEY_ID, url.ID);
			String[] values = UrlDao.values(url);
			for (int i = 0; i < values.length; i++) {
				editor.putString(UrlDao.COLUMNS[i], values[i]);
			}
		}
		editor.apply();
	}

	/**
	 * The URL set in force, or null when none was chosen.
	 */
	public static URLBeanLib getSelectedUrl(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		if (!prefs.contains(KEY_ID)) {
			return null;
		}
		URLBeanLib url = new URLBeanLib();
		url.ID = prefs.getInt(KEY_ID, -1);
		url.ALIAS = prefs.getString("alias", "");
		url.BASE_URL = prefs.getString("base_url", "");
		url.BASE_VERSION_URL = prefs.getString("base_version_url", "");
		url.BARCODE_URL = prefs.getString("barcode_url", "");
		url.HTML_COOKIE_DOMAIN_NAME = prefs.getString("html_cookie_domain_name", "");
		url.HTML_COOKIE_TOKEN_KEY = prefs.getString("html_cookie_token_key", "");
		url.HTML_COOKIE_USER_AGENT_KEY = prefs.getString("html_cookie_user_agent_key", "");
		url.DEVICE_COOKIE_TOKEN_KEY = prefs.getString("device_cookie_token_key", "");
		url.REGISTER_ADVERTISM_URL = prefs.getString("register_advertism_url", "");
		url.REGISTER_FOURTH_ADVERTISM_URL = prefs.getString("register_fourth_advertism_url", "");
		url.CREDIT_ACTIVE = prefs.getString("credit_active", "");
		url.CREDIT_BIND_URL = prefs.getString("credit_bind_url", "");
		url.CREDIT_BIND_URL_COOKIE = prefs.getString("credit_bind_url_cookie", "");
		url.CLIENT_ID = prefs.getString("client_id", "");
		url.CLIENT_SECRET = prefs.getString("client_secret", "");
		return url;
	}
}
