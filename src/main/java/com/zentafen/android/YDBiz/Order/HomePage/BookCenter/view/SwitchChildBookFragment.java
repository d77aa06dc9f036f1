/*
 * Fragment for one tab of an airport or station pickup booking page, nested in a
 * SwitchBookFragment parent. An ImpSwitchBookPresenter built in onCreate holds the booking model
 * and fills the views. Airport or station picks (from onActivityResult) and flight query results
 * (from the RxBus event handler) flow into that presenter. A pick in another city also switches
 * MainActivity's city and asks the parent to refresh the sibling child fragments. The flight
 * number lives on the parent, and changing the airport or time while one is set first asks the
 * user to confirm clearing it.
 */
package com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.BookCarModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.AirPort.MeetPlaneYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.Station.MeetStationYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AirportModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.FlightInfoModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.StationModle;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.DataSubpage.airport.SelectAirportActivity;
import com.zentafen.android.YDBiz.Order.DataSubpage.station.SelectStationActivity;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.event.QueryFlightResultEvent;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.presenter.ImpSwitchBookPresenter;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.MovePoiFromTypes;
import com.zentafen.android.commonutils.CommonView.YDDialog;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;

import java.util.Date;

/**
 * 机场车接送车
 */
public class SwitchChildBookFragment extends BaseBookFragment implements ISwitchBookPageView {

    /**
     * Argument key for a flag that sets both the initial left-selected state and the presenter's
     * isLeft side.
     */
    private static final String ISSELECT_BUNDLE_KEY = "isselect_bundle_key";

