/*
 * Keeps the app key URL-encoded as UTF-8 in a static field shared by every instance, and logs it
 * with the package name.
 */
package com.zentafen.android.utils;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 统计初始化：记下应用 key（URL 编码后用作上报参数）。不连接任何统计服务。
 */
public class AnalyticsHelper {

    private static String appKey;

    public void init(Context context, String key) throws UnsupportedEncodingException {
        appKey = URLEncoder.encode(key, "UTF-8");
        LogUtils.info("AnalyticsHelper", "init " + context.getPackageName() + " key=" + appKey);
    }
}
