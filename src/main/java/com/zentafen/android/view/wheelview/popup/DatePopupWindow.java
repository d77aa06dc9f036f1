/*
 * Wraps PickerPopup as a date-only picker with no upper bound. setDates fixes the lower bound and
 * the start day, and the day confirmed with OK reaches the OnDateSelectListener.
 */
package com.zentafen.android.view.wheelview.popup;

import android.content.Context;

import java.util.Date;

/**
 * Picks a day from the earliest given one on.
 */
public class DatePopupWindow extends PickerPopup {

    public interface OnDateSelectListener {
        void onDateSelected(Date date);
    }

    private final OnDateSelectListener listener;

    public DatePopupWindow(int width, int height, Context context, OnDateSelectListener listener) {
        super(width, height, context, true, false);
        this.listener = listener;
    }

    /**
     * Call before showing the popup, because setRange also moves the picker to selected, or to min
     * when selected is null.
     */
    public void setDates(Date min, Date selected) {
        setRange(min, null, selected);
    }

    @Override
    void onPicked(Date date) {
        listener.onDateSelected(date);
    }
}
