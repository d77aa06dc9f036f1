package com.zentafen.android.network.oauth;

import android.content.Intent;

import com.zentafen.android.apilib.service.oauth.OauthServiceImpl;
import com.zentafen.android.commonutils.Utils.ContextHolder;
import com.zentafen.android.network.utils.NetSharePreference;

/**
 * Fetches the access token and handles a refused login (ret_code 600).
 */
public class OAuthManager {

    /**
     * Fetches a token in the background when none is stored; tag names the caller in the token log.
     */
    public static void requestToken(final String tag) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                TokenLog.writeLog(TokenLog.LogType.Type_Credentials_Request, TokenLog.nextId(), tag);
                OauthServiceImpl.getInstance().getAccessTokenSync();
            }
        }).start();
    }

    /**
     * Drops the session and asks the main page to send the user to login with the server's message.
     */
    public static void handleAuthFailure(String msg) {
        NetSharePreference.getInstance().setAccessToken("");
        NetSharePreference.getInstance().setRefreshToken("");
        NetSharePreference.getInstance().setUserLogin(false);
        NetSharePreference.getInstance().setRefreshTokenTime(0);
        Intent intent = new Intent("com.zentafen.android.user_login_out");
        intent.putExtra("logout_type", 3);
        intent.putExtra("logout_relogin_tip", msg);
        ContextHolder.getContext().sendBroadcast(intent);
    }
}
