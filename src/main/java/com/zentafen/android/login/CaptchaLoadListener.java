/*
 * Reports a failed load of the picture code on the login screen. Only the failure callback is
 * overridden, so start, cancel and success keep the empty SimpleImageLoadingListener behaviour.
 */
package com.zentafen.android.login;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Says so when the picture code could not be loaded.
 */
class CaptchaLoadListener extends SimpleImageLoadingListener {

    private final LoginActivity activity;

    CaptchaLoadListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        activity.showMessage("图片验证码加载失败，请点击重试");
    }
}
