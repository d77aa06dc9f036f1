/*
 * Thin wrappers over android.util.Log. The overloads without a tag use the fixed DEFAULT_TAG.
 * debug, log and warn forward to d and w. eSuper prefixes the message with the calling class and
 * method.
 */
package com.zentafen.android.commonutils.Utils;

import android.util.Log;

/**
 * 日志输出，统一走 android.util.Log。
 */
public class Logger {

    private static final String DEFAULT_TAG = "zentafen";

    public static void v(String tag, String msg) {
        // String.valueOf makes a null message log as the text "null" rather than passing null to
        // Log.
        Log.v(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void i(String msg) {
        i(DEFAULT_TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        w(tag, msg);
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Error log that also names the calling method, e.g. "MainActivity.onCreate(): msg".
     */
    public static void eSuper(String tag, String msg) {
        // trace[0] is eSuper itself and trace[1] is its caller. The length check guards against a
        // trimmed stack.
        StackTraceElement[] trace = new Throwable().getStackTrace();
        String where = "";
        if (trace.length > 1) {
            String cls = trace[1].getClassName();
            where = cls.substring(cls.lastIndexOf('.') + 1) + "." + trace[1].getMethodName() + "(): ";
        }
        Log.e(tag, where + msg);
    }
}
