/*
 * Response wrapper holding one OrderBillingModel; it can be created empty or with the payload
 * already in place.
 */
package com.zentafen.android.apilib.entity.order;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderBillingModel;

public class GetOrderBillingResult extends BaseResult {
    OrderBillingModel result;

    /**
     * Keeps the passed reference as is; passing null gives the same state as the no-argument
     * constructor.
     */
    public GetOrderBillingResult(OrderBillingModel result) {
        this.result = result;
    }

    public GetOrderBillingResult() {
    }

    public OrderBillingModel getResult() {
        return result;
    }

    public void setResult(OrderBillingModel result) {
        this.result = result;
    }
}
