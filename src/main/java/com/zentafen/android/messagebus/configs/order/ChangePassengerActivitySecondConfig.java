/*
 * Sets up a for-result launch with a caller-given request code and defines the constant 17 for
 * callers to compare results against.
 */
package com.zentafen.android.messagebus.configs.order;

import android.content.Context;

import com.zentafen.android.messagebus.lib.config.LeIntentConfig;

public class ChangePassengerActivitySecondConfig extends LeIntentConfig {
    public final static int PHONE_BOOK_RESULT = 17;
    public ChangePassengerActivitySecondConfig(Context context) {
        super(context);
    }

    /**
     * Sets the inherited for-result flag, stores requestCode and returns this config for chaining.
     */
    public ChangePassengerActivitySecondConfig create(int requestCode) {
        setIntentFlag(IntentFlag.START_ACTIVITY_FOR_RESULT);
        setRequestCode(requestCode);
        return this;
    }
}
