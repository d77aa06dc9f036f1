/*
 * Shows a dialog with a month wheel (1 to 12) and a year wheel (this year to twenty years on) side
 * by side. The OK button passes the wheels' values to the listener, and cancel passes nothing.
 */
package com.zentafen.android.view.wheelview.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Picks a card's expiry month and year (this year and the next twenty).
 */
public class WheelDatePickerDialog {

    public interface OnDatePickedListener {
        /**
         * month is 1 to 12.
         */
        void onDatePicked(int year, int month);
    }

    private final Context context;
    private final OnDatePickedListener listener;

    public WheelDatePickerDialog(Context context, OnDatePickedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        // The current year is read once per show and sets the year range.
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        final NumberPicker month = new NumberPicker(context);
        month.setMinValue(1);
        month.setMaxValue(12);
        // Calendar months count from 0, so adding 1 makes the month wheel start on the current
        // month.
        month.setValue(Calendar.getInstance().get(Calendar.MONTH) + 1);
        final NumberPicker year = new NumberPicker(context);
        // With no value set, the year wheel starts at its minimum, the current year.
        year.setMinValue(thisYear);
        year.setMaxValue(thisYear + 20);
        LinearLayout pickers = new LinearLayout(context);
        // Zero width with weight 1 makes the two wheels share the row equally.
        pickers.addView(month, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        pickers.addView(year, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        new AlertDialog.Builder(context)
                .setTitle("有效期")
                .setView(pickers)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reads both wheels at click time and passes year first, then month. The
                        // listener is called with no null check, so it must be set.
                        listener.onDatePicked(year.getValue(), month.getValue());
                    }
                })
                .show();
    }
}
