package com.zentafen.android.my.utils;

import com.zentafen.android.config.WebUrls;

/**
 * Values the my pages and the home page share: the WeChat ids (the app id is the share library's)
 * and the recharge page on the web host.
 */
public class Constants {

    /** Recharge page; callers append "&city=" and the city's short English name. */
    public static final String pay2H5 = WebUrls.WEB_HOST + "/h5/recharge/index.html?from=android";

    public static String getWechatAppId() {
        return com.zentafen.android.sharelib.utils.Constants.getWechatAppId();
    }

    /** Page of the mini program to open; callers append its query. */
    public static String getWechatAppletPath() {
        return "pages/index/index";
    }

    /** Original id of the mini program. */
    public static String getWechatAppletsId() {
        return "YOUR_WECHAT_APPLET_ID";
    }
}
