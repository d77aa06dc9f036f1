/*
 * Each method writes at one Log level: d, debug, log and print at debug, e and error at error,
 * trace at verbose, info and warn at their own. String.valueOf turns a null message into the text
 * null, since Log rejects a null message.
 */
package com.zentafen.android.utils;

import android.util.Log;

/**
 * 日志输出，统一走 android.util.Log。
 */
public class LogUtils {

    public static void trace(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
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

    public static void print(String tag, String msg) {
        d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }
}
