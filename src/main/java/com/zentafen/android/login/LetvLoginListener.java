package com.zentafen.android.login;

import com.letv.accountoauth.AccountOauthManager;

/**
 * Hears the end of a Le account sign-in that did not complete.
 */
class LetvLoginListener implements AccountOauthManager.LoginListener {

    private final LetvLoginActivity activity;

    LetvLoginListener(LetvLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.showMessage("乐视账号登录已取消");
    }
}
