package com.zentafen.android.business.assess;

import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.ToastUtil;

import org.json.JSONObject;

/**
 * Answer of the submitted comment: on success the screen closes with result 0x11 (the journey is
 * rated); otherwise the submit button works again.
 */
public class SubmitCallback implements HttpRequestTaskListener {

    private final CommentActivity activity;
    private final String commentText;

    public SubmitCallback(CommentActivity activity, String commentText) {
        this.activity = activity;
        this.commentText = commentText;
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        String message = "评价提交失败";
        if (rstCode == CommonUtils.HTTP_OK && o != null) {
            try {
                JSONObject json = new JSONObject(o.toString());
                int code = json.optInt("ret_code", rstCode);
                if (code == CommonUtils.HTTP_OK || code == CommonUtils.HTTP_CREATED) {
                    ToastUtil.show("评价成功");
                    activity.setResult(0x11);
                    activity.finish();
                    return;
                }
                message = json.optString("ret_msg", message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ToastUtil.show(message);
        activity.submitButton.setClickable(true);
    }
}
