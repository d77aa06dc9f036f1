/*
 * Date picker dialog that hands the customdateslider layout, the callback and the starting
 * Calendar to DateSlider, and overrides setTitle to show the picked weekday and date.
 */
package com.zentafen.android.widgets.DateSlider;

import android.content.Context;

import com.zentafen.android.R;

import java.util.Calendar;

/**
 * 日期选择对话框实现类，基于DateSlider，显示日期。格式：%tA, %te/%tm/%ty
 */
public class CustomDateSlider extends DateSlider {
	public CustomDateSlider(Context context, OnDateSetListener callBack,
			Calendar calendar) {
		super(context, R.layout.customdateslider, callBack, calendar);
	}

	@Override
	protected void setTitle() {
		if (mTitleText != null) {
			Calendar c = getTime();
			// Each %t conversion uses up its own argument, which is why c is passed four times;
			// %te has no leading zero, %tm is two digits and %ty gives only the last two year
			// digits.
			mTitleText.setText(getContext().getString(R.string.dateSliderTitle)
					 + String.format(": %tA, %te/%tm/%ty", c, c, c, c));
		}
	}
}
