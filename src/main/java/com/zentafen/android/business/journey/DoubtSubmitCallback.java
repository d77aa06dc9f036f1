/*
 * Handles the answer to a bill doubt. Code 200 or 201 shows a confirmation toast, sets RESULT_OK
 * for the caller and closes the screen. Other codes show ret_msg or a default, and unparseable
 * text shows a fixed failure toast, leaving the screen open.
 */
package com.zentafen.android.business.journey;

import android.app.Activity;

import com.zentafen.android.net.http.HttpRequestTaskListener;

import org.json.JSONObject;

/**
 * Answer of the bill doubt: on success the screen closes with RESULT_OK.
 */
public class DoubtSubmitCallback implements HttpRequestTaskListener {

    private final PaymentDoubtActivity activity;

    public DoubtSubmitCallback(PaymentDoubtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        if (activity.isFinishing()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(String.valueOf(o));
            int code = json.optInt("ret_code");
            // Both 200 and 201 count as success.
            if (code == 200 || code == 201) {
                activity.showToast("提交成功，我们会尽快处理");
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                return;
            }
            activity.showToast(json.optString("ret_msg", "提交失败"));
        } catch (Exception e) {
            activity.showToast("提交失败");
        }
    }
}
