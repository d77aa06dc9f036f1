package com.zentafen.android.business.ordercar;

import android.view.View;

/**
 * The start address row of an immediate ride: picks the start.
 */
public class RightNowFirstClickListener implements View.OnClickListener {

    private final OrderCarRightNowActivity activity;

    public RightNowFirstClickListener(OrderCarRightNowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startHail();
    }
}
