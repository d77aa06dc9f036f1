package com.zentafen.android.business.ordercar;

import com.zentafen.android.net.task.ApiRequestTask;

import org.json.JSONObject;

/**
 * Each answer of the polled list of drivers who took the order goes to the car choice.
 */
public class CarListResponseCallback implements ApiRequestTask.TaskListener {

    private final UserDecideActivity activity;

    public CarListResponseCallback(UserDecideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAPIStart() {
    }

    @Override
    public void onAPIComplete(int code, String result) {
        if (activity.isFinishing() || result == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(result);
            if (json.optInt("ret_code") == 200) {
                activity.handleCarList(json.optJSONObject("result"));
            }
        } catch (Exception e) {
            // the next poll tries again
        }
    }
}
