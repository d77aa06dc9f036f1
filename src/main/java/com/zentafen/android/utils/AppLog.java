/*
 * Each static method passes tag and message unchanged to the LogUtils method of the same name, so
 * e and error stay separate calls there.
 */
package com.zentafen.android.utils;

/**
 * 日志输出，同 LogUtils。
 */
public class AppLog {

    public static void debug(String tag, String msg) {
        LogUtils.debug(tag, msg);
    }

    public static void log(String tag, String msg) {
        LogUtils.log(tag, msg);
    }

    public static void print(String tag, String msg) {
        LogUtils.print(tag, msg);
    }

    public static void info(String tag, String msg) {
        LogUtils.info(tag, msg);
    }

    public static void e(String tag, String msg) {
        LogUtils.e(tag, msg);
    }

    public static void error(String tag, String msg) {
        LogUtils.error(tag, msg);
    }
}
