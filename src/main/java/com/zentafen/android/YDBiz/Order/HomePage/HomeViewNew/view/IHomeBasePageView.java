package com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view;

import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.BookCarModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AddressModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.ShareAddressModle;

/**
 * desc   : 首页内容区域 对外 操作
 */
public interface IHomeBasePageView {

    /*****
     *  设置起服地 地址
     * @param startAddress
     */
    void setStartAddress(String startAddress);

    /*****
     *  设置 起服地是否锁定， 锁定后不能随地拖动
     * @param lock true为锁定，false为解锁
     */
    void setStartLocationLock(boolean lock);

    /*****
     *  设置目的地 地址
     * @param endAddress
     */
    void setEndAddress(String endAddress);

    /*****
     * 设置目的地不设限之后是否可拖动
     * @param lock 是否允许拖动
     */
    void setEndLocationLock(boolean lock);

    /*****
     *  获取 共享 地址 模型
     * @return
     */
    ShareAddressModle getShareAddress();

    /*****
     *  刷新 产品 页面View ，用来 切换 服务类型
     * @param type
     */
    void refreshContentLayout(BookCarModle.ProductType type, YCProduct mCurrYCProduct);

    /*****
     * 时间 选择界面初始化
     */
    void initTimeView(int type, boolean isVisible);

    /*****
     * 回到 首页 时恢复 界面 状态
     */
    void resetViewStatusWhileBackHome();

    /*****
     *  首页 重新定位
     */
    void reLocation();

    /*****
     * 获取最新 的 HomeBusinessTabItem
     *
     * @return
     */
    HomeBusinessTabItem getNewTitleView();

    /*****
     *  往 Tab 导航栏 中添加 某个 Tab
     *
     * @param position
     * @param mHomeBusinessTabItem
     */
    void addTitleViewAddIndex(int position, HomeBusinessTabItem mHomeBusinessTabItem);

    /*****
     * 移除 Tab 导航栏中，所有的 Tab 子项
     */
    void removeAllMenuView();

    /*****
     *  成功 获取 当前 引擎的地址，更新 起服地 / 目的地所有布局
     * @param engineAddress
     */
    void refreshGuessWhereView(AddressModle engineAddress);

    /*****
     *  初始化 首页 LiveImage
     *
     * @param imgUrl
     * @param link
     */
    void initLiveImage(String imgUrl, String link);

    /*****
     *  显示 选择 的时间
     */
    void showTimeSelect();

    void setDataTime(String dateStr, String time, boolean isTimeView);
}
