/*
 * Supplies the WeChat app ID, Weibo app key, redirect URL and permission scope for the share
 * library. The WeChat ID is chosen at call time from a mutable test key and the environment.
 */
package com.zentafen.android.sharelib.utils;

import android.text.TextUtils;

import com.zentafen.android.commonutils.Utils.EnvConfigHolder;

public class Constants {
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";//微信应用ID
    public static final String APP_KEY = "YOUR_WEIBO_APP_KEY";
    public static final String REDIRECT_URL;
    /**
     * Not final, so code can reassign it at runtime and change what getWechatAppId returns.
     */
    public static   String TEST_WECHAT_APP_KEY  = "YOUR_WECHAT_APP_ID";//微信应用ID
    static {
        // 各环境目前使用同一个回调地址
        EnvConfigHolder.isTencentCloudEnv();
        REDIRECT_URL = "http://www.share-redirect.example/favicon.ico";
    }

    /**
     * Comma-separated permission list joined into one string with no spaces.
     */
    public static final String SCOPE =
            "email,direct_messages_read,direct_messages_write,"
                    + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                    + "follow_app_official_microblog,"
                    + "invitation_write";

    /**
     * Returns TEST_WECHAT_APP_KEY unless it is empty and the environment is not online, in which
     * case WECHAT_APP_ID is used; when it is empty online, the empty value is returned.
     */
    public static String getWechatAppId() {
        String wechatAppId=TEST_WECHAT_APP_KEY;
        if(TextUtils.isEmpty(TEST_WECHAT_APP_KEY)&&!EnvConfigHolder.isOnlineEnv()){
            wechatAppId=Constants.WECHAT_APP_ID;
        }
        return  wechatAppId;
    }
}
