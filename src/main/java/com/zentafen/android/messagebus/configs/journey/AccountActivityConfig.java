/*
 * Builds the launch intent for one screen, storing a caller-supplied source tag under the "from"
 * extra.
 */
package com.zentafen.android.messagebus.configs.journey;

import android.content.Context;

import com.zentafen.android.messagebus.lib.config.LeIntentConfig;

public class AccountActivityConfig extends LeIntentConfig {

    public AccountActivityConfig(Context context) {
        super(context);
    }

    /**
     * Returns this config so calls can be chained; a null argument is stored as a null extra.
     */
    public AccountActivityConfig create(String from) {
        getIntent().putExtra("from", from);
        return this;
    }
}
