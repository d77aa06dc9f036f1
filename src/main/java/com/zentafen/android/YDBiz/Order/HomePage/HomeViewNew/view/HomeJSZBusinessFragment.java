/*
 * Home-page business fragment for the station-based product, built on the shared list booking
 * panel with its own layout and presenter. Station picks from SelectStationActivity return through
 * onActivityResult. For a MeetStationYCProduct they go through handleSelectStation, which may
 * switch the city through MainActivity before passing the station to the presenter, while other
 * products pass it on directly. Product switches and returns home clear the presenter's start
 * address.
 */
package com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view;

import android.content.Intent;
import android.os.Bundle;

import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.BookCarModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.Station.MeetStationYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.StationModle;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.DataSubpage.station.SelectStationActivity;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.BaseBookFragment;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.presenter.AHomeJSZBusinessPresenter;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.lbs.Entity.YCLatLngPoi;

public class HomeJSZBusinessFragment extends ListBaseBusinessFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initHomeBaseBusinessPresenter() {
        // Supplies mAHomeBasePresenter, which the other methods null-check before use.
        mAHomeBasePresenter = new AHomeJSZBusinessPresenter(this);
    }

    @Override
    protected int getBusinessLayoutId() {
        return R.layout.fragment_home_jsz_business_layout;
    }

    @Override
    protected int getTopStartAnimatorViewId() {
        return R.id.lay_home_business_switch_tab;
    }

    @Override
    public void refreshContentLayout(BookCarModle.ProductType productType, YCProduct ycProduct) {
        super.refreshContentLayout(productType, ycProduct);
        // Each product switch drops the start address held by the presenter.
        if (mAHomeBasePresenter != null) {
            mAHomeBasePresenter.clearStartAddress();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results from the station request answered with SelectStationActivity's RESULT_CODE
        // and data are handled.
        if (requestCode == BaseBookFragment.QUERY_STATION_REQUEST_CODE
                && resultCode == SelectStationActivity.RESULT_CODE && data != null) {
            if (mAHomeBasePresenter != null) {
                // Station and city come from extras keyed by SelectStationActivity's simple class
                // name, the city with _city appended.
                StationModle stationModle = (StationModle) data.getSerializableExtra(SelectStationActivity.class.getSimpleName());
                String cityName = data.getStringExtra(SelectStationActivity.class.getSimpleName() + "_city");
                //设置车站
                if (stationModle == null) return;
                // Only a MeetStationYCProduct may switch city; any other product hands the station
                // to the presenter directly.
                if (mAHomeBasePresenter.getmCurrYCProduct() instanceof MeetStationYCProduct) {
                    handleSelectStation(cityName, stationModle);
                } else {
                    mAHomeBasePresenter.handleStation(stationModle, true);
                }
            }
        }
    }

    protected YCLatLngPoi convertYCLatLngPoi(StationModle stationPointModle, String cityName) {
        // The station name fills both name arguments; a null station yields null.
        if (stationPointModle == null) return null;
        return convertYCLatLngPoi(stationPointModle.getPosition().getLat(), stationPointModle.getPosition().getLng(),
                stationPointModle.getName(), stationPointModle.getName(), cityName);
    }

    private void handleSelectStation(String cityName, StationModle stationModle) {
        if (stationModle == null || mAHomeBasePresenter == null) return;
        // When checkChangeCity returns false, MainActivity moves to the station's location and the
        // region is refreshed before the presenter gets the station; both branches pass
        // isScrollCenter true.
        if (!checkChangeCity(cityName)) {
            ((MainActivity) this.getActivity()).changeCityAndBookCarModle(
                    convertYCLatLngPoi(stationModle, cityName),
                    mAHomeBasePresenter.getmCurrYCProduct(), false);
            refreshCurrentYCRegion();
            mAHomeBasePresenter.handleStation(stationModle, true);
        } else {
            mAHomeBasePresenter.handleStation(stationModle, true);
        }
    }

    @Override
    public void resetViewStatusWhileBackHome() {
        super.resetViewStatusWhileBackHome();
        if (mAHomeBasePresenter != null) {
            // Returning home clears the start address after the base reset.
            mAHomeBasePresenter.clearStartAddress();
        }
    }
}
