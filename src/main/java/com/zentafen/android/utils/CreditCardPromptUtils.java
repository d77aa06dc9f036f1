/*
 * Reads and writes one boolean flag in a private SharedPreferences file that the caller names.
 * Both methods must get the same file and key to share the value.
 */
package com.zentafen.android.utils;

import android.content.Context;

/**
 * 绑卡提示开关，存在 SharedPreferences 文件 fileName 中。
 */
public class CreditCardPromptUtils {

    public static boolean getBoolean(Context context, String fileName, String key, boolean defValue) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String fileName, String key, boolean value) {
        // apply writes to disk in the background, but a following getBoolean already sees the new
        // value.
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
