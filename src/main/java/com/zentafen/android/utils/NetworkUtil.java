/*
 * Aliases for NetworkUtils; both methods end in the same library check, so they always agree.
 */
package com.zentafen.android.utils;

import android.content.Context;

public class NetworkUtil {

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public static boolean isConnected(Context context) {
        return NetworkUtils.isConnected(context);
    }
}
