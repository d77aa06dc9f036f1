/*
 * Finishes the held activity on any intent it receives; which actions reach it depends on the
 * filter it is registered with.
 */
package com.zentafen.android.my.invoice;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The close broadcast ends the invoice page.
 */
class InvoiceCloseReceiver extends BroadcastReceiver {

    private final Activity activity;

    InvoiceCloseReceiver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
