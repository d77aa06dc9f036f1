package com.zentafen.android.my.share;

import android.app.Activity;

import com.sina.weibo.sdk.auth.sso.SsoHandler;

/**
 * Weibo sharing for the web pages (see WeiboShare); the page hands its activity result to
 * getSsoHandler().
 */
public class WeiboShareHelper {

    private final WeiboShare weiboShare;

    public WeiboShareHelper(Activity activity) {
        weiboShare = new WeiboShare(activity, null);
    }

    public void setShareData(ShareData shareData) {
        weiboShare.setShareData(shareData);
    }

    public SsoHandler getSsoHandler() {
        return weiboShare.getWeiboHandler();
    }

    public void share() {
        weiboShare.share();
    }
}
