/*
 * Launch config for the test journey screen; it adds no extras to the Intent.
 */
package com.zentafen.android.messagebus.configs.journey;

import android.content.Context;

import com.zentafen.android.messagebus.lib.config.LeIntentConfig;

public class TestJourneyActivityConfig extends LeIntentConfig {
    public TestJourneyActivityConfig(Context context) {
        super(context);
    }
}
