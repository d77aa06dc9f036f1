/*
 * Response model carrying one UserInfoBean; getResult returns whatever setResult last stored, or
 * null if nothing was assigned.
 */
package com.zentafen.android.apilib.entity.user;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.UserModel.UserInfoBean;

public class GetUserResult extends BaseResult {

    private UserInfoBean result;

    public UserInfoBean getResult() {
        return result;
    }

    public void setResult(UserInfoBean result) {
        this.result = result;
    }
}
