/*
 * detectMobile_sp checks nothing: every call shows a short toast asking for another payment method
 * and returns false.
 */
package com.zentafen.android.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 支付宝安全支付服务（插件）检测。此处没有安装该插件，检测总是不通过，并提示用户。
 */
public class MobileSecurePayHelper {

    private final Context context;

    public MobileSecurePayHelper(Context context) {
        this.context = context;
    }

    public boolean detectMobile_sp() {
        Toast.makeText(context, "未检测到支付宝安全支付服务，请选择其他支付方式", Toast.LENGTH_SHORT).show();
        return false;
    }
}
