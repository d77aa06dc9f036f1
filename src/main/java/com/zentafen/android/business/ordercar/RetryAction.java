package com.zentafen.android.business.ordercar;

import android.content.DialogInterface;

/**
 * "重来一次" after the time to choose ran out: the car choice starts again for the same order.
 */
public class RetryAction implements DialogInterface.OnClickListener {

    private final UserDecideActivity activity;

    public RetryAction(UserDecideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.startActivity(activity.getIntent());
        activity.finish();
    }
}
