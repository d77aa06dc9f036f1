/*
 * Handles the server's answer to a cancel request. Code 200 passes the order id, driver id and
 * collected flag to the cancel reason screen and closes this one. Code 409 hands ret_msg to
 * showConfirmDialog. Any other code shows ret_msg or a default, and unparseable text shows a fixed
 * failure toast.
 */
package com.zentafen.android.business.journey;

import android.content.Intent;

import com.zentafen.android.net.task.ApiRequestTask;
import com.zentafen.android.utils.LoadingDialogUtil;

import org.json.JSONObject;

/**
 * Answer of cancelling a booked order: on success the cancel reason screen opens and this one
 * closes. When the server wants the fee confirmed first (ret_code 409), its message is asked.
 */
public class CancelOrderCallback implements ApiRequestTask.TaskListener {

    /**
     * Server code asking the user to confirm the cancel before it goes through.
     */
    static final int NEED_CONFIRM = 409;

    private final SubscribeOrderDetailActivity activity;
    private final long orderId;

    public CancelOrderCallback(SubscribeOrderDetailActivity activity, long orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void onAPIStart() {
    }

    @Override
    public void onAPIComplete(int code, String result) {
        // Dismissed before the finishing check, so the loading dialog is closed even when the
        // screen is going away.
        LoadingDialogUtil.dismiss();
        if (activity.isFinishing()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(result);
            int retCode = json.optInt("ret_code");
            if (retCode == 200) {
                Intent intent = new Intent(activity, CancelReasonActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("driverId", activity.orderEntity.driverId);
                intent.putExtra("driverCollected", activity.orderEntity.driverCollected);
                activity.startActivity(intent);
                // Closing this screen leaves the reason screen in its place.
                activity.finish();
                return;
            }
            if (retCode == NEED_CONFIRM) {
                activity.showConfirmDialog(json.optString("ret_msg"));
                return;
            }
            // The default text is used only when ret_msg is absent.
            activity.showToast(json.optString("ret_msg", "取消行程失败"));
        } catch (Exception e) {
            activity.showToast("取消行程失败");
        }
    }
}
