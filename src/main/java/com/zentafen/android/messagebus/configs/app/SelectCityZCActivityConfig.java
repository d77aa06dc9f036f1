/*
 * Intent config that adds one int origin code under CITY_FROM.
 */
package com.zentafen.android.messagebus.configs.app;

import android.content.Context;
import android.content.Intent;

import com.zentafen.android.messagebus.lib.config.LeIntentConfig;

public class SelectCityZCActivityConfig extends LeIntentConfig {
    public static final String CITY_FROM = "City_from";

    public SelectCityZCActivityConfig(Context context) {
        super(context);
    }

    /**
     * Writes city_from into the base config's intent and returns this; the launch flag and request
     * code are left unchanged.
     */
    public SelectCityZCActivityConfig create(int city_from) {
        Intent intent = getIntent();
        intent.putExtra(CITY_FROM, city_from);
        return this;
    }
}
