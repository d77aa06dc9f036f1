package com.zentafen.android.analytics.event;

import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.ZentafenApplication;

/**
 * Page and event tracking of the order screens: one page is timed at a time (start, end or back
 * ends it); events go to the statistics agent.
 */
public class Tracker {

    private static final Tracker INSTANCE = new Tracker();

    private String page;

    public static Tracker getInstance() {
        return INSTANCE;
    }

    public void begin(String page) {
        end();
        this.page = page;
        MobclickAgent.onPageStart(page);
    }

    public void end() {
        if (page != null) {
            MobclickAgent.onPageEnd(page);
            page = null;
        }
    }

    public void onPageStart(String page) {
        begin(page);
    }

    public void onPageEnd() {
        end();
    }

    public void trackEvent(String eventId) {
        MobclickAgent.onEvent(ZentafenApplication.getInstance(), eventId);
        begin(eventId);
    }

    public void trackBack() {
        end();
    }
}
