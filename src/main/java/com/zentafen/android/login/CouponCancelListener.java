package com.zentafen.android.login;

import android.app.Activity;
import android.content.DialogInterface;

import com.zentafen.android.utils.LoadingDialogUtil;
import com.zentafen.android.utils.ProgressDialogUtils;

/**
 * "Cancel" in the no-coupon dialog of a sign-up: the sign-up stops and the form can be sent again.
 */
class CouponCancelListener implements DialogInterface.OnClickListener {

    private final Activity activity;

    CouponCancelListener(RegisterActivity activity) {
        this.activity = activity;
    }

    CouponCancelListener(RegisterActivityThird activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (activity instanceof RegisterActivity) {
            LoadingDialogUtil.dismissLoading();
            RegisterCallback.enableSubmit(activity);
        } else {
            ProgressDialogUtils.dismissProgressDialog();
        }
    }
}
