/*
 * Home-page business fragment that adds a flight-number entry to the shared list-based booking
 * panel and reacts to flight and airport choices. Clicking the flight-number row opens
 * QueryFlightActivity. Its answer arrives as a QueryFlightResultEvent on the Rx bus, where the
 * arrival airport is looked up from local assets and the city may be switched through
 * MainActivity. The presenter is then given the flight and airport before the booking page opens.
 * Airport picks from SelectAirportActivity return through onActivityResult and reuse the same
 * handleSelectAirport path, with the presenter holding the product, airport and flight state these
 * steps read and clear.
 */
package com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.BookCarModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.AirPort.MeetPlaneYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AddressModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AirportModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.FlightInfoModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.ShareAddressModle;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.DataSubpage.airport.SelectAirportActivity;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.BaseBookFragment;
import com.zentafen.android.YDBiz.Order.DataSubpage.flight.View.QueryFlightActivity;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.event.QueryFlightResultEvent;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.presenter.AHomeJSJBusinessPresenter;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.lbs.Entity.YCLatLngPoi;

public class HomeJSJBusinessFragment extends ListBaseBusinessFragment {
    private TextView tv_airport_number;
    /**
     * Clickable row holding the flight number; refreshAirPortNumberView decides whether it is
     * shown.
     */
    private LinearLayout lay_airport_number;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initHomeBaseBusinessPresenter() {
        // Supplies mAHomeBasePresenter, which onClick and handleRxBusEvent call without a null
        // check.
        mAHomeBasePresenter = new AHomeJSJBusinessPresenter(this);
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        tv_airport_number = view.findViewById(R.id.tv_airport_number);
        lay_airport_number = view.findViewById(R.id.lay_airport_number);
    }

    @Override
    protected int getBusinessLayoutId() {
        return R.layout.fragment_home_jsj_business_layout;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Routes row clicks to onClick, which matches on the lay_airport_number id.
        lay_airport_number.setOnClickListener(this);
    }

    @Override
    protected int getTopStartAnimatorViewId() {
        return R.id.lay_home_business_switch_tab;
    }

    @Override
    public void refreshContentLayout(BookCarModle.ProductType productType, YCProduct ycProduct) {
        super.refreshContentLayout(productType, ycProduct);
        // The flight row's visibility is updated first, and every product switch then clears the
        // presenter's start address.
        refreshAirPortNumberView(ycProduct);
        if (mAHomeBasePresenter != null) {
            mAHomeBasePresenter.clearStartAddress();
        }
    }

