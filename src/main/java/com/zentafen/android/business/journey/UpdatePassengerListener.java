/*
 * Handles the answer to changing the order's passenger from ChangePassengerActivity. With ret_code
 * 200 the activity's name and phone are written onto its order, and the screen finishes with
 * RESULT_OK, carrying them as "name" and "num" and the updated order as "data". Otherwise a toast
 * shows ret_msg or a default text, and the screen stays open.
 */
package com.zentafen.android.business.journey;

import android.app.Activity;
import android.content.Intent;

import com.zentafen.android.net.http.HttpRequestTaskListener;

import org.json.JSONObject;

/**
 * Answer of changing the order's passenger: on success the order carries the new passenger and
 * the screen closes with RESULT_OK ("name" and "num").
 */
public class UpdatePassengerListener implements HttpRequestTaskListener {

    private final ChangePassengerActivity activity;

    public UpdatePassengerListener(ChangePassengerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        if (activity.isFinishing()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(String.valueOf(o));
            if (json.optInt("ret_code") == 200) {
                // Written before the intent is built, so the order under "data" already holds the
                // new passenger.
                activity.order.passengerName = activity.passengerName;
                activity.order.passengerPhone = activity.passengerPhone;
                Intent intent = new Intent();
                intent.putExtra("name", activity.passengerName);
                intent.putExtra("num", activity.passengerPhone);
                intent.putExtra("data", activity.order);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                return;
            }
            // Reached for any code other than 200; the order keeps its old passenger.
            activity.showToast(json.optString("ret_msg", "修改乘车人失败"));
        } catch (Exception e) {
            activity.showToast("修改乘车人失败");
        }
    }
}
