/*
 * Handles the answer to sending a cancel reason. A ret_code of 200 or 201 thanks the user and
 * opens the main page. Any other code shows the server's ret_msg, or a default failure text, and
 * an unparsable answer shows the default text.
 */
package com.zentafen.android.business.journey;

import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.utils.LoadingDialogUtil;

import org.json.JSONObject;

/**
 * Answer of sending the cancel reason: on success the main page opens.
 */
public class SubmitReasonListener implements HttpRequestTaskListener {

    private final CancelReasonActivity activity;

    public SubmitReasonListener(CancelReasonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        // Dismissed before the finishing check, so the dialog is removed even when the screen is
        // closing.
        LoadingDialogUtil.dismiss();
        if (activity.isFinishing()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(String.valueOf(o));
            int code = json.optInt("ret_code");
            if (code == 200 || code == 201) {
                activity.showToast("感谢您的反馈");
                activity.goToMainPage();
                return;
            }
            // The default text is used only when ret_msg is absent.
            activity.showToast(json.optString("ret_msg", "提交失败"));
        } catch (Exception e) {
            activity.showToast("提交失败");
        }
    }
}
