/*
 * Response model carrying one ChekUserIsHasPasswordEntity; getResult returns the same reference
 * setResult stored, or null if none was set.
 */
package com.zentafen.android.apilib.entity.user;

import com.zentafen.android.BaseData.Model.BaseResult;

public class CheckUserIsHasPasswordResult extends BaseResult {
    private ChekUserIsHasPasswordEntity result;

    public ChekUserIsHasPasswordEntity getResult() {
        return result;
    }

    public void setResult(ChekUserIsHasPasswordEntity result) {
        this.result = result;
    }
}
