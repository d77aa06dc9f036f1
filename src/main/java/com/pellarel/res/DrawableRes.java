package com.pellarel.res;

import com.zentafen.android.R;

/**
 * Drawable ids of the URL tool.
 */
public class DrawableRes {
	public static final int add_lib = R.drawable.add_lib;
}
