/*
 * Response wrapper that adds one UserDecideDataListEntity payload to BaseResult.
 */
package com.zentafen.android.apilib.entity.order;

import com.zentafen.android.BaseData.Model.BaseResult;

public class GetUserDecideCarDataResult extends BaseResult {
    UserDecideDataListEntity result;

    public UserDecideDataListEntity getResult() {
        return result;
    }

    public void setResult(UserDecideDataListEntity result) {
        this.result = result;
    }

}
