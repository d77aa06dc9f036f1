package com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress.View;

import android.view.View;

import com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress.Presenter.OSelectAddressAdapter;
import com.zentafen.android.business.ordercar.SearchAddressEntity;

/**
 * 选择地址View的接口
 */

public interface OISelectAddressView {

    /**
     * 没有搜索结果时的显示区域
     *
     * @param text : 提示语
     */
    void showNoResultView(String text);

    /**
     * 隐藏搜索结果无结果时的显示区域
     */
    public void hideNoResultView();

    /**
     * 展示地址列表
     *
     * @param isCreate ： 是否新创建（是：在ui线程生成View和设置脚布局）
     */
    void showSearchResultList(boolean isCreate);

    /**
     * The explicit public modifier here and on the setCommonAddress methods changes nothing, since
     * interface methods are always public.
     */
    public boolean hasInput();


    /**
     * 展示地址列表脚布局
     *
     * @param adapter : 动态初始化Recycler的Adapter
     */
    void showRecyclerFooterView(OSelectAddressAdapter adapter);

    /**
     * 隐藏搜索加载
     */
    void hideSearchLoading();

    /**
     * 隐藏地址搜索结果
     */
    void hideSearchResultList();

    /**
     * 展示搜索加载
     */
    void showSearchLoading();

    /**
     * 隐藏常用地址
     */
    void hideCommonAddressView();

    /**
     * 显示常用地址
     */
    void showCommonAddressView();

    /**
     * 初始化刷新布局
     *
     * @param adapter ： 动态初始化Recycler的Adapter
     */
    void initRecyclerView(OSelectAddressAdapter adapter);

    /**
     * 回顶部
     */
    void gotoListTop();

    /**
     * 方式：家界面
     *
     * @param noData               : 完全无数据
     * @param isCompanyHome        ：是否家
     * @param commonAddressStr     ：展示的地址
     * @param searchAddressEntity  : 存储地址
     * @param addAddressWithNoCity ： 添加
     */
    public void setCommonAddressHomeView(boolean noData, boolean isCompanyHome, final String commonAddressStr,
                                         final SearchAddressEntity searchAddressEntity, View.OnClickListener addAddressWithNoCity);

    /**
     * 方式：家界面
     * * 设置view状态:公司
     *
     * @param noData               ：完全无数据
     * @param isCompanyHome        ：是否是公司
     * @param commonAddressStr     ：地址信息
     * @param searchAddressEntity  ：地址实体
     * @param addAddressWithNoCity ：添加
     */
    public void setCommonAddressCompanyView(boolean noData, boolean isCompanyHome, final String commonAddressStr,
                                            final SearchAddressEntity searchAddressEntity, View.OnClickListener addAddressWithNoCity);

    /**
     * 方式：家界面
     *
     * @param noData               ：完全无数据
     * @param isCollectEmpty       ：是分部无数据
     * @param commonAddressStr     ：设置地址信息
     * @param searchAddressEntity  ：地址实体
     * @param addAddressWithNoCity ：历史
     */
    public void setCommonAddress3View(boolean noData, boolean isCollectEmpty, final String commonAddressStr,
                                      final SearchAddressEntity searchAddressEntity, View.OnClickListener addAddressWithNoCity);


    /**
     * 方式：家界面
     *
     * @param noData               ： 完全无数据
     * @param isCollectEmpty       ：分部无数据
     * @param commonAddressStr     ：设置地址信息
     * @param searchAddressEntity  ：地址实体
     * @param addAddressWithNoCity ：备注地址添加
     */
    public void setCommonAddress4View(boolean noData, boolean isCollectEmpty, final String commonAddressStr,
                                      final SearchAddressEntity searchAddressEntity, View.OnClickListener addAddressWithNoCity);

    /**
     * 隐藏城市选择
     */
    void hideCitySelectText();

    /**
     * 显示城市选择
     */
    void showCitySelectText();

    /**
     * 设置城市选择
     *
     * @param city ：选择城市
     */
    void setCityText(String city);

    /**
     * 获取当前城市
     */
    String getCityText();

    /**
     * 已经编辑城市过了
     */
    void setHasSelectCityView();

    /**
     * 页面出去动画
     */
    void outAnimation();

    /**
     * 页面进入动画
     */
    void inAnimation();

    void onFinishActivity();
}
