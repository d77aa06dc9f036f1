/*
 * Converts between date-time text and epoch-millisecond values, creating a new SimpleDateFormat on
 * each call, so the static methods share no state and need no call order. The secondTo* formatters
 * fix the zone at GMT+8, while getCurData, getCurData2 and the parsers use the device's default
 * zone. Most parsers print the stack trace and return 0 when the text does not match. The other
 * methods turn durations in seconds or milliseconds into hour, minute and second text with Chinese
 * units, or give the weekday of a date.
 */
package com.zentafen.android.utils;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * <p/>
 * 描述: </br>日期工具类
 * </p>
 * 
 */
public class DateUtil {
    /**
     * Current time to the minute in the default zone, in the same pattern that getTTimeStemp and
     * formatStringToCal parse.
     */
    public static String getCurData() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return formatter.format(curDate);
    }

    /**
     * Same as getCurData but with seconds, matching the pattern of getTimeStemp2.
     */
    public static String getCurData2() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return formatter.format(curDate);
    }

    /**
     * Returns epoch milliseconds for yyyy-MM-dd HH:mm text in the default zone. Unparseable text
     * yields 0L, so a caller cannot tell it apart from the epoch itself.
     */
    public static Long getTTimeStemp(String str) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date d = null;
        try {
            d = sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d == null ? 0L : d.getTime();

    }

    /**
     * Seconds-precision counterpart of getTTimeStemp, also returning 0L on a parse failure.
     */
    public static Long getTimeStemp2(String str) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = null;
        try {
            d = sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d == null ? 0L : d.getTime();

    }

    /**
     * 毫秒转日期
     *
     * @param tmp 毫秒
     * @return
     */
    public static String secondToStringDT(long tmp) {
        // tmp is epoch milliseconds passed to format(Object), which accepts a Number. Fixing GMT+8
        // gives the same text for the same tmp whatever the device's zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return sdf.format(tmp);
    }

    public static String secondToStringD(long tmp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return sdf.format(tmp);
    }

    public static String secondToDate(long tmp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return sdf.format(tmp);
    }



    /**
     * Zero is treated as no value and gives an empty string instead of a formatted epoch date.
     */
    public static String secondToDate1(long tmp) {
        String str="";
        if(tmp!=0){
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            str=sdf.format(tmp);
        }
        return str;
    }



    /**
     * Appends seconds so yyyy-MM-dd HH:mm input fits the yyyy-mm-dd hh:mm:ss form that
     * Timestamp.valueOf requires. The result is read in the default zone. Input in any other shape
     * makes valueOf throw IllegalArgumentException.
     */
    public static Date getDateTime(String str) {
        StringBuffer sb = new StringBuffer();
        sb.append(str + ":00");
        return Timestamp.valueOf(sb.toString());
    }


    /**
     * Like secondToDate1, zero gives an empty string.
     */
    public static String secondToDate2(long tmp) {
        String str="";
        if(tmp!=0){
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            str=sdf.format(tmp);
        }
        return str;
    }



    public static String secondToYD(long tmp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return sdf.format(tmp);
    }

    public static String secondToStringT(long tmp) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return sdf.format(tmp);
    }

    /**
     * Hour of day from 0 to 23 in GMT+8, parsed from two-digit text, e.g. "07" becomes 7.
     */
    public static int secondToStringH(long tmp) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return Integer.parseInt(sdf.format(tmp));
    }

    public static String secondToShortDate(long tmp) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return sdf.format(tmp);
    }

    public static String secondToStringM(long tmp) {
        SimpleDateFormat sdf = new SimpleDateFormat("mm");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return sdf.format(tmp);
    }

    public static String secondToStr(long tmp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return sdf.format(tmp);
    }

    //转换小时
    public static String secodToString(long tmp) {
        // tmp is in milliseconds, and integer division drops the remainder, e.g. 5,400,000 ms
        // gives 1小时.
        long h = tmp / (1000 * 60 * 60);
        return h + "小时";
    }

    /**
     * Parses yyyy-MM-dd in the default zone and formats the short weekday name of the default
     * locale. On a parse failure the result stays empty.
     */
    public static String getDateWeek(String strDate) {
        String retStr = "";
        SimpleDateFormat d = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = d.parse(strDate);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("E");
            retStr = simpleDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Weekday text containing 周 loses its first character and gets 星期 in front, e.g. 周三
        // becomes 星期三. Other text is returned unchanged.
        if (retStr.indexOf("周") != -1) {
            retStr = "星期" + retStr.subSequence(1, retStr.length());
        }
        return retStr;
    }


    /**
     * Parses year-month text to milliseconds at the start of that month in the default zone, or 0L
     * on failure.
     */
    public static Long getTimeStemp(String str) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Date d = null;
        try {
            d = sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d == null ? 0L : d.getTime();

    }

    //"MM-dd HH:mm"格式转时间戳
    public static Long getTheTimeStemp(String str) {

        // The pattern has no year, so SimpleDateFormat fills in 1970. The value is therefore an
        // offset within 1970 in the default zone, not a moment in the current year.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        Date d = null;
        try {
            d = sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d == null ? 0L : d.getTime();

    }

    public static Long getMYTime(String str) {
        Long dd;
        try {
            // Input is month/year, and the two parts are swapped into yyyy-MM text. Input without
            // a slash throws, and the catch below handles it.
            String timeString = str.trim().split("/")[1] + "-" + str.split("/")[0];
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");

            Date date = format.parse(timeString);
            // Divided by 1000, so unlike the other parsers this returns seconds, not milliseconds.
            long longTime = date.getTime() / 1000;
            dd = longTime;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including null input, yields 0.
            dd = Long.parseLong("0");
        }
        return dd;
    }

    //"HH:mm"格式转秒数
    public static Long getHMTime(String str) {
        // Splits HH:mm and returns seconds since midnight, e.g. 08:30 gives 8·3600 + 30·60 =
        // 30600. Input without a colon throws ArrayIndexOutOfBoundsException.
        String[] hm = str.split(":");
        String ho = hm[0];
        String mi = hm[1];
        int Hour = 0;
        int minute = 0;
        // A leading zero is dropped by reading only the second character, so 08 parses as 8.
        if (ho.substring(0, 1).equals("0")) {
            Hour = Integer.parseInt(ho.substring(1, 2));
        } else {
            Hour = Integer.parseInt(ho);
        }

        if (mi.substring(0, 1).equals("0")) {
            minute = Integer.parseInt(mi.substring(1, 2));
        } else {
            minute = Integer.parseInt(mi);
        }

        return (Hour * 60L * 60L + minute * 60);
    }

    //转换小时+分钟
    public static String misecodToString(long tmp) {
        String str = "";
        // tmp is in milliseconds. Hours are whole hours and minutes are the remainder within the
        // hour; a zero part is left out, so 5,400,000 gives 1小时30分钟 and 3,600,000 gives 1小时.
        // Leftover seconds are dropped, so anything under a minute shows 0分钟.
        if (tmp / (1000 * 60 * 60) == 0 && tmp / (1000 * 60) % 60 == 0) {
            str = 0 + "分钟";
        } else {
            str = (tmp / (1000 * 60 * 60) == 0 ? "" : tmp / (1000 * 60 * 60) + "小时") + (tmp / (1000 * 60) % 60 == 0 ? "" : tmp / (1000 * 60) % 60 + "分钟");
        }
        return str;
    }

    public static Calendar formatStringToCal(String time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = formatter.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar c = Calendar.getInstance();
        // A failed parse leaves date null, and the Calendar is set to epoch 0 instead of failing.
        c.setTime(date == null ? new Date(0L) : date);
        return c;
    }

    /**
     * tmp is in seconds. Each part is padded to two digits, e.g. 3725 gives 01:02:05. Negative
     * input gives 00:00:00, and hours above 99 print all their digits.
     */
    public static String misecodToString_two(long tmp) {
        String str = "";
        if (tmp < 0) {
            str = "00:00:00";
        } else {
            StringBuffer result = new StringBuffer();
            long h = tmp / 3600;
            long m = tmp / 60 % 60;
            long s = tmp % 60;
            if (h <= 0) {
                result.append("00");
            } else if (h > 0 && h <= 9) {
                result.append("0").append(h);
            } else {
                result.append(h);
            }
            result.append(":");
            if (m <= 0) {
                result.append("00");
            } else if (m > 0 && m <= 9) {
                result.append("0").append(m);
            } else {
                result.append(m);
            }
            result.append(":");
            if (s <= 0) {
                result.append("00");
            } else if (s > 0 && s <= 9) {
                result.append("0").append(s);
            } else {
                result.append(s);
            }
            str = result.toString();
        }
        return str;
    }

    public static String misecodToString_three(long tmp) {
        Logger.d("aaa", tmp);
        String str = "";
        if (tmp < 0) {
            str = "1分钟";
        } else {
            StringBuffer result = new StringBuffer();
            long h = tmp / 3600;
            // tmp is in seconds. Hours appear only when positive, and minutes round up: leftover
            // seconds add one minute and zero minutes show 1分钟. For example, 3725 gives 1小时3分钟 and
            // 30 gives 1分钟.
            long m = tmp % 3600 / 60;
            long s = tmp % 60;
            if (h > 0) {
                result.append(h).append("小时");
            }
            if (m <= 0) {
                result.append("1分钟");
            } else if (m > 0 && s > 0) {
                result.append(1 + m).append("分钟");
            } else {
                result.append(m).append("分钟");
            }
            str = result.toString();
        }
        return str;
    }


    public static String misecodToString_four(long tmp) {
        Logger.d("aaa", tmp);
        String str = "";
        if (tmp < 0) {
            str = "";
        } else {
            StringBuffer result = new StringBuffer();
            long hour = tmp / 3600;
            // min counts total minutes, not minutes within the hour, so 3725 gives 62分5秒. Zero
            // parts are left out, so both 0 and negative input give an empty string.
            long min = tmp / 60;
            long second = tmp % 60;
            if (min > 0) {
                result.append(min).append("分");
            }

            if (second > 0 && second <= 9) {
                result.append(second).append("秒");
            } else if (second >= 10) {
                result.append(second).append("秒");
            }
            str = result.toString();
        }
        return str;
    }


}
