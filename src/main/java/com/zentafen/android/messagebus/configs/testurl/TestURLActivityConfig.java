/*
 * Config type that hands its Context straight to LeIntentConfig and adds no fields or behaviour of
 * its own.
 */
package com.zentafen.android.messagebus.configs.testurl;

import android.content.Context;

import com.zentafen.android.messagebus.lib.config.LeIntentConfig;

public class TestURLActivityConfig extends LeIntentConfig {
    public TestURLActivityConfig(Context context) {
        super(context);
    }
}
