/*
 * Runs the booking form of the home page: it inflates a layout chosen by the subclass, finds the
 * row views for taxi options, time and passenger, start and end location, car info and submit, and
 * registers itself as their callback. User input goes from those callbacks to the
 * ABookBasePresenter in mBookPresenter, and the presenter drives the form back through the public
 * setter methods. The row views are only found in initView, which runs from onActivityCreated, so
 * any setter that touches them needs that step done first. An RxBus subscription lasts from
 * onCreateView to onDestroyView and reacts to login and page-switch events. Results of started
 * screens (passenger choice, reason for using the car) come back in onActivityResult and go to the
 * presenter. mBookPresenter is not assigned in this class, and most handlers use it without a null
 * check.
 */
package com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseData.Model.ConfigModel.CityEntry;
import com.zentafen.android.BaseData.Model.ConfigModel.WholeCityEntity;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.BookCarModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.AirPort.GivePlaneYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.AirPort.MeetPlaneYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.Station.GiveStationYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.Station.MeetStationYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AddressModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AirportModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.CarModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.PassengerModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.StationModle;
import com.zentafen.android.BaseData.Model.UserModel.CorporateEntity;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.BaseModles.Utils.YCProductUtils;
import com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress.SelectAddressUtil;
import com.zentafen.android.YDBiz.Order.DataSubpage.passenger.View.OOrderCarSelectPassengerActivity;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.event.PageSwitchEvent;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.presenter.ABookBasePresenter;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.rowview.CarInfoRowView;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.rowview.EndLocationRowView;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.rowview.StartLocationRowView;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.rowview.SubmitOrderRowView;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.rowview.TPDRowView;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.rowview.TaxiRowView;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.YDBiz.Order.HomePage.common.popwindow.SelectAccountPopWindow;
import com.zentafen.android.apilib.entity.estimate.entity.CarfareResult;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.config.Eganalytics.Eganalytics;
import com.zentafen.android.lbs.Entity.YCCoordType;
import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.Entity.YCLatLngPoi;
import com.zentafen.android.lbs.Entity.YCRegion;
import com.zentafen.android.messagebus.configs.my.VerificationLoginActivityConfig;
import com.zentafen.android.messagebus.event.MBMyEvent;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.my.utils.UserCenter;

import java.util.Calendar;
import java.util.Date;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Implements the callback interfaces of the row views and of SelectAddressUtil, so each row hands
 * its events to this fragment and the fragment forwards them to the presenter.
 */
public abstract class BaseBookFragment extends Fragment implements View.OnClickListener, SelectAddressUtil.AddressCallBack, SubmitOrderRowView.SubmitOrderInterface, TPDRowView.TPDEventInterface, TPDRowView.TimeResultInterface, CarInfoRowView.CarInfoRowViewChangeCallBack {
    /**
     * Request codes are passed when another screen is started and matched in onActivityResult;
     * only SELECT_PASSENGER_REQUEST_CODE and REQEUST_ADD_USE_CAR_REASON_CODE are handled in this
     * class.
     */
    public final static int QUERY_STATION_REQUEST_CODE = 0x777;//选择火车站请求码
    public final static int QUERY_TERMINAL_REQUEST_CODE = 0x999;//选择航站楼请求码
    public final static int SELECT_PASSENGER_REQUEST_CODE = 0x666;//乘车人请求码
    public final static int REQEUST_ADD_USE_CAR_REASON_CODE = 0x1000;//添加用车事由请求码
    public final static int QUERY_FLIGHT_NUMBER_REQUEST_CODE = 0x888;//航班号查询
    protected static final String BOOKCARMODLE_BUNDLE_KEY = "bookcarmodle_bundle_key";
    /**
     * 日志TAG
     */
    protected final static String TAG = BaseBookFragment.class.getSimpleName();
    /**
     * 返回按钮
     */
    protected View backView;
    /**
     * Optional row: every use checks it for null, because findViewById returns null when the
     * layout has no book_taxi_view.
     */
    protected TaxiRowView taxiRowView;
    protected TPDRowView tpdRowView;
    protected StartLocationRowView startLocationRowView;
    protected EndLocationRowView endLocationRowView;
    protected ImageView img_book_switch_address;
    protected CarInfoRowView carInfoRowView;
    protected SubmitOrderRowView submitOrderRowView;
    protected ABookBasePresenter mBookPresenter;
    protected BookCarModle bookCarModle;
    protected View contentLayout;
    protected ScrollView outerScrollView;
    /**
     * Created in registerRxBus and set back to null in unRegisterRxBus, so each new view gets a
     * fresh container.
     */
    private CompositeSubscription mSubscription;
    /**
     * True only for SwitchChildBookFragment; it skips the back button in initView and the custom
     * animation in onCreateAnimation.
     */
    protected boolean isSwitchChildFragment = false;


