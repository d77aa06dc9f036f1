package com.zentafen.android.business.ordercar;

import android.view.View;

/**
 * "Cancel" in the title bar of the shortcut order: back to the main page, nothing ordered.
 */
public class CancelOrderClickListener implements View.OnClickListener {

    private final ShortcutOrderCarActivity activity;

    public CancelOrderClickListener(ShortcutOrderCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cancelOrder();
    }
}
