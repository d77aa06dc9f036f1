package com.zentafen.android.business.ordercar.tripend;

import android.view.View;

/**
 * The current trips button: opens the list of the user's trips.
 */
public class CurrentJourneyClickListener implements View.OnClickListener {

    private final EndTripActivity activity;

    public CurrentJourneyClickListener(EndTripActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new android.content.Intent(activity, com.zentafen.android.MyOrderActivity.class));
    }
}
