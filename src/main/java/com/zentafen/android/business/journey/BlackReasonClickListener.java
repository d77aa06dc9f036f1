package com.zentafen.android.business.journey;

import android.view.View;

/**
 * The "add the driver to my blacklist" option: each tap switches it on or off.
 */
public class BlackReasonClickListener implements View.OnClickListener {

    private final CancelReasonActivity activity;

    public BlackReasonClickListener(CancelReasonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addBlackDriver = activity.addBlackDriver == 1 ? 0 : 1;
        activity.blackReasonRadio.setChecked(activity.addBlackDriver == 1);
    }
}
