/*
 * Response wrapper that adds one OrderStatusEntity payload to BaseResult.
 */
package com.zentafen.android.apilib.entity.order;

import com.zentafen.android.BaseData.Model.BaseResult;

public class GetOrderStatusResult extends BaseResult {

    OrderStatusEntity result;

    /**
     * Has the same effect as the implicit default constructor; result stays null.
     */
    public GetOrderStatusResult() {
    }

    public OrderStatusEntity getResult() {
        return result;
    }

    public void setResult(OrderStatusEntity result) {
        this.result = result;
    }

}
