/*
 * Handles the token answer of the login made after a password sign-up. A good answer stores the
 * access token, refresh token and user id in shared preferences, then asks the screen to fetch the
 * user data.
 */
package com.zentafen.android.login;

import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.net.task.ApiRequestTask;
import com.zentafen.android.utils.ProgressDialogUtils;

import org.json.JSONObject;

/**
 * Answer to the login after a password sign-up: the token is stored and the user's data loaded.
 */
class RegisterLoginBusinessCallBack implements ApiRequestTask.TaskListener {

    private final RegisterActivityThird activity;

    RegisterLoginBusinessCallBack(RegisterActivityThird activity) {
        this.activity = activity;
    }

    @Override
    public void onAPIStart() {
    }

    @Override
    public void onAPIComplete(int code, String result) {
        // Starts empty so that an answer which is not JSON falls through to the failure branch
        // below.
        String accessToken = "";
        JSONObject json = null;
        try {
            json = new JSONObject(result);
            accessToken = json.optString("access_token", "");
        } catch (Exception e) {
            // not an answer with a token
        }
        // Failure closes the progress dialog here, while success leaves it open for the data
        // request that follows.
        if (code != 200 || accessToken.length() == 0) {
            ProgressDialogUtils.dismissProgressDialog();
            activity.showToast(LoginResponses.message(result, "登录失败，请重新登录"));
            return;
        }
        // json cannot be null here, because the non-empty token was read from it.
        ZentafenApplication.getInstance().getYCSharedPreferences().setAccessToken(accessToken);
        ZentafenApplication.getInstance().getYCSharedPreferences().setRefreshToken(json.optString("refresh_token", ""));
        ZentafenApplication.getInstance().getYCSharedPreferences().setUserId(json.optString("user_id", ""));
        activity.fetchConfig();
    }
}
