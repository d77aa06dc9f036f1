/*
 * Reads and writes one boolean in the "lock_screen" preferences file. It uses the same file and
 * key as lockscreen.utils.LockScreenSettings, so both classes share one switch.
 */
package com.zentafen.android.lockscreen.manager;

import android.content.Context;

import com.zentafen.android.ZentafenApplication;

/**
 * The user's lock screen switch, kept in the lock screen's preferences file.
 */
public class LockScreenSettings {

    private static final String PREFERENCES_NAME = "lock_screen";
    private static final String KEY_ENABLED = "lock_enabled";

    public static boolean isEnabled() {
        // Off until a value has been stored.
        return ZentafenApplication.getInstance().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_ENABLED, false);
    }

    public static void setEnabled(boolean enabled) {
        // apply changes the in-memory value at once and writes to disk in the background, so
        // isEnabled sees the new value immediately.
        ZentafenApplication.getInstance().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_ENABLED, enabled).apply();
    }
}
