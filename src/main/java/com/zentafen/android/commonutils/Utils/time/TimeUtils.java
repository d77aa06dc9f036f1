package com.zentafen.android.commonutils.Utils.time;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * The start time (seconds since the epoch) as "MM月dd日 HH:mm" in the given time zone id, or
     * in the device zone when the id is empty.
     */
    public static String formatExpectTime(String timeZone, long expectStartSeconds) {
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);
        if (!TextUtils.isEmpty(timeZone)) {
            format.setTimeZone(TimeZone.getTimeZone(timeZone));
        }
        return format.format(new Date(expectStartSeconds * 1000));
    }

    /**
     * Time left until targetMillis: "" when it has passed, "N分钟" under an hour, "N小时" under a
     * day, else "N天".
     */
    public static String formatRemainTime(long targetMillis, long nowMillis) {
        long diff = targetMillis - nowMillis;
        if (diff <= 0) {
            return "";
        }
        long minutes = Math.max(1, diff / 60000);
        if (minutes < 60) {
            return minutes + "分钟";
        }
        long hours = minutes / 60;
        if (hours < 24) {
            return hours + "小时";
        }
        return hours / 24 + "天";
    }
}
