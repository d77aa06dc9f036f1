/*
 * Builds the query map for the patch check request: each of the five values is added under its
 * server key only when Utils.hasValue accepts it, and the map is returned as passed through
 * Utils.checkedParams.
 */
package com.zentafen.android.apilib.service.patch;

import com.zentafen.android.network.utils.Utils;

import java.util.HashMap;

public class PatchParamsMaker {


    public static HashMap<String, Object> getPatchParams(String version,
                                                         String versionCode, String patchCode, String phoneModel, String phoneVersion){
        HashMap<String, Object> params = new HashMap<>();
        // Every key here is optional, so a value that fails the check is left out of the request
        // instead of being sent empty.
        if (Utils.hasValue(version))
            params.put("version", version);
        if (Utils.hasValue(versionCode))
            params.put("versioncode", versionCode);
        if (Utils.hasValue(patchCode))
            params.put("patchcode", patchCode);
        if (Utils.hasValue(phoneModel))
            params.put("phone_model", phoneModel);
        if (Utils.hasValue(phoneVersion))
            params.put("phone_version", phoneVersion);
        return Utils.checkedParams(params);
    }
}
