package com.zentafen.android.lockscreen.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zentafen.android.ZentafenApplication;

/**
 * The user's lock screen switches, in the lock screen's preferences file: the lock screen itself
 * (the same switch as lockscreen.manager.LockScreenSettings) and the map on it.
 */
public class LockScreenSettings {

    private static final String PREFERENCES_NAME = "lock_screen";
    private static final String KEY_ENABLED = "lock_enabled";
    private static final String KEY_SHOW_MAP = "show_map";

    private static SharedPreferences preferences() {
        return ZentafenApplication.getInstance().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isLockScreenEnabled() {
        return preferences().getBoolean(KEY_ENABLED, false);
    }

    public static void setLockScreenEnabled(boolean enabled) {
        preferences().edit().putBoolean(KEY_ENABLED, enabled).apply();
    }

    public static boolean isShowMapEnabled() {
        return preferences().getBoolean(KEY_SHOW_MAP, false);
    }

    public static void setShowMapEnabled(boolean enabled) {
        preferences().edit().putBoolean(KEY_SHOW_MAP, enabled).apply();
    }
}
