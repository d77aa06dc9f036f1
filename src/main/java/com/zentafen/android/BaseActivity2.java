/*
 * Base activity that keeps itself in the activity and context fields, set in onCreate, and reports
 * analytics events through MobclickAgent.onEvent.
 */
package com.zentafen.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;

/**
 * Activity 基类：持有 activity / context，并上报统计事件。
 */
public abstract class BaseActivity2 extends AppCompatActivity {

    protected Activity activity;
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
    }

    /** Reports a statistics event. */
    public void trackEvent(String eventId) {
        MobclickAgent.onEvent(this, eventId);
    }

    /**
     * trackEvent and onEvent come in instance and source-activity forms that all make the same
     * MobclickAgent.onEvent call; the static form needs no instance.
     */
    public void trackEvent(Activity source, String eventId) {
        MobclickAgent.onEvent(source, eventId);
    }

    public void onEvent(String eventId) {
        MobclickAgent.onEvent(this, eventId);
    }

    public static void onEvent(Activity source, String eventId) {
        MobclickAgent.onEvent(source, eventId);
    }
}
