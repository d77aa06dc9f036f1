/*
 * Sets up a for-result launch of an address edit screen, optionally carrying an existing
 * AddressEntity. Both variants reuse FavouriteAddressActivityConfig.INTENT_REQUEST_CODE (233), so
 * results from this screen and from the favourite address screen arrive under the same request
 * code.
 */
package com.zentafen.android.messagebus.configs.my.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zentafen.android.BaseData.Model.UserModel.AddressEntity;
import com.zentafen.android.messagebus.lib.config.LeIntentConfig;

public class FavouriteAddrEditActivityConfig extends LeIntentConfig {

    public FavouriteAddrEditActivityConfig(Context context) {
        super(context);
    }

    public FavouriteAddrEditActivityConfig create(AddressEntity addressEntity) {
        Intent intent = getIntent();
        // The entity is stored in a Bundle as a Serializable under addressEntity, and putExtras
        // merges that bundle into the intent's existing extras.
        Bundle bundle = new Bundle();
        bundle.putSerializable("addressEntity", addressEntity);
        intent.putExtras(bundle);
        setIntentFlag(IntentFlag.START_ACTIVITY_FOR_RESULT);
        setRequestCode(FavouriteAddressActivityConfig.INTENT_REQUEST_CODE);
        return this;
    }

    /**
     * With no entity, no addressEntity extra is set, so the receiver finds it absent.
     */
    public FavouriteAddrEditActivityConfig create() {
        setIntentFlag(IntentFlag.START_ACTIVITY_FOR_RESULT);
        setRequestCode(FavouriteAddressActivityConfig.INTENT_REQUEST_CODE);
        return this;
    }

}
