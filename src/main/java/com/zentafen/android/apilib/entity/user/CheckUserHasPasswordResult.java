/*
 * Response model whose only payload is one ChekUserHasPasswordEntity, stored and returned by
 * reference through setResult and getResult.
 */
package com.zentafen.android.apilib.entity.user;

import com.zentafen.android.BaseData.Model.BaseResult;

public class CheckUserHasPasswordResult extends BaseResult{
    private ChekUserHasPasswordEntity result;

    public ChekUserHasPasswordEntity getResult() {
        return result;
    }

    public void setResult(ChekUserHasPasswordEntity result) {
        this.result = result;
    }
}
