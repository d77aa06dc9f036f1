/*
 * Declares sharing of a ShareData through a share dialog, SMS, Weibo, WeChat or WeChat Moments,
 * plus a no-argument destroy. Only share2sms and the one-argument dialog call take no
 * YDShareSDKCallback.
 */
package com.zentafen.android.messagebus.protocols;

import com.zentafen.android.messagebus.callback.YDShareSDKCallback;
import com.zentafen.android.messagebus.entity.ShareData;

public interface YDShareSDKProtocol {

    void showShareDialog(ShareData data);

    /**
     * This overload adds a callback, and the one-argument form above has none.
     */
    void showShareDialog(ShareData data, YDShareSDKCallback callback);

    void share2sms(ShareData ShareData);

    void share2Weibo(ShareData data, YDShareSDKCallback callback);

    void share2Wechat(ShareData data, YDShareSDKCallback callback);

    void share2WeChatMoments(ShareData data, YDShareSDKCallback callback);

    void destroy();
}
