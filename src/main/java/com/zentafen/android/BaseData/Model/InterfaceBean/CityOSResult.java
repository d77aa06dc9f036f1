/*
 * Wraps a response whose payload is a CityOSRootBean, adding that typed result field and its
 * accessors to BaseResult.
 */
package com.zentafen.android.BaseData.Model.InterfaceBean;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.CityOSModel.CityOSRootBean;

public class CityOSResult extends BaseResult{
    CityOSRootBean result;

    public CityOSRootBean getResult() {
        return result;
    }

    public void setResult(CityOSRootBean result) {
        this.result = result;
    }
}
