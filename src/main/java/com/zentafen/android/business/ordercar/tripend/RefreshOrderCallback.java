/*
 * Reloads the end-of-trip screen's order after the user commented, parsing the raw reply as JSON.
 * A 200 reply with a "result" object replaces the screen's order, marked as commented. Any other
 * reply, or a parse failure, keeps the old order. Unless the screen is finishing, it is redrawn in
 * every case.
 */
package com.zentafen.android.business.ordercar.tripend;

import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.utils.LoadingDialogUtil;

import org.json.JSONObject;

/**
 * The order reloaded after a comment: the screen shows it as it now is.
 */
public class RefreshOrderCallback implements HttpRequestTaskListener {

    private final EndTripActivity activity;

    public RefreshOrderCallback(EndTripActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        LoadingDialogUtil.dismiss();
        if (activity.isFinishing()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(String.valueOf(o));
            JSONObject result = json.optJSONObject("result");
            if (json.optInt("ret_code") == 200 && result != null) {
                BOrderEntity order = BOrderEntity.parseJSONObject(result);
                if (order != null) {
                    // Set here so the new comment shows, whatever the server's copy says.
                    order.isCommented = true;
                    activity.orderEntity = order;
                }
            }
        } catch (Exception e) {
            // the order known before stays
        }
        activity.reloadData();
    }
}
