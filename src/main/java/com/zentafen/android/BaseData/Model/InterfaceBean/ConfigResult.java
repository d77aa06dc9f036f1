/*
 * Pairs BaseResult with an ROConfigApp result payload, which is exposed through a plain getter and
 * setter with no validation.
 */
package com.zentafen.android.BaseData.Model.InterfaceBean;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.ConfigModel.ROConfigApp;

public class ConfigResult extends BaseResult {

    ROConfigApp result;

    public ROConfigApp getResult() {
        return result;
    }

    public void setResult(ROConfigApp result) {
        this.result = result;
    }
}
