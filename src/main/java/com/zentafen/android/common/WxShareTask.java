/*
 * Builds ShareData from the page's share parameters, decoding each field with
 * IframeShareClickListener.decode, and starts a WeChat share on the UI thread. The parameters are
 * kept on the activity first.
 */
package com.zentafen.android.common;

import com.zentafen.android.my.share.ShareData;
import com.zentafen.android.utils.LoadingDialogUtil;

import java.util.Map;

/**
 * Shares what the page asked for to WeChat: whereTo 1 a chat, 2 the moments. The result reaches
 * the page through ShareCallbackManager (onShareResult).
 */
class WxShareTask implements Runnable {

    private final CommonWebViewActivity activity;
    private final Map<String, String> params;
    private final int whereTo;

    WxShareTask(CommonWebViewActivity activity, Map<String, String> params, int whereTo) {
        this.activity = activity;
        this.params = params;
        this.whereTo = whereTo;
    }

    @Override
    public void run() {
        activity.shareParams = params;
        final ShareData shareData = new ShareData(IframeShareClickListener.decode(params.get("title")),
                IframeShareClickListener.decode(params.get("content")), IframeShareClickListener.decode(params.get("pics")),
                -1, IframeShareClickListener.decode(params.get("link")));
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The loading dialog is closed before the finishing check, so it comes down even
                // when the share is skipped.
                LoadingDialogUtil.dismiss();
                if (activity.isFinishing()) {
                    return;
                }
                // The activity keeps the same ShareData object that the helper shares.
                activity.shareData = shareData;
                activity.wxShareHelper.setShareData(shareData);
                // whereTo goes to the helper unchanged as the scene: 1 is a chat and 2 is the
                // moments.
                activity.wxShareHelper.setScene(whereTo);
                activity.wxShareHelper.share();
            }
        });
    }
}
