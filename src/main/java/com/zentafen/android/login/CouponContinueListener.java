/*
 * Serves both sign-up screens with one listener. The constructor that is used stores the screen,
 * and a click dismisses the dialog and calls that screen's own register step.
 */
package com.zentafen.android.login;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * "Register anyway" in the no-coupon dialog of a sign-up: the account is registered.
 */
class CouponContinueListener implements DialogInterface.OnClickListener {

    private final Activity activity;

    CouponContinueListener(RegisterActivity activity) {
        this.activity = activity;
    }

    CouponContinueListener(RegisterActivityThird activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The stored screen's type picks the step. Any screen that is not a RegisterActivity is
        // cast to RegisterActivityThird, the only other constructor argument.
        if (activity instanceof RegisterActivity) {
            ((RegisterActivity) activity).registerAccount();
        } else {
            ((RegisterActivityThird) activity).doRegister();
        }
    }
}
