package com.zentafen.android.business.ordercar;

import android.text.TextUtils;

import com.zentafen.android.service.order.ServiceOrderLoader;

import org.json.JSONObject;

/**
 * The order as the server holds it, loaded when the car choice starts: its payer's rate is kept.
 */
public class DriverOrderCallback implements ServiceOrderLoader.Callback {

    private final UserDecideActivity activity;

    public DriverOrderCallback(UserDecideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOrderInfo(JSONObject order, String message) {
        if (order == null || activity.isFinishing()) {
            return;
        }
        activity.dataLoaded = true;
        String rate = order.optString("rate");
        if (!TextUtils.isEmpty(rate)) {
            activity.rate = rate;
        }
    }
}
