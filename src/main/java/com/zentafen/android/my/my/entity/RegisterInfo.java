package com.zentafen.android.my.my.entity;

import com.zentafen.android.BaseData.Model.UserModel.UserInfoBean;
import com.zentafen.android.my.utils.UserCenter;

/**
 * The personal details being edited; sex is 1 for male, 2 for female.
 */
public class RegisterInfo {

    private int sex;

    /**
     * Starts from the stored user's gender ("M" is male, anything else female).
     */
    public static RegisterInfo getInfo() {
        RegisterInfo info = new RegisterInfo();
        UserInfoBean user = UserCenter.getInstance().getUserInfoFromDB();
        info.sex = user != null && "M".equals(user.getGender()) ? 1 : 2;
        return info;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
