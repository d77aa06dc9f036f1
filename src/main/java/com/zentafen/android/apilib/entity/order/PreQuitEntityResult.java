/*
 * Response wrapper holding one PreQuitEntity, with a toString that prints that payload.
 */
package com.zentafen.android.apilib.entity.order;

import com.zentafen.android.BaseData.Model.BaseResult;

public class PreQuitEntityResult extends BaseResult {
    PreQuitEntity result;

    public PreQuitEntity getResult() {
        return result;
    }

    public void setResult(PreQuitEntity result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Falls back to result=null when nothing has been set.
        return "PreQuitEntityResult{" +
                "result=" + result +
                '}';
    }
}
