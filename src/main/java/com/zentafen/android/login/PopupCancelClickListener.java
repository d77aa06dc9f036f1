/*
 * Dismisses the already-registered popup on the first sign-up step and leaves that screen open.
 */
package com.zentafen.android.login;

import android.view.View;

/**
 * Closes the already-registered choices.
 */
class PopupCancelClickListener implements View.OnClickListener {

    private final RegisterActivityFirstBak activity;

    PopupCancelClickListener(RegisterActivityFirstBak activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dismissPopup();
    }
}
