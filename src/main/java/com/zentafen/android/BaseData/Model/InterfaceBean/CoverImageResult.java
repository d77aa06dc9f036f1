/*
 * Extends BaseResult with a CoverImageBean payload, and the getter returns null until setResult
 * assigns one.
 */
package com.zentafen.android.BaseData.Model.InterfaceBean;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.ConfigModel.CoverImageBean;

public class CoverImageResult extends BaseResult {

    CoverImageBean result;

    public CoverImageBean getResult() {
        return result;
    }

    public void setResult(CoverImageBean result) {
        this.result = result;
    }
}
