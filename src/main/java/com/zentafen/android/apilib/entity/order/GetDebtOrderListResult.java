/*
 * Serializable response wrapper holding a list of DebtOrdersEntity records; it can be built empty
 * or around an existing list, and prints its payload through toString.
 */
package com.zentafen.android.apilib.entity.order;

import com.zentafen.android.business.ordercar.windcontrol.DebtOrdersEntity;

import com.zentafen.android.BaseData.Model.BaseResult;

import java.io.Serializable;
import java.util.List;

public class GetDebtOrderListResult extends BaseResult implements Serializable {
    List<DebtOrdersEntity> result;

    public List<DebtOrdersEntity> getResult() {
        return result;
    }


    public void setResult(List<DebtOrdersEntity> result) {
        this.result = result;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through
     * getResult.
     */
    public GetDebtOrderListResult(List<DebtOrdersEntity> result) {
        this.result = result;
    }

    /**
     * Leaves result null.
     */
    public GetDebtOrderListResult() {

    }

    @Override
    public String toString() {
        // Relies on List.toString, which prints each element's own toString; an unset payload
        // prints as result=null.
        return "GetDebtOrderListResult{" +
                "result=" + result +
                '}';
    }
}
