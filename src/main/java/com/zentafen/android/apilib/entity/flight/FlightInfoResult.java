/*
 * Response wrapper whose payload is a list of FlightInfoModle records rather than a single flight.
 */
package com.zentafen.android.apilib.entity.flight;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.FlightInfoModle;

import java.util.List;

public class FlightInfoResult extends BaseResult {

    /**
     * 航班信息
     */
    List<FlightInfoModle> result;

    public List<FlightInfoModle> getResult() {
        return result;
    }

    public void setResult(List<FlightInfoModle> result) {
        this.result = result;
    }
}
