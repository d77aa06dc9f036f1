package com.zentafen.android.widgets.DateSlider.labeler;

/**
 * Picked minutes are used in steps of MINUTEINTERVAL (37 becomes 30).
 */
public class TimeLabeler {

    public static final int MINUTEINTERVAL = 15;
}
