/*
 * Converts between epoch timestamps and display strings for dates, times, weekdays and durations,
 * and parses a few fixed text patterns back into timestamps. Every method is static, and the ones
 * that format build a fresh SimpleDateFormat or Calendar on each call, so no formatter is shared
 * between calls. Inputs mix units: some methods take epoch milliseconds, others take seconds and
 * multiply them by 1000, and the duration helpers take plain millisecond or second counts.
 * Zone-aware methods resolve an id through setTimeZone or getTimeZone, which fall back to the
 * device default, while a few fall back to GMT+8. Most parsers print the error and return 0.
 */
package com.zentafen.android.commonutils.Utils;

import android.text.TextUtils;
import android.widget.TextView;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {

	/**
	 * 获取时间
	 * @return
	 */
	public static String getCurData(){
		// Formats the current moment in the device's default time zone to minute precision;
		// getCurData2 below is the same with seconds added.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm", Locale.CHINA);
		String mCurData = simpleDateFormat.format(new Date(System
				.currentTimeMillis()));
		return mCurData;
	}
	
	public static String getCurData2(){
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		String mCurData = simpleDateFormat.format(new Date(System
				.currentTimeMillis()));
		return mCurData;
	}
	
	/**
	 * 去日期
	 * @param time
	 * @return
	 */
	public static String secondToDate3(long time) {
        // The argument is in seconds and is scaled to milliseconds; no Locale or zone is set, so
        // the default ones apply.
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日HH:mm");
        return format.format(new Date(time * 1000));
    }

	/**
	 * 使用时间 => x小时x分钟x秒
	 * @param time
	 * @return
	 */
	public static String convertToUseTime(long time){
		// time is a millisecond count, split by repeated subtraction: 3725000 gives hour 1 and
		// leaves 125000, then min 2 and leaves 5000, then sec 5, so the result is 01小时02分钟05秒.
		int hour = (int)(time/1000/60/60);
		// The 1000L literal makes the product a long, so a large hour count does not overflow int
		// arithmetic here.
		time = time - hour*1000L*60*60;
		
		int min = (int)(time/1000/60);
		// min is below 60 once the hours are removed, so this int product stays small.
		time = time - min*1000*60;
		
		int sec = (int) (time/1000);
		
		return String.format("%s小时%s分钟%s秒", conver2Time(hour),conver2Time(min),conver2Time(sec));
	}
	
	/**
	 * Pads only one-character strings with a leading zero: 5 becomes 05, while 12, 100 and
	 * negatives such as -5 are returned unchanged.
	 */
	public static String conver2Time(int time){
		String stime = String.valueOf(time);
		if(stime.length() == 1)
			stime = String.format("0%s", stime);
		return stime;
	}
	
	/**
	 * 格式化为 yyyy.MM.dd 星期X
	 * @param time
	 * @return
	 */
	public static String convertOrderJourneyDate(long time){
		Date d = new Date(time);
		SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
		String curdate = format.format(d);
		
		// Indexed by DAY_OF_WEEK - 1: Calendar numbers Sunday as 1, so Sunday maps to index 0 and
		// Saturday (7) to index 6.
		String[] weekdays = new String[] { "星期日", "星期一", "星期二", "星期三", "星期四",
				"星期五", "星期六" };

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(d);
		// Changing the zone after setTime keeps the same instant and recomputes the fields in the
		// default zone, the same zone the date text above was formatted in.
		calendar.setTimeZone(TimeZone.getDefault());
		return String.format("%s %s", curdate,weekdays[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
	}

	/**
	 *账单显示时间
	 * @param time
	 * @return
	 */
	public static String convertOrderBillDate(long time){
		Date d = new Date(time);
		SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
		return format.format(d);
	}
	
	public static String convertOrderBillDateNew(long time){
		Date d = new Date(time);
		SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
		return format.format(d);
	}
	
	/**
	 * Formats the day in the given zone; an unknown id makes TimeZone.getTimeZone return GMT
	 * rather than fail.
	 */
	public static String convertOrderBillDateNew(long time, String timezoneId){
		String tzId = timezoneId;
		// Null and empty ids both fall back to GMT+8; equals is called on the literal, so a null
		// id does not throw before the null check.
		if("".equals(timezoneId) || timezoneId == null)
			tzId = "GMT+8";
		Date d = new Date(time);
		SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
		TimeZone t = TimeZone.getTimeZone(tzId);
		format.setTimeZone(t);
		return format.format(d);
	}
	
	public static String convertOrderBillDateNew2(long time){
		Date d = new Date(time);
		SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
		return format.format(d);
	}
	
	/**
	 * Uses the same Sunday-first table as convertOrderJourneyDate and reads the weekday in the
	 * default zone.
	 */
	public static String getWeekDay(long time){
		String[] weekdays = new String[] { "星期日", "星期一", "星期二", "星期三", "星期四",
				"星期五", "星期六" };

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date(time));
		calendar.setTimeZone(TimeZone.getDefault());
		return weekdays[calendar.get(Calendar.DAY_OF_WEEK) - 1];
	}
	
	/**
	 * 安卓系统格式化时间：yyyy/MM/dd HH:mm
	 * 
	 * @param time
	 * @return
	 */
	public static String dateFormatYyMmDdHhMm(long time) {
		if (isEmpty(time)) {
			return "时间格式化错误";
		}
		// Date and time are formatted separately in the default zone and joined with a space,
		// giving yyyy/MM/dd HH:mm.
		String date = new SimpleDateFormat("yyyy/MM/dd").format(new Date(time));
		String minute = new SimpleDateFormat("HH:mm").format(new Date(time));
		if (minute.contains("24:"))
			minute = minute.replace("24:", "00:");
		return date + " " + minute;
	}

    /**
     * 带星期格式化时间
     *
     * @return
     */
    public static String dateFormatWithWeekDay(long time) {
        if (isEmpty(time)) {
            return "时间格式化错误";
        }
        String date = new SimpleDateFormat("yyyy/MM/dd").format(new Date(time));
        String minute = new SimpleDateFormat("HH:mm").format(new Date(time));
        if (minute.contains("24:"))
            minute = minute.replace("24:", "00:");
        // The weekday from getWeekDay sits between the date and the time, as in yyyy/MM/dd 星期三
        // HH:mm.
        return date + " " + getWeekDay(time) + " " + minute;
    }

    /**
     * 带星期格式化日期
     *
     * @param time
     * @return
     */
    public static String dateFormatDate(long time) {
        if (isEmpty(time)) {
            return "时间格式化错误";
        }
        // Gives yyyy/MM/dd followed by the weekday name, with no time part.
        String date = new SimpleDateFormat("yyyy/MM/dd").format(new Date(time));
        return date + " " + getWeekDay(time);
    }
	
	/**
	 * 带时区的时间格式化
	 * @param time
	 * @param pattern
	 * @param timeZone
	 * @return
	 */
	public static String dateFormatDate(long time, String pattern, TimeZone timeZone){
		// pattern must be a valid SimpleDateFormat pattern, otherwise the constructor throws
		// IllegalArgumentException.
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		format.setTimeZone(timeZone);
		return format.format(new Date(time));
	}
	
	/**
	 * 根据时间返回Long类型时间戳
	 * @param time
	 * @return
	 */
	public static Long getTTimeStemp(String time) {
        // Parsing uses the default time zone; DateFormat.parse reads from the start of the text
        // and may ignore trailing characters.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date datetime = null;
        try {
            datetime = format.parse(time);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A failed parse leaves datetime null and returns 0, the same value as the epoch itself.
        Long mret = 0L;
        if (datetime != null)
            mret = datetime.getTime();
        return mret;
    }
	
	public static Long getTimeStemp2(String time) {
        // Same contract as getTTimeStemp, but the text must also include seconds.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date datetime = null;
        try {
            datetime = format.parse(time);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        Long mret = 0L;
        if (datetime != null)
            mret = datetime.getTime();
        return mret;
    }
	
	/**
	 * 根据时间返回Long类型时间戳
	 * @param time
	 * @return
	 */
	public static Long getTDateStemp(String time) throws ParseException {

		// Unlike the neighbouring parsers, a bad string here passes ParseException to the caller;
		// the result is midnight of that day in the default zone.
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		Date datetime = format.parse(time);
		Long mret = 0L;
		mret = datetime.getTime();
		return mret;
	}
	
    public static Date getDateTime(String datestr) {
        StringBuffer sb = new StringBuffer();
        sb.append(datestr);
        // Appending seconds turns yyyy-MM-dd HH:mm into the yyyy-mm-dd hh:mm:ss form that
        // Timestamp.valueOf requires, and any other shape throws IllegalArgumentException. The
        // text is read in the default zone and the Timestamp is returned as a Date.
        sb.append(":00");
        return Timestamp.valueOf(sb.toString());
    }
    
    public static String secondToStringT(long time, String timezoneId) {
    	String tzId = timezoneId;
		if("".equals(timezoneId) || timezoneId == null)
			tzId = "GMT+8";
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm",
                Locale.CHINA);
        TimeZone t = TimeZone.getTimeZone(tzId);
        dateFormat.setTimeZone(t);
        // format(Object) treats the long as epoch milliseconds.
        return dateFormat.format(time);
    }

    public static String secodToString(long time) {
        // Integer division drops the remainder: 5400000 ms gives 1小时.
        return time/ (1000 * 60 * 60)+"小时";
    }


    public static String getDateWeek(String time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",
                Locale.CHINA);
        String _m = "";
        try {
            Date _date = null;
            _date = dateFormat.parse(time);
            // E gives the short weekday name in Chinese. When the name contains 周, its first
            // character is replaced by 星期, so 周一 becomes 星期一. A parse failure leaves the empty
            // string.
            _m = new SimpleDateFormat("E", Locale.CHINA).format(_date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(_m.indexOf("周")!=-1){
            _m = "星期"+_m.subSequence(1, _m.length());
        }
        return _m;
    }
    
    /**
     * 根据时间返回Long类型时间戳
     * @param time
     * @return
     */
    public static Long getTimeStemp(String time) {

        // Yields midnight on the first day of the month in the default zone, or 0 if the text does
        // not parse.
        DateFormat format = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        Date datetime = null;
        try {
            datetime = format.parse(time);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        Long mret = 0L;
        if (datetime != null)
            mret = datetime.getTime();
        return mret;
    }

    public static Long getTheTimeStemp(String time) {
        // The pattern has no year, so the parsed moment falls in the epoch year 1970 rather than
        // the current year.
        DateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        Date datetime = null;
        try {
            datetime = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Long mret = 0L;
        if (datetime != null)
            mret = datetime.getTime();
        return mret;
    }
    
    /**
	 * 把 MM/yyyy 格式的字符串转换成秒级时间戳
	 * @param mDateTime
	 * @return
	 */
	public static Long getMYTime(String mDateTime){
		long time = 0;
		
		try {
			// Reorders MM/yyyy into yyyy-MM, so 07/2023 becomes 2023-07. Text without a slash
			// throws ArrayIndexOutOfBoundsException, which is caught like a parse error and yields
			// 0.
			String mDate = mDateTime.trim().split("/")[1]+"-"+mDateTime.split("/")[0];
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM", Locale.CHINA); 
			Date date =  formatter.parse(mDate);
			// Divides by 1000, so unlike the parsers above this one returns seconds.
			time = date.getTime() / 1000;
		} catch (Exception e) {
			e.printStackTrace();
			time = Long.parseLong("0");
		} 
		
		return time;
	}
	
	/**
	 * 把时间格式的字段value(10:10)转换成long类型（s）
	 * @param mHMFormate
	 * @return
	 */
	public static Long getHMTime(String mHMFormate){
		
		// Text without a colon throws ArrayIndexOutOfBoundsException, which is not caught here.
		String start = mHMFormate.split(":")[0];
		String end = mHMFormate.split(":")[1];
		if(start.substring(0, 1).equals("0")){
			start = start.substring(1,2);
		}
		if(end.substring(0, 1).equals("0")){
			end = end.substring(1,2);
		} 
		
		// Returns seconds since midnight: 10:10 gives 3600*10 + 60*10 = 36600, and 08:05 is
		// stripped to 8 and 5 and gives 29100.
		return Long.parseLong("" + (60*60*Integer.parseInt(start) + 60*Integer.parseInt(end)));
	}

    /**
     * 获得时间差的分钟数
     *
     * @param time
     * @return
     */
    public static String misecodToString(long time) {
        String _m = "";
        // time is in milliseconds. Zero hour or minute parts are left out and seconds are dropped,
        // so 5400000 gives 1小时30分钟, 3600000 gives 1小时, and anything under a minute gives 0分钟.
        _m += time / (1000 * 60 * 60) == 0 ? "" : (time / (1000 * 60 * 60))
                + "小时";
        _m += (time / (1000 * 60)) % 60 == 0 ? "" : (time / (1000 * 60)) % 60
                + "分钟";
        if (_m.equals(""))
            _m = "0分钟";
        return _m;
    }

    /**
     * 把 yyyy-MM-dd HH:mm 格式的字符串转换成 Calendar
     *
     * @param time
     * @return
     */

    public static Calendar formatStringToCal(String time) {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date datetime = null;
        try {
            datetime = format.parse(time);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        // An unparsable string yields a Calendar set to the epoch rather than null.
        cal.setTime(datetime == null ? new Date(0L) : datetime);
        return cal;
    }

    /**
     * 秒数格式化为 HH:mm:ss
     *
     * @param time
     * @return
     */
    public static String misecodToString_two(long time) {

        // time is in seconds, and negative values show as all zeros.
        if (time < 0) {
            return "00:00:00";
        }
        StringBuffer _m = new StringBuffer();
        long hours, minutes, second;
        // Each part is zero-padded to two digits and hours are not capped, so 3661 gives 01:01:01
        // and 360000 gives 100:00:00.
        hours = time / 3600;
        minutes = (time / 60) % 60;
        second = time % 60;

        if (hours <= 0) {
            _m.append("00");
        } else if (hours > 0 && hours <= 9) {
            _m.append("0");
            _m.append(hours);
        } else {
            _m.append(hours);
        }

        _m.append(":");

        if (minutes <= 0) {
            _m.append("00");
        } else if (minutes > 0 && minutes <= 9) {
            _m.append("0");
            _m.append(minutes);
        } else {
            _m.append(minutes);
        }

        _m.append(":");

        if (second <= 0) {
            _m.append("00");
        } else if (second > 0 && second <= 9) {
            _m.append("0");
            _m.append(second);
        } else {
            _m.append(second);
        }
        return _m.toString();
    }

    /**
     * 获取一年中的第几天
     * @param timeInMills
     * @return
     */
    public static int getDayOfYear(long timeInMills) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timeInMills));
        // Computed in the default zone; the value ranges from 1 to 366.
        return calendar.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 秒级时间戳的月份，格式：M月
     * @return
     */
    public  static String getMonth(long time){
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "M月");

        // time is in seconds and is scaled to milliseconds; M prints the month without padding.
        return dateFormat.format(time * 1000);
    }

    /**
     * 当前月份，格式：M月
     * @return
     */
    public  static String getMonth(){
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "M月");

        // Current month in the default zone, with no leading zero.
        return dateFormat.format(System.currentTimeMillis());
    }


    public static String formatBusView(long timeInMillis) {
        long current = System.currentTimeMillis();

        // The argument is in seconds, not milliseconds.
        long modifiedTime = timeInMillis * 1000;
        int currentDay = DateUtil.getDayOfYear(current);
        int modifiedDay = DateUtil.getDayOfYear(modifiedTime);

        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        SimpleDateFormat dateFormat = new SimpleDateFormat("M月d日");

        String timeString = "";
        // Only the DAY_OF_YEAR values are subtracted and the year is not compared. A difference of
        // 0 shows 今天 HH:mm, 1 shows 明天 HH:mm, and every other value, past days included, shows
        // M月d日 HH:mm.
        switch (modifiedDay - currentDay) {
            case 0:
                timeString = "今天 " + timeFormat.format(modifiedTime);
                break;

            case 1:
                timeString = "明天 "+ timeFormat.format(modifiedTime);
                break;

            default:
                timeString = dateFormat.format(modifiedTime) + " "+ timeFormat.format(modifiedTime);
                break;
        }

        return timeString;
    }


    /**
     * 获得时间差的分钟数
     *
     * @param time
     * @return
     */

    public static String misecodToString_three(long time) {

        // time is in seconds and the minute part is rounded up. 3725 gives 1小时3分钟 and 3600 gives
        // 1小时1分钟, while negatives and anything under a minute give 1分钟.
        if (time < 0) {
            return "1分钟";
        }
        StringBuffer _m = new StringBuffer();
        long hours, minutes, second;
        hours = time / 3600;
        minutes = (time % 3600)/ 60;
        second = time % 60;

        if (hours > 0) {
            _m.append(hours);
            _m.append("小时");
        }

        if (minutes <= 0) {
            _m.append("1分钟");
        } else {
            if(second >0){
                _m.append(minutes+1);
                _m.append("分钟");
            }else{
                _m.append(minutes);
                _m.append("分钟");
            }

        }
        return _m.toString();
    }
    /**
     * Seconds become X分Y秒 with zero parts left out: 125 gives 2分5秒, 60 gives 1分, and 0 or a
     * negative gives an empty string.
     */
    public static String misecodToString_four(long time) {
        if (time < 0) {
            return "";
        }
        StringBuffer _m = new StringBuffer();
        long minutes, second;
        minutes = time / 60;
        second = time % 60;

        if (minutes > 0) {
            _m.append(minutes);
            _m.append("分");
        }

        if (second > 0) {
            if(second <= 9){
                _m.append(second);
                _m.append("秒");
            }else if (second >= 10) {
                _m.append(second);
                _m.append("秒");
            }
        }
        return _m.toString();
    }

    /**
     * 比较两个时间戳是否是同一天
     * @param time1 时间1
     * @param time2 时间2
     * @return
     */
    public static boolean isTheSameDate(long time1, long time2){
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");

        // Both instants are reduced to a yyyyMMdd string in the default zone, so equal strings
        // mean the same calendar day, year included.
        String s1 = format.format(time1);
        String s2 = format.format(time2);

        return s1.equals(s2);
    }
	
	/**
	 * 剩余时间格式化 
	 * @param time 期望时间
	 * @param system 当前时间
	 * @return
	 */
	public static String getLeftTimeFormat(long time, long system){
	    Logger.eSuper("time", "==="+time);
	    Logger.eSuper("time", "==="+system);
		long ret = time - system;
		Logger.eSuper("time", "==="+ret);
		String strex = "";
		// ret is the number of milliseconds left, and the first matching tier wins. Exactly 24
		// hours gives 24小时, exactly 60000 gives 1分钟, and zero or past times give an empty string.
		if (ret > 24 * 3600 * 1000) {

			// Long division already floors to whole days, so the HALF_UP rounding below leaves the
			// value unchanged: 1.5 days gives 1天.
			long day = ret / (24 * 60 * 60 * 1000);
			BigDecimal b1 = new BigDecimal(String.valueOf(day));
			int day1 = b1.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
			strex += day1+"天";

		} else if (ret > 3600 * 1000) {
			int hour = (int) (ret / (60 * 60 * 1000));

			strex += hour+"小时";
			
		} else if (ret > 60 * 1000) {
			// Minutes are floored, so 150000 ms gives 2分钟.
			int minute = (int) (ret / (60 * 1000));
			strex += minute +"分钟";
		}else if(ret > 0){
			strex += "1分钟";
		}
		return strex;
	}

	/**
	 * 按两个时区的原始偏移换算时间戳
	 * @param milliseconds
	 * @param from
	 * @param to
	 * @return
	 */
	public static long dateTransformBetweenTimeZone(
			long milliseconds,
			TimeZone from,
			TimeZone to
	){
		// Shifts by the difference of the raw offsets only, ignoring daylight saving: going from
		// UTC+8 to UTC+0 subtracts 8 hours. Formatting the result in the from zone then shows the
		// wall-clock time of the to zone.
		return (milliseconds - from.getRawOffset() + to.getRawOffset());
	}

    /**
     * 此方法根据时区Id，返回对应的时区yyyy-MM-dd HH:mm格式时间字符串
     * @param time
     * @param timezoneId
     * @return
     */
	public static String secondToStringDT(long time, String timezoneId) {

		// time is in epoch milliseconds, and the zone is resolved through setTimeZone.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
		setTimeZone(format, timezoneId);
		return format.format(time);
	}

    private static void setTimeZone(SimpleDateFormat format, String timezoneId) {

        // Null or empty ids use the device default, and an unrecognised id yields GMT.
        TimeZone timeZone = TextUtils.isEmpty(timezoneId) ? TimeZone.getDefault() : TimeZone.getTimeZone(timezoneId);
        format.setTimeZone(timeZone);
    }
	
	/**
     * 消息中心时间显示：今天/明天 HH:mm，其他日期 M月d日
     * @return
     */
	public static String formatMsgCenterView(long timeInMillis, String timeZoneId) {
        // timeInMillis is in seconds. Today and tomorrow are decided by day of year in the device
        // zone, while the printed time is shifted into the given zone. Other days show only M月d日,
        // with no time.
        long current = System.currentTimeMillis();

        long modifiedTime = timeInMillis * 1000;
        int currentDay = DateUtil.getDayOfYear(current);
        int modifiedDay = DateUtil.getDayOfYear(modifiedTime);

        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        SimpleDateFormat dateFormat = new SimpleDateFormat("M月d日");

        String timeString = "";
        switch (modifiedDay - currentDay) {
            case 0:
                timeString = "今天 " + timeFormat.format(dateTransformBetweenTimeZone(modifiedTime, TimeZone.getDefault(), getTimeZone(timeZoneId)));
                break;

            case 1:
                timeString = "明天 "+ timeFormat.format(dateTransformBetweenTimeZone(modifiedTime, TimeZone.getDefault(), getTimeZone(timeZoneId)));
                break;

            default:
                timeString = dateFormat.format(dateTransformBetweenTimeZone(modifiedTime, TimeZone.getDefault(), getTimeZone(timeZoneId)));
                break;
        }

        return timeString;
    }

    public static String secondToDate(String timezoneId, long time) {

        String datetime = "";
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy年MM月dd日", Locale.CHINA);
        setTimeZone(dateFormat, timezoneId);
        datetime = dateFormat.format(time);
        return datetime;
    }

	/**
	 * Same result as secondToStringDT(long, String), with the arguments in the other order.
	 */
	public static String secondToStringDT(String timezoneId, long time) {

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        setTimeZone(format, timezoneId);
		return format.format(time);
	}

    /**
     * Uses the same fallback as setTimeZone, but returns the zone for callers that build the
     * formatter themselves.
     */
    private static TimeZone getTimeZone(String timezoneId){
        TimeZone defaultTz = TimeZone.getDefault();
        if(!TextUtils.isEmpty(timezoneId)){
            defaultTz = TimeZone.getTimeZone(timezoneId);
        }

        return defaultTz;
    }

    public static String secondToDate2(String timezoneId, long time) {

        // 0 is treated as no time and gives an empty string; other values are in seconds.
        if(time == 0)
            return "";

        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "MM月dd日HH:mm", Locale.CHINA);
        setTimeZone(dateFormat, timezoneId);
        return dateFormat.format(new Date(time * 1000));
    }

    public static String secondToShortDate(long time, String timezoneId) {

        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        setTimeZone(format, timezoneId);
        return format.format(time);
    }

    public static String secondToStringM(long time, String tzId) {

        // mm is the minute of the hour only, 00 to 59.
        SimpleDateFormat dateFormat = new SimpleDateFormat("mm", Locale.CHINA);
        setTimeZone(dateFormat, tzId);
        return dateFormat.format(time);
    }

    public static String secondToStr(long time, String timezoneId) {

        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy年MM月dd日 HH:mm", Locale.CHINA);
        setTimeZone(dateFormat, timezoneId);
        return dateFormat.format(time);
    }

    public static String secondToYD(long time, String timezoneId) {

        // Gives the year and month only; time is in milliseconds.
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM", Locale.CHINA);
        setTimeZone(dateFormat, timezoneId);
        return dateFormat.format(time);
    }

    public static String secondToDate1(long time, String timezoneId) {

        // Here time is in milliseconds, since format(Object) takes the long as it is; 0 still
        // gives an empty string.
        if(time == 0)
            return "";

        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "MM月dd日", Locale.CHINA);
        setTimeZone(dateFormat, timezoneId);
        return dateFormat.format(time);
    }

    public static String secondToString(long time, String timezoneId) {

        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd", Locale.CHINA);
        setTimeZone(dateFormat, timezoneId);
        return dateFormat.format(time);
    }

    public static String dateFormatDate(long time, String timezoneId, long modifiedTime, String pattern) {

        // Formats modifiedTime with the caller's pattern in the resolved zone.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        setTimeZone(format, timezoneId);
        return format.format(new Date(modifiedTime));
    }

    /**
     * 安卓系统格式化时间：HH:mm
     * @param time
     * @return
     */
    public static String dateFormatMinute(String timezoneId, long time) {
        if (isEmpty(time)) {
            return "时间格式化错误";
        }

        SimpleDateFormat format = new SimpleDateFormat("HH:mm");

        // time is in milliseconds, and the zone comes from getTimeZone with the device default as
        // fallback.
        format.setTimeZone(getTimeZone(timezoneId));

        String minute = format.format(time);

        return minute;
    }

    /**
     * 安卓系统格式化时间：HH:mm
     * @param time
     * @return
     */
    public static String dateFormatMinute2(long time) {
        // Same as dateFormatMinute, but always in the device default zone.
        if (isEmpty(time)) {
            return "时间格式化错误";
        }

        SimpleDateFormat format = new SimpleDateFormat("HH:mm");

        String minute = format.format(time);

        return minute;
    }

    public static int secondToStringH(long time, String timezoneId) {

        SimpleDateFormat dateFormat = new SimpleDateFormat("HH",
                Locale.CHINA);

        setTimeZone(dateFormat, timezoneId);

        // Returns the hour of the day as an int from 0 to 23 in the resolved zone.
        return Integer.parseInt(dateFormat.format(time));
    }

    /**
     * 格式化时间，今天，明天，后天三天以外就显示具体周
     * @param date
     * @return
     */
	public static String formatDay(Date date) {
        // EEE uses the default locale, so the weekday text follows the device language.
        SimpleDateFormat weekFormat = new SimpleDateFormat("EEE");

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // Compares the calendar day, year included, with today's, tomorrow's and the day after's.
        // Any other day shows the short weekday name in the default locale.
        Calendar day = Calendar.getInstance();
        if (isTheSameDate(date.getTime(), day.getTimeInMillis())) {
            return "今天";
        }

        day.add(Calendar.DAY_OF_YEAR, 1);
        if (isTheSameDate(date.getTime(), day.getTimeInMillis())) {
            return "明天";
        }

        day.add(Calendar.DAY_OF_YEAR, 1);
        if(isTheSameDate(date.getTime(), day.getTimeInMillis())){
            return "后天";
        }

        return weekFormat.format(calendar.getTime());
    }

    /**
     * 判断是否有空参数
     *
     * @param objects
     * @return
     */
    private static boolean isEmpty(Object... objects) {
        // Checks the arguments in order and stops at the first empty one: null, a CharSequence
        // that is empty or "null" in any case, a TextView whose text equals "", or an Integer,
        // Double or Float equal to zero. Values of any other type, Long included, never count as
        // empty.
        for (int i = 0; i < objects.length; i++) {
            if (objects[i] == null) {
                return true;
            } else if (objects[i] instanceof CharSequence) {
                CharSequence charSequence = (CharSequence) objects[i];
                if (charSequence == null || "".equals(charSequence)
                        || "null".equalsIgnoreCase(charSequence.toString())) {
                    return true;
                }
            } else if (objects[i] instanceof TextView) {
                TextView textView = (TextView) objects[i];
                if (textView == null || "".equals(textView.getText())) {
                    return true;
                }
            } else if (objects[i] instanceof Integer) {
                int integer = (Integer) objects[i];
                if (integer == 0) {
                    return true;
                }
            } else if (objects[i] instanceof Double) {
                double integer = (Double) objects[i];
                if (integer == 0) {
                    return true;
                }
            } else if (objects[i] instanceof Float) {
                float integer = (Float) objects[i];
                if (integer == 0) {
                    return true;
                }
            }
        }
        return false;
    }

}
