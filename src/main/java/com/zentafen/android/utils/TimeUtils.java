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

    /** "MM月dd日" */
    public static String formatDate(long seconds) {
        return DateFormatUtil.format(seconds * 1000, "MM月dd日");
    }

    /** "HH:mm" */
    public static String formatTime(long seconds) {
        return DateFormatUtil.formatTime(seconds);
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
