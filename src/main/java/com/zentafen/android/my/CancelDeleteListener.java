package com.zentafen.android.my;

import android.content.DialogInterface;

/**
 * Cancelling keeps the one-key order and closes the question.
 */
class CancelDeleteListener implements DialogInterface.OnClickListener {

    CancelDeleteListener(OneKeyOrderCarListActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
