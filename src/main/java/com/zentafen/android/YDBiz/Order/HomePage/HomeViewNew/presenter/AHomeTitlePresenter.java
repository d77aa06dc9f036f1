/*
 * Drives the home screen's title bar. For the current city it loads a list of business menu
 * entries, adds one tab per entry to the IHomeTitleView, and on selection shows a child fragment
 * for that entry: web, native booking, FM, or a jump to the video page. Each native entry gets a
 * BookCarModle cached per entry, and fragments are created lazily and reused, so switching tabs
 * keeps their state until initData clears the cache for a new city. It also keeps the "me" red
 * dot, a marquee that joins discovery ads with the latest push message, and a gift/discovery popup
 * fed by a network request. Content observers on push and notice data re-run the red-dot and
 * marquee checks. initData should run first, since it sets the region that loadGiftDiscoverData
 * and openInGiftFragment read.
 */
package com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.presenter;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.CityOSModel.CityOrderShortData;
import com.zentafen.android.BaseData.Model.CityOSModel.OrderShortContentBean;
import com.zentafen.android.BaseData.Model.MessageModel.AccountMessageEntity;
import com.zentafen.android.BaseData.Model.MessageModel.NoticeMessage;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Factory.YCProductFactory;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.BookCarModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.AirPort.GivePlaneYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.AirPort.MeetPlaneYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.Station.GiveStationYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.Station.MeetStationYCProduct;
import com.zentafen.android.BaseData.Model.UserModel.HomeNotificationEntity;
import com.zentafen.android.BaseData.SqliteDB.NoticeColumn;
import com.zentafen.android.BaseData.SqliteDB.PushColumns;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.BaseBusinessFragment;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.HomeBaseBusinessFragment;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view.HomeASAPBusinessFragment;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view.HomeBSYCBusinessFragment;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view.HomeFMFragment;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view.HomeJSJBusinessFragment;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view.HomeJSZBusinessFragment;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view.HomeRMLXBusinessFragment;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view.HomeWebViewFragment;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view.IHomeTitleView;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.YDBiz.Order.HomePage.MarketPush.MarketPushCenter;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.market.DiscoveryEntity;
import com.zentafen.android.apilib.entity.market.MainPageMarketCenterEntity;
import com.zentafen.android.apilib.entity.market.MarketCenterEntity;
import com.zentafen.android.apilib.entity.market.MarketContentEntity;
import com.zentafen.android.apilib.entity.market.MarketPageEntity;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.home.HomeServiceImpl;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.config.Eganalytics.Eganalytics;
import com.zentafen.android.lbs.Entity.YCRegion;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;
import com.zentafen.android.my.my.guider.GuideViewShared;
import com.zentafen.android.my.utils.UserCenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AHomeTitlePresenter {
    /**
     * Also used as the tag of both network callbacks created here, which lets onDestroy cancel
     * them by this one value.
     */
    String TAG = AHomeTitlePresenter.class.getName();
    private final String YD_FM = "易到FM";
    /**
     * These codes are compared with CityOrderShortData.getOpen_type(). showHomeBaseFragment
     * dispatches on 1, 2 and 3, while 5 skips the fragment switch in onClickTitle and calls
     * goToVideo instead.
     */
    private static final int NATIVE_OPEN = 1; //原生页面
    private static final int WEB_OPEN = 2; //H5页面
    public static final int FM_OPEN = 3; //FM页面
    public static final int NEW_PAGE = 5; // 跳转直播

    /**
     * Replaced by a fresh instance on every initData call through initMarketPushCenter.
     */
    private MarketPushCenter mMarketPushCenter;

    /**
     * Discovery ads converted to marquee entries. They are kept between calls so a new push
     * message can be shown next to them, and they are replaced only when refreshDistoryMarqueeMsgs
     * receives a non-null list.
     */
    private List<HomeNotificationEntity> discoverMsg = new ArrayList<>();
    /**
     * Menu entries for the current city. Null until refreshRightMenuViewByCity runs; after that it
     * falls back to the "default" set when the city has none.
     */
    List<CityOrderShortData> cityOrderShortDataList;
    /**
     * Entry of the selected tab. It is set only for non-video entries and is read by getMainKey.
     */
    CityOrderShortData currCityOrderShortData;
    private Context context;
    /**
     * Keys are String.valueOf(entry.hashCode()), so a cached model is found again only while the
     * entry object keeps the same hash between clicks.
     */
    private Map<String, BookCarModle> cashBookCarModle = new HashMap<>();//用以从一个订单模式切换到另一个保存页面状态，所以当切换城市时，需要清空缓存

    /**
     * Index of the selected tab. It is not reset on city change, so getMoveIndex without a product
     * reuses it when it still falls inside the new list.
     */
    int currindex = 0;
    /**
     * Both observers are created lazily by registerNoticeObserver and the same instances are
     * reused on later registrations.
     */
    private ContentObserver mNoticeContentObserver;
    private ContentObserver mPushContentObserver;
    private YCRegion mYCRegion; // 当前城市
    IHomeTitleView mIHomeTitleView;
    /**
     * Limits the automatic popup to once per presenter for POP_WHILE_APP_OPEN and for the
     * no-strategy case. Nothing here sets it back to false.
     */
    boolean isShowGift = false;
    public YCRegion getmYCRegion() {
        return mYCRegion;
    }

    public AHomeTitlePresenter(Context context, IHomeTitleView mIHomeTitleView) {
        this.context = context;
        this.mIHomeTitleView = mIHomeTitleView;
    }

    /**
     * Same steps as the three-argument version with no product and isShowHome true. The model
     * cache is cleared before the menu is rebuilt so tabs of the new city do not reuse
     * BookCarModle objects built for the old one. loadGiftDiscoverData runs after mYCRegion is
     * assigned because it returns early on a null region.
     */
    public synchronized void initData(YCRegion region) {
        mYCRegion = region;
        mIHomeTitleView.setCurrCityNameText(region.cn);
        cashBookCarModle.clear();
        refreshRightMenuViewByCity(region.enShort, null, true);
        initMarqueeMsgs();
        initMarketPushCenter();
        checkMyHeadRedPoint();
        loadGiftDiscoverData();
    }

    /**
     * ycProduct lets the menu preselect the tab that offers that product. With isShowHome false, a
     * non-route native fragment gets its new model but is not brought on screen.
     */
    public synchronized void initData(YCRegion region, YCProduct ycProduct, boolean isShowHome) {
        mYCRegion = region;
        mIHomeTitleView.setCurrCityNameText(region.cn);
        cashBookCarModle.clear();
        refreshRightMenuViewByCity(region.enShort, ycProduct, isShowHome);
        initMarqueeMsgs();
        initMarketPushCenter();
        checkMyHeadRedPoint();
        loadGiftDiscoverData();
    }


    /**
     * 根据当前城市刷新右侧菜单
     *
     * @param cityname
     */
    public void refreshRightMenuViewByCity(String cityname, final YCProduct ycProduct, boolean isShowHome) {
        // A null or empty city name skips the lookup and goes straight to the default entries.
        if(!TextUtils.isEmpty(cityname)) {
            cityOrderShortDataList = AssetsDataManager.getInstance().queryAllCityOrderShortDataByCity(cityname);
        } else {
            cityOrderShortDataList = null;
        }
        if (cityOrderShortDataList == null || cityOrderShortDataList.size() == 0) {
            cityOrderShortDataList = AssetsDataManager.getInstance().queryAllCityOrderShortDataByCity("default");
        }
        // Building the tabs may call onClickTitle, which updates currindex, so the bar is scrolled
        // to currindex only afterwards.
        addTitleMenuView(ycProduct, isShowHome);
        mIHomeTitleView.smoothBusinessBar(currindex);
        if (mIHomeTitleView != null)
            mIHomeTitleView.setBusinessBarRedPoint(showBusinessBarRedPoint());
    }

    /**
     * Returns true as soon as one entry has show_red_dot equal to 1. A null or empty list gives
     * false.
     */
    public synchronized boolean showBusinessBarRedPoint() {
        boolean flag = false;
        if (cityOrderShortDataList != null && cityOrderShortDataList.size() > 0) {
            for (CityOrderShortData cityOrderShortData : cityOrderShortDataList) {
                if (cityOrderShortData.getShow_red_dot() == 1) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

    /**
     * 添加菜单项目
     */
    public synchronized void addTitleMenuView(YCProduct ycProduct, boolean isShowHome) {
        if (cityOrderShortDataList != null && cityOrderShortDataList.size() > 0) {

            // Existing tabs are removed first so a city change replaces the bar instead of
            // appending to it.
            mIHomeTitleView.removeAllMenuView();
            // Example: if the second entry's content offers the product's type id 1, index is 1.
            // Without a product, index is currindex when it is in range, otherwise 0.
            int index = getMoveIndex(ycProduct);
            for (int i = 0; i < cityOrderShortDataList.size(); i++) {
                final CityOrderShortData cityOrderShortData = cityOrderShortDataList.get(i);
                TextView tvTitle = mIHomeTitleView.getNewTitleView(cityOrderShortDataList.size(), i, cityOrderShortData.getName());
                // The position is stored under the hsv_title_layout key so a click on the tab can
                // recover which entry it stands for.
                tvTitle.setTag(R.id.hsv_title_layout, i);
                mIHomeTitleView.addTitleViewAddIndex(tvTitle, i);
                // 5 is NEW_PAGE. A video entry at the target index is never auto-selected, so
                // loading a city does not jump to the video page; in that case no tab is marked
                // selected.
                if (index == i && cityOrderShortData.getOpen_type() != 5) {
                    tvTitle.setSelected(true);
                    tvTitle.getPaint().setFakeBoldText(true);
                    onClickTitle(i, ycProduct, isShowHome);
                }
            }
            // Called once after all tabs exist, with the final tab count.
            mIHomeTitleView.setLayout(cityOrderShortDataList.size());

        } else {
            Logger.e(TAG, "菜单数据异常");
        }
    }

    //点击菜单的事件
    public void onClickTitle(int position) {
        // A user tap carries no product and passes isShowHome true, so the chosen fragment is
        // always shown.
        onClickTitle(position, null, true);
    }

    public void onClickTitle(int position, YCProduct ycProduct, boolean isShowHome) {
        // Positions at or past the list size, or a null list, are ignored.
        if (cityOrderShortDataList != null && position < cityOrderShortDataList.size()) {

            if (cityOrderShortDataList.get(position).getOpen_type() != NEW_PAGE) {
                // The animation must be computed from the old currindex before it is overwritten
                // on the next line.
                setHomeBaseAnimation(currindex, position);
                currindex = position;
                currCityOrderShortData = cityOrderShortDataList.get(position);
                showHomeBaseFragment(currCityOrderShortData, ycProduct, isShowHome);
                // Analytics event tagged with the entry name.
                MobclickAgent.onEvent(context, "hp_morefirm_select", currCityOrderShortData.getName());
            } else {
                // Video entries leave currindex and currCityOrderShortData unchanged, so the
                // previous tab stays the current one.
                mIHomeTitleView.goToVideo();// 直播不需要动画
            }
        }

    }


    /**
     * Returns 0 until some non-video tab has been selected.
     */
    public int getMainKey() {
        return currCityOrderShortData != null ? currCityOrderShortData.getProduct_id() : 0;
    }

    //设置Fragment的进入动画
    public void setHomeBaseAnimation(int old, int target) {
        if (old == target) {
            HomeBaseBusinessFragment.HomeAnimationType = 0;
        } else if (old < target) {
            HomeBaseBusinessFragment.HomeAnimationType = 2;
        } else {
            HomeBaseBusinessFragment.HomeAnimationType = 1;
        }
    }

    /**
     * One instance of each. The web fragment is retargeted through setmUrl instead of being
     * created again for each web entry.
     */
    HomeWebViewFragment homeWebViewFragment;
    HomeFMFragment homeFMFragment;

    //点击菜单显示对应的子Fragment
    public void showHomeBaseFragment(CityOrderShortData currCityOrderShortData, YCProduct ycProduct, boolean isShowHome) {
        if (currCityOrderShortData == null) {
            return;
        }
        if (currCityOrderShortData.getOpen_type() == WEB_OPEN) {
            if (homeWebViewFragment == null) {
                homeWebViewFragment = new HomeWebViewFragment(currCityOrderShortData.getUrl());
            } else {
                homeWebViewFragment.setmUrl(currCityOrderShortData.getUrl());
            }
            mIHomeTitleView.gotoHomeBaseFragment(homeWebViewFragment);


        } else if (currCityOrderShortData.getOpen_type() == NATIVE_OPEN) {
            // The cached model is reused only when the stored value is non-null. Otherwise a new
            // one is built and stored, overwriting any null under that key.
            BookCarModle bookCarModle = null;
            //优化菜单切换重新new BookCarModle的问题
            if (cashBookCarModle.containsKey(String.valueOf(currCityOrderShortData.hashCode()))
                    && cashBookCarModle.get(String.valueOf(currCityOrderShortData.hashCode())) != null) {
                bookCarModle = cashBookCarModle.get(String.valueOf(currCityOrderShortData.hashCode()));
            } else {
                // The factory is called with null as the second argument.
                bookCarModle = YCProductFactory.creatorByCityOrderShortData(currCityOrderShortData, null);
                cashBookCarModle.put(String.valueOf(currCityOrderShortData.hashCode()), bookCarModle);
            }
            BaseBusinessFragment fragment = getHomeBaseFragment(bookCarModle, ycProduct);
            if (null != fragment) {
                // Route fragments are shown whatever isShowHome says. The others are shown only
                // when isShowHome is true, yet they still receive the new model in
                // getHomeBaseFragment.
                if (fragment instanceof HomeRMLXBusinessFragment) {
                    mIHomeTitleView.gotoHomeBaseFragment(fragment);
                } else {
                    if (isShowHome) {
                        mIHomeTitleView.gotoHomeBaseFragment(fragment);
                    }
                }
            }
        } else if (this.currCityOrderShortData.getOpen_type() == FM_OPEN) {
            if (null == homeFMFragment) {
                homeFMFragment = new HomeFMFragment();
            }
            mIHomeTitleView.gotoHomeBaseFragment(homeFMFragment);
        } else {
            if (this.currCityOrderShortData.getOpen_type() == NEW_PAGE) {
                //直播
            } else {
                //其他类型
            }
        }

    }

    /**
     * Route fragments are keyed by the fixed_product_id of the model's first product, or by "new"
     * when the model has no products, so each key keeps its own fragment.
     */
    Map<String, HomeRMLXBusinessFragment> mRMLXFragmentMap = new HashMap<String, HomeRMLXBusinessFragment>();
    /**
     * The other business fragments exist once each and are created on first use.
     */
    HomeASAPBusinessFragment mHomeASAPFragment;
    HomeJSJBusinessFragment mHomeJSJFragment;
    HomeJSZBusinessFragment mHomeJSZFragment;
    HomeBSYCBusinessFragment mHomeBSYJFragment;
    HomeRMLXBusinessFragment mHomeRMLXFragment;

    //根据模式设置不同的显示的Fragment
    public HomeRMLXBusinessFragment getHomeRMLXBusinessFragment(BookCarModle bookCarModle) {
        // Example: if the first product has fixed_product_id 42, the key is "42".
        String key = "new";
        if (bookCarModle != null && bookCarModle.getYcProductList() != null && bookCarModle.getYcProductList().size() > 0)
            key = String.valueOf(bookCarModle.getYcProductList().get(0).getFixed_product_id());

        HomeRMLXBusinessFragment homeRMLXBusinessFragmentTemp;
        if (mRMLXFragmentMap.containsKey(key) && mRMLXFragmentMap.get(key) != null) {
            homeRMLXBusinessFragmentTemp = mRMLXFragmentMap.get(key);
        } else {
            homeRMLXBusinessFragmentTemp = new HomeRMLXBusinessFragment();
            mRMLXFragmentMap.put(key, homeRMLXBusinessFragmentTemp);
        }
        return homeRMLXBusinessFragmentTemp;
    }

    public BaseBusinessFragment getHomeBaseFragment(BookCarModle bookCarModle, YCProduct ycProduct) {

        // Returns null when the model or its type is null or the type matches no case.
        // showHomeBaseFragment then shows nothing.
        if (bookCarModle != null && bookCarModle.getmType() != null && bookCarModle.getmType() instanceof BookCarModle.ProductType)
            switch (bookCarModle.getmType()) {
                // ASAP and YYYC share one fragment. An analytics event is recorded each time
                // either is chosen, as long as context is non-null.
                case ASAP:
                case YYYC:
                    if (null != context) {
                        Eganalytics.getStatisticalData(context, "GeneralCar", "HomeGeneralCarNow", "home_HomeGeneralCarNow_GeneralCar_click", "home", "click");
                    }
                    if (null == mHomeASAPFragment) {
                        mHomeASAPFragment = new HomeASAPBusinessFragment();
                    }
                    // The model and product are pushed on every selection, so a reused fragment
                    // always holds the current ones.
                    mHomeASAPFragment.setBookCarModleAndYCProduct(bookCarModle, ycProduct);
                    return mHomeASAPFragment;
                case BSYC:
                    if (null == mHomeBSYJFragment) {
                        mHomeBSYJFragment = new HomeBSYCBusinessFragment();
                    }
                    mHomeBSYJFragment.setBookCarModleAndYCProduct(bookCarModle, ycProduct);
                    return mHomeBSYJFragment;
                case RMLX:
                    // mHomeRMLXFragment only tracks the route fragment chosen most recently; the
                    // instances themselves live in mRMLXFragmentMap.
                    mHomeRMLXFragment = getHomeRMLXBusinessFragment(bookCarModle);
                    mHomeRMLXFragment.setBookCarModleAndYCProduct(bookCarModle, ycProduct);
                    return mHomeRMLXFragment;
                case JSJ:
                    if (null == mHomeJSJFragment) {
                        mHomeJSJFragment = new HomeJSJBusinessFragment();
                    }
                    mHomeJSJFragment.setBookCarModleAndYCProduct(bookCarModle, ycProduct);
                    return mHomeJSJFragment;
                case JSZ:
                    if (null == mHomeJSZFragment) {
                        mHomeJSZFragment = new HomeJSZBusinessFragment();
                    }
                    mHomeJSZFragment.setBookCarModleAndYCProduct(bookCarModle, ycProduct);
                    return mHomeJSZFragment;
                default:
                    break;
            }
        return null;
    }

    /**
     * 获取当前的Fragment的index
     */
    public int getCurrindex() {

        return currindex;
    }

    //是否需要移动菜单条
    public int getMoveIndex(final YCProduct ycProduct) {
        // With a product, entries are scanned in order and the first match wins; if none matches,
        // 0 is returned. Without a product, the result is currindex when it is still inside the
        // list. Example: currindex 4 and a new city with 3 entries gives 0.
        int index = 0;
        if (ycProduct != null && cityOrderShortDataList != null) {
            for (int i = 0; i < cityOrderShortDataList.size(); i++) {
                CityOrderShortData cityOrderShortData = cityOrderShortDataList.get(i);
                // A web entry matches only when the product id is 6666 and the product's web URL
                // equals the entry's URL.
                if (cityOrderShortData != null
                        && cityOrderShortData.getOpen_type() == WEB_OPEN && ycProduct.getmProductID() == 6666) {//6666定义成web产品的ID
                    if (!TextUtils.isEmpty(cityOrderShortData.getUrl())
                            && cityOrderShortData.getUrl().equals(ycProduct.getWeb_url())) {
                        return i;
                    }
                } else if (cityOrderShortData != null && cityOrderShortData.getContent() != null && cityOrderShortData.getContent().size() > 0) {
                    List<OrderShortContentBean> orderShortContentBeans = cityOrderShortData.getContent();
                    for (OrderShortContentBean orderShortContentBean : orderShortContentBeans) {
                        // Ids 12, 11 and 1 match on type alone. 13 also needs the same fixed
                        // product id. 7 and 8 use is_station: 0 matches the meet/give plane
                        // product classes, any other value matches the station classes.
                        if (orderShortContentBean.getProduct_type_id() == ycProduct.getmProductID())
                            switch (orderShortContentBean.getProduct_type_id()) {
                                case 12:
                                case 11:
                                case 1:
                                    return i;
                                case 13:
                                    if (orderShortContentBean.getFixed_product_id() == ycProduct.getFixed_product_id()) {
                                        return i;
                                    }
                                    // This break leaves only the switch, so the scan continues
                                    // with the next content item and then the next entry.
                                    break;
                                case 8:
                                case 7:
                                    if (orderShortContentBean.getIs_station() == 0) {
                                        if (ycProduct instanceof MeetPlaneYCProduct || ycProduct instanceof GivePlaneYCProduct) {
                                            return i;
                                        }
                                    } else {
                                        if (ycProduct instanceof MeetStationYCProduct || ycProduct instanceof GiveStationYCProduct) {
                                            return i;
                                        }
                                    }

                                    break;
                            }


                    }
                }


            }
        } else if (cityOrderShortDataList != null && currindex < cityOrderShortDataList.size()) {
            return currindex;
        }

        return index;
    }


    /**
     * 显示用户头像
     */
    public void showUserHeadleftImg() {
        // When logged out, the default head image is set at once. When logged in, it is set only
        // after user info comes back; on an error the image is left as it was.
        if (!UserCenter.getInstance().isLogin()) {
            mIHomeTitleView.setUserHeadLeftImg();
        } else {
            UserCenter.getInstance().getUserInfoFromNetwork(new RequestCallBack(TAG) {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }

                @Override
                public void onNext(BaseResult result) {
                    super.onNext(result);
                    mIHomeTitleView.setUserHeadLeftImg();
                }
            });
        }

    }

    /**
     * 显示"我"的未读小红点
     */
    public void checkMyHeadRedPoint() {
        // Without a context, the red dot is left as it is.
        if (context == null) {
            return;
        }
        List<NoticeMessage> noticeMsgs = NoticeMessage.getMessages4Point(context.getApplicationContext());
        boolean bIsAccountMsgHasPoint = false;
        // The account unread count is considered only for a logged-in user.
        if (UserCenter.getInstance().isLogin()) {
            if (AccountMessageEntity.getUnReadData(UserCenter.getInstance().getUserId()) > 0) {
                bIsAccountMsgHasPoint = true;
            }
        }

        AccountMessageEntity.getUnReadData(UserCenter.getInstance().getUserId());

        // The dot is shown if any one of three sources calls for it: unread account messages,
        // pending notice messages, or the guide flag. Otherwise it is hidden with GONE.
        if (bIsAccountMsgHasPoint || (noticeMsgs != null && noticeMsgs.size() > 0) || GuideViewShared.allowRedPoint(context)) {
            mIHomeTitleView.showMyHeadRedPoint(View.VISIBLE);
        } else {
            mIHomeTitleView.showMyHeadRedPoint(View.GONE);
        }
    }

    public void initMarketPushCenter() {
        mMarketPushCenter = new MarketPushCenter();
    }

    /**
     * 设置菜单条上遍滚动显示的信息
     */
    public void initMarqueeMsgs() {

        // Reads the latest stored push message and draws it with the current discovery messages.
        HomeNotificationEntity homeNotificationEntity = MarketPushCenter.getPushMsg(context);
        refreshPushMarqueeMsgs(homeNotificationEntity);
    }

    /**
     * 刷新推送信息的滚动显示
     */
    public void refreshPushMarqueeMsgs(HomeNotificationEntity entity) {
        // A null entity leaves the marquee unchanged. Otherwise the view receives the current
        // discovery list plus this push entity.
        if (entity != null) {
            List<HomeNotificationEntity> marqueeMsgs = new ArrayList<HomeNotificationEntity>();
            if (discoverMsg != null && discoverMsg.size() > 0) {
                marqueeMsgs.addAll(discoverMsg);
            }
            mIHomeTitleView.setMarketPushCenterView(discoverMsg, entity);
        }
    }


    /**
     * Observers are built once but registered on every call, with descendant URIs included. new
     * Handler() binds to the calling thread's Looper, so this must be called on a thread that has
     * one, and onChange runs there.
     */
    public void registerNoticeObserver() {
        if (mNoticeContentObserver == null)
            mNoticeContentObserver = new ContentObserver(new Handler()) {
                @Override
                public void onChange(boolean selfChange) {
                    // Notice data changes refresh both the red dot and the push marquee.
                    checkMyHeadRedPoint();
                    refreshPushMarqueeMsgs(MarketPushCenter.getPushMsg(context));
                }
            };

        if (mPushContentObserver == null) {
            mPushContentObserver = new ContentObserver(new Handler()) {
                @Override
                public void onChange(boolean selfChange) {
                    // Push data changes refresh only the red dot, and only while a user is logged
                    // in.
                    if (UserCenter.getInstance().isLogin()) {
                        checkMyHeadRedPoint();
                    }
                }
            };
        }
        context.getContentResolver().registerContentObserver(PushColumns.CONTENT_URI, true, mPushContentObserver);
        context.getContentResolver().registerContentObserver(NoticeColumn.CONTENT_URI, true, mNoticeContentObserver);
    }

    /**
     * Counterpart of registerNoticeObserver; observers that were never created are skipped.
     */
    public void unregisterContentObserver() {
        if (mNoticeContentObserver != null) {
            context.getContentResolver().unregisterContentObserver(mNoticeContentObserver);
        }
        if (mPushContentObserver != null) {
            context.getContentResolver().unregisterContentObserver(mPushContentObserver);
        }
    }


    /**
     * Removes the push message from the marquee. Discovery messages stay if there are any;
     * otherwise both parts are cleared.
     */
    public void clearPushMarqueeMsgs() {
        if (discoverMsg != null && discoverMsg.size() > 0) {
            List<HomeNotificationEntity> marqueeMsgs = new ArrayList<HomeNotificationEntity>();
            marqueeMsgs.addAll(discoverMsg);
            mIHomeTitleView.setMarketPushCenterView(discoverMsg, null);
        } else {
            mIHomeTitleView.setMarketPushCenterView(null, null);
        }
    }

    /**
     * Latest discovery response, read by isShowGifBox and both openInGiftFragment overloads. It
     * stays null until the first successful response.
     */
    private MainPageMarketCenterEntity mMainPageMarketCenterEntity;

    public void loadGiftDiscoverData() {
        // Without a region there is no request, and the gift icon is hidden.
        if (mYCRegion == null) {
            mIHomeTitleView.setGiftImgVisable(View.INVISIBLE);
            return;
        }
        String isShow = YDSharePreference.getInstance().getNewDeviceStatus();
        // The request carries the region short name, the new-device flag, the coordinate type of
        // the currently shown city and the count 10 as a string.
        String currShowCity = MapCurrentInfo.getInstance().getCurrentShowCity().getCoordinateType().getValue();
        HomeServiceImpl.getInstance().getHomeDiscovery(mYCRegion.enShort, isShow, currShowCity, String.valueOf(10), new RequestCallBack<MainPageMarketCenterEntity>(TAG) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(BaseResult<MainPageMarketCenterEntity> result) {
                super.onNext(result);
                // Each response replaces the stored one. A null result makes isShowGifBox false,
                // so the icon gets hidden.
                mMainPageMarketCenterEntity = result.getResult();
                // The marquee is redrawn only when ads are present. Otherwise the previous
                // discovery messages stay.
                if (mMainPageMarketCenterEntity != null && mMainPageMarketCenterEntity.getAdEntitys() != null && mMainPageMarketCenterEntity.getAdEntitys().size() > 0) {
                    List<HomeNotificationEntity> homeNotificationEntitys = MarketPushCenter.convertAdEntity(mMainPageMarketCenterEntity.getAdEntitys());
                    refreshDistoryMarqueeMsgs(homeNotificationEntitys);
                }
                if (isShowGifBox()) {
                    mIHomeTitleView.showGiftImg(mMainPageMarketCenterEntity.getMarket_center().getIcon_url());
                } else {
                    mIHomeTitleView.setGiftImgVisable(View.INVISIBLE);
                }
                // Popups are considered only when the view reports that the main page exists.
                if (mIHomeTitleView.hasMainPageView()) {
                    if (mMainPageMarketCenterEntity != null && mMainPageMarketCenterEntity.getMarket_center() != null && mMainPageMarketCenterEntity.getMarket_center().getMarket_content()
                            != null && mMainPageMarketCenterEntity.getMarket_center().getMarket_content().getGiftDiscoverPopStrategy() != null) {
                        MarketContentEntity.GiftDiscoverPopStrategy giftDiscoverPopStrategy = mMainPageMarketCenterEntity.getMarket_center().getMarket_content().getGiftDiscoverPopStrategy();
                        boolean isAutoRoll = mMainPageMarketCenterEntity.getMarket_center().getMarket_content().isAutoRoll();
                        switch (giftDiscoverPopStrategy) {
                            // APP_OPEN pops once per presenter. FISRT_OPEN_DAILY pops whenever the
                            // preference reports the first show of the day, and openInGiftFragment
                            // then records the time so later calls that day skip it. NO_POP never
                            // pops.
                            case POP_WHILE_APP_OPEN:
                                Logger.e("cexo", "loadGiftDiscoverData POP_WHILE_APP_OPEN");
                                if (!isShowGift) {
                                    openInGiftFragment(isAutoRoll);
                                    isShowGift = true;
                                }
                                break;
                            case POP_WHILE_FISRT_OPEN_DAILY:
                                Logger.e("cexo", "loadGiftDiscoverData POP_WHILE_FISRT_OPEN_DAILY");
                                if (YDSharePreference.getInstance().isFirstShowGiftPopDialy()) {
                                    openInGiftFragment(isAutoRoll);
                                }
                                break;
                            case NO_POP:
                                Logger.e("cexo", "loadGiftDiscoverData NO_POP");
                                break;
                            default:
                                break;

                        }
                    } else {
                        // With no strategy in the response, one popup without auto-roll is shown,
                        // once per presenter.
                        Logger.e("cexo", "loadGiftDiscoverData default");
                        if (!isShowGift) {
                            openInGiftFragment(false);
                            isShowGift = true;
                        }
                    }

                }
            }
        });
    }


    /**
     * True only when is_show_market_center equals 1 and the icon URL is non-null and not empty.
     */
    public boolean isShowGifBox() {
        if (mMainPageMarketCenterEntity != null && mMainPageMarketCenterEntity.getMarket_center() != null && mMainPageMarketCenterEntity.getMarket_center().getIs_show_market_center() == 1
                && mMainPageMarketCenterEntity.getMarket_center().getIcon_url() != null && !mMainPageMarketCenterEntity.getMarket_center().getIcon_url().equals("")) {
            return true;
        }
        return false;
    }

    /**
     * Takes auto-roll from the stored content when it exists, and false otherwise.
     */
    public void openInGiftFragment() {
        if (mMainPageMarketCenterEntity == null || mMainPageMarketCenterEntity.getMarket_center() == null || mMainPageMarketCenterEntity.getMarket_center().getMarket_content() == null) {
            openInGiftFragment(false);
        } else {
            openInGiftFragment(mMainPageMarketCenterEntity.getMarket_center().getMarket_content().isAutoRoll());
        }
    }

    /**
     * The context is cast to MainActivity, so it must be one. Nothing is shown unless the home
     * main page is showing and the page list is non-empty. The final step reads mYCRegion.enShort,
     * so a region must already be set.
     */
    public void openInGiftFragment(boolean isAutoRoll) {
        if (context == null)
            return;
        if (((MainActivity) context).isShowHomeMainPage()) {
            if (mMainPageMarketCenterEntity != null) {
                MarketCenterEntity marketCenterEntity = mMainPageMarketCenterEntity.getMarket_center();
                if (marketCenterEntity != null) {
                    MarketContentEntity marketContentEntity = mMainPageMarketCenterEntity.getMarket_center().getMarket_content();
                    List<MarketPageEntity> mMarketPageEntityList = null;
                    if (marketContentEntity != null)
                        mMarketPageEntityList = marketContentEntity.getList();
                    DiscoveryEntity discoveryEntity = mMainPageMarketCenterEntity.getMarket_center().getDiscovery();
                    if (mMarketPageEntityList == null || mMarketPageEntityList.size() == 0) {
                        return;
                    }
                    Bundle mGiftBundle = new Bundle();
                    // The cast requires the list returned by getList to be Serializable at
                    // runtime.
                    mGiftBundle.putSerializable("mMarketPageEntityList", (Serializable) mMarketPageEntityList);
                    mGiftBundle.putSerializable("mDiscoveryEntity", discoveryEntity);
                    mGiftBundle.putSerializable("isAutoRoll", isAutoRoll);
                    mIHomeTitleView.showDiscoverFragment(mGiftBundle);
                    // The daily timestamp and the auto-pop version (0 when there is no content)
                    // are saved only after the fragment was requested. The version is stored
                    // together with the region short name.
                    YDSharePreference.getInstance().updateShowGiftPopDialyTime();
                    YDSharePreference.getInstance().setGiftAutoShowLastVersion(mMainPageMarketCenterEntity != null && mMainPageMarketCenterEntity.getMarket_center() != null && mMainPageMarketCenterEntity.getMarket_center().getMarket_content() != null
                            ? mMainPageMarketCenterEntity.getMarket_center().getMarket_content().getAuto_pop_version() : 0L, mYCRegion.enShort);
                }

            }
        }
    }

    /**
     * 刷新发现推送信息的滚动显示
     */
    public void refreshDistoryMarqueeMsgs(List<HomeNotificationEntity> homeNotificationEntitys) {
        // A null list keeps the old messages. Any non-null list, even an empty one, replaces
        // discoverMsg and redraws the marquee with the current push message.
        if (homeNotificationEntitys != null) {
            discoverMsg.clear();
            discoverMsg.addAll(homeNotificationEntitys);
            List<HomeNotificationEntity> marqueeMsgs = new ArrayList<HomeNotificationEntity>();
            marqueeMsgs.addAll(homeNotificationEntitys);
            mIHomeTitleView.setMarketPushCenterView(discoverMsg, MarketPushCenter.getPushMsg(context));
        }
    }

    /**
     * Returns the presenter's own list object, not a copy; it can be null before the menu is
     * loaded.
     */
    public List<CityOrderShortData> getCityOrderShortDataList() {
        return cityOrderShortDataList;
    }

    /**
     * Both network calls here are made with TAG, so cancelling by TAG is how their callbacks are
     * dropped when the screen goes away.
     */
    public void onDestroy() {
        YDNetworkUtils.getInstance().cancelRequestWithTag(TAG);
    }
}
