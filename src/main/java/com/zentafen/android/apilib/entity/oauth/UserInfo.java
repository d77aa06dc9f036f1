package com.zentafen.android.apilib.entity.oauth;

import com.zentafen.android.BaseData.Model.UserModel.UserInfoBean;

/**
 * The user a token belongs to: the whole user record, which the login keeps as the signed-in user
 * (copied field by field into a UserInfoBean).
 */
public class UserInfo extends UserInfoBean {
}
