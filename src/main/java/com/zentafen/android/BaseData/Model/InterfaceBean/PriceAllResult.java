/*
 * Extends BaseResult with a PriceAll payload, and the accessors store and return the same
 * reference without copying it.
 */
package com.zentafen.android.BaseData.Model.InterfaceBean;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.PriceAllModel.PriceAll;

public class PriceAllResult extends BaseResult {

    PriceAll result;

    public PriceAll getResult() {
        return result;
    }

    public void setResult(PriceAll result) {
        this.result = result;
    }
}
