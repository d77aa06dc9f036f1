package com.zentafen.android.business.pay;

import android.content.Intent;

import com.zentafen.android.utils.AlipayUtil;

/**
 * Result of the card payment of the order's minimum charge: on success the screen closes with
 * result 17 and the order as "data".
 */
public class PayResultCallback implements AlipayUtil.PayCallback {

    private final PayMethodActivity activity;

    public PayResultCallback(PayMethodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPayResult(int resultCode, String message) {
        if (activity.isFinishing()) {
            return;
        }
        if (resultCode == 0) {
            Intent data = new Intent();
            data.putExtra("data", activity.order);
            activity.setResult(17, data);
            activity.finish();
        } else {
            activity.showToast(resultCode == -2 ? "取消支付" : "支付失败");
        }
    }
}
