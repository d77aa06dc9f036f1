/*
 * Extends BaseResult with an AppVersion payload; SerializedName binds the field to the JSON key
 * result for Gson, so renaming the Java field keeps the mapping.
 */
package com.zentafen.android.BaseData.Model.InterfaceBean;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.ConfigModel.AppVersion;

public class VersionResult extends BaseResult {

    @SerializedName("result")
    AppVersion result;

    public AppVersion getResult() {
        return result;
    }

    public void setResult(AppVersion result) {
        this.result = result;
    }
}
