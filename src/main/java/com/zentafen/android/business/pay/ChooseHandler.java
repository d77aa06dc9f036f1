/*
 * Takes the account load that ProgressDialogHelper posts and stores the account and its balance on
 * PaymethodChooseActivity, then redraws it with updateViews.
 */
package com.zentafen.android.business.pay;

import android.os.Handler;
import android.os.Message;

import com.zentafen.android.business.model.BusinessMyEntity;

/**
 * The account has loaded: its balance is shown beside the amount due, with the ways to pay.
 */
public class ChooseHandler extends Handler {

    private final PaymethodChooseActivity activity;

    public ChooseHandler(PaymethodChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.isFinishing()) {
            return;
        }
        if (msg.what == ProgressDialogHelper.LOADED && msg.obj instanceof BusinessMyEntity) {
            activity.accountEntity = (BusinessMyEntity) msg.obj;
            try {
                // amount is a string; a value that does not parse, such as an empty one, counts as
                // a zero balance.
                activity.accountBalance = Float.valueOf(activity.accountEntity.amount);
            } catch (NumberFormatException e) {
                activity.accountBalance = 0;
            }
        } else {
            // A FAILED message, or LOADED without an entity, also sets the balance to zero, so
            // updateViews does not show the old balance.
            activity.accountBalance = 0;
            activity.showToast("获取账户余额失败");
        }
        activity.updateViews();
    }
}
