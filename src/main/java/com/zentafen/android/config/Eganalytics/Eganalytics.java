/*
 * Sends analytics events through EGAnalyticsSDK. One method puts four fixed properties into a
 * JSONObject. The other copies every entry of a caller's map. Both get the SDK instance from the
 * given context on each call and report under the caller's event name.
 */
package com.zentafen.android.config.Eganalytics;

import android.content.Context;

import com.zentafen.eganalyticssdk.EGAnalyticsSDK;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 数据统计上传工具类
 */
public class Eganalytics {
    /**
     * 效征跟随过程中数据统计上传
     *
     * @param buttonName  控件名称
     * @param currentPage 当前页面
     */
    public static void getStatisticalData(Context context, String buttonName, String currentPage, String eventName, String module, String action) {
        JSONObject properties = new JSONObject();

        try {
            properties.put("button_name", buttonName);
            properties.put("current_page", currentPage);
            properties.put("module", module);
            properties.put("action", action);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This still runs when a put above threw, and sends only the properties added before the
        // failure.
        EGAnalyticsSDK.getInstance(context).track(eventName, properties);
    }

    /**
     * 效征跟随过程中数据统计上传
     *
     * @param map       上传的数据
     * @param eventName map上传的事件名
     */
    public static void getListStatisticalData(Context context, Map map, String eventName) {
        JSONObject properties = new JSONObject();
        // An empty map sends no event at all, and a null map throws NullPointerException.
        if (map.size() > 0) {
            Iterator iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                try {
                    // Each key is cast to String, so a non-String key throws ClassCastException,
                    // which this catch does not stop. A JSONException only skips that entry.
                    properties.put((String) entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            EGAnalyticsSDK.getInstance(context).track(eventName, properties);
        }
    }

}
