/*
 * Declares the operations a booking page presenter exposes to its view: handling start and end
 * addresses, stations, airports, dates, passengers and car models, loading estimate and car type
 * data, and creating the order. The implementations in this document extend an abstract base
 * presenter and override how the product is chosen. initYCProduct picks the product from the
 * booking model's list, getSelectProductPosition reports its index, and isLeftSelected reports the
 * tab state. Several load methods take the city short name, product id, fixed product id and car
 * type id, so callers can reload data for a product they have just switched to.
 */
package com.zentafen.android.YDBiz.Order.HomePage.BookCenter.presenter;

import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AddressModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AirportModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.CarModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.PassengerModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.StationModle;
import com.zentafen.android.BaseData.Model.UserModel.CorporateEntity;
import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.MovePoiFromTypes;
import com.zentafen.android.YDBiz.Order.utils.BookCarDateTime;
import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.Entity.YCRegion;

import java.util.Date;

public interface IBookPagePresenter {
    void handleStartAddress(AddressModle startAddress, boolean isCity);

    void handleEndAddress(AddressModle endAddress, boolean isCity);

    void loadAddress(YCProduct product);

    void handleAddress(Object mStartAddress, Object mEndAddress, MovePoiFromTypes ModleType);

    YCLatLng getStartAddressLatLng(Object startAddress);

    void initAllViewsData();

    void refreshAllViewsData();

    void changAccountInitData(CorporateEntity corporate_item);

    /**
     * The animation and normal presenters always return true; the switch presenter returns its
     * isSelected flag, which defaults to true.
     */
    boolean isLeftSelected();

    BookCarDateTime getBcDateTime();

    void loadCorporateModle(String enShort, int productId, int fixProductId, int car_type_id);

    void loadCarTypeID(String enShort, int productId, int fixProductId, int car_type_id, long id, int is_asap);

    /**
     * After a product switch, the normal presenter calls this with id 0 when the product has no
     * corporate model.
     */
    void loadCarModle(String enShort, int productId, int fixProductId, int car_type_id, long id, int is_asap);

    void loadBookCarDateTime(String enShort, CarModle carModle);

    void loadStartTime(boolean isEnd, boolean isUpdatePage);

    void loadEstimateData();

    void handleTaxiChargeMeterSelected(boolean checked);

    void handleTaxiOnlySelectLuxurySelected(boolean checked);

    void handleBargainingSelected(int selected);

    void handleCarModle(CarModle carModle, boolean isOpen);

    void goCreateOrder();

    void handleStation(StationModle modle, boolean isOpen);

    void handleAsapVisiable();

    void handleAirPort(AirportModle model, boolean isOpen);

    void handleDate(Date startDate, boolean isAsap);

    /**
     * The animation presenter's override names the third flag mIsEndAddress and only delegates to
     * the base.
     */
    void handleDate(Date startDate, boolean isAsap, boolean b);

    void handleSystemOrUserDecision();

    void handlePassenger(PassengerModle passenger);

    void loadPassenger();

    /**
     * Index of the current product within the booking model's product list; the animation
     * presenter always reports 0.
     */
    int getSelectProductPosition();

    Date getLowerLimitDate();

    void switchLocationAddress();

    void refreshTaxiRowViewStatus();

    void refreshAddressSwitchViewStatus();

    PassengerModle getPassagerModle();

    AirportModle getYCAirport();

    YCRegion getCurrentYCRegion();

    long getCorporateID();

    /**
     * Every implementation here returns null when the booking model or its product list is missing
     * or empty.
     */
    YCProduct initYCProduct();

    StationModle getYCStation();

    Integer[] getCorporateEntityCarTypeIds(long id);

    YCLatLng getEndAddressLatLng(Object mEndAddress);

    void refreshPageOnLogin();

    void changeCitybySearchAddress(Object ycaddress, String cityShort);

    YCProduct getYCProduct();
}
