package com.zentafen.android.lockscreen.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The lock screen's preferences file. saveLockState takes its own context because MonitorService
 * writes it, and the service may run in a process where the application's init did not run.
 */
public class LockPreferences {

    private static final String PREFERENCES_NAME = "lock_screen";
    private static final String KEY_LOCK_STATE = "lock_state";

    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores whether the lock screen was needed when the monitor service stopped.
     */
    public static void saveLockState(Context context, boolean lockNeeded) {
        SharedPreferences sp = preferences != null ? preferences
                : context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        sp.edit().putBoolean(KEY_LOCK_STATE, lockNeeded).commit();
    }
}
