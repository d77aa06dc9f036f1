package com.zentafen.android.login;

import android.content.Intent;

import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.service.user.CancelConfirmDialog;

/**
 * Ends a password login once the user's info has loaded: the app hears of the login and the login
 * screens close.
 */
class CancelConfirmCallback implements CancelConfirmDialog.Callback {

    private final LoginActivity activity;

    CancelConfirmCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserInfo(boolean loaded) {
        if (!loaded) {
            activity.showMessage("获取用户信息失败，请重新登录");
            return;
        }
        ZentafenApplication.getInstance().getUserState().setUserLogin(true);
        activity.sendBroadcast(new Intent("com.zentafen.android.user_login"));
        activity.sendBroadcast(new Intent("finishLoginActivity"));
    }
}
