/*
 * Reads the active network from ConnectivityManager. isNetAvaliable reports whether that network
 * is connected. getNetType maps it to a label by transport type and, for mobile, by radio subtype.
 */
package com.zentafen.android.commonutils.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 网络状态
 */
public class NetUtil {

    public static boolean isNetAvaliable(Context context) {
        NetworkInfo info = getActiveInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * "wifi", "2g", "3g", "4g", "unknown", or "none" without a connection.
     */
    public static String getNetType(Context context) {
        NetworkInfo info = getActiveInfo(context);
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            // Only the listed subtypes count as "2g" and only LTE as "4g". Every other mobile
            // subtype, unknown ones included, is reported as "3g".
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return "2g";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4g";
                default:
                    return "3g";
            }
        }
        // Reached for a connection that is neither wifi nor mobile, e.g. ethernet.
        return "unknown";
    }

    /**
     * A null context, or a missing service, yields null, which both public methods treat as no
     * connection. The application context is used for the service lookup.
     */
    static NetworkInfo getActiveInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
