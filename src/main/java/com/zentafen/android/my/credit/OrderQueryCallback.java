package com.zentafen.android.my.credit;

import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.utils.LoadingDialogUtil;

/**
 * The order the card was bound for, read again: the page is done with it.
 */
class OrderQueryCallback implements HttpRequestTaskListener {

    private final AbroadCreditValidaActivity activity;

    OrderQueryCallback(AbroadCreditValidaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        LoadingDialogUtil.dismissLoading();
        activity.finish();
    }
}
