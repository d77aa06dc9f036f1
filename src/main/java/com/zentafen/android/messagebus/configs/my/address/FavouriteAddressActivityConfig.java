/*
 * Prepares a for-result launch that passes one boolean under IS_SELECT_END_ADD_KEY and always uses
 * request code 233.
 */
package com.zentafen.android.messagebus.configs.my.address;

import android.content.Context;

import com.zentafen.android.messagebus.lib.config.LeIntentConfig;

public class FavouriteAddressActivityConfig extends LeIntentConfig {
    public static final String IS_SELECT_END_ADD_KEY = "isSelectEndAdd";
    /**
     * FavouriteAddrEditActivityConfig also uses this code, so a result for 233 can come from
     * either launch.
     */
    public static final int INTENT_REQUEST_CODE = 233;

    public FavouriteAddressActivityConfig(Context context) {
        super(context);
    }

    public FavouriteAddressActivityConfig create(boolean isSelectAdd) {
        getIntent().putExtra(IS_SELECT_END_ADD_KEY, isSelectAdd);
        setIntentFlag(IntentFlag.START_ACTIVITY_FOR_RESULT);
        setRequestCode(INTENT_REQUEST_CODE);
        return this;
    }

}
