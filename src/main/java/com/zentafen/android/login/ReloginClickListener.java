package com.zentafen.android.login;

import android.view.View;

/**
 * "Log in" for a number that is already registered: back to the login screen.
 */
class ReloginClickListener implements View.OnClickListener {

    private final RegisterActivityFirstBak activity;

    ReloginClickListener(RegisterActivityFirstBak activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dismissPopup();
        activity.finish();
    }
}
