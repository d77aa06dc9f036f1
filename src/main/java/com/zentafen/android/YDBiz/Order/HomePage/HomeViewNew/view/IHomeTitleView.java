package com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zentafen.android.BaseData.Model.UserModel.HomeNotificationEntity;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.BaseBusinessFragment;

import java.util.List;

/**
 * desc   : 首页 title部分  对外 可操作接口
 */
public interface IHomeTitleView {

    /*****
     *  涉及 到 HomeTitleView 的 布局
     * @param id
     */
    void setLayout(int id);

    /*****
     *  切换到 指定的 首页 业务 Fragment
     *
     * @param fragment
     */
    void gotoHomeBaseFragment(BaseBusinessFragment fragment);

    /*****
     *  当前 首页 是否 存在 主页面 View
     *
     * @return
     */
    boolean hasMainPageView();

    /*****
     *  设置 HomeTitle 中 推荐 有礼 入口 的显示状态
     * @param visible
     */
    void setGiftImgVisable(int visible);

    /*****
     *  刷新 Title 中的 城市 名称
     *
     * @param title
     */
    void setCurrCityNameText(String title);

    /*****
     *  显示 推荐 有礼 图片
     *
     * @param imgUrl
     */
    void showGiftImg(String imgUrl);

    /*****
     *  推送 过来 更新 最新的 显示 红点
     * 0:  不显示
     * 1:   优惠卷
     * 2:   个人中心
     * 3:   优惠卷和个人中心
     */
    void showMyHeadRedPoint(int hasNewMessage);

    /*****
     *  根据 当前 是否是 登录状态，刷新 titleView
     *
     * @param isLogin
     */
    void refreshUIByLoginorLogout(boolean isLogin);

    /*****
     *  设置 业务 导航栏 中的小红点显示隐藏
     *
     * @param show
     */
    void setBusinessBarRedPoint(boolean show);


    /*******
     *  设置 营销 推送 消息 的显示
     * @param notificationList
     * @param message
     */
    void setMarketPushCenterView(List<HomeNotificationEntity> notificationList, HomeNotificationEntity message);

    /*** 滚动到指定item
     * @param position
     */
    void smoothBusinessBar(int position);

    /*****
     *  将 Tab 的子项 View 增添到 TabLayout 布局中 下标为 mBusinnessIndex
     *
     * @param subTypeView
     * @param mBusinnessIndex
     */
    void addTitleViewAddIndex(View subTypeView, int mBusinnessIndex);

    /*****
     *  移除 Tab 导航栏中，所有的 Tab 子项
     */
    void removeAllMenuView();

    /*****
     * 获取最新 的 TextView
     *
     * @return
     */
    TextView getNewTitleView(int height, int width, String text);

    /*****
     *  首页 头部 我的头像 切换到 左边
     */
    void setUserHeadLeftImg();

    /*****
     *  显示 发现 页面
     *
     * @param extras
     */
    void showDiscoverFragment(Bundle extras);

    /*****
     *  跳转 到 视频
     */
    void goToVideo();
}
