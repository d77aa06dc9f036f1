package com.zentafen.android.my.share;

import android.app.Activity;

import com.sina.weibo.sdk.auth.sso.SsoHandler;

/**
 * Sends a share to Weibo (see WeiboShare); the screen hands its activity result to
 * getAuthHandler().
 */
public class WeiboShareSender {

    private final WeiboShare weiboShare;

    public WeiboShareSender(Activity activity) {
        weiboShare = new WeiboShare(activity, null);
    }

    public void setShareData(ShareData shareData) {
        weiboShare.setShareData(shareData);
    }

    public SsoHandler getAuthHandler() {
        return weiboShare.getWeiboHandler();
    }

    public void share() {
        weiboShare.share();
    }
}
