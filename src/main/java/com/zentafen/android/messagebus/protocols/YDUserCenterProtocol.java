/*
 * Declares user-center queries for other modules: user info from the local database or the
 * network, login and card-binding state, and the user's id, name and phone. The network fetch
 * reports through a RequestCallBack instead of returning a value.
 */
package com.zentafen.android.messagebus.protocols;

import com.zentafen.android.BaseData.Model.UserModel.UserInfoBean;
import com.zentafen.android.apilib.callback.RequestCallBack;

/**
 * 提供给其他模块访问用户中心的接口，如获取用户信息，登录信息等
 */

public interface YDUserCenterProtocol {

    UserInfoBean getUserInfoFromDB();

    void getUserInfoFromNetwork(RequestCallBack requestCallBack);

    boolean isLogin();

    boolean isBindingCreditCard();

    String getUserId();

    String getUserName();

    String getUserPhone();

}
