/*
 * Writes the driver's distance and time into the journey tip only while the order status is 4.
 * Other statuses, a missing order or a finishing screen leave the tip unchanged.
 */
package com.zentafen.android.business.journey;

import android.view.View;

/**
 * While the driver comes, the tip tells how far he still is.
 */
public class JourneyLocationCallback implements OrderPresenter.DriverDistanceCallback {

    private final YopJourneyActivity activity;

    public JourneyLocationCallback(YopJourneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDriverDistance(double kilometers, int minutes) {
        if (activity.isFinishing() || activity.order == null || activity.order.status != 4) {
            return;
        }
        activity.tipView.setVisibility(View.VISIBLE);
        // For example, 2.34 km and 5 minutes give 司机距您2.3公里，约5分钟.
        activity.tipView.setText(String.format("司机距您%.1f公里，约%d分钟", kilometers, minutes));
    }
}
