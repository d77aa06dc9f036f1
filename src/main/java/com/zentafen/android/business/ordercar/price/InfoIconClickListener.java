package com.zentafen.android.business.ordercar.price;

import android.view.View;

import com.zentafen.android.common.CommonWebViewActivity;

/**
 * The "i" beside the total: opens the pricing rules of the order's service.
 */
public class InfoIconClickListener implements View.OnClickListener {

    private final CarfareActivity activity;

    public InfoIconClickListener(CarfareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(CommonWebViewActivity.createIntent(activity, activity.getCarfareUrl(activity.carfareRequest)));
    }
}
