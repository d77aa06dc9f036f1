/*
 * Supplies DateSlider with the customdateslider layout and a title; DateSlider calls setTitle once
 * at creation and after every change.
 */
package com.zentafen.android.widgets.DateSlider;

import android.content.Context;

import com.zentafen.android.R;

import java.util.Calendar;

/**
 * A date-only DateSlider titled with the full date and weekday.
 */
public class AlternativeDateSlider extends DateSlider {

    public AlternativeDateSlider(Context context, OnDateSetListener callBack, Calendar calendar, Calendar min, Calendar max) {
        super(context, R.layout.customdateslider, callBack, calendar, min, max);
    }

    @Override
    protected void setTitle() {
        if (mTitleText != null) {
            Calendar c = getTime();
            // %tm and %td pad to two digits, and %tA gives the weekday name in the default locale.
            mTitleText.setText(String.format("选择的日期:%tY/%tm/%td %tA", c, c, c, c));
        }
    }
}
