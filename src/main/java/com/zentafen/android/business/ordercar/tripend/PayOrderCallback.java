package com.zentafen.android.business.ordercar.tripend;

import android.content.Intent;

import com.zentafen.android.business.api.ApiCallback;

import org.json.JSONObject;

/**
 * Answer of paying the trip from the account: a paid order is reloaded a second later; otherwise
 * the user picks another way to pay.
 */
public class PayOrderCallback implements ApiCallback {

    private final EndTripActivity activity;

    public PayOrderCallback(EndTripActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int retCode, JSONObject result, String message) {
        activity.hideProgress();
        if (activity.isFinishing()) {
            return;
        }
        PayResult payResult = new PayResult(retCode, message, result);
        if (retCode == 200) {
            activity.scheduleRefresh(payResult, true);
            return;
        }
        if (message != null && message.length() > 0) {
            activity.showToast(message);
        }
        Intent intent = new Intent(activity, EndTripChoosePayModeActivity.class);
        intent.putExtra("borderentity_key", activity.orderEntity);
        activity.startActivity(intent);
    }
}
