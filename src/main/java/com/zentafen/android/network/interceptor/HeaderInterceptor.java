/*
 * Adds fixed client headers, a last-shown location and authorization to every request before it
 * proceeds. Authorization is "Bearer " plus the stored access token, or the stored default token
 * when the access token is empty, and the raw token also goes out as access_token.
 */
package com.zentafen.android.network.interceptor;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.zentafen.android.commonutils.Utils.ContextHolder;
import com.zentafen.android.config.YDConfig;
import com.zentafen.android.network.utils.NetSharePreference;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    public HeaderInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        String accessToken = NetSharePreference.getInstance().getAccessToken();
        String authorizationStr = "";
        // For example, token abc gives "Bearer abc", while the default token is sent as stored,
        // with no Bearer prefix.
        if (TextUtils.isEmpty(accessToken)) {
            authorizationStr = NetSharePreference.getInstance().getDefaultAccessToken();
        } else {
            authorizationStr = String.format("Bearer %s", accessToken);
        }

        Request.Builder requestBuilder = request.newBuilder();
        // addHeader appends, so a Content-Type the caller already set is kept and this one is
        // added as well.
        requestBuilder.addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                .addHeader("User-Agent", YDConfig.User_Agent)
                .addHeader("Accept-Encoding", "gzip")
                .addHeader("User-InnerVersion", YDConfig.APP_INNER_VERSION);
        SharedPreferences preferences = PreferenceManager.
                getDefaultSharedPreferences(ContextHolder.getContext());
        String _last_show_lat = "";
        String _last_show_lng = "";
        if (preferences != null) {
            _last_show_lat = preferences.getString("_last_show_lat", "");
            _last_show_lng = preferences.getString("_last_show_lng", "");
        }
        // With no saved coordinates this sends just ",".
        requestBuilder.addHeader("User-Location", _last_show_lat + "," + _last_show_lng);
        requestBuilder.addHeader("Authorization", authorizationStr);
        requestBuilder.addHeader("access_token", accessToken);

        return chain.proceed(requestBuilder.build());
    }
}
