/*
 * A result object extending BaseResult that carries a list of SearchAddressEntity, read and
 * written through getResult and setResult; the list stays null until it is set.
 */
package com.zentafen.android.apilib.entity.address;

import com.zentafen.android.business.ordercar.SearchAddressEntity;

import com.zentafen.android.BaseData.Model.BaseResult;

import java.util.List;

public class GetRecommendAddressResult extends BaseResult {
    private List<SearchAddressEntity> result;

    public List<SearchAddressEntity> getResult() {
        return result;
    }

    public void setResult(List<SearchAddressEntity> result) {
        this.result = result;
    }
}
