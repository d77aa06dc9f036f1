/*
 * Thin wrappers that pass a time in seconds, or a start time and the current milliseconds, on to
 * DateFormatUtil.
 */
package com.zentafen.android.utils;

public class TimeUtil {

    public static String formatBookTime(long seconds) {
        return DateFormatUtil.formatDateTime(seconds);
    }

    public static String getTimeLeft(long startSeconds, long nowMillis) {
        return DateFormatUtil.getTimeDiff(startSeconds, nowMillis);
    }
}
