package com.zentafen.android.view.wheelview.popup;

import android.content.Context;

import java.util.Date;

/**
 * Picks a date up to today (a birthday), starting at the given date.
 */
public class DatePickerPopupWindow extends PickerPopup {

    public interface OnDatePickListener {
        void onDatePicked(Date date);
    }

    private final OnDatePickListener listener;

    public DatePickerPopupWindow(Date date, int width, int height, Context context, OnDatePickListener listener) {
        super(width, height, context, true, false);
        this.listener = listener;
        setRange(null, new Date(), date);
    }

    @Override
    void onPicked(Date date) {
        listener.onDatePicked(date);
    }
}
