/*
 * Handles the answer to reloading the order behind a top-up and closes AccountActivity with result
 * code 17, putting an order under "data". The freshly loaded order is sent when the answer has
 * ret_code 200 and a parsable result; otherwise the order the activity already held is sent.
 * Either way the screen finishes, unless it was already finishing.
 */
package com.zentafen.android.business.journey;

import android.content.Intent;

import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.utils.LoadingDialogUtil;

import org.json.JSONObject;

/**
 * The order the top-up was for has reloaded: the screen closes with result 17 and the order as
 * "data".
 */
public class OrderQueryListener implements HttpRequestTaskListener {

    private final AccountActivity activity;

    public OrderQueryListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        // Dismissed before the finishing check, so the loading dialog is removed even when the
        // screen is closing.
        LoadingDialogUtil.dismiss();
        if (activity.isFinishing()) {
            return;
        }
        // The fallback: any failure below leaves this order as the one returned.
        BOrderEntity order = activity.order;
        try {
            JSONObject json = new JSONObject(String.valueOf(o));
            JSONObject result = json.optJSONObject("result");
            if (json.optInt("ret_code") == 200 && result != null) {
                BOrderEntity loaded = BOrderEntity.parseJSONObject(result);
                if (loaded != null) {
                    order = loaded;
                }
            }
        } catch (Exception e) {
            // the order known before stays
        }
        Intent data = new Intent();
        data.putExtra("data", order);
        activity.setResult(17, data);
        activity.finish();
    }
}
