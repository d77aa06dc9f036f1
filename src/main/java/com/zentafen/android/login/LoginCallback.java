/*
 * Parses a token answer and sends it to whichever screen built the callback. The constructor used
 * sets exactly one of the two screen fields, and the login screen's field is checked first. For
 * the login screen, the parsed JSON goes to its handler with the username and request id. For the
 * sign-up screen, a 200 answer with an access token is stored before the user's info is handled.
 */
package com.zentafen.android.login;

import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.utils.LoadingDialogUtil;

import org.json.JSONObject;

/**
 * Answer to a token request: the password login's answer goes to LoginActivity; after a sign-up
 * the token is stored and the user's info handled by RegisterActivity.
 */
class LoginCallback implements HttpRequestTaskListener {

    private LoginActivity loginActivity;
    private RegisterActivity registerActivity;
    private String username;
    private final int requestId;

    LoginCallback(LoginActivity activity, String username, int requestId) {
        this.loginActivity = activity;
        this.username = username;
        this.requestId = requestId;
    }

    LoginCallback(RegisterActivity activity, int requestId) {
        this.registerActivity = activity;
        this.requestId = requestId;
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        JSONObject json;
        try {
            // A body that is not JSON object text, including null, leaves json null instead of
            // throwing.
            json = new JSONObject(String.valueOf(o));
        } catch (Exception e) {
            json = null;
        }
        if (loginActivity != null) {
            if (json == null) {
                loginActivity.showMessage(loginActivity.getString(R.string.net_error));
            } else {
                loginActivity.handleLoginResponse(json, username, requestId);
            }
            return;
        }
        String accessToken = json == null ? "" : json.optString("access_token", "");
        // A non-200 code, a body that does not parse or an empty access_token all count as
        // failure. For example, rstCode 200 with {"access_token":""} still fails.
        if (rstCode != 200 || accessToken.length() == 0) {
            LoadingDialogUtil.dismissLoading();
            registerActivity.showMessage(LoginResponses.message(o, "登录失败，请重新登录"));
            return;
        }
        // json is non-null here, because a non-empty token can only come from a parsed body.
        ZentafenApplication.getInstance().getYCSharedPreferences().setAccessToken(accessToken);
        ZentafenApplication.getInstance().getYCSharedPreferences().setRefreshToken(json.optString("refresh_token", ""));
        ZentafenApplication.getInstance().getYCSharedPreferences().setUserId(json.optString("user_id", ""));
        registerActivity.handleUserInfo(json);
    }
}
