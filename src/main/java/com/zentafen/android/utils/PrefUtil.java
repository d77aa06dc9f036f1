/*
 * Reads one boolean from the named private preferences file, or defValue when the key is absent.
 */
package com.zentafen.android.utils;

import android.content.Context;

public class PrefUtil {

    public static boolean getBoolean(Context context, String fileName, String key, boolean defValue) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }
}
