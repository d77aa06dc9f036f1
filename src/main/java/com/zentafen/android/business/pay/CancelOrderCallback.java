/*
 * Handles the server answer to cancelling an order from PayMethodActivity. The body is parsed as
 * JSON, and a ret_code of 200 shows a toast and then closes the screen with RESULT_CANCELED. Any
 * other code shows the server's ret_msg, and a body that isn't JSON shows the general failure
 * text.
 */
package com.zentafen.android.business.pay;

import android.app.Activity;

import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.utils.ToastUtil;

import org.json.JSONObject;

/**
 * Answer of cancelling the unpaid order: on success the pay method screen closes.
 */
public class CancelOrderCallback implements HttpRequestTaskListener {

    private final PayMethodActivity activity;

    public CancelOrderCallback(PayMethodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        if (activity.isFinishing()) {
            return;
        }
        // This is the default text, kept when the body isn't JSON or has no ret_msg.
        String message = "取消行程失败";
        try {
            JSONObject json = new JSONObject(String.valueOf(o));
            if (json.optInt("ret_code") == 200) {
                ToastUtil.show("行程已取消");
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
                return;
            }
            message = json.optString("ret_msg", message);
        } catch (Exception e) {
            // keeps the general message
        }
        ToastUtil.show(message);
    }
}
