/*
 * Holds the SharedPreferences key names for a campaign's source id and effective time.
 */
package com.zentafen.android.common.promotion;

/**
 * 活动信息在 SharedPreferences 中的键。
 */
public class ActivityInfoKeys {

    public static final String SOURCE_ID = "source_id";
    public static final String EFFECTIVE_TIME = "effective_time";
}
