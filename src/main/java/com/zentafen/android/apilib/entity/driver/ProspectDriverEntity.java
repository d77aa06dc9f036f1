/*
 * Despite the Entity suffix, extends BaseResult like the other response wrappers, holding one
 * ProspectDistanceTime payload behind a plain getter and setter.
 */
package com.zentafen.android.apilib.entity.driver;

import com.zentafen.android.BaseData.Model.BaseResult;

public class ProspectDriverEntity extends BaseResult {
    private ProspectDistanceTime result;

    public ProspectDistanceTime getResult() {
        return result;
    }

    public void setResult(ProspectDistanceTime result) {
        this.result = result;
    }
}
