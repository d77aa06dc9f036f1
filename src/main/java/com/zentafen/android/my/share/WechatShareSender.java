/*
 * Sends the current ShareData to WeChat through WechatShareUtil, choosing chat or moments by
 * shareType and passing that channel's own text when one is set.
 */
package com.zentafen.android.my.share;

import android.app.Activity;

import com.zentafen.android.sharelib.utils.WechatShareUtil;

/**
 * Sends a share to WeChat: type 1 a chat, 2 the moments.
 */
public class WechatShareSender {

    private final Activity activity;
    private ShareData shareData;
    private int shareType = WechatShareUtil.SHARE_TO_WECHAT;

    public WechatShareSender(Activity activity) {
        this.activity = activity;
    }

    public void setShareData(ShareData shareData) {
        this.shareData = shareData;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void share() {
        if (shareData != null) {
            // Moments takes momentsContent and any other type takes wechatContent. When that field
            // is null, toLibraryData falls back to the general content.
            new WechatShareUtil(activity, shareData.toLibraryData(shareType == WechatShareUtil.SHARE_TO_WECHAT_MOMENTS
                    ? shareData.momentsContent : shareData.wechatContent), shareType).share();
        }
    }
}
