/*
 * Copies five R.layout ids from the host app's R into int constants of the same names, so the URL
 * tool's code names its layouts through this class.
 */
package com.pellarel.res;

import com.zentafen.android.R;

/**
 * Layout ids of the URL tool.
 */
public class LayoutRes {
	public static final int activity_url_list_lib = R.layout.activity_url_list_lib;
	public static final int activity_url_detail_lib = R.layout.activity_url_detail_lib;
	public static final int activity_url_add_lib = R.layout.activity_url_add_lib;
	public static final int item_url_list_lib = R.layout.item_url_list_lib;
	public static final int item_url_detail_lib = R.layout.item_url_detail_lib;
}
