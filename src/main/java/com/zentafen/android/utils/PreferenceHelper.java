/*
 * The constructor opens one private preferences file, and later reads and writes reuse it.
 */
package com.zentafen.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 一个 SharedPreferences 文件的读写。
 */
public class PreferenceHelper {

    private final SharedPreferences preferences;

    public PreferenceHelper(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk later, so a read right after sees the
        // new value.
        preferences.edit().putString(key, value).apply();
    }
}
