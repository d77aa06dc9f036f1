package com.zentafen.eganalyticssdk;

import android.content.Context;

import com.zentafen.eganalyticssdk.utils.EGUtils;

//配置检测器类
public class ConfigurationChecker {
    /**
     * Reports basic SDK setup as satisfied only when EGUtils finds that the app holds the INTERNET
     * permission.
     */
    public static boolean checkBasicConfiguration(Context context) {
        return EGUtils.checkHasPermission(context, "android.permission.INTERNET");
    }
}
