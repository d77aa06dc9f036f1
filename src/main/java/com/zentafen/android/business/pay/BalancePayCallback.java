package com.zentafen.android.business.pay;

import com.zentafen.android.utils.AlipayUtil;

/**
 * Result of paying the trip from the balance: on success the order is reloaded as paid.
 */
public class BalancePayCallback implements AlipayUtil.PayCallback {

    private final OrderConfirmActivity activity;

    public BalancePayCallback(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPayResult(int resultCode, String message) {
        if (activity.isFinishing()) {
            return;
        }
        if (resultCode == 0) {
            activity.showToast("支付成功");
            activity.updateOrderStatus(890);
        } else {
            activity.showToast(message == null || message.length() == 0 ? "支付失败" : message);
        }
    }
}
