/*
 * Response model holding a list of EmergencyContactEntity.
 */
package com.zentafen.android.apilib.entity.user;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.entity.user.entity.EmergencyContactEntity;

import java.util.List;

public class EmergencyContactResult extends BaseResult{

    /**
     * Package-private; its accessors are named getEmergencyContactEntity and
     * setEmergencyContactEntity rather than after the field, yet they read and write this list
     * directly.
     */
    List<EmergencyContactEntity> result;

    public List<EmergencyContactEntity> getEmergencyContactEntity() {
        return result;
    }

    public void setEmergencyContactEntity(List<EmergencyContactEntity> result) {
        this.result = result;
    }

}
