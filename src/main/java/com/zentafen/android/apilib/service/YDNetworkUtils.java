/*
 * Sets up the network layer's shared state and keeps login flags, tokens and the device id in
 * NetSharePreference; its cancel and clear methods only delegate to the ServiceExecutor singleton.
 * init is where NetSharePreference gets its context, so it comes before the methods that read or
 * write it.
 */
package com.zentafen.android.apilib.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.facebook.stetho.Stetho;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.commonutils.Utils.ContextHolder;
import com.zentafen.android.commonutils.Utils.EnvConfigHolder;
import com.zentafen.android.network.utils.NetSharePreference;
import com.zentafen.android.network.utils.NetToast;
import com.zentafen.android.network.utils.Utils;

public class YDNetworkUtils {

    private static YDNetworkUtils instance;

    private YDNetworkUtils() {

    }

    public static YDNetworkUtils getInstance() {
        if (instance == null) {
            synchronized (YDNetworkUtils.class) {
                if (instance == null) {
                    instance = new YDNetworkUtils();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        NetSharePreference.getInstance().init(context);
        Utils.initData(context);
        NetToast.getInstance().init(context);
        // The Stetho debugging bridge is started only when EnvConfigHolder reports a non-online
        // environment.
        if (!EnvConfigHolder.isOnlineEnv()) {
            Stetho.initializeWithDefaults(context);
        }
    }

    public void cancelRequestWithTag(String tag) {
        ServiceExecutor.getInstance().cancelRequestWithTag(tag);
    }

    public void cancelRequest(RequestCallBack requestCallBack) {
        ServiceExecutor.getInstance().cancelRequest(requestCallBack);
    }

    public void clear() {
        ServiceExecutor.getInstance().clear();
    }

    public String getDeviceId() {
        String deviceId = NetSharePreference.getInstance().getDeviceId();
        // A missing key reads as 0 and returns "0". A non-long value makes getLong throw
        // ClassCastException, and the empty catch then returns the empty value read first.
        if (TextUtils.isEmpty(deviceId)) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(
                    ContextHolder.getContext());
            try {
                deviceId = (preferences.getLong("device_id", 0l) + "");
            } catch (Exception e) {
            }
        }
        return deviceId;
    }

    public void userLogout() {
        // Stores user id "" and a logged-out state; the else branch below then clears both tokens
        // and resets the refresh time to 0.
        userLogin(false, "", null, null);
    }

    public void userLogin(boolean isLogin, String userId, String accessToken, String refreshToken) {

        NetSharePreference.getInstance().setUserID(userId);
        NetSharePreference.getInstance().setUserLogin(isLogin);

        // On login, stored tokens are kept when no new ones are given
        if ( isLogin ) {

            // With neither token given, only the user id and login flag change.
            if(TextUtils.isEmpty(accessToken) && TextUtils.isEmpty(refreshToken)){
                return;
            }

            if (!TextUtils.isEmpty(accessToken)) {
                NetSharePreference.getInstance().setAccessToken(accessToken);
                // The refresh time is stamped only when an access token is stored; a refresh token
                // alone leaves it unchanged.
                NetSharePreference.getInstance().setRefreshTokenTime(System.currentTimeMillis());
            }

            if (!TextUtils.isEmpty(refreshToken)) {
                NetSharePreference.getInstance().setRefreshToken(refreshToken);
            }

        } else {
            NetSharePreference.getInstance().setAccessToken("");
            NetSharePreference.getInstance().setRefreshToken("");
            NetSharePreference.getInstance().setRefreshTokenTime(0);
        }
    }

}
