/*
 * Click handler that finishes the complaint screen without setting a result of its own.
 */
package com.zentafen.android.business.ordercar.tripend;

import android.view.View;

/**
 * Back button of the complaint screen: closes it.
 */
public class CarGroundsBackClickListener implements View.OnClickListener {

    private final EndTripCarGroundsActivity activity;

    public CarGroundsBackClickListener(EndTripCarGroundsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
