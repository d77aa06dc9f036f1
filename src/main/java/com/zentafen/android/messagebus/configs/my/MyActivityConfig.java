/*
 * Passes a city name to the personal center screen under KEY_CITY, which is public so the receiver
 * can read the same key.
 */
package com.zentafen.android.messagebus.configs.my;

import android.content.Context;
import android.content.Intent;

import com.zentafen.android.messagebus.lib.config.LeIntentConfig;

/**
 * 个人中心页面跳转配置
 */
public class MyActivityConfig extends LeIntentConfig {

    public static final String KEY_CITY = "city";


    public MyActivityConfig(Context context) {
        super(context);
    }

    public MyActivityConfig create(String city) {
        Intent intent = getIntent();
        intent.putExtra(KEY_CITY, city);
        return this;
    }
}
