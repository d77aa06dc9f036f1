package com.zentafen.android.business.ordercar;

import com.zentafen.android.net.task.ApiRequestTask;
import com.zentafen.android.utils.ToastUtil;

import org.json.JSONObject;

/**
 * The polled state of the order after a driver was chosen: once a driver has it (state 4 and on)
 * its details are loaded; a cancelled order (8) ends the car choice.
 */
public class OrderStateCallback implements ApiRequestTask.TaskListener {

    private final UserDecideActivity activity;
    private boolean done;

    public OrderStateCallback(UserDecideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAPIStart() {
    }

    @Override
    public void onAPIComplete(int code, String result) {
        if (done || activity.isFinishing() || result == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(result);
            JSONObject state = json.optJSONObject("result");
            if (json.optInt("ret_code") != 200 || state == null) {
                return;
            }
            int status = state.optInt("status");
            if (status == 8) {
                done = true;
                activity.cancelRequests();
                ToastUtil.show("订单已取消");
                activity.finishAndExit();
            } else if (status >= 4) {
                done = true;
                activity.cancelRequests();
                activity.queryOrderDetail(activity.order.serviceOrderId);
            }
        } catch (Exception e) {
            // the next poll tries again
        }
    }
}
