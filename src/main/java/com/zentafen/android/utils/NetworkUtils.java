/*
 * Wraps the common library's NetUtil. isNetworkAvailable and isConnected both call isNetAvaliable
 * and so never differ; getNetType returns the library's type string as it is.
 */
package com.zentafen.android.utils;

import android.content.Context;

import com.zentafen.android.commonutils.Utils.NetUtil;

/**
 * 网络状态
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        return NetUtil.isNetAvaliable(context);
    }

    public static boolean isConnected(Context context) {
        return NetUtil.isNetAvaliable(context);
    }

    /** "wifi", "2g", "3g", "4g", "unknown" or "none". */
    public static String getNetType(Context context) {
        return NetUtil.getNetType(context);
    }
}
