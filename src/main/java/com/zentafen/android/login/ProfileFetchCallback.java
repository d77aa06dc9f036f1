/*
 * Receives whether the new user's info loaded after sign-up. On success the sign-up screen runs
 * its login-success step; otherwise it shows a message and stays open.
 */
package com.zentafen.android.login;

import com.zentafen.android.service.user.CancelConfirmDialog;

/**
 * Ends a sign-up once the new user's info has loaded.
 */
class ProfileFetchCallback implements CancelConfirmDialog.Callback {

    private final RegisterActivity activity;

    ProfileFetchCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserInfo(boolean loaded) {
        if (loaded) {
            activity.onLoginSuccess();
        } else {
            activity.showMessage("获取用户信息失败，请重新登录");
        }
    }
}
