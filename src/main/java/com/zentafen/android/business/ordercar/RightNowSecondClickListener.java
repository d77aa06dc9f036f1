package com.zentafen.android.business.ordercar;

import android.view.View;

/**
 * The end address row of an immediate ride: picks the destination.
 */
public class RightNowSecondClickListener implements View.OnClickListener {

    private final OrderCarRightNowActivity activity;

    public RightNowSecondClickListener(OrderCarRightNowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.endHail();
    }
}
