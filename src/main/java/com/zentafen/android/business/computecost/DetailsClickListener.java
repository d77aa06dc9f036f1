package com.zentafen.android.business.computecost;

import android.view.View;

import com.zentafen.android.common.CommonWebViewActivity;

/**
 * "Price details": opens the pricing rules page of the order's product.
 */
public class DetailsClickListener implements View.OnClickListener {

    private final ComputeCostActivityNew activity;

    public DetailsClickListener(ComputeCostActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(CommonWebViewActivity.createIntent(activity, activity.buildUrl(activity.orderEntity)));
    }
}
