/*
 * Offers two ways to prepare a login screen launch. One stores an H5 flag, a source key and an
 * invite code and asks for a result. The other only sets raw intent flags.
 */
package com.zentafen.android.messagebus.configs.my;

import android.content.Context;
import android.content.Intent;

import com.zentafen.android.messagebus.lib.config.LeIntentConfig;

public class VerificationLoginActivityConfig extends LeIntentConfig {

    public VerificationLoginActivityConfig(Context context) {
        super(context);
    }

    /**
     * The three values go under _h5flag, found_source_key and found_invite_code, and the caller's
     * request code is stored for the result.
     */
    public VerificationLoginActivityConfig create(boolean isH5, String sourceKey, String inviteCode, int reqeuestCode) {
        Intent intent = getIntent();
        intent.putExtra("_h5flag", isH5);
        intent.putExtra("found_source_key", sourceKey);
        intent.putExtra("found_invite_code", inviteCode);
        setIntentFlag(IntentFlag.START_ACTIVITY_FOR_RESULT);
        setRequestCode(reqeuestCode);
        return this;
    }

    /**
     * setFlags replaces any flags already on the intent instead of adding to them, and this
     * variant does not ask for a result.
     */
    public VerificationLoginActivityConfig create(int intentFlag) {
        getIntent().setFlags(intentFlag);
        return this;
    }

}
