package com.zentafen.android.commonutils.Utils;

import android.app.Activity;

public class ActivityUtils {

    /**
     * Drops the system references that would keep a finished activity alive.
     */
    public static void release(Activity activity) {
        LeakUtil.fixInputMethodManagerLeak(activity);
    }
}
