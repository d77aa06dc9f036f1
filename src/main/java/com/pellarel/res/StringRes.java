/*
 * Copies five R.string ids from the host app's R into int constants of the same names, so the URL
 * tool's code names its titles and labels through this class.
 */
package com.pellarel.res;

import com.zentafen.android.R;

/**
 * String ids of the URL tool.
 */
public class StringRes {
	public static final int activity_url_list_title_lib = R.string.activity_url_list_title_lib;
	public static final int activity_url_detail_title_lib = R.string.activity_url_detail_title_lib;
	public static final int activity_url_add_title_lib = R.string.activity_url_add_title_lib;
	public static final int add_lib = R.string.add_lib;
	public static final int choice_hint_lib = R.string.choice_hint_lib;
}
