/*
 * Logging facade whose five level methods take a tag and messages but have empty bodies, so calls
 * print nothing.
 */
package com.zentafen.android.utils;

public class Logger {

    private static final boolean isPrintLog = false;

    /**
     * Joins non-null messages, each after a comma: ("a", null, 3) gives ",a,3".
     */
    private static String logFormat(Object... msgs) {
        String log = "";
        for (int i = 0; i < msgs.length; i++) {
            if (msgs[i] != null)
                log = log + "," + msgs[i];
        }
        return log;
    }

    public static void v(String tag, Object... msgs) {
    }

    public static void d(String tag, Object... msgs) {
    }

    public static void i(String tag, Object... msgs) {
    }

    public static void w(String tag, Object... msgs) {
    }

    public static void e(String tag, Object... msgs) {
    }

}
