/*
 * Contract for a view that shows one time slot: it takes its values from a TimeObject or another
 * TimeView and carries an out-of-bounds flag.
 */
package com.zentafen.android.widgets.DateSlider.timeview;

import com.zentafen.android.widgets.DateSlider.TimeObject;

public interface TimeView {
	public void setVals(TimeObject timeObject);

	public void setVals(TimeView timeView);

	public long getStartTime();

	public long getEndTime();

	public void setOutOfBounds(boolean outOfBounds);

	public boolean isOutOfBounds();

	public String getTimeText();
}
