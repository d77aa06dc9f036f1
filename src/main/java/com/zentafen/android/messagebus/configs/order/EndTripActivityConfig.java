/*
 * A launch config that adds no extras, flags or request code beyond what the inherited setup
 * provides.
 */
package com.zentafen.android.messagebus.configs.order;

import android.content.Context;

import com.zentafen.android.messagebus.lib.config.LeIntentConfig;

public class EndTripActivityConfig extends LeIntentConfig {
    public EndTripActivityConfig(Context context) {
        super(context);
    }
}
