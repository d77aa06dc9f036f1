package com.zentafen.android.common;

import androidx.lifecycle.Lifecycle;

import com.zentafen.android.wxapi.WeChatPayUtil;

/**
 * Result of a WeChat recharge from the page. While the page is behind the WeChat screens the
 * result waits for onResume (lastResultCode, pendingResume); a page in front passes it on at once.
 */
class WxPayResultCallback implements WeChatPayUtil.PayCallback {

    private final CommonWebViewActivity activity;

    WxPayResultCallback(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPayResult(int resultCode, String message) {
        CommonWebViewActivity.lastResultCode = resultCode;
        if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            CommonWebViewActivity.pendingResume = -1;
            activity.messageHandler.sendEmptyMessage(resultCode == 0 ? PayResultHandler.PAID : PayResultHandler.NOT_PAID);
        } else {
            CommonWebViewActivity.pendingResume = 1;
        }
    }
}
