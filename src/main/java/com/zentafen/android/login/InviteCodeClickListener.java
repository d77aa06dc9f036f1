package com.zentafen.android.login;

import android.view.View;

/**
 * The invite-code field's question icon: opens the invite-code explanation.
 */
class InviteCodeClickListener implements View.OnClickListener {

    private final RegisterActivity activity;

    InviteCodeClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showInviteQuestion();
    }
}