    /**
     * Both values go into the fragment arguments so onCreate can read them back after recreation.
     * The model key is a literal repeated in onCreate, so the two must stay identical.
     */
    public static SwitchChildBookFragment newInstance(BookCarModle modle, boolean isSelect) {
        SwitchChildBookFragment fragment = new SwitchChildBookFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bookcarmodle_bundle_key", modle);
        bundle.putBoolean(ISSELECT_BUNDLE_KEY, isSelect);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // If no model was passed, mBookPresenter stays null; initData and
            // refreshViewWhileLoginStatusChanged check for that.
            bookCarModle = (BookCarModle) args.getSerializable("bookcarmodle_bundle_key");
            if (bookCarModle != null) {
                boolean isLeft = args.getBoolean(ISSELECT_BUNDLE_KEY);
                // One flag feeds both setters. isLeft is later reported to the parent in
                // refreshOtherChildFragment, while left-selected is changed afterwards by
                // handleSwitchTab.
                mBookPresenter = new ImpSwitchBookPresenter(this, getActivity(), bookCarModle)
                        .setLeftSelected(isLeft).setIsLeft(isLeft);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics page name depends on the product type, and other types record nothing.
        // onPause uses the same names so each page start gets a matching end.
        if (this.bookCarModle.getmType() == BookCarModle.ProductType.JSJ) {
            MobclickAgent.onPageStart("detetmine_airport");
        } else if (this.bookCarModle.getmType() == BookCarModle.ProductType.JSZ) {
            MobclickAgent.onPageStart("detetmine_railway");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.bookCarModle.getmType() == BookCarModle.ProductType.JSJ) {
            MobclickAgent.onPageEnd("detetmine_airport");
        } else if (this.bookCarModle.getmType() == BookCarModle.ProductType.JSZ) {
            MobclickAgent.onPageEnd("detetmine_railway");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The time row starts with a prompt and an empty value until the presenter fills it in.
        tpdRowView.setTimeText(getString(R.string.book_select_time_tip), "", false);
        startLocationRowView.setBackgroundResource(R.drawable.xml_order_item_onclick_corner_noselected_bg);
        initData();
    }

    public void initData() {
        if (this.mBookPresenter != null) {
            this.mBookPresenter.initAllViewsData();
        }
        // flat() runs on the time row even when no presenter was created.
        tpdRowView.flat();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.i("popo", this + " onHiddenChanged:" + hidden + " isVisible:" + isVisible());
    }

    @Override
    protected void handleRxBusEvent(Object event) {
        super.handleRxBusEvent(event);
        if (event instanceof QueryFlightResultEvent) {
            // Only the child fragment on screen applies a flight result, so a hidden sibling
            // receiving the same event ignores it.
            if (isVisible()) {
                QueryFlightResultEvent queryFlightResultEvent = (QueryFlightResultEvent) event;
                if (queryFlightResultEvent.getResultCode() == Activity.RESULT_OK) {
                    FlightInfoModle modle = queryFlightResultEvent.getResult();
                    if (modle != null) {
                        if (modle.getDep_airport_info() != null)
                            modle.getDep_airport_info().setB_positions(null);
                        if (modle.getAirport_info() != null)
                            modle.getAirport_info().setB_positions(null);
                        String city = modle.getFlight_arr_city();
                        String airportCode = modle.getFlight_arr_code();
                        // The terminal, when present, is appended to the arrival code: code "ABC"
                        // with terminal "T2" becomes "ABC-T2". This value and the arrival city
                        // form the lookup key.
                        if (!TextUtils.isEmpty(modle.getFlight_arr_t()))
                            airportCode = airportCode + "-" + modle.getFlight_arr_t();

                        // If no airport matches, the airport is left alone, but the flight number
                        // and time below are still applied.
                        AirportModle airportModle = AssetsDataManager.getInstance().queryAirportByCityAreaCode(city, airportCode);
                        if (airportModle != null) {
                            airportModle.setB_positions(null);
                            // This runs before handleFlightNumber, so a flight number cleared in
                            // the same-city branch of handleSelectAirport is set again from this
                            // result.
                            handleSelectAirport(city, airportModle);
                        }
                        ((ImpSwitchBookPresenter) mBookPresenter).handleFlightNumber(modle);
                        //获取航班的预计到达时间
                        Date date = new Date(Long.valueOf(modle.getFlight_sta()) * 1000);
                        // The date above reads flight_sta as seconds and multiplies by 1000 for
                        // milliseconds, so 1500 becomes 1,500,000 ms. A non-numeric value makes
                        // Long.valueOf throw NumberFormatException.
                        this.mBookPresenter.handleDate(date, true, true);
                    }
                }
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must match; any other result only reaches the
        // superclass.
        if (requestCode == QUERY_TERMINAL_REQUEST_CODE && resultCode == SelectAirportActivity.RESULT_CODE) {
            if (data != null) {
                final AirportModle airport = (AirportModle) data.getSerializableExtra(SelectAirportActivity.class.getSimpleName());
                // Picking the airport the presenter already holds returns early, so no dialog is
                // shown and the flight number is kept.
                if (mBookPresenter.getYCAirport() != null && mBookPresenter.getYCAirport().equals(airport))
                    return;

                // Meet-plane products go through the city check and the flight-number prompt.
                // Other products only update the airport, and only when it is not null.
                if (this.mBookPresenter.getYCProduct() instanceof MeetPlaneYCProduct) {
                    final String selectCity = data.getStringExtra(SelectAirportActivity.class.getSimpleName() + "_city");

                    //接机入口如果已经查到航班号，并且用户点击了选择机场，要提示用户是否清除航班号
                    if (isHasFlightNumber()) {
                        // Confirming passes refreshFlightNumber = true, so the flight number is
                        // cleared even when the city changes. Cancelling just closes the dialog
                        // and keeps the old airport.
                        showClearFlightNumberDialog(view -> {
                            handleSelectAirport(selectCity, airport, true);
                        });
                    } else {
                        handleSelectAirport(selectCity, airport);
                    }
                } else {
                    if (airport != null) {
                        this.mBookPresenter.handleAirPort(airport, true);
                    }
                }
            }

        } else if (requestCode == QUERY_STATION_REQUEST_CODE && resultCode == SelectStationActivity.RESULT_CODE) {
            if (data != null) {
                StationModle station = (StationModle) data.getSerializableExtra(SelectStationActivity.class.getSimpleName());
                final String selectCity = data.getStringExtra(SelectStationActivity.class.getSimpleName() + "_city");
                // A null station returns before any branch, whatever the city extra holds.
                if (station == null)
                    return;
                // Same path as airports but with no confirmation dialog, since flight numbers are
                // not checked here.
                if (this.mBookPresenter.mYCProduct instanceof MeetStationYCProduct) {
                    handleSelectStation(selectCity, station);
                } else {
                    this.mBookPresenter.handleStation(station, true);
                }
            }
        }
    }

    /**
     * 是否查到了航班号
     */
    private boolean isHasFlightNumber() {
        // The flight number is stored on the parent, so this cast requires the parent to be a
        // SwitchBookFragment.
        return !TextUtils.isEmpty(((SwitchBookFragment) getParentFragment()).getFlightNumber());
    }

    private void handleSelectAirport(String city, AirportModle airport) {
        handleSelectAirport(city, airport, false);
    }

    /**
     * 处理返回选择的机场数据
     */
    private void handleSelectAirport(String city, AirportModle airport, boolean refreshFlightNumber) {
        if (airport == null)
            return;
        // A false result from checkChangeCity switches MainActivity's city, rebuilds the
        // presenter's data for the airport's city and refreshes the sibling fragments. In that
        // branch the flight number is cleared only when refreshFlightNumber is true. A true result
        // updates the airport in place and always clears the flight number.
        if (!checkChangeCity(city)) {
            ((MainActivity) getActivity()).changeCurrentCity(convertYCLatLngPoi(airport, city));
            this.mBookPresenter.changeCitybySearchAddress(airport, airport.getCity());
            refreshOtherChildFragment();//改变城市，地址改变也需要刷新其他ChildFragment的城市和地址数据
            if (refreshFlightNumber) {
                ((ImpSwitchBookPresenter) mBookPresenter).clearFlightNumber();
            }
        } else {//本城市，改变地址，在当前的ChildFragment上修改即可
            this.mBookPresenter.handleAirPort(airport, true);
            ((ImpSwitchBookPresenter) mBookPresenter).clearFlightNumber();
        }

    }

    /**
     * 处理返回选择的火车站数据
     */
    private void handleSelectStation(String city, StationModle station) {
        if (station == null)
            return;
        // Mirrors handleSelectAirport: only the same-city branch clears the flight number.
        if (!checkChangeCity(city)) {
            ((MainActivity) getActivity()).changeCurrentCity(convertYCLatLngPoi(station, city));
            this.mBookPresenter.changeCitybySearchAddress(station, station.getCity());
            refreshOtherChildFragment();//改变城市，地址改变也需要刷新其他ChildFragment的城市和地址数据
        } else {//本城市，改变地址，在当前的ChildFragment上修改即可
            this.mBookPresenter.handleStation(station, true);
            ((ImpSwitchBookPresenter) mBookPresenter).clearFlightNumber();
        }

    }

    @Override
    public void handleResult(Date date, boolean needRefreshEstimateData) {
        //如果已经查到航班号，且用户要修改服务时间，需要提示用户航班号要清除
        if (isHasFlightNumber()) {
            // With a flight number set, the new date is applied only after confirmation: the
            // number is cleared first, then the base handling runs. Cancel leaves the date
            // unchanged.
            showClearFlightNumberDialog(view -> {
                ((ImpSwitchBookPresenter) mBookPresenter).clearFlightNumber();
                SwitchChildBookFragment.super.handleResult(date, needRefreshEstimateData);
            });
        } else {
            super.handleResult(date, needRefreshEstimateData);
        }
    }

    private void showClearFlightNumberDialog(View.OnClickListener okListener) {
        // The cancel button only closes the dialog; the ok action is supplied by the caller.
        YDDialog.show(getActivity(), "确认要修改用车信息?修改后将清除航班号", getString(R.string.app_cancel), getString(R.string.app_ok)
                , view -> YDDialog.close(), okListener);
    }

    @Override
    protected int contentView() {
        return R.layout.book_switch_child_layout;
    }

    /**
     * Returns 0 before contentLayout exists, and also before it has been measured.
     */
    protected int getContentHeight() {
        if (contentLayout != null) {
            return contentLayout.getMeasuredHeight();
        }
        return 0;
    }

    /**
     * The flight number is shared across the child tabs, so it is forwarded to the parent instead
     * of being kept here.
     */
    @Override
    public void setFlightNumber(String flightNumber, String departureTime, String sDepartureTime, String arrivalTime, String sArrival) {
        ((SwitchBookFragment) getParentFragment()).setFlightNumber(flightNumber, departureTime, sDepartureTime, arrivalTime, sArrival);
    }

    @Override
    public void clearFlightNumber() {
        ((SwitchBookFragment) getParentFragment()).clearFlightNumber();
    }

    public void refreshOtherChildFragment() {
        // Skipped while the activity is finishing, so no sibling is refreshed during teardown.
        if (isActivityFinishing())
            return;
        // The parent receives the updated model and this child's isLeft side, so it knows which
        // child triggered the city change.
        if (getParentFragment() != null) {
            ((SwitchBookFragment) getParentFragment()).refreshOtherByChangeCity(this.mBookPresenter.getmBookCarModle(), ((ImpSwitchBookPresenter) mBookPresenter).isLeft());
        }
    }

    /**
     * 刷新需要显示的ChildFramgent
     *
     * @param index 下标
     */
    public void refreshCurrentChildFragment(BookCarModle bookCarModle, int index) {
        if (bookCarModle != null) {
            //更新内存中的信息：MapCurrentInfo和MapCurrentInfo
            //这里必须更新，否则会导致选城市和因为改变城市导致产品类型列表变化后选择的产品类型不一致
            //例如：此时用户选中了用车Fragment中的接机选项卡，但是由于城市变化导致原来的接机选项卡看不到了，用户只能选择剩下的选项卡中的一个，比如“接送”
            //如果此时没有更新内存中的信息，那么原来选中接机产品类型会导致创建“接送”非法
            this.mBookPresenter.mBookCarModle = bookCarModle;
            // index selects from the new model's product list; an index past its end throws
            // IndexOutOfBoundsException. The region is read from MapCurrentInfo at call time.
            this.mBookPresenter.mYCProduct = bookCarModle.getYcProductList().get(index);
            this.mBookPresenter.globleYCRegion = MapCurrentInfo.getInstance().getCurrentShowCityRegion();
            this.mBookPresenter.refreshAllViewsData();
        }
    }

    /**
     * @param select true:刷新左侧 false：刷新右侧
     */
    public void handleSwitchTab(boolean select) {
        ((ImpSwitchBookPresenter) this.mBookPresenter).setLeftSelected(select);
        // Selecting the left tab re-applies the current product's start and end addresses with
        // BY_SEARCH_ADDRESS. Deselecting only updates the flag.
        if (select) {//选中的是左侧Tab，要刷新一下地址
            YCProduct product = this.mBookPresenter.getYCProduct();
            if (product != null)
                this.mBookPresenter.handleAddress(product.getmStartAddress(), product.getmEndAddress(), MovePoiFromTypes.BY_SEARCH_ADDRESS);
        }
    }

    /**
     * Reads the flag set at creation and updated by handleSwitchTab.
     */
    public boolean isSelect() {
        return this.mBookPresenter.isLeftSelected();
    }

    /**
     * 其他城市在其他页面登陆成功后，当前页面的状态也要刷新
     */
    public void refreshViewWhileLoginStatusChanged() {
        // The null check covers a fragment created without a booking model, where no presenter
        // exists.
        if (mBookPresenter != null)
            mBookPresenter.refreshAllViewsData();
    }
}
