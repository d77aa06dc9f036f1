package com.zentafen.android.my.share;

import android.app.Activity;

import com.zentafen.android.sharelib.utils.WechatShareUtil;

/**
 * Shares to WeChat: scene 1 a chat, 2 the moments. Share mode 2 sends the channel's own text (the
 * chat's or the moments') when the data has one.
 */
public class WeChatShare {

    private final Activity activity;
    private ShareData shareData;
    private int scene = WechatShareUtil.SHARE_TO_WECHAT;
    private int shareMode = 1;

    public WeChatShare(Activity activity, ShareData shareData) {
        this.activity = activity;
        this.shareData = shareData;
    }

    public void setShareData(ShareData shareData) {
        this.shareData = shareData;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setShareMode(int shareMode) {
        this.shareMode = shareMode;
    }

    public void share() {
        if (shareData == null) {
            return;
        }
        String channelContent = null;
        if (shareMode == 2) {
            channelContent = scene == WechatShareUtil.SHARE_TO_WECHAT_MOMENTS ? shareData.momentsContent : shareData.wechatContent;
        }
        new WechatShareUtil(activity, shareData.toLibraryData(channelContent), scene).share();
    }
}
