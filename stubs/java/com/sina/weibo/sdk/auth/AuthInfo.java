// Stand-in for the Sina Weibo SDK's app registration (app key, redirect address, scope) used to sign in.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

    /** Nothing signs in here, so the registration is not kept. */
    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
