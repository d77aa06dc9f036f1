/*
 * Shares ShareData to Weibo by opening ShareWeiboActivity with the text, link and image as extras.
 * A stored token that is still valid skips sign-in. Otherwise SsoHandler runs an authorization: on
 * success it saves the token and opens the post page, and on failure it reports result 2, or 1 on
 * cancel, to ShareManager as shareTo 2. The hosting screen must forward its activity result to the
 * SsoHandler for these callbacks to fire.
 */
package com.zentafen.android.my.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.zentafen.android.my.ShareWeiboActivity;
import com.zentafen.android.sharelib.utils.Constants;

/**
 * Shares to Weibo: with a valid token the Weibo post page opens at once, else the user signs in
 * to Weibo first (the screen hands its activity result to getWeiboHandler()).
 */
public class WeiboShare {

    private final Activity activity;
    private final SsoHandler ssoHandler;
    private ShareData shareData;

    public WeiboShare(Activity activity, ShareData shareData) {
        this.activity = activity;
        this.shareData = shareData;
        this.ssoHandler = new SsoHandler(activity, new AuthInfo(activity, Constants.APP_KEY, Constants.REDIRECT_URL, Constants.SCOPE));
    }

    public void setShareData(ShareData shareData) {
        this.shareData = shareData;
    }

    public SsoHandler getWeiboHandler() {
        return ssoHandler;
    }

    public void share() {
        if (shareData == null) {
            return;
        }
        // A saved valid token means no authorization round trip, and no result is reported from
        // this class.
        if (AccessTokenKeeper.readAccessToken(activity).isSessionValid()) {
            openPostPage();
            return;
        }
        ssoHandler.authorize(new WeiboAuthListener() {
            @Override
            public void onComplete(Bundle values) {
                Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(values);
                // An authorization that returns without a valid token counts as a failure, result
                // 2, the same as an exception.
                if (token.isSessionValid()) {
                    AccessTokenKeeper.writeAccessToken(activity, token);
                    openPostPage();
                } else {
                    ShareManager.getInstance().onShareResult(2, 2);
                }
            }

            @Override
            public void onWeiboException(WeiboException e) {
                ShareManager.getInstance().onShareResult(2, 2);
            }

            @Override
            public void onCancel() {
                ShareManager.getInstance().onShareResult(2, 1);
            }
        });
    }

    private void openPostPage() {
        Intent intent = new Intent(activity, ShareWeiboActivity.class);
        // weiboContent replaces content whenever it is non-null, even when it is an empty string.
        String text = shareData.weiboContent != null ? shareData.weiboContent : shareData.content;
        // The post text is the chosen text, a space, then the share link tagged with channel 1.
        intent.putExtra("weibo_content", text + " " + ShareData.buildUrl(shareData.shareUrl, 1));
        intent.putExtra("weibo_image_url", shareData.imageUrl);
        intent.putExtra("weibo_image_id", shareData.imageId);
        activity.startActivity(intent);
    }
}
