/*
 * Intent config that only forwards its context to LeIntentConfig, adding no extras or flags of its
 * own.
 */
package com.zentafen.android.messagebus.configs.app;

import android.content.Context;

import com.zentafen.android.messagebus.lib.config.LeIntentConfig;

public class CancelJourneyActivityConfig extends LeIntentConfig {

    public CancelJourneyActivityConfig(Context context) {
        super(context);
    }
}
