package com.zentafen.android.service.user;

import android.content.Context;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.network.request.RequestParams;

/**
 * The phone number of the login screens (the logged-in user's, else the one last used to log in)
 * and the password login request.
 */
public class PhoneNumberProvider {

    private static final String KEY_LAST_PHONE = "last_login_phone";

    public static String getPhoneNumber(Context context) {
        String phone = BusinessMyEntity.getUserInfo().phone;
        if (!TextUtils.isEmpty(phone)) {
            return phone;
        }
        return PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_LAST_PHONE, "");
    }

    public static String getSavedPhone(Context context) {
        return getPhoneNumber(context);
    }

    /**
     * Posts the login parameters to the token address; the listener gets the answer.
     */
    public static void login(Context context, RequestParams params, HttpRequestTaskListener listener) {
        String username = params.get("username");
        if (!TextUtils.isEmpty(username)) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_LAST_PHONE, username).apply();
        }
        HttpRequestTask2 task = new HttpRequestTask2(listener);
        task.setRequest(ApiUrls.URL_LOGIN_TOKEN, params);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "post");
    }
}
