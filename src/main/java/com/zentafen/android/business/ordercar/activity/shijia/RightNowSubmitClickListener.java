/*
 * Forwards each click to doSubmitOrder on the right-now test drive screen it was built with, and
 * keeps no state of its own.
 */
package com.zentafen.android.business.ordercar.activity.shijia;

import android.view.View;

/**
 * The submit button: sends the test drive order.
 */
public class RightNowSubmitClickListener implements View.OnClickListener {

    private final OrderCarShiJiaRightNowActivity activity;

    public RightNowSubmitClickListener(OrderCarShiJiaRightNowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.doSubmitOrder();
    }
}
