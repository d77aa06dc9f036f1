package com.zentafen.android.view.wheelview.popup;

import android.content.Context;

import com.zentafen.android.business.BookCarDateTime;

import java.util.Date;

/**
 * Picks a day and time from the earliest given one on; the time is shown only when withTime.
 */
public class TimePickerPopupWindow extends PickerPopup {

    public interface onCancelConfirmTimeListener {
        void onConfirm(BookCarDateTime date);
    }

    private final onCancelConfirmTimeListener listener;

    public TimePickerPopupWindow(int width, int height, Context context, onCancelConfirmTimeListener listener, boolean withTime) {
        super(width, height, context, true, withTime);
        this.listener = listener;
    }

    public void initTime(Date min, Date selected) {
        setRange(min, null, selected);
    }

    @Override
    void onPicked(Date date) {
        BookCarDateTime time = new BookCarDateTime();
        time.parseDate(date);
        listener.onConfirm(time);
    }
}
