/*
 * A result object extending BaseResult that carries a list of AccurateResponse in the field
 * result, read and written through getResults and setResults; the list stays null until it is set.
 */
package com.zentafen.android.apilib.entity.address;

import com.zentafen.android.Biz.FunctionBiz.Order.SelectAddress.Model.AccurateResponse;

import com.zentafen.android.BaseData.Model.BaseResult;

import java.util.List;

public class GetAccurateAddressResult extends BaseResult {
    private List<AccurateResponse> result;

    public List<AccurateResponse> getResults() {
        return result;
    }

    public void setResults(List<AccurateResponse> results) {
        this.result = results;
    }
}
