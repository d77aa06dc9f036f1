package com.zentafen.android.business.pay;

import android.os.Handler;
import android.os.Message;

import com.zentafen.android.business.model.BusinessMyEntity;

/**
 * The account reloaded after a payment attempt: a balance spent on it leaves the amount due.
 */
public class RefreshHandler extends Handler {

    private final PaymethodChooseActivity activity;

    public RefreshHandler(PaymethodChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!activity.isFinishing() && msg.what == ProgressDialogHelper.LOADED) {
            activity.applyAccountBalance((BusinessMyEntity) msg.obj);
        }
    }
}
