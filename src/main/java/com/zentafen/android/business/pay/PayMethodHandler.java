/*
 * Takes the account load posted by ProgressDialogHelper. A LOADED message with a BusinessMyEntity
 * is kept as userInfo, and its amount string is shown unchanged in balanceText. Anything else only
 * shows a failure toast and leaves the previous balance text in place.
 */
package com.zentafen.android.business.pay;

import android.os.Handler;
import android.os.Message;

import com.zentafen.android.business.model.BusinessMyEntity;

/**
 * The account has loaded: the balance shows on the pay method screen.
 */
public class PayMethodHandler extends Handler {

    private final PayMethodActivity activity;

    public PayMethodHandler(PayMethodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.isFinishing()) {
            return;
        }
        if (msg.what == ProgressDialogHelper.LOADED && msg.obj instanceof BusinessMyEntity) {
            activity.userInfo = (BusinessMyEntity) msg.obj;
            activity.balanceText.setText(activity.userInfo.amount);
        } else {
            activity.showToast("获取账户余额失败");
        }
    }
}
