/*
 * The constructor clones the start, minimum and maximum Calendars, so later changes made by the
 * caller do not reach the dialog. onCreate finds the views by id, and the title, date picker and
 * time picker may each be absent. Both picker listeners write into the one time Calendar and then
 * call onTimeChanged, which clamps time to the range and asks the subclass to redraw the title.
 * getTime hands out copies, so the OK listener receives the clamped time.
 */
package com.zentafen.android.widgets.DateSlider;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.zentafen.android.R;

import java.util.Calendar;

/**
 * A dialog to pick a date (and, when its layout has a time picker, a time). The layout names the
 * title (dateSliderTitleText), the pickers (dateSliderDatePicker, dateSliderTimePicker) and the
 * buttons (dateSliderOkButton, dateSliderCancelButton). Times before the minimum are moved up to
 * it; the listener gets the picked time on OK.
 */
public abstract class DateSlider extends Dialog {

    public interface OnDateSetListener {
        void onDateSet(DateSlider view, Calendar selectedDate);
    }

    protected TextView mTitleText;
    private final int layoutId;
    private final OnDateSetListener onDateSetListener;
    private final Calendar time;
    private final Calendar minTime;
    private final Calendar maxTime;
    private DatePicker datePicker;
    private TimePicker timePicker;

    /**
     * Builds a dialog without bounds; a null initialTime starts at the current moment.
     */
    public DateSlider(Context context, int layoutId, OnDateSetListener listener, Calendar initialTime) {
        this(context, layoutId, listener, initialTime, null, null);
    }

    public DateSlider(Context context, int layoutId, OnDateSetListener listener, Calendar initialTime,
                      Calendar minTime, Calendar maxTime) {
        super(context);
        this.layoutId = layoutId;
        this.onDateSetListener = listener;
        // Cloning keeps the caller's Calendar untouched while the pickers change time.
        this.time = (Calendar) (initialTime != null ? initialTime : Calendar.getInstance()).clone();
        this.minTime = minTime == null ? null : (Calendar) minTime.clone();
        this.maxTime = maxTime == null ? null : (Calendar) maxTime.clone();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
        mTitleText = (TextView) findViewById(R.id.dateSliderTitleText);
        datePicker = (DatePicker) findViewById(R.id.dateSliderDatePicker);
        timePicker = (TimePicker) findViewById(R.id.dateSliderTimePicker);
        if (datePicker != null) {
            if (minTime != null) {
                // Placed 1000 ms below minTime; the exact minimum is enforced in onTimeChanged.
                datePicker.setMinDate(minTime.getTimeInMillis() - 1000);
            }
            if (maxTime != null) {
                datePicker.setMaxDate(maxTime.getTimeInMillis());
            }
            // init loads the start day and registers the listener in one call; set(year, month,
            // day) keeps the hour and minute already in time.
            datePicker.init(time.get(Calendar.YEAR), time.get(Calendar.MONTH), time.get(Calendar.DAY_OF_MONTH),
                    new DatePicker.OnDateChangedListener() {
                        @Override
                        public void onDateChanged(DatePicker view, int year, int month, int day) {
                            time.set(year, month, day);
                            onTimeChanged();
                        }
                    });
        }
        if (timePicker != null) {
            // 24-hour mode lets HOUR_OF_DAY values 0 to 23 map straight to the picker.
            timePicker.setIs24HourView(true);
            timePicker.setHour(time.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(time.get(Calendar.MINUTE));
            timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                @Override
                public void onTimeChanged(TimePicker view, int hour, int minute) {
                    time.set(Calendar.HOUR_OF_DAY, hour);
                    time.set(Calendar.MINUTE, minute);
                    // The qualifier is required because the anonymous class's own onTimeChanged
                    // hides the outer no-argument method by name.
                    DateSlider.this.onTimeChanged();
                }
            });
        }
        // The layout must contain both buttons, because findViewById returns null otherwise and
        // setOnClickListener would throw.
        findViewById(R.id.dateSliderOkButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDateSetListener != null) {
                    // The listener is called before dismiss and receives a copy of the time.
                    onDateSetListener.onDateSet(DateSlider.this, getTime());
                }
                dismiss();
            }
        });
        findViewById(R.id.dateSliderCancelButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Runs once at creation, so a start time outside the range is clamped and the title is
        // drawn before any change.
        onTimeChanged();
    }

    private void onTimeChanged() {
        // Example: with minTime at 09:00, a pick of 08:45 sets time to 09:00.
        if (minTime != null && time.before(minTime)) {
            time.setTimeInMillis(minTime.getTimeInMillis());
        }
        if (maxTime != null && time.after(maxTime)) {
            time.setTimeInMillis(maxTime.getTimeInMillis());
        }
        setTitle();
    }

    /**
     * The picked time; a copy the caller may change.
     */
    public Calendar getTime() {
        return (Calendar) time.clone();
    }

    /**
     * Shows the picked time in the title.
     */
    protected abstract void setTitle();
}