    /**
     * Compares the exact runtime class, so a subclass of SwitchChildBookFragment would leave this
     * flag false.
     */
    public BaseBookFragment() {
        isSwitchChildFragment = getClass() == SwitchChildBookFragment.class;
    }

    /**
     * 获取布局 layout资源可以单独
     *
     * @return
     */
    protected abstract int contentView();

    /**
     * The bus is registered here and unregistered in onDestroyView, so there is one subscription
     * for each life of the view, even when the view is rebuilt while the fragment stays.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        registerRxBus();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return LayoutInflater.from(getActivity()).inflate(contentView(), container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unRegisterRxBus();
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView reads getView(), which is not null by now because onCreateView has already
        // returned the inflated layout.
        initView();
        // Posting waits until the view has been laid out, so subclasses see measured heights; the
        // check skips the work if the activity started finishing in the meantime.
        getView().post(new Runnable() {
            @Override
            public void run() {
                if (isActivityFinishing()) {
                    return;
                }
                onFragmentHeightChanged();
            }
        });
        //滚动到页面底部
        scrollToBottom();
    }

    /**
     * The 200 ms delay gives the content time to lay out, so fullScroll(FOCUS_DOWN) reaches the
     * real bottom; the scroll view is optional and skipped when outer_scroll is missing from the
     * layout.
     */
    private void scrollToBottom(){
        if (outerScrollView != null) {
            outerScrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    outerScrollView.fullScroll(View.FOCUS_DOWN);
                }
            }, 200);
        }
    }

    /**
     * 界面高度发生变化，子类重写这个方法来做相应的调整
     */
    public void onFragmentHeightChanged() {
    }

    /**
     * 初始化界面控件
     */
    protected void initView() {
        // Layouts for the switch child have no back button; any other layout needs book_back_btn,
        // since it is used without a null check.
        if (!isSwitchChildFragment) {
            backView = getView().findViewById(R.id.book_back_btn);
            backView.setOnClickListener(this);
        }
        taxiRowView = (TaxiRowView) getView().findViewById(R.id.book_taxi_view);
        if (taxiRowView != null) {
            taxiRowView.setOnTaxiElementsEventListener(new MyTaxiRowEventListener());
        }

        // tpdRowView, img_book_switch_address, carInfoRowView and submitOrderRowView are used with
        // no null check, so each layout returned by contentView() must contain them.
        tpdRowView = (TPDRowView) getView().findViewById(R.id.book_tpd_view);
        tpdRowView.setEventInterface(this);
        tpdRowView.setTimeResultInterface(this);
        startLocationRowView = (StartLocationRowView) getView().findViewById(R.id.book_start_location_view);
        if (startLocationRowView != null) {
            // Both location rows start out with no selected state; each is optional and gets a
            // click handler only if it is found.
            startLocationRowView.clearLocationRowViewSelectedStatus();
            startLocationRowView.setOnClickListener(this);
        }
        endLocationRowView = (EndLocationRowView) getView().findViewById(R.id.book_end_location_view);
        if (endLocationRowView != null) {
            endLocationRowView.clearLocationRowViewSelectedStatus();
            endLocationRowView.setOnClickListener(this);
        }

        img_book_switch_address = (ImageView) getView().findViewById(R.id.img_book_switch_address);
        // Wrapped in NoDoubleClickListener, so a fast double tap swaps start and end only once
        // instead of swapping them back.
        img_book_switch_address.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Logger.e("cexo","img_book_switch_address onNoDoubleClick()...");
                if (mBookPresenter != null) {
                    mBookPresenter.switchLocationAddress();
                }
                if (getActivity() != null) {
                    Eganalytics.getStatisticalData(getContext(), "exchange", "HomeGeneralCarNowPrice", "home_HomeGeneralCarNowPrice_exchange_click", "home", "click");
                }

            }
        });

        carInfoRowView = (CarInfoRowView) getView().findViewById(R.id.book_car_info_view);
        carInfoRowView.setCarInfoRowViewChangeCallBack(this);
        submitOrderRowView = (SubmitOrderRowView) getView().findViewById(R.id.book_submit_order_view);
        submitOrderRowView.setAccountInterface(this);
        contentLayout = getView().findViewById(R.id.book_content_layout);

        outerScrollView = (ScrollView) getView().findViewById(R.id.outer_scroll);
    }

    /**
     * Switch children get no custom transition (null means the default). Others load the nextAnim
     * resource when it is non-zero and return null when it is zero.
     */
    @Override
    public Animation onCreateAnimation(int transit, final boolean enter, int nextAnim) {
        if (isSwitchChildFragment) {
            return null;
        }
        Animation anim = null;
        if (nextAnim != 0) {
            anim = AnimationUtils.loadAnimation(getActivity(), nextAnim);
            // The listener is only attached for entering transitions, and its start callback does
            // nothing beyond the finishing check.
            if (enter) {
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        if (isActivityFinishing()) {
                            return;
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        }
        return anim;
    }

    /**
     * 页面跳转动画开始
     */
    @Override
    public void startSelectAddressAnim() {

    }

    /**
     * 页面跳转动画结束
     */
    @Override
    public void selectAddressbackAnim() {
    }

    /**
     * Every callback that may run after a delay or from the bus checks this first, because
     * getActivity() is null once the fragment is detached.
     */
    protected boolean isActivityFinishing() {
        return getActivity() == null || getActivity().isFinishing();
    }

    /**
     * 根据用户选择的产品类型 来显示不同的背景色
     */
    protected int getHeaderType() {
        // The starting 4 is always replaced by the switch. RMLX gives 5, BSYC gives 4, JSJ gives 2
        // when the first product is a MeetPlaneYCProduct and 1 otherwise, JSZ gives 1, and any
        // other type gives 0. The JSJ case reads index 0, so the product list must not be empty
        // for that type.
        int header_type = 4;

        switch (mBookPresenter.getmBookCarModle().getmType()) {

            case RMLX:
                header_type = 5;
                break;

            case BSYC:
                header_type = 4;
                break;
            case JSJ:
                if (mBookPresenter.getmBookCarModle().getYcProductList().get(0) instanceof MeetPlaneYCProduct) {
                    header_type = 2;
                } else {
                    header_type = 1;
                }
                break;
            case JSZ:
                header_type = 1;
                break;
            default:
                header_type = 0;
                break;
        }
        return header_type;
    }

    @Override
    public void onClick(View v) {
        // The analytics hook runs before the finishing check, so the click is tracked even when
        // nothing else happens.
        VdsAgent.onClick(this, v);
        if (isActivityFinishing()) {
            return;
        }
        switch (v.getId()) {
            case R.id.book_start_location_view:
                handleStartLocationClick();
                break;
            case R.id.book_end_location_view:
                handleEndLocationClick();
                break;
            // The back button records two analytics events and then calls backHomePage, which
            // assumes the host activity is MainActivity.
            case R.id.book_back_btn:
                MobclickAgent.onEvent(v.getContext(), "determine_cancel");
                if (getActivity() != null) {
                    Eganalytics.getStatisticalData(getActivity(), "return", "HomeGeneralCarNowPrice", "home_HomeGeneralCarNowPrice_return_click", "home", "click");
                }
                ((MainActivity) getActivity()).backHomePage();
                break;
        }
    }

    /**
     * 处理点击起点
     */
    private void handleStartLocationClick() {
        MobclickAgent.onEvent(getActivity(), "determine_start");
        // The picker depends on the product class: a meet-plane product opens the terminal picker,
        // a meet-station product opens the station picker, and any other product opens a free
        // address search in the current region. The first two branches read enShort of the current
        // region, so a region must be set.
        YCProduct product = mBookPresenter.getYCProduct();
        if (product instanceof MeetPlaneYCProduct) {
            //接机选择航站楼
            startLocationRowView.selectTerminal(BaseBookFragment.this, 7, mBookPresenter.getCurrentYCRegion().enShort, mBookPresenter.getYCAirport(), product);
        } else if (product instanceof MeetStationYCProduct) {
            //接站选择车站
            startLocationRowView.selectRailway(BaseBookFragment.this, 7, mBookPresenter.getCurrentYCRegion().enShort, mBookPresenter.getYCStation(), product);
        }else{
            startLocationRowView.searchStartAddress(mBookPresenter.getCurrentYCRegion(), product, false, BaseBookFragment.this);
        }
    }

    /**
     * 处理点击终点
     */
    private void handleEndLocationClick() {
        MobclickAgent.onEvent(getActivity(), "determine_end");

        // Mirrors the start handler for drop-off products: a give-plane product picks a terminal
        // and a give-station product picks a station. Only the general branch returns early when
        // no current region is set.
        YCProduct product = mBookPresenter.getYCProduct();
        if (product instanceof GivePlaneYCProduct) {
            endLocationRowView.selectTerminal(BaseBookFragment.this, 8, mBookPresenter.getCurrentYCRegion().enShort, mBookPresenter.getYCAirport(), product);
        } else if (product instanceof GiveStationYCProduct) {
            endLocationRowView.selectRailway(BaseBookFragment.this, 8, mBookPresenter.getCurrentYCRegion().enShort, mBookPresenter.getYCStation(), product);
        } else {
            if (mBookPresenter.getCurrentYCRegion() == null) {
                return;
            }
            String destinationCityShort;

            // The destination city code comes first from an end address that is an AddressModle,
            // and otherwise from the product's destination_city; with no product it stays null.
            if(product!=null && product.getmEndAddress()!=null && (product.getmEndAddress() instanceof AddressModle)) {
                destinationCityShort = ((AddressModle)product.getmEndAddress()).cityShort;
            } else {
                destinationCityShort = product != null ? product.getDestination_city() : null;
            }

            // The search region is resolved in three steps: a CityEntry from the assets builds the
            // region directly; if there is none, a WholeCityEntity gives a region built from the
            // code with cn set to the city name; if that is also missing, a bare region is built
            // from the code. With no usable code, the search uses the current region.
            if (product != null && !TextUtils.isEmpty(destinationCityShort)) {
                YCRegion ycRegion;
                CityEntry entry = AssetsDataManager.getInstance().queryCityEntryByCityShort(destinationCityShort);
                if(entry != null) {
                    ycRegion = new YCRegion(entry);
                } else {
                    WholeCityEntity wholeCityEntity = AssetsDataManager.getInstance().queryAllWholeCityEntityByShort(destinationCityShort);
                    if(wholeCityEntity != null) {
                        ycRegion = new YCRegion(destinationCityShort);
                        ycRegion.cn = wholeCityEntity.getCity_name();
                    }else{
                        ycRegion = new YCRegion(destinationCityShort);
                    }
                }
                endLocationRowView.searchEndAddress(ycRegion, product, false, this);
            } else {
                endLocationRowView.searchEndAddress(mBookPresenter.getCurrentYCRegion(), product, false, this);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A chosen passenger is shown only when both name and phone are non-empty, but the
        // presenter gets the model either way. data is read without a null check, so the picker
        // must return an intent with this result code.
        if (requestCode == SELECT_PASSENGER_REQUEST_CODE && resultCode == OOrderCarSelectPassengerActivity.OKRESULTCODE) { //切换乘车人
            PassengerModle modle = (PassengerModle) data.getSerializableExtra("select_passenger_result");
            if (!TextUtils.isEmpty(modle.getPassenger_name()) && !TextUtils.isEmpty(modle.getPassenger_phone())) {
                setPassenger(modle.getPassenger_name(), modle.getTel_code(), modle.getPassenger_phone());
            }
            mBookPresenter.handlePassenger(modle);
        } else if (requestCode == REQEUST_ADD_USE_CAR_REASON_CODE && resultCode == Activity.RESULT_OK) {//添加用车事由
            // The submit button is disabled while the order is created, so a repeated tap cannot
            // submit twice.
            if (submitOrderRowView != null) {
                submitOrderRowView.setSubmitButtonEnableStatus(false);
            }
            String reason = data.getStringExtra("extra_use_car_reason");
            if (mBookPresenter != null) {
                // The reason is set just before submitOrder and cleared right after it, so it
                // applies only to this one submit and later submits start with no reason.
                mBookPresenter.setUseCarReasonStr(reason);
                submitOrder();
                mBookPresenter.setUseCarReasonStr(null);
            }

            if(submitOrderRowView!= null){
                submitOrderRowView.setSubmitButtonEnableStatus(true);
            }
        }
    }

    /**
     * 注册RxBus
     */
    private void registerRxBus() {
        Logger.i("RxBus", TAG + "注册RxBus");
        // The hasSubscriptions check stops a second subscriber from being added if registration
        // runs again before unregistering.
        if (mSubscription == null) {
            mSubscription = new CompositeSubscription();
        }
        if (!mSubscription.hasSubscriptions()) {
            Logger.i("RxBus", TAG + "添加RxBus Event");
            // observeOn moves delivery to the main thread, so handleRxBusEvent can touch views.
            // Under Rx rules an error ends the subscription, and the error action only logs the
            // message and each stack frame.
            mSubscription.add(RxBus.getInstance().toObserverable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Object>() {
                        @Override
                        public void call(Object event) {
                            if (event != null) {
                                Logger.i("RxBus", TAG + "接收到" + event.getClass().getName());
                                handleRxBusEvent(event);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            if (throwable == null) {
                                return;
                            }
                            Logger.i("popo", "rx bus error:" + throwable.getMessage());
                            StackTraceElement[] stackTraceElements = throwable.getStackTrace();
                            for (StackTraceElement stackTrace : stackTraceElements) {
                                Logger.i("popo", stackTrace.getClassName() + "." + stackTrace.getMethodName() + "  " + stackTrace.getLineNumber());
                            }
                            Logger.i("RxBus", throwable.getMessage());
                        }
                    }));
        }

    }

    /**
     * 处理Rx Bus事件
     *
     * @param event
     */
    protected void handleRxBusEvent(Object event) {
        // Subclasses can override this and call super for the shared events. A login refreshes the
        // page and reloads the estimate only if the user is logged in and this fragment is
        // visible, so hidden fragments do no reload.
        if (isActivityFinishing()) {
            return;
        }
        if (event instanceof MBMyEvent.LoginEvent) {
            if (UserCenter.getInstance().isLogin() && isVisible()) {
                mBookPresenter.refreshPageOnLogin();
                mBookPresenter.loadEstimateData();
            }
        } else if (event instanceof PageSwitchEvent) {
            ((MainActivity) getActivity()).backHomePage();
        }
    }

    /**
     * 取消Rx Bus注册
     */
    private void unRegisterRxBus() {
        Logger.i("RxBus", TAG + "取消注册RxBus");
        // An unsubscribed CompositeSubscription unsubscribes anything added to it later, so the
        // field is nulled and registerRxBus makes a new one next time.
        if (mSubscription != null && mSubscription.hasSubscriptions()) {
            mSubscription.unsubscribe();
        }
        mSubscription = null;
    }

    /**
     * 设置起点信息
     *
     * @param startAddress
     */
    public void setStartAddress(String startAddress) {
        startLocationRowView.setStartLocation(startAddress);
    }

    /**
     * 设置终点信息
     *
     * @param endAddress
     */
    public void setEndAddress(String endAddress) {
        endLocationRowView.setEndLocation(endAddress);
    }

    /**
     * setDataTime, initTimeView and the setters below only pass their values on to the matching
     * row view, so they need initView to have run.
     */
    public void setDataTime(String mBcDateTime, String mBcDateValue, boolean isAsap) {
        tpdRowView.setTimeText(mBcDateTime, mBcDateValue, isAsap);
    }

    public void initTimeView(boolean isAsap, int productID, boolean isStandard) {
        tpdRowView.initTimeSelect(isAsap, productID, isStandard);
    }

    /**
     * The two-argument form passes no country code, so the number is compared with the user's
     * cellphone as given.
     */
    public void setPassenger(String pps_name, String mobile) {
        setPassenger(pps_name, null, mobile);
    }

    //当手机号输入为当前登陆用户，实名就改回自己
    public void setPassenger(String pps_name, String out_code, String mobile) {
        // With a code the number is compared as code, dash, mobile; for example ("A", "86", "123")
        // is compared as "86-123". If it equals the logged-in user's cellphone, the row is reset
        // to the self label and the name is dropped.
        if (UserCenter.getInstance().getUserInfoFromDB() != null) {
            String phone_num;
            if (!TextUtils.isEmpty(out_code)) {
                phone_num = out_code + "-" + mobile;
            } else {
                phone_num = mobile;
            }
            if (phone_num.equals(UserCenter.getInstance().getUserInfoFromDB().getCellphone())) {
                reset();
                return;
            }
        }
        tpdRowView.setPassenger(pps_name);
        // Only the bare mobile, without the code, is passed through getEncryptionPhone2 before it
        // is shown.
        tpdRowView.setPhoneNum(YDCommonUtils.getEncryptionPhone2(mobile));
    }

    public void reset() {
        // Both branches clear the phone; only the passenger label differs, depending on whether a
        // logged-in user with stored info exists.
        if (UserCenter.getInstance().isLogin() && UserCenter.getInstance().getUserInfoFromDB() != null) {
            tpdRowView.setPhoneNum("");
            tpdRowView.setPassenger(getResources().getString(R.string.passenger_self_text));
        } else {
            tpdRowView.setPhoneNum("");
            tpdRowView.setPassenger(getResources().getString(R.string.passenger_self_button_text));
        }
    }

    /**
     * 显示预估价加载中
     */
    public void showFareEstimateLoading() {
        carInfoRowView.loadingEstimateContent(true);
    }

    public void showNoNetwork(){
        if(taxiRowView != null)taxiRowView.setVisibility(View.GONE);
        carInfoRowView.showNoNetWork();
    }

    /**
     * Returns true while the car info row is not showing a car, which is the state in which the
     * loading content is shown.
     */
    public boolean isShowFareEstimateLoading() {
        return !carInfoRowView.isCarShow();
    }

    public void initCarInfoRelevantData(final CarModle mCarModel, final CarfareResult mCarfareResult
            , final String mEstimateCityShort, final int mEstimateProductID,
                                        final int fixProductId, final Integer[] mCarTypeIdList
            , final int mIsAsap, final String estimateInfoUrl, final boolean isCorporateUser) {
        // new Handler() binds to the looper of the calling thread, so this must be called from a
        // thread with a looper, normally the main one. After 300 ms it hides the taxi row and
        // fills the car info row, unless the activity is finishing by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isActivityFinishing()){
                    return;
                }
                if (taxiRowView != null)
                    taxiRowView.setVisibility(View.GONE);
                carInfoRowView.initCarInfoRowData(mCarModel, mCarfareResult, mEstimateCityShort
                        , mEstimateProductID, fixProductId, mCarTypeIdList, mIsAsap, estimateInfoUrl, isCorporateUser);
            }
        }, 300);
    }

    /**
     * The small forwarders below pass their flags or text straight to the submit row and the
     * location rows.
     */
    public void initNOCarTips(boolean isRed) {
        carInfoRowView.initNoCarTips(isRed);
    }

    public void showOrHideAccount(boolean isShow) {
        submitOrderRowView.showOrHideAccount(isShow);
    }

    public void setAccountText(String accountName) {
        submitOrderRowView.setAccountText(accountName);
    }

    public void setStartLocationLock(boolean isLock) {
        startLocationRowView.setLocationLock(isLock);
    }

    public void setEndLocationLock(boolean isLock) {
        endLocationRowView.setLocationLock(isLock);
    }

    @Override
    public void onSelectAddressSucess(AddressModle modle, boolean isStartAddress) {
        // A null selection is ignored. A start address in another city switches the city in
        // MainActivity and in the presenter; a start in the same city only updates the start. An
        // end address always goes to handleEndAddress. In every non-null case the swap button
        // state is refreshed last.
        if (modle == null) {
            return;
        }
        if (isStartAddress) {//设置起点地址
            if (!checkChangeCity(modle.cityShort)) {//判断选择的地址，和修改的区域是否是同一城市
                // A NullPointerException during the city change is caught and logged, so the
                // presenter still receives the new city.
                try {
                    ((MainActivity) getActivity()).changeCurrentCity(YCProductUtils.getYCLatLngPoiByAddressModle(modle));
                } catch (NullPointerException ne) {
                    Logger.i(" the tempEntity has null");
                }
                mBookPresenter.changeCitybySearchAddress(modle, modle.cityShort);
                // For drop-off products the fragment is cast to SwitchChildBookFragment so the
                // other child pages are refreshed; this branch needs the instance to be that
                // class.
                if (mBookPresenter.mYCProduct instanceof GivePlaneYCProduct || mBookPresenter.mYCProduct instanceof GiveStationYCProduct) {
                    ((SwitchChildBookFragment)BaseBookFragment.this).refreshOtherChildFragment();
                }
            } else {
                mBookPresenter.handleStartAddress(modle, true);
            }
        } else {//设置终点地址
            mBookPresenter.handleEndAddress(modle, true);
        }
        mBookPresenter.refreshAddressSwitchViewStatus();
    }

    /**
     * A null airport gives null; otherwise the airport name is used both as address and as name of
     * the point.
     */
    protected YCLatLngPoi convertYCLatLngPoi(AirportModle modle, String cityEnShort) {
        if (modle == null) {
            return null;
        }
        return convertYCLatLngPoi(modle.getPosition().getLat(), modle.getPosition().getLng()
                , modle.getName(), modle.getName(), cityEnShort);
    }

    protected YCLatLngPoi convertYCLatLngPoi(StationModle modle, String cityEnShort) {
        if (modle == null) {
            return null;
        }
        return convertYCLatLngPoi(modle.getPosition().getLat(), modle.getPosition().getLng()
                , modle.getName(), modle.getName(), cityEnShort);
    }

    /**
     * Coordinates are tagged as Baidu type, and the service region is looked up by its short
     * English code before it is attached to the point.
     */
    private static YCLatLngPoi convertYCLatLngPoi(double lat, double lng, String address, String name, String cityEnShort) {
        YCLatLng latLng = new YCLatLng(lat, lng, YCCoordType.BAIDU);
        YCLatLngPoi ycLatLngPoi = new YCLatLngPoi(latLng, address, name);
        YCRegion region = YCRegion.findServiceRegionByEnShort(cityEnShort);
        ycLatLngPoi.set(region, false);
        return ycLatLngPoi;
    }

    //判断选择的地址，和修改的区域是否是同一城市
    public boolean checkChangeCity(String selectAddressCityShort) {
        return selectAddressCityShort.equals(mBookPresenter.getCurrentYCRegion().enShort);
    }

    @Override
    public void selectAccount() {
        MobclickAgent.onEvent(getActivity(), "determine_chooseaccount");
        // The popup is set up for the current product and city code; a null account from the popup
        // is ignored, and any other account makes the presenter reload its data for that account.
        submitOrderRowView.showSelectAccountPopWindow(mBookPresenter.getYCProduct(), mBookPresenter.getCurrentYCRegion().enShort, new SelectAccountPopWindow.SelectAccountPopCallBack() {
            @Override
            public void setSelectCorporateEntity(CorporateEntity corporateEntity) {
                //设置选择的账户
                if (null != corporateEntity) {
                    //初始化数据
                    mBookPresenter.changAccountInitData(corporateEntity);
                }
            }
        });

    }

    @Override
    public void onSelectPassengerEvent() {
        // The passenger picker starts from the presenter's current passenger, and its result comes
        // back in onActivityResult under SELECT_PASSENGER_REQUEST_CODE.
        tpdRowView.selectCarPassenger(BaseBookFragment.this, mBookPresenter.getPassagerModle());
    }

    @Override
    public void onSelectTimeEvent() {
        if (isActivityFinishing()) {
            return;
        }
        tpdRowView.selectCarUseTime(mBookPresenter.getBcDateTime(), mBookPresenter.getLowerLimitDate());
    }

    /**
     * Does the same as onSelectTimeEvent, but other code can call it directly instead of through
     * the row interface.
     */
    public void showTimeSelect(){
        if (isActivityFinishing()) {
            return;
        }
        tpdRowView.selectCarUseTime(mBookPresenter.getBcDateTime(), mBookPresenter.getLowerLimitDate());
    }

    public void setTimeClickable(boolean isOriginalNow){
        tpdRowView.setTimeClickable(isOriginalNow);
    }

    @Override
    public void handleResult(Date date, boolean isAsap) {
        mBookPresenter.handleDate(date, isAsap);
    }

    @Override
    public void submitOrder() {
        if (UserCenter.getInstance().isLogin()) {
            mBookPresenter.goCreateOrder();
        } else {
            login();
        }
    }

    @Override
    public void changCarModel(CarModle modle) {
        mBookPresenter.handleCarModle(modle, false);
    }

    @Override
    public void reEstimate() {
        mBookPresenter.handleDateCallBack(true);
    }

    //登录
    protected void login() {
        // The login screen is opened through the message bus, with the host activity as context,
        // and not with a direct intent.
        if (isActivityFinishing()) {
            return;
        }
        LeMessage message = new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY,
                new VerificationLoginActivityConfig(getActivity()));
        LeMessageManager.getInstance()
                .dispatchMessage(getActivity(), message);
    }

    /**
     *只选XXX
     */
    public void setOnlySelectLuxuryTxtAndStatus(String onlySelectTxt, boolean isSelected) {
        if (taxiRowView == null){
            return;
        }
        // The label gets the fixed prefix, so "X" is shown as "只选X"; nothing happens without a
        // taxi row.
        onlySelectTxt = "只选" + onlySelectTxt;
        taxiRowView.refreshCheckOnlySelectLuxuryViewStatus(onlySelectTxt, isSelected);
    }

    /**
     * Changing the visibility of the luxury-only option also resets the bargaining row.
     */
    public void setOnlySelectLuxuryVisiable(boolean isVisiable) {
        if (taxiRowView != null){
            taxiRowView.refreshOnlySelectLuxuryVisibility(isVisiable);
            taxiRowView.resetBargainingViewStatus();
        }
    }

    public void refreshTaxiRowViewStatus(YCProduct product, boolean isShowBargainingView,
                                         boolean chargeMeterSelected, boolean ifSelectLuxurySelected) {
        if (taxiRowView == null){
            return;
        }
        // Bargaining, charge meter and luxury-only rows are refreshed in turn, each from its own
        // flag.
        taxiRowView.refreshBargainingVisibility(product, isShowBargainingView);
        taxiRowView.refreshChargeMeterVisibility(product, chargeMeterSelected);
        taxiRowView.refreshOnlySelectLuxuryVisibility(ifSelectLuxurySelected);
    }

    public void resetBargainingViewStatus(YCProduct product, boolean canBargaining){
        if (taxiRowView == null){
            return;
        }
        // Unlike refreshTaxiRowViewStatus, this also resets the bargaining state after its
        // visibility is set.
        taxiRowView.refreshBargainingVisibility(product,canBargaining);
        taxiRowView.resetBargainingViewStatus();
    }


    //最小值，最大值
    public void setEditBargainValueRange(int minEstimatePrice, int maxEstimatePrice) {
        // Passes the lowest and highest estimated price on as the allowed range for the bargain
        // input.
        if (taxiRowView != null) taxiRowView.setEditBargainValueRange(minEstimatePrice, maxEstimatePrice);
    }


    public void setEditBargainTaxiTips(String taxiTips) {
        if (taxiRowView != null) taxiRowView.setEditBargainTaxiTips(taxiTips);
    }

    public void refreshAddressSwitchViewStatus(boolean isShowAddressSwitchView) {
        // Hidden means GONE, so the swap button takes no layout space.
        if (img_book_switch_address != null)
            img_book_switch_address.setVisibility(isShowAddressSwitchView ? View.VISIBLE : View.GONE);
    }

    /**
     * Forwards taxi row events to the presenter and does nothing while mBookPresenter is null.
     */
    private final class MyTaxiRowEventListener implements TaxiRowView.OnTaxiElementsEventListener {

        @Override
        public void onTaxiChargeMeterSelected(boolean isSelected) {
            if (mBookPresenter != null) {
                mBookPresenter.handleTaxiChargeMeterSelected(isSelected);
            }
        }

        @Override
        public void onTaxiOnlySelectLuxurySelected(boolean isSelected) {
            // The bargaining row is reset before the presenter handles the luxury-only choice, so
            // a bargain picked earlier is not left on screen.
            if (mBookPresenter != null) {
                if (taxiRowView != null){
                    taxiRowView.resetBargainingViewStatus();
                }
                mBookPresenter.handleTaxiOnlySelectLuxurySelected(isSelected);
            }
        }

        @Override
        public void onBargainingSelected(int selectedBargainingValue) {
            // The chosen bargain value is recorded as a string in analytics before it reaches the
            // presenter.
            MobclickAgent.onEvent(getContext(), "determine_bargain_result", selectedBargainingValue + "");
            if (mBookPresenter != null) {
                mBookPresenter.handleBargainingSelected(selectedBargainingValue);
            }
        }
    }

    /**
     * Each instance keeps its own last accepted time, starting at 0, so the first click always
     * passes.
     */
    public abstract class NoDoubleClickListener implements View.OnClickListener {
        public static final int MIN_CLICK_DELAY_TIME = 1000;
        private long lastClickTime = 0;

        @Override
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            long currentTime = Calendar.getInstance().getTimeInMillis();
            // The check is strictly greater than the delay, and dropped clicks do not move
            // lastClickTime. For example, after a click accepted at 5000 ms, a click at 5800 is
            // dropped and one at 6001 is accepted.
            if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime;
                onNoDoubleClick(v);
            }
        }

        /**
         * 采用防止多次点击的点击事件方法
         *
         * @param v
         */
        protected abstract void onNoDoubleClick(View v);

    }

}
