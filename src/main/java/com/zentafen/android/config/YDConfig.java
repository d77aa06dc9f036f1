/*
 * Process-wide app configuration held in mutable static fields, mostly URLs, keys and cookie
 * names, which start as null here. It also has two helpers: one reads the channel name and one
 * maps a referrer to a register code, and both return "" instead of failing.
 */
package com.zentafen.android.config;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

public class YDConfig {

    public static String APP_INNER_VERSION = "1.0.1"; //APP内部版本号

    /***设置App版本号用于获取H5入口列表 */
    public static String APP_VERSION = null;

    /**
     * 拥车人H5地址
     **/
    public static String BARCODE_URL = null; // 二维码URL
    public static String REGISTER_ADVERTISM_URL = null; //登记协议页址
    public static String REGISTER_FOURTH_ADVERTISM_URL = null;
    public static String URL_USE_CAR_REASON = null;//错过订单的用车理由
    public static String H5_URL_TASK_CENTER = null; // 积分获取页面
    public static String H5_URL_MY_SUBSCRIBE = null; // 订阅任务H5页面
    public static String H5_URL_MY_TASK = null; // 我的任务
    public static String H5_URL_MY_TASK_DEBUG = null; //任务中心
    public static String H5_URL_MY_ALBUM_DETAIL = null; //我的相册详情
    public static String H5_URL_SHARE_MEDIA = null;

    /**
     * This is the top-level address. The per-environment addresses and keys are read from the
     * service behind it.
     */
    public static String BASE_VERSION_URL = null;   // 最最上层使用的版本，用于获取基础版本配置信息，比如：各环境的主地址、appskey、appscret、H5
    public static String BASE_URL = null;     // 用于逻辑处理的接口地址
    public static String HTML_COOKIE_DOMAIN_NAME = null;
    public static String HTML_COOKIE_USER_AGENT_KEY = null;
    public static String HTML_COOKIE_TOKEN_KEY = null;

    public static String CLIENT_ID = null;
    public static String CLIENT_SECRET = null;

    public static String DEVICE_COOKIE_TOKEN_KEY = null;
    // UA
    public static String User_Agent = "";

    /**
     * 我的授信绑定地址
     **/
    public static String credBindUrlCookie = null;
    public static String credBindUrl = null;

    /**
     * This wraps GetChannel, which already handles IOException. The catch here also turns any
     * other exception, such as one thrown by a null context, into "".
     */
    public static String getChannelSource(Context con) {
        try {
            return GetChannel.getChannel(con);
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * 获取注册接口的from参数
     */
    public static String getRegisterFromNo(String referver) {


        // A null or empty referrer gives "". Any other value is looked up in CreatePackage, for
        // example "A99" gives "853", and an unknown code also gives "".
        if (!TextUtils.isEmpty(referver)) {
            referver = CreatePackage.getMETA_DATA_Value(referver);
        } else {
            referver = "";
        }
        return referver;

    }


    /**
     * 信息消息的URI
     */
    public static final Uri CHAT_URI = Uri
            .parse("content://com.zentafen.android.providers.message/chat_table");

}
