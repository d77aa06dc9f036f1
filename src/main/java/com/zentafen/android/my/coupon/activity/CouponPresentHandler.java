package com.zentafen.android.my.coupon.activity;

import android.os.Handler;
import android.os.Message;

import com.zentafen.android.utils.LoadingDialogUtil;

/**
 * Messages of the coupon present page: any message ends the loading shown while coupons load.
 */
class CouponPresentHandler extends Handler {

    private final CouponPresentActivity activity;

    CouponPresentHandler(CouponPresentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!activity.isFinishing()) {
            LoadingDialogUtil.dismissLoading();
        }
    }
}
