package com.zentafen.android.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 订单时间格式化；订单时间为自 1970 年起的秒数。
 */
public class TimeUtils {

    /** "MM月dd日" of an order's time as its entity keeps it (milliseconds). */
    public static String formatDate(long millis) {
        return DateFormatUtil.format(millis, "MM月dd日");
    }

    /** "HH:mm" of an order's time as its entity keeps it (milliseconds). */
    public static String formatTime(long millis) {
        return DateFormatUtil.formatTime(millis);
    }

    /** "HH:mm" in the given time zone id (device zone when empty). */
    public static String formatTime(long seconds, String timeZone) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
        if (!TextUtils.isEmpty(timeZone)) {
            format.setTimeZone(TimeZone.getTimeZone(timeZone));
        }
        return format.format(new Date(seconds * 1000));
    }

    public static String getRemainingTime(long startSeconds, long nowMillis) {
        return DateFormatUtil.getTimeDiff(startSeconds, nowMillis);
    }
}
