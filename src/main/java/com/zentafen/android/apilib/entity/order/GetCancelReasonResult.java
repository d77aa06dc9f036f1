/*
 * Wraps a CancelReasonEntity as the result of a BaseResult response.
 */
package com.zentafen.android.apilib.entity.order;

import com.zentafen.android.BaseData.Model.BaseResult;

/**
 * @desc: 取消订单原因
 */
public class GetCancelReasonResult extends BaseResult {

    CancelReasonEntity result;

    public CancelReasonEntity getResult() {
        return result;
    }

    public void setResult(CancelReasonEntity result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // CancelReasonEntity does not override toString, so this prints its default class-and-hash
        // form, or null if no result is set.
        return "GetCancelReasonResult{" +
                "result=" + result +
                '}';
    }
}
