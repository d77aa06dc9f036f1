/*
 * Forwards each click to doCancelOrder on the reserve test drive screen it was built with, and
 * keeps no state of its own.
 */
package com.zentafen.android.business.ordercar.activity.shijia;

import android.view.View;

/**
 * The back button: leaves the form.
 */
public class ReserveAltClickListener implements View.OnClickListener {

    private final OrderCarShiJiaReserveActivity activity;

    public ReserveAltClickListener(OrderCarShiJiaReserveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.doCancelOrder();
    }
}
