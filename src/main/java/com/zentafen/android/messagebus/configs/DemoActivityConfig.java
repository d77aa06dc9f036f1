/*
 * Intent builder whose create puts the given text under the extra key "text" and returns this for
 * chaining.
 */
package com.zentafen.android.messagebus.configs;

import android.content.Context;

import com.zentafen.android.messagebus.lib.config.LeIntentConfig;

/**
 * 示例的Intent构建Config类
 *
 */
public class DemoActivityConfig extends LeIntentConfig {
    public DemoActivityConfig(Context context) {
        super(context);
    }

    public DemoActivityConfig create(String text) {
        getIntent().putExtra("text", text);
        return this;
    }
}
