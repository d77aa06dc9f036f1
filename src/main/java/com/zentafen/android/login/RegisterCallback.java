package com.zentafen.android.login;

import android.app.Activity;
import android.view.View;

import com.zentafen.android.R;
import com.zentafen.android.net.http.HttpRequestListener;
import com.zentafen.android.utils.LoadingDialogUtil;

/**
 * Answer to the invite-code check of the sign-up: a good code goes on to the coupon check, a bad
 * one is reported and the form can be sent again.
 */
class RegisterCallback implements HttpRequestListener {

    private final RegisterActivity activity;

    RegisterCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    /** The title bar's submit button, disabled while a sign-up runs. */
    static void enableSubmit(Activity activity) {
        View submit = activity.findViewById(R.id.button_right);
        if (submit != null) {
            submit.setClickable(true);
        }
    }

    @Override
    public void onSuccess(int request, int retcode, int versionCode, Object resultBean) {
        if (retcode == 200) {
            activity.checkCouponEligibility();
        } else {
            LoadingDialogUtil.dismissLoading();
            enableSubmit(activity);
            activity.showMessage(LoginResponses.message(resultBean, "邀请码有误"));
        }
    }

    @Override
    public void onError(int request, Object result) {
        LoadingDialogUtil.dismissLoading();
        enableSubmit(activity);
        activity.showMessage(activity.getString(R.string.net_error));
    }
}
