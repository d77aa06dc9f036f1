/*
 * Response wrapper that adds one ComboCouponEntity payload to BaseResult, with a plain getter and
 * setter.
 */
package com.zentafen.android.apilib.entity.order;

import com.zentafen.android.BaseData.Model.BaseResult;

public class GetComboCouponResult extends BaseResult {

    private ComboCouponEntity result;

    public ComboCouponEntity getResult() {

        return result;

    }

    public void setResult(ComboCouponEntity result) {

        this.result = result;
    }

}
