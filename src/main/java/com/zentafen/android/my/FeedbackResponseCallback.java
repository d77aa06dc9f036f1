package com.zentafen.android.my;

import android.widget.Toast;

import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.utils.LoadingDialogUtil;

import org.json.JSONObject;

/**
 * Answer to the feedback: thanks and the page closes, or the reason and the text can be edited
 * again.
 */
class FeedbackResponseCallback implements HttpRequestTaskListener {

    private final UserFeedBackActivity activity;

    FeedbackResponseCallback(UserFeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        LoadingDialogUtil.dismissLoading();
        String message = null;
        int code = rstCode;
        try {
            JSONObject json = new JSONObject(String.valueOf(o));
            code = json.optInt("ret_code", rstCode);
            message = json.optString("ret_msg", null);
        } catch (Exception e) {
            // not an envelope: the HTTP status decides
        }
        if (code == 200) {
            Toast.makeText(activity, "感谢您的反馈", Toast.LENGTH_SHORT).show();
            activity.hideKeyboard();
            activity.finish();
        } else {
            activity.feedbackEdit.setEnabled(true);
            Toast.makeText(activity, message == null || message.isEmpty() ? "提交失败，请稍后重试" : message, Toast.LENGTH_SHORT).show();
        }
    }
}
