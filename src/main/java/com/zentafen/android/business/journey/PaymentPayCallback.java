package com.zentafen.android.business.journey;

import android.app.Activity;

import com.zentafen.android.utils.AlipayUtil;

/**
 * Result of paying the bill from the wallet: on success the bill shows as paid.
 */
public class PaymentPayCallback implements AlipayUtil.PayCallback {

    private final PaymentDetailActivity activity;

    public PaymentPayCallback(PaymentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPayResult(int resultCode, String message) {
        if (activity.isFinishing()) {
            return;
        }
        if (resultCode == 0) {
            activity.showToast("支付成功");
            // the same as a payment made on the pay method screen (request 214)
            activity.onActivityResult(214, Activity.RESULT_OK, null);
        } else {
            activity.showToast(message == null || message.length() == 0 ? "支付失败" : message);
        }
    }
}
