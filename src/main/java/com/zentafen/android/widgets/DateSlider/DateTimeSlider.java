/*
 * Date-and-time picker dialog built on DateSlider with the datetimeslider layout; it may take min
 * and max Calendars and writes the picked date and time into the title.
 */
package com.zentafen.android.widgets.DateSlider;

import android.content.Context;

import com.zentafen.android.R;
import com.zentafen.android.widgets.DateSlider.labeler.TimeLabeler;

import java.util.Calendar;

/**
 * 时间选择对话框实现类，基于DateSlider，显示日期+时间
 */
public class DateTimeSlider extends DateSlider {
	public DateTimeSlider(Context context, OnDateSetListener callBack, Calendar calendar) {
		// Passes null for min and max to the five-argument constructor.
		this(context, callBack, calendar, null, null);
	}
	
	public DateTimeSlider(Context context, OnDateSetListener callBack, Calendar calendar, Calendar min, Calendar max) {	
		super(context, R.layout.datetimeslider, callBack, calendar, min, max);
	}
	
	/**
	 * 根据指定的格式，设置对话框Title
	 */
	@Override
	protected void setTitle() {
		if(mTitleText != null) {
			Calendar c = getTime();
			// Rounds the minute down to a multiple of TimeLabeler.MINUTEINTERVAL by integer
			// division; with an interval of 15, minute 37 gives 37/15=2, then 2*15=30.
			int minute = (c.get(Calendar.MINUTE) / TimeLabeler.MINUTEINTERVAL) * TimeLabeler.MINUTEINTERVAL;
			mTitleText.setText(String.format("选择的日期时间:%tY/%tm/%td %tH:%02d", c, c, c, c, minute));
		}
	}
}
