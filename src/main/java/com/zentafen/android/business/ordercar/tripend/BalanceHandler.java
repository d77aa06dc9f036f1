package com.zentafen.android.business.ordercar.tripend;

import android.os.Handler;
import android.os.Message;

import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.business.pay.ProgressDialogHelper;

/**
 * The account loaded: the first load is kept; a later one takes a balance spent meanwhile off the
 * amount due. The ways to pay are shown again.
 */
public class BalanceHandler extends Handler {

    private final EndTripChoosePayModeActivity activity;

    public BalanceHandler(EndTripChoosePayModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.isFinishing() || msg.what != ProgressDialogHelper.LOADED) {
            return;
        }
        BusinessMyEntity account = (BusinessMyEntity) msg.obj;
        if (activity.accountEntity == null) {
            activity.accountEntity = account;
            try {
                activity.accountAmount = Float.parseFloat(account.amount);
            } catch (Exception e) {
                activity.accountAmount = 0;
            }
        } else {
            activity.applyAccountBalance(account);
        }
        activity.refreshPayModes();
    }
}
