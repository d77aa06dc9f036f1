/*
 * Response wrapper holding one OrderDetailModle, built either empty or with the payload given up
 * front.
 */
package com.zentafen.android.apilib.entity.order;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderDetailModle;

public class GetOrderDetailResult extends BaseResult {
    OrderDetailModle result;

    /**
     * Keeps the reference as passed; null leaves the wrapper as if built empty.
     */
    public GetOrderDetailResult(OrderDetailModle result) {
        this.result = result;
    }

    public GetOrderDetailResult() {
    }

    public OrderDetailModle getResult() {
        return result;
    }

    public void setResult(OrderDetailModle result) {
        this.result = result;
    }
}
