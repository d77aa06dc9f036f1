/*
 * A launch config that adds no extras, flags or request code beyond what the inherited setup
 * provides.
 */
package com.zentafen.android.messagebus.configs.my;

import android.content.Context;

import com.zentafen.android.messagebus.lib.config.LeIntentConfig;

public class UserLevelExplainActivityConfig extends LeIntentConfig {
    public UserLevelExplainActivityConfig(Context context) {
        super(context);
    }
}
