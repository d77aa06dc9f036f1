/*
 * Redraws the account picker's list from its adapter on any message, whatever its content, unless
 * the picker is finishing.
 */
package com.zentafen.android.business.pay;

import android.os.Handler;
import android.os.Message;

/**
 * Shows the accounts list again when its content changed.
 */
public class AccountHandler extends Handler {

    private final SelectAccountActivity activity;

    public AccountHandler(SelectAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!activity.isFinishing()) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
