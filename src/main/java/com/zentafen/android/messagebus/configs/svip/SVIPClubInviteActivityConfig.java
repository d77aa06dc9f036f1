/*
 * Sets up a for-result launch of a screen. create sets the inherited for-result flag, stores the
 * caller's request code and returns this config for chaining.
 */
package com.zentafen.android.messagebus.configs.svip;

import android.content.Context;

import com.zentafen.android.messagebus.lib.config.LeIntentConfig;

public class SVIPClubInviteActivityConfig extends LeIntentConfig {
    public SVIPClubInviteActivityConfig(Context context) {
        super(context);
    }

    public SVIPClubInviteActivityConfig create(int requestCode) {
        setIntentFlag(IntentFlag.START_ACTIVITY_FOR_RESULT);
        setRequestCode(requestCode);
        return this;
    }
}
