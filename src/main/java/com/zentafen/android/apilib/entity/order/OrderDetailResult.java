/*
 * Its payload type is CreateOrderResult, not the OrderDetailModle that GetOrderDetailResult holds.
 */
package com.zentafen.android.apilib.entity.order;

import com.zentafen.android.BaseData.Model.BaseResult;

public class OrderDetailResult extends BaseResult{

    CreateOrderResult result;

    public CreateOrderResult getResult() {
        return result;
    }

    public void setResult(CreateOrderResult result) {
        this.result = result;
    }
}
