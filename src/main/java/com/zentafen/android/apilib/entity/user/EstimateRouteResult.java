/*
 * Response model carrying one EstimateRouteEntity, which getResult returns exactly as setResult
 * stored it, or null when never set.
 */
package com.zentafen.android.apilib.entity.user;

import com.zentafen.android.BaseData.Model.BaseResult;

public class EstimateRouteResult extends BaseResult {
    private EstimateRouteEntity result;

    public EstimateRouteEntity getResult() {
        return result;
    }

    public void setResult(EstimateRouteEntity result) {
        this.result = result;
    }
}
