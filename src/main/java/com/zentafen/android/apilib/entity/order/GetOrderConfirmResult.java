/*
 * Serializable response wrapper with one OrderConfirmEntity payload and a toString that prints
 * that payload.
 */
package com.zentafen.android.apilib.entity.order;

import com.zentafen.android.BaseData.Model.BaseResult;

import java.io.Serializable;

public class GetOrderConfirmResult extends BaseResult implements Serializable {
    OrderConfirmEntity result;

    public OrderConfirmEntity getResult() {
        return result;
    }

    public void setResult(OrderConfirmEntity result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints result=null when no payload is set; otherwise it uses the payload's own toString.
        return "GetOrderConfirmResult{" +
                "result=" + result +
                '}';
    }
}
