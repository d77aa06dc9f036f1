package com.zentafen.android.business.ordercar.tripend;

import android.text.TextUtils;

import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.service.account.CancelConfirmDialog;
import com.zentafen.android.utils.LoadingDialogUtil;

/**
 * The account reloaded because the bound card had no id: with an id now, the user may change the
 * card or try it again.
 */
public class AccountCallback implements CancelConfirmDialog.Callback {

    private final EndTripChoosePayModeActivity activity;
    private final boolean showLoading;

    public AccountCallback(EndTripChoosePayModeActivity activity, boolean showLoading) {
        this.activity = activity;
        this.showLoading = showLoading;
    }

    @Override
    public void onAccount(BusinessMyEntity account) {
        if (showLoading) {
            LoadingDialogUtil.dismiss();
        }
        if (activity.isFinishing()) {
            return;
        }
        if (account == null) {
            activity.showToast("获取账户信息失败");
            return;
        }
        activity.refreshPayModes();
        if (!TextUtils.isEmpty(account.bound_id)) {
            activity.showChangeCreditDialog();
        } else {
            activity.payWithCreditCard();
        }
    }
}
