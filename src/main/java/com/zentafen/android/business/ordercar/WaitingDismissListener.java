/*
 * Runs when the waiting dialog is dismissed: if the car choice screen's map fragment is not null,
 * its updates resume.
 */
package com.zentafen.android.business.ordercar;

import android.content.DialogInterface;

/**
 * The waiting is over: the map follows the drivers again.
 */
public class WaitingDismissListener implements DialogInterface.OnDismissListener {

    private final UserDecideActivity activity;

    public WaitingDismissListener(UserDecideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (activity.mapFragment != null) {
            activity.mapFragment.resumeUpdates();
        }
    }
}
