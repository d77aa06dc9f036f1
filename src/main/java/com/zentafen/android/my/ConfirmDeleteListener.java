/*
 * Handles the positive button of the one-key order delete dialog by asking the activity to delete
 * the tile at the position captured when the dialog was built.
 */
package com.zentafen.android.my;

import android.content.DialogInterface;

/**
 * Confirming deletes the one-key order.
 */
class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    private final OneKeyOrderCarListActivity activity;
    private final int position;

    ConfirmDeleteListener(OneKeyOrderCarListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The position may be stale by the time the answer arrives; DeleteCarCallback checks it
        // against the list size.
        activity.deleteCar(position);
    }
}
