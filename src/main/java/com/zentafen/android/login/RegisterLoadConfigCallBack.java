/*
 * Ends the password sign-up after the user data request. A 200 answer is parsed into the business
 * entity and the screen goes back; any other code shows the server's message.
 */
package com.zentafen.android.login;

import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.net.task.ApiRequestTask;
import com.zentafen.android.utils.ProgressDialogUtils;

import org.json.JSONObject;

/**
 * Answer to the user data after a password sign-up: the data is kept and the sign-up closes.
 */
class RegisterLoadConfigCallBack implements ApiRequestTask.TaskListener {

    private final RegisterActivityThird activity;

    RegisterLoadConfigCallBack(RegisterActivityThird activity) {
        this.activity = activity;
    }

    @Override
    public void onAPIStart() {
    }

    @Override
    public void onAPIComplete(int code, String result) {
        // The progress dialog closes on every answer, so both branches end the wait.
        ProgressDialogUtils.dismissProgressDialog();
        if (code == 200) {
            try {
                JSONObject json = new JSONObject(result);
                // The entity is read from a nested user_info object when there is one, else from
                // the whole answer. A parse error is only printed, and the screen still returns.
                BusinessMyEntity.parseBusinessMyEntity(json.has("user_info") ? json.getJSONObject("user_info") : json);
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.returnToPrevious();
        } else {
            activity.showToast(LoginResponses.message(result, "获取用户信息失败"));
        }
    }
}
