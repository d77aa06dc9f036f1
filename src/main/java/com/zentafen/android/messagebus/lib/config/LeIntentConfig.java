package com.zentafen.android.messagebus.lib.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Carries the Intent to one screen plus how to start it. The screen class is set by MessageBus
 * from its registry before run() is called.
 */
public class LeIntentConfig {

    public enum IntentFlag {
        START_ACTIVITY,
        START_ACTIVITY_FOR_RESULT
    }

    private final Context mContext;
    private final Intent mIntent;
    private IntentFlag mIntentFlag = IntentFlag.START_ACTIVITY;
    private int mRequestCode;
    private Class<?> mComponentClass;

    public LeIntentConfig(Context context) {
        mContext = context;
        mIntent = new Intent();
    }

    public Intent getIntent() {
        return mIntent;
    }

    public void setIntentFlag(IntentFlag intentFlag) {
        mIntentFlag = intentFlag;
    }

    public void setRequestCode(int requestCode) {
        mRequestCode = requestCode;
    }

    public void setComponentClass(Class<?> componentClass) {
        mComponentClass = componentClass;
    }

    /**
     * Starts the screen; a config with no registered screen or no context does nothing.
     */
    public void run() {
        if (mContext == null || mComponentClass == null) {
            return;
        }
        mIntent.setClass(mContext, mComponentClass);
        if (mIntentFlag == IntentFlag.START_ACTIVITY_FOR_RESULT && mContext instanceof Activity) {
            ((Activity) mContext).startActivityForResult(mIntent, mRequestCode);
            return;
        }
        if (!(mContext instanceof Activity)) {
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(mIntent);
    }
}
