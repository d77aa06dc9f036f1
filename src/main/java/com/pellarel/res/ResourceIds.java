/*
 * Copies the host app's generated R.id values into int constants of the same names, so the URL
 * tool's code under com.pellarel looks up its views through this class. Each constant reads R.id
 * directly, so a view id removed from the layouts stops this file from compiling, and each holds
 * whatever id the build gives that view.
 */
package com.pellarel.res;

import com.zentafen.android.R;

/**
 * View ids of the URL tool's layouts.
 */
public class ResourceIds {
	public static final int url_list_lib = R.id.url_list_lib;
	public static final int ok_btn_lib = R.id.ok_btn_lib;
	public static final int url_alias_tv_lib = R.id.url_alias_tv_lib;
	public static final int url_base_tv_lib = R.id.url_base_tv_lib;
	public static final int url_check_lib = R.id.url_check_lib;
	public static final int listview = R.id.listview;
	public static final int empty_tv = R.id.empty_tv;
	public static final int delete_btn = R.id.delete_btn;
	public static final int item_title_tv_lib = R.id.item_title_tv_lib;
	public static final int item_content_tv_lib = R.id.item_content_tv_lib;
	/**
	 * Each edit-box id from alias_et to client_secret_et is a preference key that
	 * UrlStorage.getSelectedUrl reads, plus the suffix _et. They appear in the same order as those
	 * reads, from alias to client_secret.
	 */
	public static final int alias_et = R.id.alias_et;
	public static final int base_url_et = R.id.base_url_et;
	public static final int base_version_url_et = R.id.base_version_url_et;
	public static final int barcode_url_et = R.id.barcode_url_et;
	public static final int html_cookie_domain_name_et = R.id.html_cookie_domain_name_et;
	public static final int html_cookie_token_key_et = R.id.html_cookie_token_key_et;
	public static final int html_cookie_user_agent_key_et = R.id.html_cookie_user_agent_key_et;
	public static final int device_cookie_token_key_et = R.id.device_cookie_token_key_et;
	public static final int register_advertism_url_et = R.id.register_advertism_url_et;
	public static final int register_fourth_advertism_url_et = R.id.register_fourth_advertism_url_et;
	public static final int credit_active_et = R.id.credit_active_et;
	public static final int credit_bind_url_et = R.id.credit_bind_url_et;
	public static final int credit_bind_url_cookie_et = R.id.credit_bind_url_cookie_et;
	public static final int client_id_et = R.id.client_id_et;
	public static final int client_secret_et = R.id.client_secret_et;
	/**
	 * ok_btn and ok_btn_lib are two separate ids, so code must use the one its layout actually
	 * contains.
	 */
	public static final int ok_btn = R.id.ok_btn;
}
