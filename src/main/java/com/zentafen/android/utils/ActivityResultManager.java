package com.zentafen.android.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Results that come back to a screen from a payment control: its "pay_result" extra ("success",
 * "fail" or "cancel") is told to the user. Other results carry nothing for it.
 */
public class ActivityResultManager {

    private static final ActivityResultManager INSTANCE = new ActivityResultManager();

    public static ActivityResultManager getInstance() {
        return INSTANCE;
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        String result = data == null ? null : data.getStringExtra("pay_result");
        if ("success".equalsIgnoreCase(result)) {
            ToastUtil.show(activity, "支付成功！");
        } else if ("fail".equalsIgnoreCase(result)) {
            ToastUtil.show(activity, "支付失败！");
        } else if ("cancel".equalsIgnoreCase(result)) {
            ToastUtil.show(activity, "用户取消了支付");
        }
    }
}
