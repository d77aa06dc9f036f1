/*
 * Each call opens the named private preferences file again. Writes and clear use apply, so they
 * return before the disk write.
 */
package com.zentafen.android.utils;

import android.content.Context;

/**
 * 按文件名读写 SharedPreferences
 */
public class SharedPrefUtils {

    /**
     * The stored value, or "" when the key is missing.
     */
    public static String getString(Context context, String fileName, String key) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void putString(Context context, String fileName, String key, String value) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void clear(Context context, String fileName) {
        // Removes every key in that file, including keys other code wrote there.
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
