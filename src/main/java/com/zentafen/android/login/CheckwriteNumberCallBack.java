/*
 * Turns the server's answer to the code check into the next sign-up step. Code 200 goes on to the
 * coupon check, and any other code ends the wait and shows the server's message.
 */
package com.zentafen.android.login;

import com.zentafen.android.net.task.ApiRequestTask;
import com.zentafen.android.utils.ProgressDialogUtils;

/**
 * Answer to the verify-code and invite-code check of the password sign-up.
 */
class CheckwriteNumberCallBack implements ApiRequestTask.TaskListener {

    private final RegisterActivityThird activity;

    CheckwriteNumberCallBack(RegisterActivityThird activity) {
        this.activity = activity;
    }

    @Override
    public void onAPIStart() {
    }

    @Override
    public void onAPIComplete(int code, String result) {
        // The progress dialog stays up on success because the coupon check continues the same
        // wait. The fallback text is used when the answer has no ret_msg.
        if (code == 200) {
            activity.checkCouponEligibility();
        } else {
            ProgressDialogUtils.dismissProgressDialog();
            activity.showToast(LoginResponses.message(result, "验证码有误"));
        }
    }
}