    private void refreshAirPortNumberView(YCProduct ycProduct) {
        if (lay_airport_number != null && ycProduct != null) {
            // The row is visible only when the product ID equals 7 and GONE (taking no space) for
            // any other product; with a null product or row nothing changes.
            boolean isAirport = ycProduct.getmProductID() == 7;
            lay_airport_number.setVisibility(isAirport ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        super.onClick(view);
        if (view.getId() == R.id.lay_airport_number) {
            // Whatever text the row shows, possibly empty, becomes the starting query.
            String flightNumber = tv_airport_number.getText().toString();
            selectFlightNumber(flightNumber);
            // Logs a Umeng event tagged with the current product's name.
            MobclickAgent.onEvent(getContext(), "hp_flightnumber", mAHomeBasePresenter.getmCurrYCProduct().getInModle().getName());
        }
    }

    /**
     * 选择航班号
     */
    public void selectFlightNumber(String flightNumber) {
        Context mContext = getContext();
        // Skips launching when the fragment has no context or the host is finishing; the cast
        // assumes the context is an Activity.
        if (mContext != null && !((Activity) mContext).isFinishing()) {
            Intent intent = new Intent(getContext(), QueryFlightActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // Only a non-empty number is passed as the flight_number extra, so an empty row opens
            // a blank query.
            if (!TextUtils.isEmpty(flightNumber))
                intent.putExtra("flight_number", flightNumber);
            startActivity(intent);
        }
    }

    @Override
    protected void handleRxBusEvent(Object event) {
        super.handleRxBusEvent(event);
        if (event instanceof QueryFlightResultEvent) {
            // Flight results are ignored while this fragment is not visible, so only the fragment
            // on screen acts on them.
            if (!isVisible()) return;

            QueryFlightResultEvent resultEvent = (QueryFlightResultEvent) event;
            if (resultEvent.getResultCode() == Activity.RESULT_OK) {
                FlightInfoModle flightInfo = resultEvent.getResult();
                if (flightInfo != null) {
                    // Cached positions are cleared on both departure and arrival airport info
                    // before the flight is handed on.
                    if (flightInfo.getDep_airport_info() != null) {
                        flightInfo.getDep_airport_info().setB_positions(null);
                    }

                    if (flightInfo.getAirport_info() != null) {
                        flightInfo.getAirport_info().setB_positions(null);
                    }
                    //获取飞机场三字码
                    String cityName = flightInfo.getFlight_arr_city();
                    String airCode = flightInfo.getFlight_arr_code();
                    // Appends the arrival terminal when present: code XYZ with terminal T2 becomes
                    // XYZ-T2, the value passed with the city to the asset lookup.
                    if (!TextUtils.isEmpty(flightInfo.getFlight_arr_t())) {
                        airCode = airCode + "-" + flightInfo.getFlight_arr_t();
                    }

                    //航班号对应的飞机场
                    AirportModle airportModle = AssetsDataManager.getInstance()
                            .queryAirportByCityAreaCode(cityName, airCode);
                    // If no airport matches, the flight and airport are not applied, yet the
                    // booking page below still opens.
                    if (airportModle != null) {
                        airportModle.setB_positions(null);
                        // When checkChangeCity returns false, MainActivity switches to the arrival
                        // airport's location and the region is refreshed before the flight is
                        // applied.
                        if (!checkChangeCity(cityName)) {
                            ((MainActivity) getActivity()).changeCityAndBookCarModle(
                                    convertYCLatLngPoi(airportModle, cityName),
                                    mAHomeBasePresenter.getmCurrYCProduct(), false, false);
                            refreshCurrentYCRegion();
                        }
                        mAHomeBasePresenter.handleFlightNumber(flightInfo);
                        handleSelectAirport(cityName, airportModle, true);
                    }
                    // Runs for every successful non-null result, whether or not the airport lookup
                    // found a match.
                    mAHomeBasePresenter.gotoBookPage();
                }
            }
        }
    }

    //处理机场[接接机]
    private void handleSelectAirport(String cityName, AirportModle aitportModle, boolean isScrollCenter) {
        // A null airport is ignored, which also covers a missing extra from onActivityResult.
        if (aitportModle == null) return;

        // When checkChangeCity returns false, the shared start address is rewritten to the airport
        // and the city switched before the presenter is told; otherwise only the presenter is
        // updated.
        if (!checkChangeCity(cityName)) {
            // Any exception here, such as from the activity cast or a missing position, is printed
            // and the city switch below still runs.
            try {
                ShareAddressModle shareStartAddress = ((MainActivity) this.getActivity()).getShareStartAddress();
                if (null != shareStartAddress) {
                    AddressModle addressModle = shareStartAddress.getAddress();
                    if (null != addressModle) {
                        addressModle.setCityShort(cityName);
                        addressModle.setAddress(aitportModle.getName());
                        // Coordinates are stored as strings by appending an empty string to the
                        // numeric values.
                        addressModle.setLat(aitportModle.getPosition().getLat() + "");
                        addressModle.setLng(aitportModle.getPosition().getLng() + "");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((MainActivity) getActivity()).changeCityAndBookCarModle(
                    convertYCLatLngPoi(aitportModle, cityName),
                    mAHomeBasePresenter.getmCurrYCProduct(), false);
            refreshCurrentYCRegion();
            mAHomeBasePresenter.handleAirPort(aitportModle, isScrollCenter);
        } else {
            mAHomeBasePresenter.handleAirPort(aitportModle, isScrollCenter);
        }
    }

    /*
    * 把AirportModle转成YCLatLngPoi，供地图显示使用
    * */
    protected YCLatLngPoi convertYCLatLngPoi(AirportModle aitportModle, String cityName) {
        // The airport name fills both name arguments; a null airport yields null.
        if (aitportModle == null) return null;
        return convertYCLatLngPoi(aitportModle.getPosition().getLat(), aitportModle.getPosition().getLng(),
                aitportModle.getName(), aitportModle.getName(), cityName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the terminal request that SelectAirportActivity answered with its own
        // RESULT_CODE and data are handled.
        if (requestCode == BaseBookFragment.QUERY_TERMINAL_REQUEST_CODE
                && resultCode == SelectAirportActivity.RESULT_CODE && data != null) {
            if (mAHomeBasePresenter != null) {
                AirportModle airportModle = (AirportModle) data.getSerializableExtra(SelectAirportActivity.class.getSimpleName());
                // With an existing airport on a MeetPlaneYCProduct the city-aware path runs;
                // otherwise a non-null airport goes straight to the presenter without city
                // handling.
                if (mAHomeBasePresenter.getYCAirport() != null && mAHomeBasePresenter.getmCurrYCProduct() instanceof MeetPlaneYCProduct) {
                    // Picking the airport already held ends handling with no change.
                    if (mAHomeBasePresenter.getYCAirport().equals(airportModle)) { //同一个机场，不再处理
                        return;
                    }
                    // The airport and city come from extras keyed by SelectAirportActivity's
                    // simple class name, the city with _city appended.
                    String cityName = data.getStringExtra(SelectAirportActivity.class.getSimpleName() + "_city");
                    handleSelectAirport(cityName, airportModle, true);
                } else if (airportModle != null) {
                    mAHomeBasePresenter.handleAirPort(airportModle, true);
                }
            }
        }
    }

    @Override
    public void resetViewStatusWhileBackHome() {
        super.resetViewStatusWhileBackHome();
        if (mAHomeBasePresenter != null) {
            // Returning home drops both the flight number and the start address held by the
            // presenter.
            mAHomeBasePresenter.clearFlightNumber();
            mAHomeBasePresenter.clearStartAddress();
        }
    }
}
