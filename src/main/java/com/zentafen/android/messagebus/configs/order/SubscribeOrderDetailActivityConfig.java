/*
 * A launch config with no extras of its own; it only publishes result code 18 for callers to
 * compare against.
 */
package com.zentafen.android.messagebus.configs.order;

import android.content.Context;

import com.zentafen.android.messagebus.lib.config.LeIntentConfig;

public class SubscribeOrderDetailActivityConfig extends LeIntentConfig {
    public SubscribeOrderDetailActivityConfig(Context context) {
        super(context);
    }

    public final static int ACITIVITY_RESULT_CANCEL_ORDER = 18;
}
