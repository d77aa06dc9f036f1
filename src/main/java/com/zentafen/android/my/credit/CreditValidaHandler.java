package com.zentafen.android.my.credit;

import android.os.Handler;
import android.os.Message;

import com.zentafen.android.utils.LoadingDialogUtil;

/**
 * Messages of the foreign card page: 1004, the status poll gave up without the card bound.
 */
class CreditValidaHandler extends Handler {

    private final AbroadCreditValidaActivity activity;

    CreditValidaHandler(AbroadCreditValidaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1004 && !activity.isFinishing()) {
            LoadingDialogUtil.dismissLoading();
            activity.showToast("验证超时，请稍后重试");
        }
    }
}
