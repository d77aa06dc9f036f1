/*
 * Response wrapper that adds one CarfareResult payload to BaseResult, exposed through a plain
 * getter and setter.
 */
package com.zentafen.android.apilib.entity.estimate;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.entity.estimate.entity.CarfareResult;

/**
 * Description  预估单价
 */

public class CarfareResultBean extends BaseResult {

    /**
     * Package-private, so code in this package can read or replace it without the accessors.
     */
    CarfareResult result;

    public CarfareResult getResult() {
        return result;
    }

    public void setResult(CarfareResult result) {
        this.result = result;
    }
}
