package com.zentafen.android.common;

import com.zentafen.android.my.share.ShareData;

/**
 * Builds the recharge share picture (the page with a QR card under it) and hands the finished
 * share data to the share panel, which waits for it under "target_share_recharge_back".
 */
class ShareImageTask implements Runnable {

    private final CommonWebViewActivity activity;

    ShareImageTask(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.buildRechargeShareImage();
        ShareData shareData = activity.shareData;
        if (shareData == null) {
            return;
        }
        if (activity.imageUri != null) {
            shareData.imageUrl = activity.imageUri.toString();
        }
        String text = shareData.content == null ? "" : shareData.content;
        shareData.weiboContent = text;
        shareData.wechatContent = text;
        shareData.momentsContent = text;
        EventBus2.getInstance().post(shareData, "target_share_recharge_back");
    }
}
