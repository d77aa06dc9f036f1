package com.zentafen.android.business.ordercar.tripend;

import com.zentafen.android.business.api.ApiCallback;

import org.json.JSONObject;

/**
 * Leaving the pay choice: the end of the trip shows again, paid or not.
 */
public class BackPressCallback implements ApiCallback {

    private final EndTripChoosePayModeActivity activity;

    public BackPressCallback(EndTripChoosePayModeActivity activity) {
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
        activity.goToEndTrip();
    }
}
