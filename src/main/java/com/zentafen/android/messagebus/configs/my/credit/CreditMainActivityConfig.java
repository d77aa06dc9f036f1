/*
 * Builds the launch intent for one screen, storing a caller-supplied source tag under the "from"
 * extra.
 */
package com.zentafen.android.messagebus.configs.my.credit;

import android.content.Context;

import com.zentafen.android.messagebus.lib.config.LeIntentConfig;

public class CreditMainActivityConfig extends LeIntentConfig {
    public CreditMainActivityConfig(Context context) {
        super(context);
    }

    /**
     * Returns this config for chaining; a null argument becomes a null extra.
     */
    public CreditMainActivityConfig create(String from) {
        getIntent().putExtra("from", from);
        return this;
    }
}
