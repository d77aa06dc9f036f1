/*
 * Reads a string from the app's default SharedPreferences, returning defValue when the key has no
 * entry.
 */
package com.zentafen.android.optional.dev.prefs;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * 默认 SharedPreferences 的读取
 */
public class SharedPrefsUtil {

    public static String getString(Context context, String key, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
    }
}
