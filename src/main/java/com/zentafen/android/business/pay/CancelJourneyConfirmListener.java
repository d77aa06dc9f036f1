/*
 * Reacts to the account reload that CancelConfirmDialog reports. If the activity is still alive
 * and the load worked, it starts the pay method chooser for the order; the chooser's answer comes
 * back under request code 214.
 */
package com.zentafen.android.business.pay;

import android.content.Intent;

import com.zentafen.android.service.user.CancelConfirmDialog;

/**
 * The user's account has been reloaded before paying the cancelled trip's minimum charge: the
 * payment choice opens (request 214).
 */
public class CancelJourneyConfirmListener implements CancelConfirmDialog.Callback {

    private final CancelJourneyActivity activity;

    public CancelJourneyConfirmListener(CancelJourneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserInfo(boolean loaded) {
        // A finishing activity must neither toast nor start a new screen, so the callback stops
        // here.
        if (activity.isFinishing()) {
            return;
        }
        if (!loaded) {
            activity.showToast("网络不稳定，稍后再试");
            return;
        }
        Intent intent = new Intent(activity, PaymethodChooseActivity.class);
        intent.putExtra("borderentity_key", activity.order);
        intent.putExtra("from", "noface");
        intent.putExtra("className", CancelJourneyActivity.class);
        activity.startActivityForResult(intent, 214);
    }
}
