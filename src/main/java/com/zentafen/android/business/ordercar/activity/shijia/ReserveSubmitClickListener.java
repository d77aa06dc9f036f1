/*
 * Forwards each click to doSubmitOrder on the reserve test drive screen it was built with, and
 * keeps no state of its own.
 */
package com.zentafen.android.business.ordercar.activity.shijia;

import android.view.View;

/**
 * The submit button: sends the test drive order.
 */
public class ReserveSubmitClickListener implements View.OnClickListener {

    private final OrderCarShiJiaReserveActivity activity;

    public ReserveSubmitClickListener(OrderCarShiJiaReserveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.doSubmitOrder();
    }
}
