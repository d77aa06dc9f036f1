/*
 * Forwards to NetUtil.isNetAvaliable, so it is true only for a connected active network.
 */
package com.zentafen.android.commonutils.Utils;

import android.content.Context;

public class NetworkUtils {

    public static boolean isConnected(Context context) {
        return NetUtil.isNetAvaliable(context);
    }
}
