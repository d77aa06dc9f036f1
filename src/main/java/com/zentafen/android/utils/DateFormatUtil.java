package com.zentafen.android.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 订单时间格式化；订单时间为自 1970 年起的秒数。
 */
public class DateFormatUtil {

    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** "MM月dd日 HH:mm" */
    public static String formatDateTime(long seconds) {
        return format(seconds * 1000, "MM月dd日 HH:mm");
    }

    /** "yyyy-MM-dd" of an order's time as its entity keeps it (milliseconds). */
    public static String formatDate(long millis) {
        return format(millis, "yyyy-MM-dd");
    }

    /** "HH:mm" of an order's time as its entity keeps it (milliseconds). */
    public static String formatTime(long millis) {
        return format(millis, "HH:mm");
    }

    /**
     * Time from nowMillis to the start (seconds): "" once it has passed, "N分钟" under an hour,
     * "N小时" under a day, else "N天".
     */
    public static String getTimeDiff(long startSeconds, long nowMillis) {
        return com.zentafen.android.commonutils.Utils.time.TimeUtils.formatRemainTime(startSeconds * 1000, nowMillis);
    }

    /** Milliseconds of a "yyyy-MM-dd" date. */
    public static long parseDate(String date) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime();
    }
}
