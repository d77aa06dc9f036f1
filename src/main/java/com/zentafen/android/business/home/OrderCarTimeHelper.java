package com.zentafen.android.business.home;

import java.util.Calendar;
import java.util.Date;

/**
 * A day chosen for a ride (now when made without one), read as a Date or by its parts.
 */
public class OrderCarTimeHelper {

    private final Calendar calendar = Calendar.getInstance();

    public OrderCarTimeHelper() {
    }

    public OrderCarTimeHelper(Date date) {
        calendar.setTime(date);
    }

    public OrderCarTimeHelper getTimeInfo() {
        return this;
    }

    public Date getDate() {
        return calendar.getTime();
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    public int getMonth() {
        return calendar.get(Calendar.MONTH) + 1;
    }

    public int getDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }
}
