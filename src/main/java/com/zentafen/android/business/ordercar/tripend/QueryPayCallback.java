package com.zentafen.android.business.ordercar.tripend;

import com.zentafen.android.business.api.ApiCallback;

import org.json.JSONObject;

/**
 * After a payment: a paid order goes on to the end of the trip; otherwise it is asked again a few times.
 */
public class QueryPayCallback implements ApiCallback {

    private final EndTripChoosePayModeActivity activity;

    public QueryPayCallback(EndTripChoosePayModeActivity activity) {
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
        activity.onPayFailed(message == null ? "" : message);
    }
}
