package com.zentafen.android;

import android.content.Context;

import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.config.YDConfig;
import com.zentafen.android.mclib.Utils.McPushConnectUtil;
import com.zentafen.eganalyticssdk.EGAnalyticsSDK;

/**
 * SDK set-up that the launcher screen runs once the permission step is over: the network library,
 * the MC push connection and the analytics SDK. All of it works on the application context.
 */
public class YDInitUtils {

    /**
     * Path of the analytics endpoint under the API host (YDConfig.BASE_URL).
     */
    private static final String EG_TRACK_PATH = "eganalytics/track";

    private static YDInitUtils instance;

    private YDInitUtils() {
    }

    public static synchronized YDInitUtils getInstance() {
        if (instance == null) {
            instance = new YDInitUtils();
        }
        return instance;
    }

    private Context getContext() {
        return ZentafenApplication.getInstance();
    }

    /**
     * 初始化网络库：token 存储、设备标识
     */
    public void initNetWork() {
        YDNetworkUtils.getInstance().init(getContext());
    }

    /**
     * 连接 MC 推送，连接在 1 秒后的后台线程上进行
     */
    public void initMc() {
        McPushConnectUtil.getInstance().startTimerMcContect(getContext());
    }

    /**
     * 初始化统计 SDK，事件发往 API 主机下的统计地址，并自动采集页面
     */
    public void initEGAnalyticsSDK() {
        // BASE_URL is the API host without a trailing slash (see WebUrls).
        String serverUrl = YDConfig.BASE_URL + "/" + EG_TRACK_PATH;
        EGAnalyticsSDK.getInstance(getContext(), serverUrl, EGAnalyticsSDK.DebugMode.DEBUG_OFF).enableAutoTrack();
    }
}
