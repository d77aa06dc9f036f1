/*
 * Response wrapper that adds one QuitEntity payload to BaseResult.
 */
package com.zentafen.android.apilib.entity.order;

import com.zentafen.android.BaseData.Model.BaseResult;

public class QuitEntityResult extends BaseResult {

    QuitEntity result;

    public QuitEntity getResult() {
        return result;
    }

    public void setResult(QuitEntity result) {
        this.result = result;
    }

}
