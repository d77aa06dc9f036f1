/*
 * Sets up MobclickAgent analytics: debug mode from the flag, startup with the given app key and
 * channel, and automatic activity duration tracking turned off.
 */
package com.zentafen.android.config.ThridPlugin.UMeng;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class UMengUtil {
    public static void configUMeng(Context mContext, boolean isDebug,String appKey,String channelID){
        MobclickAgent.setDebugMode(isDebug);


        MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(mContext,appKey,channelID));

        MobclickAgent.openActivityDurationTrack(false);
    }

}
