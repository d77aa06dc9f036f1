package com.zentafen.android.business.ordercar.tripend;

import android.content.Intent;

import com.zentafen.android.my.credit.CreditMainActivity;
import com.zentafen.android.view.ChangeCreditDialog;

/**
 * The bound card failed: the first option binds another card (request 1), the second tries the
 * card again.
 */
public class CreditDialogListener implements ChangeCreditDialog.OnConfirmListener {

    private final EndTripChoosePayModeActivity activity;

    public CreditDialogListener(EndTripChoosePayModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(int index) {
        if (index == 0) {
            activity.startActivityForResult(new Intent(activity, CreditMainActivity.class), 1);
        } else {
            activity.payWithCreditCard();
        }
    }
}
