package com.zentafen.android.my.utils;

import com.zentafen.android.BaseData.Model.UserModel.UserInfoBean;

/**
 * The signed-in user as the home page asks for it; the user centre keeps the state.
 */
public class UserSession {

    private static final UserSession INSTANCE = new UserSession();

    public static UserSession getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        return UserCenter.getInstance().isLogin();
    }

    public UserInfoBean getUserInfo() {
        return UserCenter.getInstance().getUserInfoFromDB();
    }

    public String getUserId() {
        return UserCenter.getInstance().getUserId();
    }
}
