/*
 * Reports whether external storage is currently mounted by comparing the platform storage state
 * with MEDIA_MOUNTED.
 */
package com.zentafen.android.utils;

import android.content.Context;
import android.os.Environment;

public class CheckSD {
    public static boolean checkSD(Context mCotext) {
        // A read-only mount reports a different state string, so it yields false here.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }
}
