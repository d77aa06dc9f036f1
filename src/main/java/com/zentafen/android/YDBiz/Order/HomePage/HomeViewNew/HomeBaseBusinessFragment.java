/*
 * Abstract home-page fragment that shows the booking panel for the selected ride product and
 * passes user actions to a presenter. A subclass supplies the layout through contentView and
 * creates the presenter through initHomeBaseBusinessPresenter, which the constructor calls. The
 * lifecycle runs in this order: onAttach stores the host activity and gives the presenter its
 * Context, onCreateView subscribes to the RxBus and binds views and listeners, and
 * onActivityCreated asks the presenter to load data. The presenter then calls back through the
 * IHomeBasePageView methods to fill the tab bar, time row, start and end rows and location button,
 * and each product ID decides which of these are visible. Clicks go through onClick into address
 * selection, the time picker or relocation, and chosen addresses return through
 * onSelectAddressSucess.
 */
package com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseData.Model.ConfigModel.CityEntry;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.BookCarModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.AirPort.GivePlaneYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.AirPort.MeetPlaneYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.Station.GiveStationYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.Station.MeetStationYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.TimeHire.HotLineYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AddressModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.ShareAddressModle;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress.SelectAddressUtil;
import com.zentafen.android.YDBiz.Order.DataSubpage.city.SelectCityZCActivity;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.rowview.StartLocationRowView;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.presenter.AHomeBaseBusinessPresenter;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.util.HomeAnimationUtil;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view.HomeBusinessTab;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view.HomeBusinessTabItem;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view.HomeBusinessTimeRowView;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view.HomeEndLocationRowView;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view.IHomeBasePageView;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.YDBiz.Order.HomePage.common.popwindow.SelectTime.TimePopuWindow;
import com.zentafen.android.commonutils.CommonView.ToastDialog;
import com.zentafen.android.commonutils.CommonView.Wheelview.OnDateSetListener;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.config.Eganalytics.Eganalytics;
import com.zentafen.android.lbs.Entity.YCCoordType;
import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.Entity.YCLatLngPoi;
import com.zentafen.android.lbs.Entity.YCRegion;
import com.zentafen.android.messagebus.configs.h5.CommonWebViewActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;

