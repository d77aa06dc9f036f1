/*
 * Forwards each click to doCancelOrder on the right-now test drive screen it was built with, and
 * keeps no state of its own.
 */
package com.zentafen.android.business.ordercar.activity.shijia;

import android.view.View;

/**
 * The back button: leaves the form.
 */
public class RightNowAltClickListener implements View.OnClickListener {

    private final OrderCarShiJiaRightNowActivity activity;

    public RightNowAltClickListener(OrderCarShiJiaRightNowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.doCancelOrder();
    }
}
