/*
 * Builds its whole view in code: a white vertical layout with a Cancel/OK row above one row
 * holding the optional date and time pickers, each inflated from a layout. Subclasses call
 * setRange to set the bounds and the start time, and show loads that time into the shared picked
 * Calendar and into the pickers. OK dismisses, then readPicked folds the picker fields into
 * picked, zeroes the seconds, clamps to the range and hands the result to the subclass's onPicked.
 * Cancel only dismisses.
 */
package com.zentafen.android.view.wheelview.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * A bottom popup with spinner pickers for a date and/or a time and Cancel / OK buttons. Picked
 * times are kept between the minimum and maximum set on it.
 */
abstract class PickerPopup extends PopupWindow {

    protected final DatePicker datePicker;
    protected final TimePicker timePicker;
    /**
     * Holds the start time between show and readPicked, so fields no picker covers keep the values
     * of the date passed to show; a date-only popup keeps that date's hour and minute.
     */
    protected final Calendar picked = Calendar.getInstance();
    /**
     * minDate and maxDate are kept for the clamp in readPicked, since the time picker has no
     * bounds of its own.
     */
    private Date minDate;
    private Date maxDate;

    PickerPopup(int width, int height, Context context, boolean withDate, boolean withTime) {
        super(width, height);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        Button ok = new Button(context);
        ok.setText("确定");
        // Zero width with weight 1 splits the row equally between the two buttons; OK gets its own
        // copy of lp.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        buttons.addView(cancel, lp);
        buttons.addView(ok, new LinearLayout.LayoutParams(lp));
        root.addView(buttons);
        LinearLayout pickers = new LinearLayout(context);
        datePicker = withDate ? (DatePicker) View.inflate(context, com.zentafen.android.R.layout.picker_date_common_b, null) : null;
        timePicker = withTime ? (TimePicker) View.inflate(context, com.zentafen.android.R.layout.picker_time_common_b, null) : null;
        if (datePicker != null) {
            pickers.addView(datePicker);
        }
        if (timePicker != null) {
            timePicker.setIs24HourView(true);
            pickers.addView(timePicker);
        }
        root.addView(pickers);
        setContentView(root);
        setBackgroundDrawable(new ColorDrawable(0));
        // Focusable and outside-touchable let Back or a tap outside close the popup, which never
        // reaches onPicked.
        setFocusable(true);
        setOutsideTouchable(true);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // readPicked runs after dismissal; the pickers still hold the values the user set.
                onPicked(readPicked());
            }
        });
    }

    /**
     * Sets the range (either end may be null) and the time the pickers start at.
     */
    void setRange(Date min, Date max, Date selected) {
        minDate = min;
        maxDate = max;
        if (datePicker != null) {
            if (min != null) {
                // The picker's bound sits 1000 ms below min; the exact minimum is enforced later
                // by the clamp in readPicked.
                datePicker.setMinDate(min.getTime() - 1000);
            }
            if (max != null) {
                datePicker.setMaxDate(max.getTime());
            }
        }
        // The start is selected, else min, else now; for example, setRange(null, now, null) opens
        // at the current time.
        show(selected != null ? selected : min != null ? min : new Date());
    }

    void show(Date date) {
        picked.setTime(date);
        if (datePicker != null) {
            // updateDate takes the zero-based month that Calendar.MONTH returns, so no conversion
            // is needed.
            datePicker.updateDate(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
        }
        if (timePicker != null) {
            timePicker.setHour(picked.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(picked.get(Calendar.MINUTE));
        }
    }

    private Date readPicked() {
        if (datePicker != null) {
            // This set leaves hour and minute as show left them, so without a time picker the
            // result is the chosen day at the start time's hour and minute.
            picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
        if (timePicker != null) {
            picked.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            picked.set(Calendar.MINUTE, timePicker.getMinute());
        }
        picked.set(Calendar.SECOND, 0);
        picked.set(Calendar.MILLISECOND, 0);
        // Example: min at 10:30:20 and a pick of 10:30 become 10:30:00 after zeroing, which is
        // before min, so min itself is returned, seconds included.
        if (minDate != null && picked.getTime().before(minDate)) {
            picked.setTime(minDate);
        }
        if (maxDate != null && picked.getTime().after(maxDate)) {
            picked.setTime(maxDate);
        }
        return picked.getTime();
    }

    abstract void onPicked(Date date);
}
