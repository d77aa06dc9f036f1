package com.zentafen.android.commonutils.Utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppInfoUtils {

    /**
     * The app's version code, 0 when the package can't be read.
     */
    public static long getAppCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
