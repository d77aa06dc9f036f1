package com.zentafen.android.business.ordercar.flight;

import android.view.View;

/**
 * Title bar back of the airport screen: the same steps as the back key.
 */
public class PlaneBackListener implements View.OnClickListener {

    private final OrderCarPlaneActivity activity;

    public PlaneBackListener(OrderCarPlaneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.navigateBack();
    }
}
