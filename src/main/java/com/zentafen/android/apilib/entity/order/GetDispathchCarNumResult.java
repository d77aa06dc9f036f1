/*
 * Response wrapper that adds one DisPathchCarNumEntity payload to BaseResult, read and written
 * through plain accessors.
 */
package com.zentafen.android.apilib.entity.order;

import com.zentafen.android.BaseData.Model.BaseResult;

/**
 * Description 派单动画
 */
public class GetDispathchCarNumResult extends BaseResult {

    DisPathchCarNumEntity result;

    public DisPathchCarNumEntity getResult() {
        return result;
    }

    public void setResult(DisPathchCarNumEntity result) {
        this.result = result;
    }
}
