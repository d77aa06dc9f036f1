/*
 * The contract for the "my" page view. Through it, callers switch between the logged-in and
 * logged-out layouts, fill in user info, the photo, level rights and a recharge banner, and toggle
 * red-dot tips from four boolean status flags.
 */
package com.zentafen.android.my.my;

import com.zentafen.android.BaseData.Model.ConfigModel.BannerRecharge;
import com.zentafen.android.BaseData.Model.ConfigModel.ROLevelRights;
import com.zentafen.android.BaseData.Model.UserModel.UserInfoBean;

import java.util.List;

public interface IMyView {

    void loadLoginView();

    void loadUnLoginView();

    void loadUserLevelView(List<ROLevelRights> rightsList);

    void setUserInfo(UserInfoBean userInfoBean);

    void loadBannerRecharge(BannerRecharge recharge);

    void setUserPhoto(UserInfoBean userInfo);

    void showRedTips(boolean withdrawIsNormal, boolean robOrderIsNormal, boolean candyIsNormal, boolean open4GServices);

    void setUserLevelsLogin(UserInfoBean userInfoBean,List<ROLevelRights> rightsList);

}
