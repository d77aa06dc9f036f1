/*
 * Thin wrappers over DateFormatUtil. format takes milliseconds, formatBookTime takes seconds, and
 * getLeftTime mixes a start in seconds with a current time in milliseconds.
 */
package com.zentafen.android.utils;

/**
 * 时间格式化；订单时间为自 1970 年起的秒数。
 */
public class DateUtils {

    /** "yyyy-MM-dd" of a time in milliseconds. */
    public static String format(long millis) {
        return DateFormatUtil.format(millis, "yyyy-MM-dd");
    }

    public static String formatBookTime(long seconds) {
        return DateFormatUtil.formatDateTime(seconds);
    }

    public static String getLeftTime(long startSeconds, long nowMillis) {
        return DateFormatUtil.getTimeDiff(startSeconds, nowMillis);
    }
}
