package com.zentafen.android.common;

import com.zentafen.android.utils.PayUtils;

/**
 * Result of an Alipay recharge from the page: passed on to the page; a failure is also shown.
 */
class PayResultCallback implements PayUtils.PayCallback {

    private final CommonWebViewActivity activity;

    PayResultCallback(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPayResult(int resultCode, String message) {
        if (resultCode != 0) {
            activity.showMessage(message);
        }
        activity.messageHandler.sendEmptyMessage(resultCode == 0 ? PayResultHandler.PAID : PayResultHandler.NOT_PAID);
    }
}
