package com.zentafen.android.business.journey;

import com.zentafen.android.utils.AlipayUtil;
import com.zentafen.android.view.RechargeDialog;

/**
 * Result of topping up the balance by Alipay: on success the caller is told as the screen's source
 * asks; otherwise the reason is shown.
 */
public class AlipayListener implements AlipayUtil.PayCallback {

    private final AccountActivity activity;
    private final float amount;

    public AlipayListener(AccountActivity activity, float amount) {
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public void onPayResult(int resultCode, String message) {
        if (activity.isFinishing()) {
            return;
        }
        if (resultCode == 0) {
            activity.balance += amount;
            activity.notifyPayResult(RechargeDialog.PAY_TYPE_ALIPAY);
        } else {
            activity.showToast(resultCode == -2 ? "取消支付" : "支付失败");
        }
    }
}
