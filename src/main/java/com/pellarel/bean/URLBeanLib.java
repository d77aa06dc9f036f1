/*
 * Holds one set of endpoint, cookie-key and client settings as public string fields plus a numeric
 * id. The bean is filled from the current row of a database cursor whose columns are named after
 * the fields in lower case. It is Serializable through its base class, so it can be passed or
 * stored whole.
 */
package com.pellarel.bean;

import android.database.Cursor;

import org.json.JSONObject;

public class URLBeanLib extends BaseBeanLib {
	private static final long	serialVersionUID	= 5208398817187703611L;

	/**
	 * Fields start as empty strings and ID as -1. db2Bean overwrites every one of them, so these
	 * defaults remain only on beans built directly.
	 */
	public String	ALIAS						= "";
	public String	BASE_URL					= "";
	public String	BASE_VERSION_URL			= "";
	public String	BARCODE_URL					= "";
	public String	HTML_COOKIE_DOMAIN_NAME		= "";
	public String	HTML_COOKIE_TOKEN_KEY		= "";
	public String	HTML_COOKIE_USER_AGENT_KEY	= "";
	public String	DEVICE_COOKIE_TOKEN_KEY		= "";
	public String	REGISTER_ADVERTISM_URL		= "";
	public String	REGISTER_FOURTH_ADVERTISM_URL		= "";
	public String	CREDIT_ACTIVE		= "";
	public String	CREDIT_BIND_URL		= "";
	public String	CREDIT_BIND_URL_COOKIE		= "";
	

	public String   CLIENT_ID		= "";
	public String	CLIENT_SECRET		= "";
	
	public int		ID							= -1;

	public static URLBeanLib json2Bean(JSONObject json) {
		return null;
	}

	/**
	 * Returns null for a null cursor or one with no columns. Otherwise it reads the row the cursor
	 * is on, so the caller must move the cursor to a row first. Each column named here must exist:
	 * getColumnIndex gives -1 for a missing one, and the getter is then called with -1. A SQL NULL
	 * string column gives a null field, not the empty default.
	 */
	public static URLBeanLib db2Bean(Cursor cursor) {
		URLBeanLib urlBeanLib = null;
		if (cursor != null && cursor.getColumnCount() > 0) {
			urlBeanLib = new URLBeanLib();
			// ID comes from url_id, the one column whose name differs from its field's.
			urlBeanLib.ID = cursor.getInt(cursor.getColumnIndex("url_id"));
			urlBeanLib.ALIAS = cursor.getString(cursor.getColumnIndex("alias"));
			urlBeanLib.BASE_URL = cursor.getString(cursor.getColumnIndex("base_url"));
			urlBeanLib.BASE_VERSION_URL = cursor.getString(cursor.getColumnIndex("base_version_url"));
			urlBeanLib.BARCODE_URL = cursor.getString(cursor.getColumnIndex("barcode_url"));
			urlBeanLib.HTML_COOKIE_DOMAIN_NAME = cursor.getString(cursor.getColumnIndex("html_cookie_domain_name"));
			urlBeanLib.HTML_COOKIE_TOKEN_KEY = cursor.getString(cursor.getColumnIndex("html_cookie_token_key"));
			urlBeanLib.HTML_COOKIE_USER_AGENT_KEY = cursor.getString(cursor.getColumnIndex("html_cookie_user_agent_key"));
			urlBeanLib.DEVICE_COOKIE_TOKEN_KEY = cursor.getString(cursor.getColumnIndex("device_cookie_token_key"));
			urlBeanLib.REGISTER_ADVERTISM_URL = cursor.getString(cursor.getColumnIndex("register_advertism_url"));
			urlBeanLib.REGISTER_FOURTH_ADVERTISM_URL = cursor.getString(cursor.getColumnIndex("register_fourth_advertism_url"));
			urlBeanLib.CREDIT_ACTIVE = cursor.getString(cursor.getColumnIndex("credit_active"));
			urlBeanLib.CREDIT_BIND_URL = cursor.getString(cursor.getColumnIndex("credit_bind_url"));
			urlBeanLib.CREDIT_BIND_URL_COOKIE = cursor.getString(cursor.getColumnIndex("credit_bind_url_cookie"));
			urlBeanLib.CLIENT_ID = cursor.getString(cursor.getColumnIndex("client_id"));
			urlBeanLib.CLIENT_SECRET = cursor.getString(cursor.getColumnIndex("client_secret"));
		}
		return urlBeanLib;
	}
}
