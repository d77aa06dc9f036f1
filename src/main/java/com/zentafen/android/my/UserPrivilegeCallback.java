package com.zentafen.android.my;

import com.zentafen.android.ZentafenApplication;

import org.json.JSONObject;

/**
 * The signed-in user's level and rights: kept as the stored level info, then shown.
 */
class UserPrivilegeCallback extends GuestPrivilegeCallback {

    UserPrivilegeCallback(MyPrivilegeActivity activity) {
        super(activity);
    }

    @Override
    void keep(JSONObject result) {
        ZentafenApplication.getInstance().getUserConfig().setUserLevelInfo(result.toString());
    }
}
