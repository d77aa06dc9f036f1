/*
 * Sets up a for-result launch of a screen and defines 23 as a result code that callers can compare
 * against.
 */
package com.zentafen.android.messagebus.configs.my;

import android.content.Context;

import com.zentafen.android.messagebus.lib.config.LeIntentConfig;

public class AddEmergencyContactActivityConfig extends LeIntentConfig {
    public AddEmergencyContactActivityConfig(Context context) {
        super(context);
    }

    public final static int ACITIVITY_RESULT_ADD_SUCCESS = 23;

    /**
     * The request code comes from the caller; the fixed 23 above is a result code and is not used
     * here.
     */
    public AddEmergencyContactActivityConfig create(int requestCode) {
        setIntentFlag(IntentFlag.START_ACTIVITY_FOR_RESULT);
        setRequestCode(requestCode);
        return this;
    }


}
