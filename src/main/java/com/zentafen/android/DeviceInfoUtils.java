package com.zentafen.android;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The install channel from the manifest's UMENG_CHANNEL meta-data; order requests send it,
 * minus its first character, as "source".
 */
public class DeviceInfoUtils {

    public static String getDeviceInfo(Context context) throws PackageManager.NameNotFoundException {
        ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                PackageManager.GET_META_DATA);
        return appInfo.metaData.getString("UMENG_CHANNEL");
    }
}
