package com.zentafen.android.business.ordercar;

import android.view.View;

/**
 * The title bar's right button: starts the immediate ride over from its start address.
 */
public class RightNowThirdClickListener implements View.OnClickListener {

    private final OrderCarRightNowActivity activity;

    public RightNowThirdClickListener(OrderCarRightNowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetHail();
    }
}
