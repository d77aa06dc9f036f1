package com.zentafen.android.login;

import android.view.View;

/**
 * The invite-code field's question icon on the password sign-up: opens the invite-code
 * explanation.
 */
class RightIconClickListener implements View.OnClickListener {

    private final RegisterActivityThird activity;

    RightIconClickListener(RegisterActivityThird activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openInviteQuestion();
    }
}
