/*
 * Handles the save answer for CreateShortcutActivity. After dismissing the loading dialog, it
 * either closes the screen with RESULT_OK or shows a message, unless the screen is already
 * finishing.
 */
package com.zentafen.android.business;

import android.app.Activity;

import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.LoadingDialogUtil;

import org.json.JSONObject;

/**
 * Answer of saving a quick-car shortcut: on success the screen closes with RESULT_OK.
 */
public class SaveShortcutCallback implements HttpRequestTaskListener {

    private final CreateShortcutActivity activity;

    public SaveShortcutCallback(CreateShortcutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        LoadingDialogUtil.dismiss();
        if (activity.isFinishing()) {
            return;
        }
        String message = "保存失败";
        if (rstCode == CommonUtils.HTTP_OK && o != null) {
            try {
                JSONObject json = new JSONObject(o.toString());
                int code = json.optInt("ret_code");
                // Either HTTP_OK or HTTP_CREATED in ret_code counts as saved. Any other code shows
                // ret_msg, or 保存失败 when the answer has no ret_msg.
                if (code == CommonUtils.HTTP_OK || code == CommonUtils.HTTP_CREATED) {
                    activity.showToast("保存成功");
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    return;
                }
                message = json.optString("ret_msg", message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached on a bad HTTP code, a null or non-JSON body, or a rejected ret_code.
        activity.showToast(message);
    }
}
