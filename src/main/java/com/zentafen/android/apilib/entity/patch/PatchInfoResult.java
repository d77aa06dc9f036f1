/*
 * Response wrapper whose payload is one PatchInfo, read and replaced through plain accessors.
 */
package com.zentafen.android.apilib.entity.patch;

import com.zentafen.android.BaseData.Model.BaseResult;

/**
 * Description 获取补丁信息的接口
 */

public class PatchInfoResult extends BaseResult {

    PatchInfo result;

    public PatchInfo getResult() {
        return result;
    }

    public void setResult(PatchInfo result) {
        this.result = result;
    }
}
