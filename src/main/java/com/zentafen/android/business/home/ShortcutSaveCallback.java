/*
 * Handles the shortcut-save answer. It always dismisses the progress dialog. On success it shows a
 * toast, sets RESULT_OK and closes the screen; otherwise it shows the server's message or a
 * default failure text.
 */
package com.zentafen.android.business.home;

import android.app.Activity;

import com.zentafen.android.net.task.ApiRequestTask;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.ProgressDialogUtils;

import org.json.JSONObject;

/**
 * Answer of saving a quick-car shortcut: on success the screen closes with RESULT_OK.
 */
public class ShortcutSaveCallback implements ApiRequestTask.TaskListener {

    private final CreateShortcutActivity activity;

    public ShortcutSaveCallback(CreateShortcutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAPIStart() {
    }

    @Override
    public void onAPIComplete(int code, String result) {
        // Dismissed before the isFinishing check, so the dialog goes away even when the screen is
        // already closing.
        ProgressDialogUtils.dismiss();
        if (activity.isFinishing()) {
            return;
        }
        String message = "保存失败";
        // Success needs both an HTTP OK code and a ret_code of OK or CREATED in the body.
        if (code == CommonUtils.HTTP_OK && result != null) {
            try {
                JSONObject json = new JSONObject(result);
                int retCode = json.optInt("ret_code");
                if (retCode == CommonUtils.HTTP_OK || retCode == CommonUtils.HTTP_CREATED) {
                    activity.showToast("保存成功");
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    return;
                }
                // The server's ret_msg replaces the default text only when the body has one.
                message = json.optString("ret_msg", message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        activity.showToast(message);
    }
}
