/*
 * Launch config for the test location screen that passes a single string under the key path.
 */
package com.zentafen.android.messagebus.configs.testurl;

import android.content.Context;

import com.zentafen.android.messagebus.lib.config.LeIntentConfig;

public class TestLocationActivityConfig extends LeIntentConfig {
    public TestLocationActivityConfig(Context context) {
        super(context);
    }

    public TestLocationActivityConfig create(String path){
        getIntent().putExtra("path",path);
        return this;
    }
}
