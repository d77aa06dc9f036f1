package com.zentafen.android.my.share;

import android.app.Activity;

import com.zentafen.android.sharelib.utils.WechatShareUtil;

/**
 * Shares to WeChat: scene 1 a chat, 2 the moments. Share mode 2 sends the channel's own text when
 * the data has one.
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
        new WechatShareUtil(activity, shareData.toLibraryData(shareMode == 2), scene).share();
    }
}