import java.util.Date;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public abstract class HomeBaseBusinessFragment extends BaseBusinessFragment implements IHomeBasePageView, View.OnClickListener, SelectAddressUtil.AddressCallBack {
    /**
     * Prefixes the RxBus log lines so they show which fragment class registered, received or
     * unregistered.
     */
    public static final String TAG = HomeBaseBusinessFragment.class.getName();

    /**
     * Static, so every instance shares it; onCreateAnimation passes it to HomeAnimationUtil on
     * every transition, and a change affects the next animation of all instances.
     */
    public static int HomeAnimationType = 0; //首页动画类型

    /**
     * findviews
     */
    ImageView iv_live;//直播图标
    /**
     * Hidden in initViews; clicking it asks mainActivity to show traffic information anchored to
     * this view.
     */
    ImageView traffic;
    /**
     * Hidden in initViews; after a traffic or tip click its visibility follows the first-show flag
     * in YDSharePreference.
     */
    TextView tipsContentTv;//交通拥堵提示View
    private View ll_map_location;
    /**
     * Visibility is set per product in refreshLocationViewStatus; a click requests a new location
     * fix through reLocation.
     */
    private ImageView iv_location;
    private HomeBusinessTab lay_home_business_switch_tab;//业务选择栏
    private HomeBusinessTimeRowView lay_pre_order;//时间选择栏
    private StartLocationRowView lay_start_location_view;//起点位置栏
    private HomeEndLocationRowView lay_end_location_view;//终点位置栏

    /**
     * other
     */
    protected AHomeBaseBusinessPresenter mAHomeBasePresenter;
    /**
     * Cast from the Context in onAttach and cleared in onDetach; getShareAddress and reLocation
     * check it for null, so they do nothing while the fragment is detached.
     */
    protected MainActivity mainActivity;
    /**
     * Built in initTimeView and replaced on each call; showTimeSelect skips showing it while it is
     * still null.
     */
    protected TimePopuWindow timePopuWindow;//时间选择
    /**
     * Written only for product ID 1 in refreshTimeSelectView (is_asap 0 gives false, any other
     * value gives true); onClick uses it to pick the start and end analytics event names. Other
     * products leave the last value in place.
     */
    private boolean mIsAsap = true;

    /**
     * Subclasses assign mAHomeBasePresenter here. The constructor calls it, so it runs before the
     * subclass's own field initializers and before onAttach; the presenter therefore receives its
     * Context later, in onAttach.
     */
    public abstract void initHomeBaseBusinessPresenter();

    public HomeBaseBusinessFragment() {
        initHomeBaseBusinessPresenter();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Ignores transit and nextAnim; the animation depends only on the enter flag and the
        // shared HomeAnimationType.
        return HomeAnimationUtil.getAnimation(getContext(), enter, HomeAnimationType);
    }

    @Override
    public void startSelectAddressAnim() {

    }

    @Override
    public void selectAddressbackAnim() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs on every view creation and is paired with unRegisterRxBus in onDestroyView;
        // registerRxBus adds at most one subscriber per composite.
        registerRxBus();
        // Inflates with the activity's inflater rather than the one passed in; attachToRoot is
        // false because the fragment manager attaches the returned view itself.
        View view = LayoutInflater.from(getActivity()).inflate(contentView(),
                container, false);
        // Must come before initListeners, which attaches click handlers to the fields that
        // initViews binds.
        initViews(view);
        initListeners();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the views exist, so presenter callbacks find bound widgets; a subclass that
        // never created a presenter gets no data load.
        if (null != mAHomeBasePresenter) {
            mAHomeBasePresenter.initData();
        }
    }

    @Override
    public void refreshPage() {
        // Repeats the same initData load as onActivityCreated.
        if (null != mAHomeBasePresenter) {
            mAHomeBasePresenter.initData();
        }
    }

    /**
     * 初始化布局文件
     *
     * @return 布局资源id
     */
    protected abstract int contentView();

    @Override
    public void initLiveImage(String bgImgUrl, final String http_url) {
        // Both URLs are required; if either is empty or null the icon stays hidden and no image is
        // requested.
        if (TextUtils.isEmpty(bgImgUrl) || TextUtils.isEmpty(http_url)) {
            iv_live.setVisibility(View.GONE);
            return;
        }

        // Loads without a target view, so the listener below sets the bitmap and controls
        // visibility itself. The icon is hidden while loading and on failure, and a cancelled load
        // leaves it hidden.
        ImageLoader.getInstance().loadImage(bgImgUrl, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {
                iv_live.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                iv_live.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingComplete(String url, View view, Bitmap bitmap) {
                // The click handler is attached only after a successful load, so a hidden or
                // failed icon has no action.
                iv_live.setImageBitmap(bitmap);
                iv_live.setVisibility(View.VISIBLE);
                iv_live.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the click to the GrowingIO agent before handling it, as every
                        // click handler in this class does.
                        VdsAgent.onClick(this, v);
                        // Opens http_url in the common web-view activity by dispatching a
                        // go-activity message through the message bus.
                        LeMessageManager.getInstance().dispatchMessage(mainActivity, new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new CommonWebViewActivityConfig(mainActivity).create("", http_url)));
                    }
                });
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
    }

    /**
     * 初始化view
     *
     * @param view 根布局
     */
    protected void initViews(View view) {
        // Subclasses may override this. tipsContentTv, traffic, iv_location and the row views are
        // null-checked where they are used, so a layout may leave them out; lay_end_location_view
        // is dereferenced directly below, so the layout must contain it.
        ll_map_location = view.findViewById(R.id.ll_map_location);
        iv_location = (ImageView) view.findViewById(R.id.iv_location);

        lay_home_business_switch_tab = (HomeBusinessTab) view.findViewById(R.id.lay_home_business_switch_tab);
        lay_pre_order = (HomeBusinessTimeRowView) view.findViewById(R.id.lay_pre_order);
        lay_start_location_view = (StartLocationRowView) view.findViewById(R.id.lay_start_location_view);
        lay_end_location_view = (HomeEndLocationRowView) view.findViewById(R.id.lay_end_location_view);
        // Gives the end row a reference back to this fragment; refreshEndGuessStatus sets it again
        // on every address refresh.
        lay_end_location_view.setHomeBaseBusinessFragment(this);

        tipsContentTv = (TextView) view.findViewById(R.id.tips_content);
        if (null != tipsContentTv) {
            tipsContentTv.setVisibility(View.GONE);
        }

        //直播布局
        iv_live = (ImageView) view.findViewById(R.id.iv_live);

        //路况
        traffic = (ImageView) view.findViewById(R.id.iv_traffic);
        if (null != traffic) {
            traffic.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 设置监听事件
     */
    protected void initListeners() {
        // Each view here routes to onClick; the null checks let layouts leave out any of them.
        // iv_live gets its own handler in initLiveImage instead.
        if (null != lay_pre_order) {
            lay_pre_order.setOnClickListener(this);
        }
        if (null != lay_start_location_view) {
            lay_start_location_view.setOnClickListener(this);

        }
        if (null != lay_end_location_view) {
            lay_end_location_view.setOnClickListener(this);
        }
        if (null != iv_location) {
            iv_location.setOnClickListener(this);
        }
        if (null != tipsContentTv) {
            tipsContentTv.setOnClickListener(this);
        }
        if (null != traffic) {
            traffic.setOnClickListener(this);
        }


    }

    /**
     * 返回业务列表
     *
     * @return [参数说明]
     */
    @Override
    public HomeBusinessTabItem getNewTitleView() {
        // Inflated with no parent, so addTitleViewAddIndex decides where it goes in the tab bar.
        HomeBusinessTabItem itemView = (HomeBusinessTabItem) LayoutInflater.from(getContext()).inflate(R.layout.item_home_business_tab, null);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Items without an integer tag under the tab-bar id ignore clicks; the tag must be
                // an Integer or the unboxing cast throws. The presenter is told of the index
                // first, then the tab bar redraws its selected state.
                if (v.getTag(R.id.lay_home_business_switch_tab) != null) {
                    int index = (int) v.getTag(R.id.lay_home_business_switch_tab);
                    mAHomeBasePresenter.onClickTitle(index);
                    if (null != lay_home_business_switch_tab) {
                        lay_home_business_switch_tab.refreshTabStatus(index);
                    }
                }
            }
        });
        return itemView;
    }

    /**
     * 添加Tab
     *
     * @param index
     * @param item
     */
    @Override
    public void addTitleViewAddIndex(int index, HomeBusinessTabItem item) {
        // Does nothing when the layout has no tab bar.
        if (null != lay_home_business_switch_tab) {
            lay_home_business_switch_tab.addTab(index, item);
        }
    }

    @Override
    public void removeAllMenuView() {
        if (null != lay_home_business_switch_tab) {
            lay_home_business_switch_tab.clear();
        }
    }

    /**
     * 返回分享地址
     *
     * @return [参数说明]
     */
    @Override
    public ShareAddressModle getShareAddress() {
        // Returns null while detached; otherwise returns the shared start address held by the host
        // activity.
        if (null == mainActivity) {
            return null;
        }
        return mainActivity.getShareStartAddress();
    }

    @Override
    public void refreshContentLayout(BookCarModle.ProductType mProductType, YCProduct ycProduct) {
        // Fixed order: time row, tab bar, addresses (which also asks the presenter to load them),
        // location button. A null product makes each of the four return without changes.
        refreshTimeSelectView(mProductType, ycProduct);
        refreshBusinessTabView(ycProduct);
        refreshAddress(ycProduct);
        refreshLocationViewStatus(ycProduct);
    }

    /**
     * 设置BookCarModleAndYCproduct
     *
     * @param bookCarModle
     * @param ycProduct
     */
    public void setBookCarModleAndYCProduct(BookCarModle bookCarModle, YCProduct ycProduct) {
        // BookCarModle is replaced only when there is no current product, the new product is null,
        // or their hash codes differ. For example, current hash 42 and new 42 keep the existing
        // model, while new 57 replaces it. The move target and the region refresh run in every
        // case while the presenter exists.
        if (mAHomeBasePresenter != null) {
            //如果切换业务，则重新设置BookCarModle,不然保持不变
            if (mAHomeBasePresenter.getmCurrYCProduct() == null || ycProduct == null || mAHomeBasePresenter.getmCurrYCProduct().hashCode() != ycProduct.hashCode()) {
                mAHomeBasePresenter.setmBookCarModle(bookCarModle);
            }
            mAHomeBasePresenter.setMovetoYCProduct(ycProduct);
            mAHomeBasePresenter.refreshCurrentYCRegion();
        }
    }

    private void refreshTimeSelectView(BookCarModle.ProductType mProductType, YCProduct ycProduct) {
        if (null == lay_pre_order) {
            return;
        }
        if (null == ycProduct) {
            return;
        }
        int visibility = View.VISIBLE;
        // Example: product 1 with is_asap 1 hides the row and sets mIsAsap true; with is_asap 0 it
        // shows the row. Product 7 shows the row only for type JSZ. Products 8, 11, 12 and 13
        // always show it, and any other ID hides it.
        switch (ycProduct.getmProductID()) {
            case 1:
                if (ycProduct.is_asap == 0) {
                    visibility = View.VISIBLE;
                    mIsAsap = false;
                } else {
                    visibility = View.GONE;
                    mIsAsap = true;
                }
                break;
            case 7:
                if (BookCarModle.ProductType.JSJ == mProductType) {
                    visibility = View.GONE;
                } else if (BookCarModle.ProductType.JSZ == mProductType) {
                    visibility = View.VISIBLE;
                } else {
                    visibility = View.GONE;
                }
                break;
            case 8:
                visibility = View.VISIBLE;
                break;
            case 11:
                visibility = View.VISIBLE;
                break;
            case 12:
                visibility = View.VISIBLE;
                break;
            case 13:
                visibility = View.VISIBLE;
                break;
            default:
                visibility = View.GONE;
                break;
        }
        lay_pre_order.setVisibility(visibility);
    }

    private void refreshBusinessTabView(YCProduct ycProduct) {
        if (null == lay_home_business_switch_tab) {
            return;
        }
        if (null == ycProduct) {
            return;
        }
        int visibility = View.VISIBLE;
        // Only product 13 hides the tab bar; all other IDs, including unknown ones, show it.
        switch (ycProduct.getmProductID()) {
            case 1:
                visibility = View.VISIBLE;
                break;
            case 7:
                visibility = View.VISIBLE;
                break;
            case 8:
                visibility = View.VISIBLE;
                break;
            case 11:
                visibility = View.VISIBLE;
                break;
            case 12:
                visibility = View.VISIBLE;
                break;
            case 13:
                visibility = View.GONE;
                break;
            default:
                visibility = View.VISIBLE;
                break;
        }
        lay_home_business_switch_tab.setVisibility(visibility);
    }

    private void refreshAddress(YCProduct ycProduct) {
        if (null == ycProduct) {
            return;
        }
        if (null != mAHomeBasePresenter) {
            // The presenter loads addresses for the product before the end row is updated, and
            // refreshEndGuessStatus gives the row its fragment reference before the guess-where
            // refresh.
            mAHomeBasePresenter.loadAddress(ycProduct);
            refreshEndGuessStatus();
            if (null != lay_end_location_view) {
                lay_end_location_view.setyCProduct(ycProduct);
                ShareAddressModle shareAddressModle = getShareAddress();
                // Three cases: a HotLineYCProduct passes its default end address with false;
                // product 1 with is_asap 1 passes the guess-where of the shared start address, or
                // null when detached; any other product hands the product itself to the row.
                if (ycProduct instanceof HotLineYCProduct) {
                    //包车时没有推荐的guesswhere
                    lay_end_location_view.refreshGuessWhereView((AddressModle) ycProduct.getDefaultEndAddress(), false);
                } else if (1 == ycProduct.getmProductID() && ycProduct.is_asap == 1) {
                    //实时用车
                    lay_end_location_view.refreshGuessWhereView(null == shareAddressModle ?
                            null : shareAddressModle.getGuesswhere());
                } else {
                    //获取接口的guesswhere
                    lay_end_location_view.refreshGuessWhereView(ycProduct);
                }

            }


        }
    }

    /**
     * 重新设置Guesswhere状态
     */
    private void refreshEndGuessStatus() {
        if (null == lay_end_location_view) {
            return;
        }
        lay_end_location_view.setHomeBaseBusinessFragment(this);
    }

    private void refreshLocationViewStatus(YCProduct ycProduct) {
        if (null == iv_location) {
            return;
        }
        if (null == ycProduct) {
            return;
        }
        int visibility = View.VISIBLE;
        // Product 7 hides the button, and product 13 hides it when getIs_lock_start is 1. Unknown
        // IDs fall to default and keep the VISIBLE set above.
        switch (ycProduct.getmProductID()) {
            case 1:
                visibility = View.VISIBLE;
                break;
            case 7:
                visibility = View.GONE;
                break;
            case 8:
                visibility = View.VISIBLE;
                break;
            case 11:
                visibility = View.VISIBLE;
                break;
            case 12:
                visibility = View.VISIBLE;
                break;
            case 13:
                if (1 == ycProduct.getIs_lock_start()) {
                    visibility = View.GONE;
                } else {
                    visibility = View.VISIBLE;
                }
                break;
            default:
                break;
        }
        iv_location.setVisibility(visibility);
    }

    @Override
    public void handleStartAddressFromPoi(String address, boolean isReset) {
        if (null != mAHomeBasePresenter) {
            // Passes the text and reset flag unchanged; the presenter decides how to resolve the
            // start point.
            mAHomeBasePresenter.handleStartAddressFromPoi(address, isReset);
        }
    }

    @Override
    public void setStartAddress(String address) {
        if (null != lay_start_location_view) {
            lay_start_location_view.setStartLocation(address);
        }

    }

    //设置起点
    @Override
    public void setStartAddressAndGuessWhere(AddressModle startAddress, AddressModle endAddress) {
        if (null != mAHomeBasePresenter) {
            // Calls the presenter's two-address overload, so the start and end models arrive
            // together.
            mAHomeBasePresenter.handleStartAddressFromPoi(startAddress, endAddress);
        }
    }

    @Override
    public void setEndAddress(String address) {
        if (null != lay_end_location_view) {
            lay_end_location_view.setEndLocation(address);
        }

    }

    @Override
    public void setDataTime(String showtimetxt, String btxt, boolean is_asap) {
        if (null == lay_pre_order) {
            return;
        }
        // TextUtils.isEmpty treats null as empty, so setDataTime(null, null, ...) both blanks the
        // row and clears the presenter's start time; resetViewStatusWhileBackHome depends on this.
        lay_pre_order.setTimeText(showtimetxt, btxt, is_asap);
        if (TextUtils.isEmpty(showtimetxt) && TextUtils.isEmpty(btxt)) {
            if (null != mAHomeBasePresenter) {
                if (null != mAHomeBasePresenter) {
                    mAHomeBasePresenter.clearStartTime();
                }
            }
        }
    }

    private boolean hasAsap;

    @Override
    public void initTimeView(int timeType, boolean hasAsap) {
        // Holds the flag from the most recent initTimeView call.
        this.hasAsap = hasAsap;
        if (null != getContext()) {
            // The analytics event is sent only while a Context exists, that is, while attached.
            Eganalytics.getStatisticalData(getContext(), "OderTime", "HomeGeneralCarNow", "home_HomeGeneralCarOrder_OrderTime_click", "home", "click");
        }
        // Each call builds a new popup for timeType and replaces the old one; the chosen date goes
        // to the presenter through handleDateSelectedResult.
        timePopuWindow = new TimePopuWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, getContext(), new OnDateSetListener() {

            @Override
            public void onDateSet(Date date) {
                if (null != mAHomeBasePresenter) {
                    mAHomeBasePresenter.handleDateSelectedResult(date);
                }

            }
        }, timeType);

    }

    @Override
    public void showTimeSelect() {

        // When the current city is not open for service, a toast is shown for 3000 ms and no
        // picker appears. This dereferences the presenter, so one must exist.
        if (!mAHomeBasePresenter.checkCurrShowCurrcityIsOpen()) {
            ToastDialog.makeText(getActivity(), getString(R.string.toast_error_input_start_address3)).show(3000);
            return;
        }
        if (timePopuWindow != null) {
            if (null != mAHomeBasePresenter) {
                // Bounds are set before each show: the presenter's current booking date and its
                // lower-limit date.
                timePopuWindow.setControlDate(mAHomeBasePresenter.getBcDateTime(), mAHomeBasePresenter.getLowerLimitDate());
                // The Context must be an Activity, since the popup is anchored to the bottom
                // centre of its window's decor view.
                timePopuWindow.show(((Activity) getContext()).getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                timePopuWindow.update();
            }
        }

        // Reads the current product's model name for the Umeng event, so the presenter must hold a
        // current product here.
        MobclickAgent.onEvent(getContext(), "hp_time", mAHomeBasePresenter.getmCurrYCProduct().getInModle().getName());
    }

    @Override
    public void setStartLocationLock(boolean islock) {
        if (null == lay_start_location_view) {
            return;
        }
        lay_start_location_view.setLocationLock(islock);
    }

    @Override
    public void setEndLocationLock(boolean islock) {
        if (null == lay_end_location_view) {
            return;
        }
        lay_end_location_view.setLocationLock(islock);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MainActivity, or this cast throws ClassCastException. The presenter
        // gets its Context here because the constructor ran without one.
        mainActivity = (MainActivity) context;
        if (null != mAHomeBasePresenter) {
            mAHomeBasePresenter.setContext(context);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // From here on, the null-checked paths (getShareAddress, reLocation) skip their activity
        // calls.
        mainActivity = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops RxBus delivery once the views are gone; the next onCreateView subscribes again.
        unRegisterRxBus();
    }

    /**
     * Null before the first onCreateView and again after each onDestroyView.
     */
    private CompositeSubscription mSubscription;

    private void registerRxBus() {
        Logger.i("RxBus", TAG + "注册RxBus");
        // The composite is created lazily, and a subscriber is added only when it holds none, so
        // repeated calls do not deliver each event twice.
        if (null == mSubscription) {
            mSubscription = new CompositeSubscription();
        }
        if (!mSubscription.hasSubscriptions()) {
            Logger.i("RxBus", TAG + "添加RxBus Event");
            // Events are observed on the Android main thread, so handleRxBusEvent may touch views;
            // null events are dropped.
            mSubscription.add(RxBus.getInstance().toObserverable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Object>() {
                        @Override
                        public void call(Object o) {
                            if (null != o) {
                                Logger.i("RxBus", TAG + "接收到" + o.getClass().getName());
                                handleRxBusEvent(o);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // In RxJava an error ends the subscription, so after this handler logs
                            // the message and stack frames no further events arrive until the next
                            // registration.
                            if (null == throwable) {
                                return;
                            }
                            Logger.i("popo", "rx bus error:" + throwable.getMessage());
                            StackTraceElement[] stackTraceElements = throwable.getStackTrace();
                            for (StackTraceElement s : stackTraceElements) {
                                Logger.i("popo", s.getClassName() + "." + s.getMethodName() + "  " + s.getLineNumber());
                            }
                            Logger.i("RxBus", throwable.getMessage());
                        }
                    }));
        }
    }

    /**
     * Subclass hook, called on the main thread for each non-null bus event; the base version
     * ignores them.
     */
    protected void handleRxBusEvent(Object o) {

    }

    private void unRegisterRxBus() {
        Logger.i("RxBus", TAG + "取消注册RxBus");
        // Only a composite that still holds subscriptions is unsubscribed.
        if (null != mSubscription) {
            if (mSubscription.hasSubscriptions()) {
                mSubscription.unsubscribe();
            }
        }
        // An unsubscribed CompositeSubscription unsubscribes anything added later at once, so it
        // is dropped here and registerRxBus builds a new one.
        mSubscription = null;
    }

    protected boolean isActivityFinishing() {
        // True when detached from an activity or when the activity is finishing.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    //重新定位
    @Override
    public void reLocation() {
        // Does nothing while detached; otherwise the host activity requests a new location.
        if (null != mainActivity) {
            mainActivity.requestLocation();
        }
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        checkFragmentState();
        switch (v.getId()) {
            case R.id.iv_traffic:
                if (null != traffic && null != tipsContentTv) {
                    // Shows the traffic panel, clears the first-show flag, then reads the flag
                    // again so the tip is hidden from now on.
                    mainActivity.showTrafficInfo(traffic);
                    YDSharePreference.getInstance().setFirstShowTrafficTipsfalse();
                    tipsContentTv.setVisibility(YDSharePreference.getInstance().isFirstShowTrafficTip() ? View.VISIBLE : View.GONE);
                    MobclickAgent.onEvent(getContext(), "hp_traffic");
                }
                break;
            case R.id.iv_location:
                reLocation();
                MobclickAgent.onEvent(getContext(), "hp_loc");
                if (null != getContext()) {
                    Eganalytics.getStatisticalData(getContext(), "location", "HomeGeneralCarNow", "home_HomeGeneralCarNow_location_click", "home", "click");
                }
                break;
            case R.id.lay_start_location_view://起点选择
                if (null != getContext()) {
                    // mIsAsap chooses between the real-time and the reservation variant of the
                    // same analytics event.
                    if (mIsAsap) {
                        Eganalytics.getStatisticalData(getContext(), "PickUpPoint", "HomeGeneralCarNow", "home_HomeGeneralCarNow_PickUpPoint_click", "home", "click");
                    } else {
                        Eganalytics.getStatisticalData(getContext(), "PickUpPoint", "HomeGeneralCarNow", "home_HomeGeneralCarOrder_PickUpPoint_click", "home", "click");
                    }
                }
                handleStartLocationClick();
                break;
            case R.id.lay_end_location_view://终点选择
                if (null != getContext()) {
                    if (mIsAsap) {
                        Eganalytics.getStatisticalData(getContext(), "DropOffPlace", "HomeGeneralCarNow", "home_HomeGeneralCarNow_DropOffPlace_click", "home", "click");
                    } else {
                        Eganalytics.getStatisticalData(getContext(), "DropOffPlace", "HomeGeneralCarNow", "home_HomeGeneralCarOrder_DropOffPlace_click", "home", "click");
                    }
                }
                handleEndLocationClick();
                break;
            case R.id.tips_content:
                YDSharePreference.getInstance().setFirstShowTrafficTipsfalse();
                // Same first-show handling as the traffic branch, applied to the tip view itself.
                v.setVisibility(YDSharePreference.getInstance().isFirstShowTrafficTip() ? View.VISIBLE : View.GONE);
                break;
            case R.id.lay_pre_order://预约时间
                MobclickAgent.onEvent(getContext(), "determine_more_time");
                showTimeSelect();
                break;
            default:
                break;
        }
    }

    private void checkFragmentState() {
        if (null == getActivity()) {
            return;
        }
        if (!isResumed()) {
        }
    }

    private void handleStartLocationClick() {
        // When the city is not open, the city selection screen opens with City_from set to 7 and a
        // push transition, and no address selection starts.
        if (!mAHomeBasePresenter.checkCurrShowCurrcityIsOpen()) {
            Intent intent = new Intent(mainActivity, SelectCityZCActivity.class);
            intent.putExtra("City_from", 7);
            mainActivity.startActivity(intent);
            mainActivity.overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
            return;
        }
        MobclickAgent.onEvent(getActivity(), "determine_start");
        // Needs a current product, since its model name is sent with the event.
        MobclickAgent.onEvent(getContext(), "hp_start", mAHomeBasePresenter.getmCurrYCProduct().getInModle().getName());
        YCProduct ycProduct = mAHomeBasePresenter.getmCurrYCProduct();
        // A MeetPlaneYCProduct picks a terminal and a MeetStationYCProduct picks a railway
        // station, both with the current region's short name and 7 (the end row passes 8). Any
        // other product runs a free address search in the current region. Each path passes this
        // fragment, so the result returns through onSelectAddressSucess.
        if (ycProduct instanceof MeetPlaneYCProduct) {
            //接机
            lay_start_location_view.selectTerminal(this, 7, mAHomeBasePresenter.getCurrentYCRegion().enShort, mAHomeBasePresenter.getYCAirport(), ycProduct);
        } else if (ycProduct instanceof MeetStationYCProduct) {
            //接站
            lay_start_location_view.selectRailway(this, 7, mAHomeBasePresenter.getCurrentYCRegion().enShort, mAHomeBasePresenter.getYCStation(), ycProduct);
        } else {
            lay_start_location_view.searchStartAddress(mAHomeBasePresenter.getCurrentYCRegion(), ycProduct, false, this);
        }
    }

    /**
     * 处理终点点击事件
     */
    public void handleEndLocationClick() {
        // Returns when the fragment has no host, since the steps below need resources and an
        // activity.
        if (null == getHost()) {
            return;
        }
        if (!mAHomeBasePresenter.checkCurrShowCurrcityIsOpen()) {
            ToastDialog.makeText(getActivity(), getString(R.string.toast_error_input_start_address3)).show(3000);
            return;
        }
        // A start address is required first: empty text, or text that contains any of the four
        // loading or error strings, shows a toast for 3000 ms and stops.
        if (TextUtils.isEmpty(lay_start_location_view.getStartLocation()) ||
                lay_start_location_view.getStartLocation().contains(getResources().getString(R.string.get_start_address_loading)) ||
                lay_start_location_view.getStartLocation().contains(getResources().getString(R.string.tips_error_input_start_address1)) ||
                lay_start_location_view.getStartLocation().contains(getResources().getString(R.string.tips_error_input_start_address2)) ||
                lay_start_location_view.getStartLocation().contains(getResources().getString(R.string.tips_error_input_start_address3))) {
            ToastDialog.makeText(getActivity(), getString(R.string.toast_error_input_start_address4)).show(3000);
            return;
        }
        doHandleEndLocation();
    }

    private void doHandleEndLocation() {
        MobclickAgent.onEvent(getActivity(), "determine_end");
        MobclickAgent.onEvent(getContext(), "hp_end", mAHomeBasePresenter.getmCurrYCProduct().getInModle().getName());
        YCProduct ycProduct = mAHomeBasePresenter.getmCurrYCProduct();
        // A GivePlaneYCProduct picks a terminal and a GiveStationYCProduct picks a railway
        // station, both with 8. A product with a destination city searches in that city, and all
        // others search in the current region; each search passes true.
        if (ycProduct instanceof GivePlaneYCProduct) {
            //送机

            lay_end_location_view.selectTerminal(this, 8, mAHomeBasePresenter.getCurrentYCRegion().enShort, mAHomeBasePresenter.getYCAirport(), ycProduct);

        } else if (ycProduct instanceof GiveStationYCProduct) {
            //送站
            lay_end_location_view.selectRailway(this, 8, mAHomeBasePresenter.getCurrentYCRegion().enShort, mAHomeBasePresenter.getYCStation(), ycProduct);
        } else if (ycProduct != null && !TextUtils.isEmpty(ycProduct.getDestination_city())) {
            //按目的城市搜索终点
            CityEntry entry = AssetsDataManager.getInstance().queryCityEntryByCityShort(ycProduct.getDestination_city());
            // If the destination short name is not found in the asset city data, a region is built
            // from the raw short name instead, so the search still runs.
            YCRegion ycRegion = null;
            if (null != entry) {
                ycRegion = new YCRegion(entry);
            } else {
                ycRegion = new YCRegion(ycProduct.getDestination_city());
            }
            lay_end_location_view.searchEndAddress(ycRegion, ycProduct, true, this);
        } else {
            lay_end_location_view.searchEndAddress(mAHomeBasePresenter.getCurrentYCRegion(), ycProduct, true, this);
        }
    }

    /**
     * 点击Guesswhere
     */
    public void handleGuessWhereEndLocationClick(AddressModle addressModle) {
        // A null address is ignored; otherwise it becomes the end address with the same true flag
        // used for picker results.
        if (null != addressModle) {
            if (null != mAHomeBasePresenter) {
                mAHomeBasePresenter.handleEndAddress(addressModle, true);
            }

        }
    }

    /**
     * 点击推荐地址
     */
    public void handleRecomendEndLocationClick() {
        // Delegates when a presenter exists.
        if (null == mAHomeBasePresenter) {
            return;
        }
        mAHomeBasePresenter.handleRecomendEndLocationClick();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSelectAddressSucess(AddressModle addressModle, boolean isStartPoint) {
        // A null result is ignored. End addresses go straight to the presenter.
        if (null == addressModle) {
            return;
        }
        if (isStartPoint) {
            //选择地址后是否切换地点
            if (!checkChangeCity(addressModle.cityShort)) {
                // checkChangeCity returns false when the new city differs. The activity then
                // switches city and booking model first, the region is refreshed, and only then is
                // the start address applied, so it is handled against the new region. A
                // NullPointerException in these steps is logged and the remaining steps are
                // skipped.
                try {
                    ((MainActivity) getActivity()).changeCityAndBookCarModle(addressModle, mAHomeBasePresenter.getmCurrYCProduct());
                    refreshCurrentYCRegion();
                    mAHomeBasePresenter.handleStartAddress(addressModle, true);
                } catch (NullPointerException e) {
                    Logger.i(" the tempEntity has null");
                }
            } else {
                mAHomeBasePresenter.handleStartAddress(addressModle, true);
            }
        } else {
            mAHomeBasePresenter.handleEndAddress(addressModle, true);
        }
    }

    public void refreshCurrentYCRegion() {
        // Does nothing when there is no presenter.
        if (null != mAHomeBasePresenter) {
            mAHomeBasePresenter.refreshCurrentYCRegion();
        }
    }

    public boolean checkChangeCity(String newCityShort) {
        // Returns true when the new short name equals the current region's. newCityShort, the
        // presenter and its region must all be non-null.
        String oldCityShort = mAHomeBasePresenter.getCurrentYCRegion().enShort;
        return newCityShort.equals(oldCityShort);
    }

    @Override
    public void resetViewStatusWhileBackHome() {
        // Passing nulls also clears the presenter's start time through setDataTime. The end
        // address is then cleared and the guess-where row rebuilt.
        setDataTime(null, null, false);
        if (null != mAHomeBasePresenter) {
            mAHomeBasePresenter.clearEndAddress();
        }
        resetGuessWhere();
    }

    private void resetGuessWhere() {
        if (null != lay_end_location_view) {
            if (null != mAHomeBasePresenter) {
                // Same real-time test as in refreshAddress: product ID 1 with is_asap 1; a null
                // product counts as not real-time.
                boolean isAsap = getCurrYCProduct() != null && (1 == getCurrYCProduct().getmProductID() && getCurrYCProduct().is_asap == 1);
                lay_end_location_view.refresh(isAsap);
            }
        }
    }

    @Override
    public void refreshGuessWhereView(AddressModle addressModle) {
        if (null != lay_end_location_view) {
            // Does nothing when the layout has no end row.
            lay_end_location_view.refreshGuessWhereView(addressModle);
        }
    }

    /**
     * 将其他的模型转化为YCLatLngPoi
     *
     * @param bd_lat
     * @param bd_lon
     * @param pos_desc
     * @param pos_name
     * @param enShort
     * @return
     */
    public YCLatLngPoi convertYCLatLngPoi(double bd_lat, double bd_lon, String pos_desc, String pos_name, String enShort) {
        // The latitude and longitude are tagged with the BAIDU coordinate type, and the service
        // region is looked up by short name and attached to the point with a false flag.
        YCLatLng ycLatLng = new YCLatLng(bd_lat, bd_lon, YCCoordType.BAIDU);
        YCLatLngPoi ycLatLngPoi = new YCLatLngPoi(ycLatLng, pos_desc, pos_name);
        ycLatLngPoi.set(YCRegion.findServiceRegionByEnShort(enShort), false);
        return ycLatLngPoi;
    }

    /**
     * 获取当前YCProduct
     *
     * @return
     */
    @Override
    public YCProduct getCurrYCProduct() {
        // Null when no presenter exists; otherwise returns the presenter's current product, which
        // may itself be null.
        if (null != mAHomeBasePresenter) {
            return mAHomeBasePresenter.getmCurrYCProduct();
        }
        return null;
    }
}
