/*
 * Response wrapper that adds one EndTripPayConfirmEntity payload to BaseResult, with a plain
 * getter and setter.
 */
package com.zentafen.android.apilib.entity.order;

import com.zentafen.android.BaseData.Model.BaseResult;

public class GetPayConfirmResult extends BaseResult {

    EndTripPayConfirmEntity result;

    public EndTripPayConfirmEntity getResult() {
        return result;
    }

    public void setResult(EndTripPayConfirmEntity
                                  result) {
        this.result = result;
    }
}
