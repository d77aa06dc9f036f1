/*
 * Re-checks the stored session token on every content change. A change that leaves the token empty
 * keeps the login choice open.
 */
package com.zentafen.android.login;

import android.database.ContentObserver;
import android.os.Handler;
import android.text.TextUtils;

import com.zentafen.android.business.model.UserSessionManager;

/**
 * Closes the Le login choice once a session token has been stored.
 */
class AccountObserver extends ContentObserver {

    private final LetvLoginActivity activity;

    AccountObserver(LetvLoginActivity activity, Handler handler) {
        // The handler decides which thread onChange runs on.
        super(handler);
        this.activity = activity;
    }

    @Override
    public void onChange(boolean selfChange) {
        // selfChange is ignored; every change leads to the same token check.
        if (!TextUtils.isEmpty(UserSessionManager.getInstance().getToken())) {
            activity.finish();
        }
    }
}
