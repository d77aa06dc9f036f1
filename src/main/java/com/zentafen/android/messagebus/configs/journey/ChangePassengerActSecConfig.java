/*
 * Sets up a screen launch that expects a result back. create sets the inherited for-result flag,
 * stores the caller's request code and returns this config for chaining.
 */
package com.zentafen.android.messagebus.configs.journey;

import android.content.Context;

import com.zentafen.android.messagebus.lib.config.LeIntentConfig;

public class ChangePassengerActSecConfig extends LeIntentConfig {
    public ChangePassengerActSecConfig(Context context) {
        super(context);
    }

    public ChangePassengerActSecConfig create(int requestCode) {
        setIntentFlag(IntentFlag.START_ACTIVITY_FOR_RESULT);
        setRequestCode(requestCode);
        return this;
    }
}
