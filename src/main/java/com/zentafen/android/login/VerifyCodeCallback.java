/*
 * Handles the server's answer to the sign-up code check. On failure it shows the server's message
 * or a default. On success it opens RegisterActivityThird for result 17, carrying the earlier
 * screen's extras, the phone number, the trimmed code and any coupon flag.
 */
package com.zentafen.android.login;

import android.content.Intent;

import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.utils.LoadingDialogUtil;

import org.json.JSONObject;

/**
 * Answer to the sign-up's code check: a right code goes on to the password and name step.
 */
class VerifyCodeCallback implements HttpRequestTaskListener {

    private final RegisterActivitySecondBak activity;

    VerifyCodeCallback(RegisterActivitySecondBak activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        LoadingDialogUtil.dismissLoading();
        if (rstCode != 200) {
            activity.showMessage(LoginResponses.message(o, "验证码有误"));
            return;
        }
        Intent intent = new Intent(activity, RegisterActivityThird.class);
        // getExtras() can be null, so the extras are copied only when present; this carries data
        // from the earlier sign-up steps into the third step.
        if (activity.getIntent() != null && activity.getIntent().getExtras() != null) {
            intent.putExtras(activity.getIntent().getExtras());
        }
        intent.putExtra("phoneNum", activity.phoneNumber);
        intent.putExtra("verifyCode", activity.verifyCodeEdit.getText().trim());
        try {
            // A non-JSON answer is swallowed below, so the next step still opens, just without the
            // coupon flag.
            JSONObject json = new JSONObject(String.valueOf(o));
            if (json.has("can_get_coupon")) {
                // If the key is present but not an int, optInt falls back to 1.
                intent.putExtra("can_get_coupon", json.optInt("can_get_coupon", 1));
            }
        } catch (Exception e) {
            // no coupon flag in the answer
        }
        activity.startActivityForResult(intent, 17);
    }
}
