package com.zentafen.android.letv.lemall;

import com.letv.accountoauth.AccountOauthManager;

/**
 * Answer of a letv account sign-in started from LemallLoginActivity; shown in its token line.
 */
class LemallLoginCallback implements AccountOauthManager.LoginListener {
    private final LemallLoginActivity activity;

    LemallLoginCallback(LemallLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.tokenText.setText("登录已取消");
    }
}
