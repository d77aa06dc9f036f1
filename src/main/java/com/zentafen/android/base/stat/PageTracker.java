/*
 * Keeps one shared instance that remembers only the last page started and reports page start and
 * end to MobclickAgent. onPageEnd with no page started, or called twice, does nothing.
 */
package com.zentafen.android.base.stat;

import com.umeng.analytics.MobclickAgent;

/**
 * 页面统计：onPageStart 记下并开始统计页面，onPageEnd 结束最近开始的页面。
 */
public class PageTracker {

    private static final PageTracker instance = new PageTracker();

    private String currentPage;

    public static PageTracker getInstance() {
        return instance;
    }

    public void onPageStart(String page) {
        currentPage = page;
        MobclickAgent.onPageStart(page);
    }

    public void onPageEnd() {
        if (currentPage != null) {
            MobclickAgent.onPageEnd(currentPage);
            currentPage = null;
        }
    }
}
