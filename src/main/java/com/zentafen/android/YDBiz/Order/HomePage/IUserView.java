/*
 * Callbacks a user panel implements to receive user info, member level rights, a red-tip flag and
 * the video list with its featured video.
 */
package com.zentafen.android.YDBiz.Order.HomePage;

import com.zentafen.android.BaseData.Model.ConfigModel.ROLevelRights;
import com.zentafen.android.BaseData.Model.UserModel.UserInfoBean;
import com.zentafen.videofragmentlib.VideoListBean;
import com.zentafen.videofragmentlib.VideoResult;

import java.util.List;

public interface IUserView  {

    void setUserLevelsLogin(UserInfoBean infoBean,List<ROLevelRights>list);

    void setUserInfo(UserInfoBean infoBean);

    void showRedTips(boolean is);

    void setVideoList(VideoResult videoResult);
    void setVideoImg(VideoListBean videoBean);

}
