/*
 * Month-and-year picker dialog built on DateSlider with the monthyeardateslider layout; it may
 * take min and max Calendars and titles itself with the picked month and year.
 */
package com.zentafen.android.widgets.DateSlider;

import android.content.Context;

import com.zentafen.android.R;

import java.util.Calendar;

/**
 * 日期选择对话框实现类，基于DateSlider，显示月份和年份。格式：%tB %tY
 */
public class MonthYearDateSlider extends DateSlider {
	public MonthYearDateSlider(Context context, OnDateSetListener callBack, Calendar calendar) {
		// Passes null for min and max to the five-argument constructor.
		this(context, callBack, calendar, null, null);
	}
	
	public MonthYearDateSlider(Context context, OnDateSetListener callBack, Calendar calendar, Calendar min, Calendar max) {	
		super(context, R.layout.monthyeardateslider, callBack, calendar, min, max);
	}
	
	/**
	 * 根据指定的格式，设置对话框Title
	 */
	@Override
	protected void setTitle() {
		if(mTitleText != null) {
			Calendar c = getTime();
			// %tB gives the full month name in the default locale and %tY the four-digit year,
			// appended after the dateSliderTitle resource.
			mTitleText.setText(getContext().getString(R.string.dateSliderTitle) + String.format(": %tB %tY",c,c));
		}
	}
}
