package com.zentafen.android.my.login.presenter;

import com.zentafen.android.BaseData.Model.UserModel.UserInfoBean;
import com.zentafen.android.BaseData.YDRealManage.UserDataRealmManage;
import com.zentafen.android.apilib.entity.oauth.OauthEntity;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.my.login.SendMessageInit;
import com.zentafen.android.my.utils.UserCenter;
import com.zentafen.android.network.utils.TransformRealm;

/**
 * Keeps a successful login the way the code login does: the user in the local store, the tokens in
 * the user centre, and the user id announced on the bus.
 */
class LoginResultSaver {

    static void save(OauthEntity entity) {
        UserInfoBean userInfoBean = TransformRealm.transform(entity.getUser_info(), UserInfoBean.class);
        UserDataRealmManage.getInstance().addUserInfoBean(userInfoBean);
        String userId = "" + entity.getUser_info().getUser_id();
        UserCenter.getInstance().login(true, userId, entity.getAccess_token(), entity.getRefresh_token());
        RxBus.getInstance().send(new SendMessageInit.SetUserId(userId));
    }
}
