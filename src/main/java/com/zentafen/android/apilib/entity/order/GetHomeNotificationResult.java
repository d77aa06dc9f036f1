/*
 * Response wrapper whose payload is a list of HomeNotificationEntity items, null until it is set.
 */
package com.zentafen.android.apilib.entity.order;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.UserModel.HomeNotificationEntity;

import java.util.List;

public class GetHomeNotificationResult extends BaseResult {
    private List<HomeNotificationEntity> result;

    /**
     * Returns the stored list itself, so changes made by the caller alter this object's payload
     * too.
     */
    public List<HomeNotificationEntity> getResult() {
        return result;
    }

    public void setResult(List<HomeNotificationEntity> result) {
        this.result = result;
    }
}
