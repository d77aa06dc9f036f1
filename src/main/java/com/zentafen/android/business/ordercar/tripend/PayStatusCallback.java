package com.zentafen.android.business.ordercar.tripend;

import com.zentafen.android.business.api.ApiCallback;

import org.json.JSONObject;

/**
 * Back from a pay page: a paid order goes on to the end of the trip.
 */
public class PayStatusCallback implements ApiCallback {

    private final EndTripChoosePayModeActivity activity;

    public PayStatusCallback(EndTripChoosePayModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int retCode, JSONObject result, String message) {
        if (activity.isFinishing()) {
            return;
        }
        if (PayStatusSupport.isPaid(retCode, result)) {
            activity.goToEndTrip();
            return;
        }
        activity.showToast("订单尚未支付");
    }
}
