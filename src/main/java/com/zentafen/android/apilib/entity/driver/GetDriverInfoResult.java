/*
 * Wraps a response whose payload is one DriverInfo, added on top of whatever BaseResult already
 * carries.
 */
package com.zentafen.android.apilib.entity.driver;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.entity.driver.entity.DriverInfo;

public class GetDriverInfoResult extends BaseResult {
    /**
     * Stays null until setResult is called or the object is filled in by other means.
     */
    private DriverInfo result;

    public DriverInfo getResult() {
        return result;
    }

    public void setResult(DriverInfo result) {
        this.result = result;
    }
}
