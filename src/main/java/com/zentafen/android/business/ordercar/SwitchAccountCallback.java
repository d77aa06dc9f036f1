/*
 * Handles the server's reply to moving the order to another account. The progress dialog is
 * dismissed first. A reply with HTTP 200 and ret_code 200 closes the activity with RESULT_OK and
 * puts the chosen id in "corporate_id". Any other reply shows a toast with its ret_msg, or the
 * general failure text when ret_msg is missing or the body is not JSON.
 */
package com.zentafen.android.business.ordercar;

import android.app.Activity;
import android.content.Intent;

import com.zentafen.android.net.task.ApiRequestTask;
import com.zentafen.android.utils.ProgressDialogUtils;

import org.json.JSONObject;

/**
 * Answer of moving the order to the chosen account: on success the screen closes with RESULT_OK
 * and the account's "corporate_id".
 */
public class SwitchAccountCallback implements ApiRequestTask.TaskListener {

    private final Activity activity;
    private final long corporateId;

    public SwitchAccountCallback(Activity activity, long corporateId) {
        this.activity = activity;
        this.corporateId = corporateId;
    }

    @Override
    public void onAPIStart() {
    }

    @Override
    public void onAPIComplete(int code, String result) {
        // Dismissed before the finishing check, so the dialog also goes away when the screen is
        // already closing.
        ProgressDialogUtils.dismiss();
        if (activity.isFinishing()) {
            return;
        }
        // Default toast text, kept when the body fails to parse or lacks ret_msg.
        String message = "切换账户失败";
        try {
            JSONObject json = new JSONObject(result);
            if (code == 200 && json.optInt("ret_code") == 200) {
                Intent intent = new Intent();
                intent.putExtra("corporate_id", corporateId);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                return;
            }
            message = json.optString("ret_msg", message);
        } catch (Exception e) {
            // keeps the general message
        }
        com.zentafen.android.utils.ToastUtil.show(message);
    }
}
