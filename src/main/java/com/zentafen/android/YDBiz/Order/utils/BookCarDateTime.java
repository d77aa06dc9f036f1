/*
 * Holds a booking time, accurate to the minute, as zero-padded year, month, day, hour and minute
 * strings plus the matching Date. initNow, parseDate and addMinute fill every field from a
 * Calendar. toDate rebuilds a Date by parsing toString with the yyyy:MM:dd:HH:mm pattern, and
 * addMinute goes through toDate. Creating an instance sets the process-wide default time zone to
 * the zone of the city currently shown on the map, when that zone is given, so every later
 * Calendar and SimpleDateFormat uses it. getDayText labels the stored date relative to today, and
 * analyzeMinute rounds a Date up to a ten-minute mark.
 */
package com.zentafen.android.YDBiz.Order.utils;

import android.text.TextUtils;

import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 用来表示用车时间用的，精确到分钟。
 */

public class BookCarDateTime implements Serializable {
    private static final long serialVersionUID = -6495544847004148031L;
    public static final String KEY = "_bookCarDateTime";

    /**
     * Must match the field order and separators of toString, because toDate parses that string
     * with it.
     */
    private final String PATTERN = "yyyy:MM:dd:HH:mm";

    private String year = "";
    private String month = "";
    private String day = "";
    private String hour = "";
    private String minute = "";
    private Date date;
    private TimeZone timeZone = null;

    public BookCarDateTime() {
        setTimeZone(getTimeZone2());
    }

    public TimeZone getTimeZone() {
        return timeZone;
    }

    public BookCarDateTime setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
        // Also replaces the JVM default zone, which affects every Calendar.getInstance and
        // SimpleDateFormat in the process, not only this object.
        TimeZone.setDefault(timeZone);

        return this;
    }

    /**
     * 当前日期时间
     */
    public BookCarDateTime initNow() {
        Calendar calendar = Calendar.getInstance();
        parseDate(calendar);
        return this;
    }

    public void parseDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        parseDate(calendar);
    }

    private void parseDate(Calendar calendar) {
        setYear(format(calendar.get(Calendar.YEAR)));
        // Calendar.MONTH is zero-based, so January (0) is stored as "01".
        setMonth(format(calendar.get(Calendar.MONTH) + 1));
        setDay(format(calendar.get(Calendar.DAY_OF_MONTH)));
        setHour(format(calendar.get(Calendar.HOUR_OF_DAY)));
        setMinute(format(calendar.get(Calendar.MINUTE)));
        // getDayText reads date directly; the string setters do not update it, so only these parse
        // paths keep it in step.
        this.date = calendar.getTime();
    }

    public BookCarDateTime addMinute(int amount) {
        Calendar calendar = Calendar.getInstance();
        // Round-trips through the string fields, so seconds are dropped: 10:15:40 plus 5 minutes
        // becomes 10:20.
        calendar.setTime(toDate());
        calendar.add(Calendar.MINUTE, amount);
        parseDate(calendar);
        return this;
    }

    private String format(int value) {
        return String.format("%02d", value);
    }

    @Override
    public String toString() {
        return this.getYear() + ":" + this.getMonth() + ":" + this.getDay() + ":" + this.getHour() + ":" + this.getMinute();
    }

    public Date toDate() {
        // Returned unchanged if parsing fails, so a bad value yields the current time rather than
        // an exception.
        Date date = Calendar.getInstance(Locale.CHINA).getTime();

        try {
            date = new SimpleDateFormat(PATTERN).parse(toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    public String getYear() {
        return year;
    }

    public BookCarDateTime setYear(String year) {
        this.year = year;
        return this;
    }

    public String getMonth() {
        // Parses the stored string, so month must hold a number first; an empty value makes
        // parseInt throw NumberFormatException. Re-padding turns "3" into "03".
        return format(Integer.parseInt(month));
    }

    public BookCarDateTime setMonth(String month) {
        this.month = month;
        return this;
    }

    public String getDay() {
        return format(Integer.parseInt(day));
    }

    public BookCarDateTime setDay(String day) {
        this.day = day;
        return this;
    }

    public String getHour() {
        return format(Integer.parseInt(hour));
    }

    public BookCarDateTime setHour(String hour) {
        this.hour = hour;
        return this;
    }

    public String getMinute() {
        return format(Integer.parseInt(minute));
    }

    public BookCarDateTime setMinute(String minute) {
        this.minute = minute;
        return this;
    }


    /**
     * Needs date to have been set by initNow, parseDate or addMinute. YEAR and DAY_OF_YEAR are
     * compared. Other days fall back to the short weekday name in the default locale.
     */
    public String getDayText() {
        DateFormat df = new SimpleDateFormat("EEE");
        Calendar calDate = Calendar.getInstance();
        calDate.setTime(this.date);

        Calendar currentDay = Calendar.getInstance();
        if (isSameDay(calDate, currentDay)) {
            return "今天";
        }
        // Advances one day at a time, so 今天, 明天 and 后天 cover today, tomorrow and the day after;
        // add carries across a year end, for example from 31 December to 1 January.
        currentDay.add(Calendar.DAY_OF_YEAR, 1);
        if (isSameDay(calDate, currentDay)) {
            return "明天";
        }
        currentDay.add(Calendar.DAY_OF_YEAR, 1);
        if (isSameDay(calDate, currentDay)) {
            return "后天";
        }

        return df.format(calDate.getTime());
    }

    private static boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    private TimeZone getTimeZone2() {
        TimeZone tz = TimeZone.getDefault();
        // Reads the time zone id of the shown city's region; an empty or null id keeps the current
        // default.
        String timeZone = MapCurrentInfo.getInstance().getCurrentShowCity().getPoi().getRegion().timezone;

        if (!TextUtils.isEmpty(timeZone)) {
            // TimeZone.getTimeZone returns GMT for an id it does not recognise.
            tz = TimeZone.getTimeZone(timeZone);
        }

        return tz;
    }

    public static Date analyzeMinute(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // Rounds up to the next multiple of ten minutes: 14:23 gets 7 added and becomes 14:30,
        // 14:55 rolls over to 15:00, and 14:30 is left as is; seconds and milliseconds are kept.
        if (calendar.get(Calendar.MINUTE) % 10 != 0) {
            calendar.add(Calendar.MINUTE, 10 - calendar.get(Calendar.MINUTE) % 10);
        }

        return calendar.getTime();
    }
}
