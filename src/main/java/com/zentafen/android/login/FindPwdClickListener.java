package com.zentafen.android.login;

import android.content.Intent;
import android.view.View;

/**
 * "Find password" for a number that is already registered: opens the password reset for it.
 */
class FindPwdClickListener implements View.OnClickListener {

    private final RegisterActivityFirstBak activity;

    FindPwdClickListener(RegisterActivityFirstBak activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dismissPopup();
        Intent intent = new Intent(activity, ResetPasswordActivity.class);
        intent.putExtra("phone_num", activity.phoneNum);
        activity.startActivity(intent);
    }
}
