/*
 * Empties the preference store that holds message-center journey orders.
 */
package com.zentafen.android.utils;

import com.zentafen.android.ZentafenApplication;

/**
 * 退出登录时清除本地保存的用户数据（消息中心保存的行程订单）。
 */
public class DataCleaner {

    public static void clearAll() {
        // commit writes synchronously, so the data is gone when clearAll returns.
        ZentafenApplication.getInstance().getYCSharedPreferences().getMsgCenterJourneyShare().edit().clear().commit();
    }
}
