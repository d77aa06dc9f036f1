package com.zentafen.android.business.ordercar.train;

import android.view.View;

/**
 * Title bar back of the station screen: the same steps as the back key.
 */
public class TrainBackClickListener implements View.OnClickListener {

    private final OrderCarTrainActivity activity;

    public TrainBackClickListener(OrderCarTrainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
