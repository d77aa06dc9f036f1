/*
 * Read-only response wrapper: it has no setter, so the payload arrives through Gson's reflection
 * under the result key or from code in this package.
 */
package com.zentafen.android.apilib.entity.market;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.BaseData.Model.BaseResult;

/**
 * Description 首页营销中心返回实体
 */
public class MainPageMarketCenterResult extends BaseResult {

    /**
     * Gson binds the JSON key result to this differently named field.
     */
    @SerializedName("result")
    MainPageMarketCenterEntity marketCenterEntity;

    public MainPageMarketCenterEntity getMarketCenterEntity() {
        return marketCenterEntity;
    }
}
