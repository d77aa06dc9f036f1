/*
 * Static logging wrapper around android.util.Log, and all methods write at info priority. The d
 * methods log only when the SDK instance given to init reports debug mode. The i methods log only
 * when EGAnalyticsSDK.ENABLE_LOG is set. Every method catches its own exceptions, so a d call
 * before init hits a NullPointerException that is printed instead of thrown.
 */
package com.zentafen.eganalyticssdk.utils;

import android.util.Log;

import com.zentafen.eganalyticssdk.EGAnalyticsSDK;

public class EGLog {
    /**
     * Set only by init and read by the d methods.
     */
    private static EGAnalyticsSDK mEGAnalyticsSDK;

    private EGLog() {
    }

    public static void init(EGAnalyticsSDK eGAnalyticsSDK) {
        mEGAnalyticsSDK = eGAnalyticsSDK;
    }

    public static void d(String msg, String subMsg) {
        try {
            // Before init this dereferences null, and the catch below handles it.
            if (mEGAnalyticsSDK.isDebugMode()) {
                Log.i(msg, subMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void d(String msg, String subMsg, Throwable throwable) {
        try {
            if (mEGAnalyticsSDK.isDebugMode()) {
                Log.i(msg, subMsg, throwable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void i(String msg, String subMsg) {
        try {
            if (EGAnalyticsSDK.ENABLE_LOG) {
                Log.i(msg, subMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void i(String msg, Throwable throwable) {
        try {
            if (EGAnalyticsSDK.ENABLE_LOG) {
                // The message is empty, so the throwable's stack trace carries the content.
                Log.i(msg, "", throwable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void i(String msg, String subMsg, Throwable throwable) {
        try {
            if (EGAnalyticsSDK.ENABLE_LOG) {
                Log.i(msg, subMsg, throwable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
