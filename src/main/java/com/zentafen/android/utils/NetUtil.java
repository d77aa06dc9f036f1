package com.zentafen.android.utils;

import android.content.Context;

public class NetUtil {

    /** True when a network connection is up. */
    public static boolean checkNet(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
