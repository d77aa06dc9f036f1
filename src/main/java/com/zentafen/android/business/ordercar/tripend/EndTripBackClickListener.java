package com.zentafen.android.business.ordercar.tripend;

import android.view.View;

/**
 * Back button of the end-of-trip screen: as the back key.
 */
public class EndTripBackClickListener implements View.OnClickListener {

    private final EndTripActivity activity;

    public EndTripBackClickListener(EndTripActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
