// Stand-in for the Sina Weibo SDK client: there is no Weibo sign-in here, so it holds no access
// token and every API request fails as unauthorised.
package com.weibo.net;

import android.content.Context;

public class Weibo {

    public static final String SERVER = "https://api.weibo.com/2/";

    public String getAccessToken() {
        return null;
    }

    public String request(Context context, String url, WeiboParameters params, String httpMethod, String token)
            throws WeiboException {
        throw new WeiboException("not signed in to Weibo");
    }
}
