/*
 * Passes a tap on its view to the activity's submitOrder; nothing else happens here.
 */
package com.zentafen.android.business.ordercar;

import android.view.View;

/**
 * The submit button: sends the order.
 */
public class RightNowFourthClickListener implements View.OnClickListener {

    private final OrderCarRightNowActivity activity;

    public RightNowFourthClickListener(OrderCarRightNowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitOrder();
    }
}
