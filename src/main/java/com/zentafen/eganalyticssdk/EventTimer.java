/*
 * Measures how long an event runs. The start time defaults to construction in milliseconds and can
 * be replaced through setStartTime; setEventAccumulatedDuration adds earlier milliseconds.
 * duration() sums elapsed wall-clock time with that accumulated time and formats it in the chosen
 * TimeUnit. It also records the end time in that unit for getEndTime, and getStartTime converts
 * the start the same way.
 */
package com.zentafen.eganalyticssdk;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

class EventTimer {
    EventTimer(TimeUnit timeUnit) {
        this.timeUnit = timeUnit;
        eventAccumulatedDuration = 0;
    }

    //计算duration的函数（按照什么时间单位计算）
    String duration() {
        endTime = System.currentTimeMillis();
        // Accumulated time is added in milliseconds, e.g. start 1000, now 4500 and 500 accumulated
        // give 4000 ms.
        long durationInMilliseconds = endTime - startTime + eventAccumulatedDuration;

        try {
            //24小时
            long dayMilliseconds = 1000 * 60 * 60 * 24;
            // Negative totals, e.g. from a start time set in the future, and totals above
            // 86,400,000 ms both yield "0".
            if (durationInMilliseconds < 0 || durationInMilliseconds > dayMilliseconds) {
                //小于0或大于1天的按0处理
                return String.valueOf(0);
            }
            float result;
            if (timeUnit.equals(TimeUnit.MILLISECONDS)) {
                result = (float) durationInMilliseconds;
            } else if (timeUnit.equals(TimeUnit.SECONDS)) {
                result = (float) durationInMilliseconds / 1000;
                // endTime is overwritten with the converted value, so after duration() getEndTime
                // returns seconds, minutes or hours for those units and milliseconds otherwise.
                endTime = endTime / 1000;
            } else if (timeUnit.equals(TimeUnit.MINUTES)) {
                result = (float) durationInMilliseconds / 1000 / 60;
                endTime = endTime / 1000 / 60;
            } else if (timeUnit.equals(TimeUnit.HOURS)) {
                result = (float) durationInMilliseconds / 1000 / 60 / 60;
                endTime = endTime / 1000 / 60 / 60;
            } else {
                // Any other unit, such as DAYS or MICROSECONDS, is reported in milliseconds.
                result = (float) durationInMilliseconds;
            }
            //到此处result保证非负 不需要再考虑小于0的情况
            if (result < 0) {
                return String.valueOf(0);
            } else {
                // Three decimals with Locale.CHINA's '.' separator; the 4000 ms example gives
                // "4.000" for SECONDS.
                return String.format(Locale.CHINA, "%.3f", result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            //若执行到这里抛出了异常，也给0
            return String.valueOf(0);
        }
    }

    public long getStartTime() {
        // Integer division truncates, e.g. 90000 ms becomes 1 minute; units other than the four
        // listed return raw milliseconds.
        long item = startTime;
        if (timeUnit.equals(TimeUnit.MILLISECONDS)) {
            item = startTime;
        } else if (timeUnit.equals(TimeUnit.SECONDS)) {
            item = startTime / 1000;
        } else if (timeUnit.equals(TimeUnit.MINUTES)) {
            item = startTime / 1000 / 60;
        } else if (timeUnit.equals(TimeUnit.HOURS)) {
            item = startTime / 1000 / 60 / 60;
        }
        return item;
    }


    public long getEventAccumulatedDuration() {
        return eventAccumulatedDuration;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEventAccumulatedDuration(long eventAccumulatedDuration) {
        this.eventAccumulatedDuration = eventAccumulatedDuration;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Defaults to creation time, so the timer counts from construction unless setStartTime
     * replaces it with another millisecond value.
     */
    private long startTime = System.currentTimeMillis();
    private long endTime;
    private long eventAccumulatedDuration;
    private final TimeUnit timeUnit;
}
