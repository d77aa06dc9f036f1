/*
 * Declares what a home-page presenter offers: taking start and end addresses, stations, airports,
 * flight numbers and selected dates. It also clears addresses, the flight number and the start
 * time, and returns the current region, station, airport, booking date and lower date limit. It
 * only states signatures, and behaviour lives in implementing classes.
 */
package com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.presenter;

import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AddressModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AirportModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.CarModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.FlightInfoModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.StationModle;
import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.MovePoiFromTypes;
import com.zentafen.android.lbs.Entity.YCRegion;

import java.util.Date;

public interface IHomeBusinessPresenter {
    /**
     * address and poi are typed Object, so an implementation has to check their runtime types
     * before use.
     */
    void handleAddress(Object address, Object poi, MovePoiFromTypes fromType);

    void handleStation(StationModle ycStation, boolean isNeedEstimate);

    StationModle getYCStation();

    void handleFlightNumber(FlightInfoModle currFlightInfoModle);

    void clearFlightNumber();

    /**
     * Single-argument form. The overload below adds a flag for checking the estimate again.
     */
    void handleDateSelectedResult(Date currDate);


    /**
     * 选择日期后有预估就走预估
     * @param currDate
     * @param isCheckEstimateAgain
     */
    void handleDateSelectedResult(Date currDate, boolean isCheckEstimateAgain);

    YCRegion getCurrentYCRegion();

    void handleAirPort(AirportModle airPortModle, boolean isNeedEstimate);

    AirportModle getYCAirport();

    Date getLowerLimitDate();

    void handleRecomendEndLocationClick();

    Date getBcDateTime();
    /**
     * 清空有值后变无值，重置开始时间
     */
    void clearStartTime();

    void resetAsapStatus();

    void loadAddress(YCProduct mCurrProduct);

    void clearStartAddress() ;

    void clearEndAddress();

    void handleStartAddressFromPoi(String address, boolean isPoi);

    /**
     * Overload taking a start AddressModle and a guessed end AddressModle instead of a string and
     * a flag.
     */
    void handleStartAddressFromPoi(AddressModle from, AddressModle guessTo);

    void handleEndAddress(AddressModle end, boolean isNeedPackData);

    void handleStartAddress(AddressModle start, boolean isNeedPackData);

    void loadBookCarDateTime(String bookTime, CarModle carModle);
}
