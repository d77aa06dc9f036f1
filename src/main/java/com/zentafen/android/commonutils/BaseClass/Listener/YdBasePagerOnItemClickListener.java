/*
 * Callback for a tap on a pager page, given the page view and its index.
 */
package com.zentafen.android.commonutils.BaseClass.Listener;

import android.view.View;

/**
 * ViewPager的Item点击事件
 */
public interface YdBasePagerOnItemClickListener {
	void onItemClick(View view, int position);
}
