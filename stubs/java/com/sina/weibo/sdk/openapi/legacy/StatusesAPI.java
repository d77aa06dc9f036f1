// Stand-in for the Sina Weibo SDK's status (post) API: Weibo can't be reached from here, so a post
// fails at once, as unauthorised when the token is not valid.
package com.sina.weibo.sdk.openapi.legacy;

import android.content.Context;
import android.graphics.Bitmap;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

public class StatusesAPI {

    private final Oauth2AccessToken accessToken;

    public StatusesAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public void upload(String content, Bitmap bitmap, String lat, String lon, RequestListener listener) {
        if (listener == null) {
            return;
        }
        if (accessToken == null || !accessToken.isSessionValid()) {
            listener.onWeiboException(new WeiboException("not signed in to Weibo"));
        } else {
            listener.onWeiboException(new WeiboException("Weibo server can't be reached"));
        }
    }
}
