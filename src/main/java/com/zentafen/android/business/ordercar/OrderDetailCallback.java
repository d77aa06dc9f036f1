/*
 * Ends the car choice once the order has a driver. It reads the order detail reply and prefers the
 * freshly parsed order over the activity's own copy. It then opens the page that fits that order's
 * status, passing the order under "borderentity_key". The waiting dialog is closed first, even
 * when the screen is already finishing.
 */
package com.zentafen.android.business.ordercar;

import android.content.Intent;

import com.zentafen.android.business.journey.SubscribeOrderDetailActivity;
import com.zentafen.android.business.journey.YopJourneyActivity;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.net.task.ApiRequestTask;

import org.json.JSONObject;

/**
 * The order now has its driver: the car choice closes and the journey (a booked order's detail
 * for a later ride) opens with the loaded order.
 */
public class OrderDetailCallback implements ApiRequestTask.TaskListener {

    private final UserDecideActivity activity;

    public OrderDetailCallback(UserDecideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAPIStart() {
    }

    @Override
    public void onAPIComplete(int code, String result) {
        // Dismissed before the finishing check so the dialog is never left showing on a screen
        // that is closing.
        if (activity.waitingDialog != null && activity.waitingDialog.isShowing()) {
            activity.waitingDialog.dismiss();
        }
        if (activity.isFinishing()) {
            return;
        }
        BOrderEntity loaded = null;
        try {
            JSONObject json = new JSONObject(result);
            if (json.optInt("ret_code") == 200 && json.optJSONObject("result") != null) {
                loaded = BOrderEntity.parseJSONObject(json.optJSONObject("result"));
            }
        } catch (Exception e) {
            // the order as chosen is shown
        }
        // A bad JSON reply, a ret_code other than 200 or a missing result object leaves loaded
        // null, so the activity's own order is passed on instead.
        BOrderEntity order = loaded != null ? loaded : activity.order;
        // Status 2 or 3 opens SubscribeOrderDetailActivity and any other status opens
        // YopJourneyActivity, the same split that openOrder in the order list makes for those
        // values.
        Intent intent = new Intent(activity, order.status == 2 || order.status == 3
                ? SubscribeOrderDetailActivity.class : YopJourneyActivity.class);
        intent.putExtra("borderentity_key", order);
        activity.finishAndExit();
        activity.startActivity(intent);
    }
}
