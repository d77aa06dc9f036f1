package com.zentafen.android.view.wheelview.popup;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;

/**
 * Picks when an order starts: a day and time within the given range (at most maxDays ahead), or
 * "now" through selectNow.
 */
public class TimeWheelPopup extends PickerPopup {

    public interface OnTimeSelectListener {
        /**
         * now is true for an order to start at once; date is then the current time.
         */
        void onTimeSelected(boolean now, Date date);
    }

    private final OnTimeSelectListener listener;
    private final int maxDays;

    public TimeWheelPopup(int width, int height, Context context, OnTimeSelectListener listener, int maxDays) {
        super(width, height, context, true, true);
        this.listener = listener;
        this.maxDays = maxDays;
    }

    public void setDateRange(Date min, Date max) {
        if (max == null && maxDays > 0) {
            Calendar end = Calendar.getInstance();
            end.add(Calendar.DAY_OF_MONTH, maxDays);
            max = end.getTime();
        }
        setRange(min, max, min);
    }

    public void selectNow() {
        dismiss();
        listener.onTimeSelected(true, new Date());
    }

    @Override
    void onPicked(Date date) {
        listener.onTimeSelected(false, date);
    }
}
