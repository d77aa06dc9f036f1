/*
 * A result object extending BaseResult that carries a list of SuggestResponse in the field result,
 * read and written through getResults and setResults; the list stays null until it is set.
 */
package com.zentafen.android.apilib.entity.address;

import com.zentafen.android.Biz.FunctionBiz.Order.SelectAddress.Model.SuggestResponse;

import com.zentafen.android.BaseData.Model.BaseResult;

import java.util.List;

public class GetSuggestAddressResult extends BaseResult {
    private List<SuggestResponse> result;

    public List<SuggestResponse> getResults() {
        return result;
    }

    public void setResults(List<SuggestResponse> results) {
        this.result = results;
    }
}
