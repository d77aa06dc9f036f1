// Stand-in for the Sina Weibo SDK's token store: keeps the token in the app's preferences; with no
// Weibo sign-in here it reads back an empty, invalid token.
package com.sina.weibo.sdk.auth;

import android.content.Context;
import android.content.SharedPreferences;

public class AccessTokenKeeper {

    private static final String PREFERENCES_NAME = "weibo_access_token";

    public static void writeAccessToken(Context context, Oauth2AccessToken token) {
        if (context == null || token == null) {
            return;
        }
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putString("token", token.token).putLong("expires_time", token.expiresTime).apply();
    }

    public static Oauth2AccessToken readAccessToken(Context context) {
        Oauth2AccessToken token = new Oauth2AccessToken();
        if (context != null) {
            SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
            token.token = pref.getString("token", "");
            token.expiresTime = pref.getLong("expires_time", 0);
        }
        return token;
    }
}
