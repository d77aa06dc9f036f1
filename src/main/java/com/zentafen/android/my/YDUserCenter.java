/*
 * Implements YDUserCenterProtocol by forwarding every call to the UserCenter singleton and
 * returning its result unchanged. The class holds no state of its own, so any number of instances
 * behave the same. MyStatic hands these instances out as responses to MSG_USERCENTER_INIT, which
 * lets callers work with the protocol type instead of UserCenter.
 */
package com.zentafen.android.my;

import com.zentafen.android.BaseData.Model.UserModel.UserInfoBean;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.messagebus.protocols.YDUserCenterProtocol;
import com.zentafen.android.my.utils.UserCenter;

public class YDUserCenter implements YDUserCenterProtocol {

    @Override
    public UserInfoBean getUserInfoFromDB() {
        return UserCenter.getInstance().getUserInfoFromDB();
    }

    @Override
    public void getUserInfoFromNetwork(RequestCallBack requestCallBack) {
        // The caller's callback is passed through unchanged, and this method itself returns
        // nothing.
        UserCenter.getInstance().getUserInfoFromNetwork(requestCallBack);
    }

    @Override
    public boolean isLogin() {
        return UserCenter.getInstance().isLogin();
    }

    @Override
    public boolean isBindingCreditCard() {
        return UserCenter.getInstance().isBindingCreditCard();
    }

    @Override
    public String getUserId() {
        return UserCenter.getInstance().getUserId();
    }

    @Override
    public String getUserName() {
        return UserCenter.getInstance().getUserName();
    }

    @Override
    public String getUserPhone() {
        return UserCenter.getInstance().getUserPhone();
    }
}
