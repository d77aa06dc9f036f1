/*
 * Immutable value object that holds a display text with a start and end time as long values.
 */
package com.zentafen.android.widgets.DateSlider;

public class TimeObject {
	public final CharSequence text;
	public final long startTime;
	public final long endTime;
	public TimeObject(CharSequence text, long startTime, long endTime) {
		this.text = text;
		this.startTime = startTime;
		this.endTime = endTime;
	}

}
