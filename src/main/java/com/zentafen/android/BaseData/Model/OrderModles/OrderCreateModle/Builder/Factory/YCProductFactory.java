/*
 * Turns order-entry data into ready-to-fill YCProduct objects, either from loose dispatch
 * parameters or from cached city shortcut records (OrderShortContentBean), by choosing a concrete
 * builder from the product type id and the is_station flag and then resolving start and end
 * points. Endpoints come from the caller's coordinates, or from airports and stations looked up
 * through AssetsDataManager, whose b_positions are cleared on airports. The CityOrderShortData
 * overloads wrap one product per content bean into a BookCarModle and pick its display type from
 * the first bean. Every method is static and no state is kept between calls.
 */
package com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Factory;

import android.text.TextUtils;

import com.zentafen.android.BaseData.Model.CityOSModel.CityOrderShortData;
import com.zentafen.android.BaseData.Model.CityOSModel.OrderShortContentBean;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.BookCarModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProductInModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.AirPort.GivePlaneYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.AirPort.MeetPlaneYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.Station.GiveStationYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.Station.MeetStationYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.TimeHire.HotLineYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.TimeHire.TimeHireYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AddressModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AirportModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.FlightInfoModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.StationModle;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 订单参数填充工厂类
 */

public class YCProductFactory {
    private static final int NATIVE_OPEN = 1;

    /**
     * Compared with the is_station flag in the creators: a value equal to this (0) selects the
     * airport builders, and any other value, such as 1, selects the station builders.
     */
    private static final int PLANE_INT = 0;

    /**
     * Builds one product from loose dispatch values. airportCityCode is the city for every address
     * and lookup, and airportCode doubles as the station area code in the station branches. The
     * result is null for an unhandled productID. Endpoints may also be null when their coordinates
     * are missing or zero and no airport or station is found. The descriptive fields of
     * YCProductInModle stay empty strings, because only the product name is known here.
     */
    public static YCProduct creator(String productName, int productID, int fixedProductID,
                                    int isAsap, int isStation, int carTypeIds,
                                    long startTime, int timeControl, String airportCode,
                                    String airportCityCode, String dispatchFromPos, String dispatchStartAddress,
                                    String dispatchStartLng, String dispatchStartLat, String dispatchEndAddress,
                                    String dispatchToPos, String dispatchEndLng, String dispatchEndLat,
                                    int fullMenuSwitch, int systemDecision, int orderMaxDays) {
        // Only ids 8, 7, 13, 11, 12 and 1 produce a product. Any other id falls to the default
        // branch and yields null, so callers must handle a null product.
        switch (productID) {
            case 8:
                // For id 8, isStation 0 builds GivePlaneYCProduct and, for example, isStation 1 or
                // 2 builds GiveStationYCProduct. The start address comes from the dispatch start
                // fields in both branches; only the end point differs.
                if (isStation == PLANE_INT) {
                    // The end point is the airport found by toAirPort, by code when airportCode is
                    // non-empty, otherwise the city's first airport for this productID.
                    // buildIsNeedManualDispatch gets 0 when isAsap is 1 and 1 for any other value,
                    // e.g. isAsap 0 gives 1.
                    return new GivePlaneYCProduct.GivePlaneBuilder()
                            .buildFixProductID(fixedProductID)
                            .buildProductIn(new YCProductInModle(productName, "", "", ""))
                            .buildProductID(productID)
                            .buildIsAsap(isAsap)
                            .buildInCoordType("baidu")
                            .buildStartTime(startTime)
                            .buildTimeControl(timeControl)
                            .buildStartAddress(toStartAddress(airportCityCode, dispatchFromPos, dispatchStartAddress, dispatchStartLat, dispatchStartLng))
                            .buildEndAddress(toAirPort(airportCityCode, airportCode, productID))
                            .buildCarTypeIds(carTypeIds)
                            .buildCarModle(null)
                            .buildIsNeedManualDispatch(isAsap == 1 ? 0 : 1)
                            .buildCorporate(null)
                            .buildFullMenuSwitch(fullMenuSwitch)
                            .buildOrderMaxDays(orderMaxDays)
                            .buildSystemDecision(systemDecision)
                            .create();
                } else {
                    // The end point is the station found through toStation. With an empty
                    // airportCityCode it is null even when airportCode is set, because that helper
                    // needs a city for both of its lookups.
                    return new GiveStationYCProduct.GiveStationYCProductBuilder()
                            .buildFixProductID(fixedProductID)
                            .buildProductIn(new YCProductInModle(productName, "", "", ""))
                            .buildProductID(productID)
                            .buildIsAsap(isAsap)
                            .buildInCoordType("baidu")
                            .buildStartTime(startTime)
                            .buildTimeControl(timeControl)
                            .buildStartAddress(toStartAddress(airportCityCode, dispatchFromPos, dispatchStartAddress, dispatchStartLat, dispatchStartLng))
                            .buildEndAddress(toStation(airportCityCode, airportCode, productID))
                            .buildCarTypeIds(carTypeIds)
                            .buildCarModle(null)
                            .buildIsNeedManualDispatch(isAsap == 1 ? 0 : 1)
                            .buildCorporate(null)
                            .buildFullMenuSwitch(fullMenuSwitch)
                            .buildOrderMaxDays(orderMaxDays)
                            .buildSystemDecision(systemDecision)
                            .create();
                }
            // For id 7 the roles of the endpoints are swapped relative to id 8. The airport or
            // station becomes the start, and the dispatch end fields become the end address.
            case 7:
                if (isStation == PLANE_INT) {
                    // toEndAddress here needs a non-empty to-position and non-zero end
                    // coordinates. It does not need a city and leaves the city empty in the
                    // resulting AddressModle.
                    return new MeetPlaneYCProduct.MeetPlaneYCProductBuilder()
                            .buildFixProductID(fixedProductID)
                            .buildProductIn(new YCProductInModle(productName, "", "", ""))
                            .buildProductID(productID)
                            .buildIsAsap(isAsap)
                            .buildInCoordType("baidu")
                            .buildStartTime(startTime)
                            .buildTimeControl(timeControl)
                            .buildStartAddress(toAirPort(airportCityCode, airportCode, productID))
                            .buildEndAddress(toEndAddress(dispatchEndAddress, dispatchToPos, dispatchEndLat, dispatchEndLng))
                            .buildCarTypeIds(carTypeIds)
                            .buildCarModle(null)
                            .buildIsNeedManualDispatch(isAsap == 1 ? 0 : 1)
                            .buildCorporate(null)
                            .buildFullMenuSwitch(fullMenuSwitch)
                            .buildOrderMaxDays(orderMaxDays)
                            .buildSystemDecision(systemDecision)
                            .create();
                } else {
                    // The station start is resolved from airportCityCode and airportCode exactly
                    // as the station end is for id 8.
                    return new MeetStationYCProduct.MeetStationYCProductBuilder()
                            .buildFixProductID(fixedProductID)
                            .buildProductIn(new YCProductInModle(productName, "", "", ""))
                            .buildProductID(productID)
                            .buildIsAsap(isAsap)
                            .buildInCoordType("baidu")
                            .buildStartTime(startTime)
                            .buildTimeControl(timeControl)
                            .buildStartAddress(toStation(airportCityCode, airportCode, productID))
                            .buildEndAddress(toEndAddress(dispatchEndAddress, dispatchToPos, dispatchEndLat, dispatchEndLng))
                            .buildCarTypeIds(carTypeIds)
                            .buildCarModle(null)
                            .buildIsNeedManualDispatch(isAsap == 1 ? 0 : 1)
                            .buildCorporate(null)
                            .buildFullMenuSwitch(fullMenuSwitch)
                            .buildOrderMaxDays(orderMaxDays)
                            .buildSystemDecision(systemDecision)
                            .create();
                }

            // Both endpoints come from the caller's dispatch fields, so either one is null when
            // its position text is empty or its coordinates parse to zero. This builder exposes
            // buildFixProductId rather than buildFixProductID.
            case 13:
                return new HotLineYCProduct.HotLineYCProductBuilder()
                        .buildFixProductId(fixedProductID)
                        .buildProductIn(new YCProductInModle(productName, "", "", ""))
                        .buildProductID(productID)
                        .buildIsAsap(isAsap)
                        .buildInCoordType("baidu")
                        .buildStartTime(startTime)
                        .buildTimeControl(timeControl)
                        .buildStartAddress(toStartAddress(airportCityCode, dispatchFromPos, dispatchStartAddress, dispatchStartLat, dispatchStartLng))
                        .buildEndAddress(toEndAddress(dispatchEndAddress, dispatchToPos, dispatchEndLat, dispatchEndLng))
                        .buildCarTypeIds(carTypeIds)
                        .buildCarModle(null)
                        .buildIsNeedManualDispatch(isAsap == 1 ? 0 : 1)
                        .buildCorporate(null)
                        .buildFullMenuSwitch(fullMenuSwitch)
                        .buildOrderMaxDays(orderMaxDays)
                        .buildSystemDecision(systemDecision)
                        .create();
            // Ids 11, 12 and 1 fall through to one TimeHireYCProduct branch. Unlike the other
            // branches of this method, it sets no fixed product id.
            case 11:
            case 12:
            case 1:
                return new TimeHireYCProduct.TimeHireYCProductBuilder()
                        .buildProductIn(new YCProductInModle(productName, "", "", ""))
                        .buildProductID(productID)
                        .buildIsAsap(isAsap)
                        .buildInCoordType("baidu")
                        .buildStartTime(startTime)
                        .buildTimeControl(timeControl)
                        .buildStartAddress(toStartAddress(airportCityCode, dispatchFromPos, dispatchStartAddress, dispatchStartLat, dispatchStartLng))
                        .buildEndAddress(toEndAddress(dispatchEndAddress, dispatchToPos, dispatchEndLat, dispatchEndLng))
                        .buildCarTypeIds(carTypeIds)
                        .buildCarModle(null)
                        .buildIsNeedManualDispatch(isAsap == 1 ? 0 : 1)
                        .buildCorporate(null)
                        .buildFullMenuSwitch(fullMenuSwitch)
                        .buildOrderMaxDays(orderMaxDays)
                        .buildSystemDecision(systemDecision)
                        .create();
            // Reached for any productID not listed above.
            default:
                return null;
        }
    }

    /**
     * Builds one product from a cached shortcut bean. city is passed to address construction and
     * to the airport and station lookups. startAddress is used only as a fallback when the bean
     * carries no start position. A null bean or an unhandled type id gives null. Here the
     * YCProductInModle is filled with the bean's name, background image, hotline card image and
     * description.
     */
    public static YCProduct creator(String city, OrderShortContentBean orderShortContentBean, AddressModle startAddress) {
        if (orderShortContentBean != null) {
            // The same type ids as the loose-parameter creator are handled, and the airport or
            // station choice again compares is_station against PLANE_INT.
            switch (orderShortContentBean.getProduct_type_id()) {
                case 13:
                    // The default start and end addresses are produced by second calls to the same
                    // helpers. When the bean has its own coordinates they are separate
                    // AddressModle objects. When it falls back to startAddress, the current and
                    // default start are the same object as the caller's, so editing one changes
                    // the other.
                    return new HotLineYCProduct.HotLineYCProductBuilder()
                            .buildFixProductId(orderShortContentBean.getFixed_product_id())
                            .buildProductIn(new YCProductInModle(orderShortContentBean.getName(), orderShortContentBean.getBackground_image(), orderShortContentBean.getHotline_card_image(), orderShortContentBean.getDesc()))
                            .buildProductID(orderShortContentBean.getProduct_type_id())
                            .buildIsAsap(orderShortContentBean.getIs_asap())
                            .buildInCoordType("baidu")
                            .buildStartTime(orderShortContentBean.getStart_time())
                            .buildTimeControl(orderShortContentBean.getTime_control())
                            .buildStartAddress(toStartAddress(city, orderShortContentBean, startAddress))
                            .buildDefaultStartAddress(toStartAddress(city, orderShortContentBean, startAddress))
                            .buildEndAddress(toEndAddress(orderShortContentBean))
                            .buildDefaultEndAddress(toEndAddress(orderShortContentBean))
                            .buildLockStart(orderShortContentBean.getIs_lock_start())
                            .buildLockEnd(orderShortContentBean.getIs_lock_end())
                            .buildCarTypeIds(orderShortContentBean.getCar_type_id())
                            .buildIsUseCarTypeId(orderShortContentBean.getIs_use_cartypeid())
                            .buildCarModle(null)
                            .buildIsNeedManualDispatch(orderShortContentBean.getIs_asap() == 1 ? 0 : 1)
                            .buildCorporate(null)
                            .buildFullMenuSwitch(orderShortContentBean.getFull_menu_switch())
                            .buildSystemDecision(orderShortContentBean.getSystem_decision())
                            .buildOrderMaxDays(orderShortContentBean.getOrder_max_days())
                            .buildHotDescUrl(orderShortContentBean.getHot_desc_url())
                            .buildHotBtnText(orderShortContentBean.getHot_btn_text())
                            .buildDestinationCity(orderShortContentBean.getDest_city())
                            .create();
                // Types 11, 12 and 1 share the time-hire builder. This branch is the only one that
                // also carries the bean's bargain and taximeter flags, and it sets no default
                // addresses.
                case 11:
                case 12:
                case 1:
                    return new TimeHireYCProduct.TimeHireYCProductBuilder()
                            .buildFixProductId(orderShortContentBean.getFixed_product_id())
                            .buildProductIn(new YCProductInModle(orderShortContentBean.getName(), orderShortContentBean.getBackground_image(), orderShortContentBean.getHotline_card_image(), orderShortContentBean.getDesc()))
                            .buildProductID(orderShortContentBean.getProduct_type_id())
                            .buildIsAsap(orderShortContentBean.getIs_asap())
                            .buildInCoordType("baidu")
                            .buildStartTime(orderShortContentBean.getStart_time())
                            .buildTimeControl(orderShortContentBean.getTime_control())
                            .buildStartAddress(toStartAddress(city, orderShortContentBean, startAddress))
                            .buildEndAddress(toEndAddress(orderShortContentBean))
                            .buildLockStart(orderShortContentBean.getIs_lock_start())
                            .buildLockEnd(orderShortContentBean.getIs_lock_end())
                            .buildCarTypeIds(orderShortContentBean.getCar_type_id())
                            .buildIsUseCarTypeId(orderShortContentBean.getIs_use_cartypeid())
                            .buildCarModle(null)
                            .buildIsNeedManualDispatch(orderShortContentBean.getIs_asap() == 1 ? 0 : 1)
                            .buildCorporate(null)
                            .buildFullMenuSwitch(orderShortContentBean.getFull_menu_switch())
                            .buildSystemDecision(orderShortContentBean.getSystem_decision())
                            .buildOrderMaxDays(orderShortContentBean.getOrder_max_days())
                            .buildIsBargain(orderShortContentBean.getIs_bargain())
                            .buildIsTaximeter(orderShortContentBean.getIs_taximeter())
                            .buildDestinationCity(orderShortContentBean.getDest_city())
                            .create();
                case 7:
                    // is_station 0 selects MeetPlaneYCProduct, whose start is the airport named by
                    // the bean's area_code. With an empty area_code it is the city's first airport
                    // for this type id.
                    if (orderShortContentBean.getIs_station() == PLANE_INT) {
                        return new MeetPlaneYCProduct.MeetPlaneYCProductBuilder()
                                .buildFixProductID(orderShortContentBean.getFixed_product_id())
                                .buildProductIn(new YCProductInModle(orderShortContentBean.getName(), orderShortContentBean.getBackground_image(), orderShortContentBean.getHotline_card_image(), orderShortContentBean.getDesc()))
                                .buildProductID(orderShortContentBean.getProduct_type_id())
                                .buildIsAsap(orderShortContentBean.getIs_asap())
                                .buildInCoordType("baidu")
                                .buildStartTime(orderShortContentBean.getStart_time())
                                .buildTimeControl(orderShortContentBean.getTime_control())
                                .buildStartAddress(toAirPort(city, orderShortContentBean, orderShortContentBean.getProduct_type_id()))
                                .buildEndAddress(toEndAddress(orderShortContentBean))
                                .buildLockStart(orderShortContentBean.getIs_lock_start())
                                .buildLockEnd(orderShortContentBean.getIs_lock_end())
                                .buildCarTypeIds(orderShortContentBean.getCar_type_id())
                                .buildIsUseCarTypeId(orderShortContentBean.getIs_use_cartypeid())
                                .buildCarModle(null)
                                .buildIsNeedManualDispatch(orderShortContentBean.getIs_asap() == 1 ? 0 : 1)
                                .buildCorporate(null)
                                .buildFullMenuSwitch(orderShortContentBean.getFull_menu_switch())
                                .buildSystemDecision(orderShortContentBean.getSystem_decision())
                                .buildOrderMaxDays(orderShortContentBean.getOrder_max_days())
                                .create();
                    } else {
                        // The station start uses the bean's area_code as the station key, or the
                        // city's first station when area_code is empty. The end address needs the
                        // bean's to_pos, end_lat and end_lng.
                        return new MeetStationYCProduct.MeetStationYCProductBuilder()
                                .buildFixProductID(orderShortContentBean.getFixed_product_id())
                                .buildProductIn(new YCProductInModle(orderShortContentBean.getName(), orderShortContentBean.getBackground_image(), orderShortContentBean.getHotline_card_image(), orderShortContentBean.getDesc()))
                                .buildProductID(orderShortContentBean.getProduct_type_id())
                                .buildIsAsap(orderShortContentBean.getIs_asap())
                                .buildInCoordType("baidu")
                                .buildStartTime(orderShortContentBean.getStart_time())
                                .buildTimeControl(orderShortContentBean.getTime_control())
                                .buildStartAddress(toStation(city, orderShortContentBean, orderShortContentBean.getProduct_type_id()))
                                .buildEndAddress(toEndAddress(orderShortContentBean))
                                .buildLockStart(orderShortContentBean.getIs_lock_start())
                                .buildLockEnd(orderShortContentBean.getIs_lock_end())
                                .buildCarTypeIds(orderShortContentBean.getCar_type_id())
                                .buildIsUseCarTypeId(orderShortContentBean.getIs_use_cartypeid())
                                .buildCarModle(null)
                                .buildIsNeedManualDispatch(orderShortContentBean.getIs_asap() == 1 ? 0 : 1)
                                .buildCorporate(null)
                                .buildFullMenuSwitch(orderShortContentBean.getFull_menu_switch())
                                .buildSystemDecision(orderShortContentBean.getSystem_decision())
                                .buildOrderMaxDays(orderShortContentBean.getOrder_max_days())
                                .create();
                    }
                // For type 8 the airport or station is the end point. Its default end is a second
                // lookup, so current and default end are distinct model objects.
                case 8:
                    if (orderShortContentBean.getIs_station() == PLANE_INT) {
                        // Each toAirPort call queries AssetsDataManager again and clears
                        // b_positions on its own result before it is stored.
                        return new GivePlaneYCProduct.GivePlaneBuilder()
                                .buildFixProductID(orderShortContentBean.getFixed_product_id())
                                .buildProductIn(new YCProductInModle(orderShortContentBean.getName(), orderShortContentBean.getBackground_image(), orderShortContentBean.getHotline_card_image(), orderShortContentBean.getDesc()))
                                .buildProductID(orderShortContentBean.getProduct_type_id())
                                .buildIsAsap(orderShortContentBean.getIs_asap())
                                .buildInCoordType("baidu")
                                .buildStartTime(orderShortContentBean.getStart_time())
                                .buildTimeControl(orderShortContentBean.getTime_control())
                                .buildStartAddress(toStartAddress(city, orderShortContentBean, startAddress))
                                .buildEndAddress(toAirPort(city, orderShortContentBean, orderShortContentBean.getProduct_type_id()))
                                .buildDefaultEndAddress(toAirPort(city, orderShortContentBean, orderShortContentBean.getProduct_type_id()))
                                .buildLockStart(orderShortContentBean.getIs_lock_start())
                                .buildLockEnd(orderShortContentBean.getIs_lock_end())
                                .buildCarTypeIds(orderShortContentBean.getCar_type_id())
                                .buildIsUseCarTypeId(orderShortContentBean.getIs_use_cartypeid())
                                .buildCarModle(null)
                                .buildIsNeedManualDispatch(orderShortContentBean.getIs_asap() == 1 ? 0 : 1)
                                .buildCorporate(null)
                                .buildFullMenuSwitch(orderShortContentBean.getFull_menu_switch())
                                .buildSystemDecision(orderShortContentBean.getSystem_decision())
                                .buildOrderMaxDays(orderShortContentBean.getOrder_max_days())
                                .create();
                    } else {
                        return new GiveStationYCProduct.GiveStationYCProductBuilder()
                                .buildFixProductID(orderShortContentBean.getFixed_product_id())
                                .buildProductIn(new YCProductInModle(orderShortContentBean.getName(), orderShortContentBean.getBackground_image(), orderShortContentBean.getHotline_card_image(), orderShortContentBean.getDesc()))
                                .buildProductID(orderShortContentBean.getProduct_type_id())
                                .buildIsAsap(orderShortContentBean.getIs_asap())
                                .buildInCoordType("baidu")
                                .buildStartTime(orderShortContentBean.getStart_time())
                                .buildTimeControl(orderShortContentBean.getTime_control())
                                .buildStartAddress(toStartAddress(city, orderShortContentBean, startAddress))
                                .buildEndAddress(toStation(city, orderShortContentBean, orderShortContentBean.getProduct_type_id()))
                                .buildDefaultEndAddress(toStation(city, orderShortContentBean, orderShortContentBean.getProduct_type_id()))
                                .buildLockStart(orderShortContentBean.getIs_lock_start())
                                .buildLockEnd(orderShortContentBean.getIs_lock_end())
                                .buildCarTypeIds(orderShortContentBean.getCar_type_id())
                                .buildIsUseCarTypeId(orderShortContentBean.getIs_use_cartypeid())
                                .buildCarModle(null)
                                .buildIsNeedManualDispatch(orderShortContentBean.getIs_asap() == 1 ? 0 : 1)
                                .buildCorporate(null)
                                .buildFullMenuSwitch(orderShortContentBean.getFull_menu_switch())
                                .buildSystemDecision(orderShortContentBean.getSystem_decision())
                                .buildOrderMaxDays(orderShortContentBean.getOrder_max_days())
                                .create();
                    }
                // Any other type id yields null. That null is still added to product lists by the
                // BookCarModle creators.
                default:
                    return null;
            }
        }
        return null;
    }

    /**
     * Wraps one city shortcut record into a BookCarModle. It copies name, introduction, red-dot
     * flag and icon, then builds one product per content bean through creator(city, bean,
     * startAddress). The display type is decided from the first bean alone, whatever the list
     * size, which differs from creator(CityOrderShortData, AddressModle). A null record gives
     * null.
     */
    public static BookCarModle creatorByCityOrderShortData(CityOrderShortData cityOrderShortData, AddressModle startAddress) {
        if (cityOrderShortData != null) {
            BookCarModle bookCarModle = new BookCarModle();
            bookCarModle.setName(cityOrderShortData.getName());
            bookCarModle.setIntroduction(cityOrderShortData.getIntroduction());
            bookCarModle.setShow_red_dot(cityOrderShortData.getShow_red_dot());
            bookCarModle.setIconUrl(cityOrderShortData.getIcon());
            RealmList<OrderShortContentBean> orderShortContentBeenList = cityOrderShortData.getContent();
            List<YCProduct> ycProductList = new ArrayList<>();
            // With null or empty content neither setYcProductList nor setmType is called, so those
            // fields keep whatever BookCarModle starts with.
            if (orderShortContentBeenList != null && orderShortContentBeenList.size() > 0) {
                for (int i = 0; i < orderShortContentBeenList.size(); i++) {
                    // Null products from unhandled type ids are added as they are, so the list has
                    // one entry per bean in content order until a reverse below.
                    ycProductList.add(creator(cityOrderShortData.getCity(), orderShortContentBeenList.get(i), startAddress));
                }
                bookCarModle.setYcProductList(ycProductList);
                // Only the first bean decides the type. A null first bean leaves the type unset
                // while the product list is still stored.
                OrderShortContentBean orderShortContentBean = orderShortContentBeenList.get(0);
                if (orderShortContentBean != null) {
                    // Type 1 gives ASAP when is_asap is 1 and YYYC for any other is_asap value,
                    // for example 0.
                    if (orderShortContentBean.getProduct_type_id() == 1) {
                        if (orderShortContentBean.getIs_asap() == 1) {
                            bookCarModle.setmType(BookCarModle.ProductType.ASAP);
                        } else {
                            bookCarModle.setmType(BookCarModle.ProductType.YYYC);
                        }
                    } else if (orderShortContentBean.getProduct_type_id() == 13) {
                        bookCarModle.setmType(BookCarModle.ProductType.RMLX);
                    } else if (orderShortContentBean.getProduct_type_id() == 7 || orderShortContentBean.getProduct_type_id() == 8) {
                        // For types 7 and 8, is_station 1 gives JSZ and every other value, such as
                        // 0, gives JSJ.
                        if (orderShortContentBean.getIs_station() == 1) {
                            bookCarModle.setmType(BookCarModle.ProductType.JSZ);
                        } else {
                            bookCarModle.setmType(BookCarModle.ProductType.JSJ);
                        }
                        // Reversing only when the first bean is type 8 puts its products in the
                        // opposite order. For example, beans [8, 7] become products [7, 8]. A
                        // single [8] is unchanged, and [8, 7, 13] becomes [13, 7, 8].
                        if (orderShortContentBean.getProduct_type_id() == 8) {
                            Collections.reverse(ycProductList);
                        }
                    } else if (orderShortContentBean.getProduct_type_id() == 11 || orderShortContentBean.getProduct_type_id() == 12) {
                        // Types 11 and 12 give BSYC. Any type outside 1, 13, 7, 8, 11 and 12
                        // leaves the type unset.
                        bookCarModle.setmType(BookCarModle.ProductType.BSYC);
                    }
                }
            }
            return bookCarModle;

        }
        return null;
    }

    /**
     * Same wrapping as creatorByCityOrderShortData, but the type rule depends on how many beans
     * there are. One bean can only produce ASAP, YYYC or RMLX. Two or more can only produce JSZ,
     * JSJ or BSYC. For example, a single type-7 bean or a list whose first bean is type 1 gets no
     * type.
     */
    public static BookCarModle creator(CityOrderShortData cityOrderShortData, AddressModle startAddress) {
        if (cityOrderShortData != null) {
            BookCarModle bookCarModle = new BookCarModle();
            bookCarModle.setName(cityOrderShortData.getName());
            bookCarModle.setIntroduction(cityOrderShortData.getIntroduction());
            bookCarModle.setShow_red_dot(cityOrderShortData.getShow_red_dot());
            bookCarModle.setIconUrl(cityOrderShortData.getIcon());
            RealmList<OrderShortContentBean> orderShortContentBeenList = cityOrderShortData.getContent();
            List<YCProduct> ycProductList = new ArrayList<>();
            if (orderShortContentBeenList != null && orderShortContentBeenList.size() > 0) {
                for (int i = 0; i < orderShortContentBeenList.size(); i++) {
                    ycProductList.add(creator(cityOrderShortData.getCity(), orderShortContentBeenList.get(i), startAddress));
                }
                bookCarModle.setYcProductList(ycProductList);
                // A lone bean is dereferenced directly, so content holding a single null element
                // fails here.
                if (orderShortContentBeenList.size() == 1) {
                    OrderShortContentBean orderShortContentBean = orderShortContentBeenList.get(0);
                    if (orderShortContentBean.getProduct_type_id() == 1) {
                        if (orderShortContentBean.getIs_asap() == 1) {
                            bookCarModle.setmType(BookCarModle.ProductType.ASAP);
                        } else {
                            bookCarModle.setmType(BookCarModle.ProductType.YYYC);
                        }
                    } else if (orderShortContentBean.getProduct_type_id() == 13) {
                        bookCarModle.setmType(BookCarModle.ProductType.RMLX);
                    }
                } else if (orderShortContentBeenList.size() >= 2) {
                    // With two or more beans the first bean's type is still what counts. Types 7
                    // or 8 select the airport-or-station display.
                    if (orderShortContentBeenList.get(0) != null && (orderShortContentBeenList.get(0).getProduct_type_id() == 7 || orderShortContentBeenList.get(0).getProduct_type_id() == 8)) {
                        //机场类型
                        if (orderShortContentBeenList.get(0).getIs_station() == 1) {
                            bookCarModle.setmType(BookCarModle.ProductType.JSZ);
                        } else {
                            bookCarModle.setmType(BookCarModle.ProductType.JSJ);
                        }
                        // The list is reversed only when the first two beans are 8 then 7. For
                        // example, [8, 7] becomes [7, 8], while [8, 8] and [7, 8] stay in order.
                        // Because the whole list is reversed, [8, 7, 11] becomes [11, 7, 8].
                        if (orderShortContentBeenList.get(0).getProduct_type_id() == 8 && orderShortContentBeenList.get(1).getProduct_type_id() == 7) {
                            //改变顺序
                            Collections.reverse(ycProductList);
                        }
                    } else if (orderShortContentBeenList.get(0) != null && (orderShortContentBeenList.get(0).getProduct_type_id() == 11 || orderShortContentBeenList.get(0).getProduct_type_id() == 12)) {
                        bookCarModle.setmType(BookCarModle.ProductType.BSYC);
                    }
                }
            }
            return bookCarModle;

        }
        return null;
    }

    /**
     * Finds the city's shortcut record that offers type 1 with is_asap 0 and wraps it with
     * creator(CityOrderShortData, AddressModle). An empty city code, no records, or no such bean
     * gives null.
     */
    public static BookCarModle queryBookService(String cityCode) {
        if (TextUtils.isEmpty(cityCode)) {
            return null;
        }
        List<CityOrderShortData> cityOrderShortDataList = AssetsDataManager.getInstance().queryAllCityOrderShortDataByCity(cityCode);
        if (cityOrderShortDataList != null && cityOrderShortDataList.size() != 0) {
            CityOrderShortData cityOS = null;
            for (int i = 0; i < cityOrderShortDataList.size(); i++) {
                if (cityOrderShortDataList.get(i) != null && cityOrderShortDataList.get(i).getContent() != null && cityOrderShortDataList.get(i).getContent().size() > 0) {
                    // The break leaves only this inner loop and scanning continues over later
                    // records, so cityOS ends as the last record that contains a matching bean,
                    // not the first.
                    for (int j = 0; j < cityOrderShortDataList.get(i).getContent().size(); j++) {
                        OrderShortContentBean orderShortContentBean = cityOrderShortDataList.get(i).getContent().get(j);
                        if (orderShortContentBean != null && orderShortContentBean.getProduct_type_id() == 1 && orderShortContentBean.getIs_asap() == 0) {//预约用车
                            cityOS = cityOrderShortDataList.get(i);
                            break;
                        }
                    }
                }
            }
            if (cityOS != null) {
                // A null start address means products get a start point only when their bean
                // carries from_pos and start coordinates.
                return creator(cityOS, null);
            }
        }
        return null;
    }


    /**
     * Builds the start from the bean when from_pos, start_lat and start_lng are all non-empty;
     * start_address may be empty and the district is left empty. Otherwise it returns the caller's
     * startAddress instance itself, not a copy, or null when that is null too.
     */
    private static AddressModle toStartAddress(String city, OrderShortContentBean shortContentBean, AddressModle startAddress) {
        if (shortContentBean != null && !TextUtils.isEmpty(shortContentBean.getFrom_pos()) && !TextUtils.isEmpty(shortContentBean.getStart_lat()) && !TextUtils.isEmpty(shortContentBean.getStart_lng())) {
            return new AddressModle(shortContentBean.getFrom_pos(), shortContentBean.getStart_address(), city, "", shortContentBean.getStart_lat(), shortContentBean.getStart_lng());
        } else if (startAddress != null) {
            return startAddress;
        } else {
            return null;
        }
    }

    /**
     * Requires a non-empty city, position text and coordinates, and both coordinates must parse to
     * non-zero numbers. For example, lat "0" or "0.0" with lng "116.4" returns null. The emptiness
     * checks run first through short-circuit evaluation, so parseDouble is never given an empty
     * string. Non-numeric text still throws NumberFormatException to the caller.
     */
    private static AddressModle toStartAddress(String city, String dispatchFromPos, String dispatchStartAddress, String dispatchStartLat, String dispatchStartLng) {
        if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(dispatchFromPos) && !TextUtils.isEmpty(dispatchStartLat) && !TextUtils.isEmpty(dispatchStartLng) && Double.parseDouble(dispatchStartLat) != 0 && Double.parseDouble(dispatchStartLng) != 0) {
            return new AddressModle(dispatchFromPos, dispatchStartAddress, city, "", dispatchStartLat, dispatchStartLng);
        } else {
            return null;
        }
    }

    /**
     * The city code and city name come from the bean's dest_city fields, not from the shortcut
     * record's city. Missing to_pos or end coordinates give null.
     */
    private static AddressModle toEndAddress(OrderShortContentBean shortContentBean) {
        if (shortContentBean != null && !TextUtils.isEmpty(shortContentBean.getTo_pos()) && !TextUtils.isEmpty(shortContentBean.getEnd_lat()) && !TextUtils.isEmpty(shortContentBean.getEnd_lng())) {
            return new AddressModle(shortContentBean.getTo_pos(), shortContentBean.getEnd_address(), shortContentBean.getDest_city(), shortContentBean.getDest_city_name(), shortContentBean.getEnd_lat(), shortContentBean.getEnd_lng());
        } else {
            return null;
        }
    }

    /**
     * Same zero-coordinate rule as the string start helper, but no city is required and the
     * resulting city and district are empty strings. The position text goes first and the address
     * second, matching the bean-based helper.
     */
    private static AddressModle toEndAddress(String dispatchEndAddress, String dispatchToPos, String dispatchEndLat, String dispatchEndLng) {
        if (!TextUtils.isEmpty(dispatchToPos) && !TextUtils.isEmpty(dispatchEndLng) && !TextUtils.isEmpty(dispatchEndLat) && Double.parseDouble(dispatchEndLng) != 0 && Double.parseDouble(dispatchEndLat) != 0) {
            return new AddressModle(dispatchToPos, dispatchEndAddress, "", "", dispatchEndLat, dispatchEndLng);
        } else {
            return null;
        }
    }

    /**
     * A non-empty area_code picks that exact airport in the city. Otherwise the city's first
     * airport for productID is used. Whatever is found has b_positions set to null before it is
     * returned, so callers never receive them from here.
     */
    private static AirportModle toAirPort(String city, OrderShortContentBean shortContentBean, int productID) {
        AirportModle airportModle = null;
        if (shortContentBean != null && !TextUtils.isEmpty(shortContentBean.getArea_code())) {
            airportModle = AssetsDataManager.getInstance().queryAirportByCityAreaCode(city, shortContentBean.getArea_code());
        } else {
            airportModle = toDefaultAirPost(city, productID);
        }
        if (airportModle != null) {
            airportModle.setB_positions(null);
        }
        return airportModle;
    }

    /**
     * Takes the first airport returned for the city and product id, or null when the query gives
     * nothing. getFixProductID also uses it to pick a fallback airport.
     */
    private static AirportModle toDefaultAirPost(String city, int productID) {
        AirportModle airportModle = null;
        List<AirportModle> airportModleList = AssetsDataManager.getInstance().queryAirportsByCityShort(city, productID);
        if (airportModleList != null && airportModleList.size() > 0) {
            airportModle = airportModleList.get(0);
        }
        if (airportModle != null) {
            airportModle.setB_positions(null);
        }
        return airportModle;
    }

    /**
     * An airport code takes priority even with an empty city. With no code but a city, the first
     * airport for productID is used. With neither, the result is null.
     */
    private static AirportModle toAirPort(String city, String airportCode, int productID) {
        AirportModle airportModle = null;
        if (airportCode != null && !TextUtils.isEmpty(airportCode)) {
            airportModle = AssetsDataManager.getInstance().queryAirportByCityAreaCode(city, airportCode);
        } else if (!TextUtils.isEmpty(city)) {
            List<AirportModle> airportModleList = AssetsDataManager.getInstance().queryAirportsByCityShort(city, productID);
            if (airportModleList != null && airportModleList.size() > 0) {
                airportModle = airportModleList.get(0);
            }
        }
        if (airportModle != null) {
            airportModle.setB_positions(null);
        }
        return airportModle;
    }

    /**
     * A non-empty area_code selects one station by city and code. Otherwise the city's first
     * station for productID is used. Unlike the airport helpers, the station model is returned as
     * queried.
     */
    private static StationModle toStation(String city, OrderShortContentBean shortContentBean, int productID) {
        if (shortContentBean != null && !TextUtils.isEmpty(shortContentBean.getArea_code())) {
            return AssetsDataManager.getInstance().queryStationtByCityAreaCode(city, shortContentBean.getArea_code());
        } else {
            return toDefaultStation(city, productID);
        }
    }

    /**
     * Returns the first station in the query result, or null when the list is null or empty.
     */
    private static StationModle toDefaultStation(String city, int productID) {
        StationModle stationModle = null;
        List<StationModle> stationModleList = AssetsDataManager.getInstance().queryStationsByCityShort(city, productID);
        if (stationModleList != null && stationModleList.size() > 0) {
            stationModle = stationModleList.get(0);
        }
        return stationModle;
    }

    /**
     * Both lookups need a non-empty city. With an empty city the result is null even if a station
     * code is given, which differs from the string airport helper.
     */
    private static StationModle toStation(String city, String airportCode, int productID) {
        if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(airportCode)) {
            return AssetsDataManager.getInstance().queryStationtByCityAreaCode(city, airportCode);
        } else if (!TextUtils.isEmpty(city)) {
            List<StationModle> stationModleList = AssetsDataManager.getInstance().queryStationsByCityShort(city, productID);
            if (stationModleList != null && stationModleList.size() > 0) {
                return stationModleList.get(0);
            }
        }
        return null;
    }

    /**
     * True only for the two station product classes. Null and every other product give false.
     */
    public static boolean isStation(YCProduct ycProduct) {
        if (ycProduct == null) {
            return false;
        } else {
            if (ycProduct instanceof MeetStationYCProduct || ycProduct instanceof GiveStationYCProduct) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Wraps positionOpenService: any index of 0 or more counts as offered, and -1 does not.
     */
    public static boolean hasOpenService(YCProduct currentYCProduct, String cityCode) {
        int position = positionOpenService(currentYCProduct, cityCode);
        if (position >= 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs the same search as positionOpenService but returns the matching record instead of its
     * index. A null product, empty city code, or no match gives null.
     */
    public static CityOrderShortData cityDataOpenService(YCProduct currentYCProduct, String cityCode) {
        if (currentYCProduct == null || TextUtils.isEmpty(cityCode)) {
            return null;
        }
        List<CityOrderShortData> cityOrderShortDataList = AssetsDataManager.getInstance().queryAllCityOrderShortDataByCity(cityCode);
        if (cityOrderShortDataList != null && cityOrderShortDataList.size() != 0) {
            int i = 0;
            // The labeled break exits both loops at the first matching bean, leaving i at that
            // record's index. Without a match the loop ends with i equal to the list size. For
            // example, with three records and a match in the second, the result is record 1; with
            // no match i is 3 and null is returned.
            outer:
            for (; i < cityOrderShortDataList.size(); i++) {
                CityOrderShortData cityOrderShortData = cityOrderShortDataList.get(i);
                RealmList<OrderShortContentBean> orderShortContentBeanList = cityOrderShortData.getContent();
                // Only records with open_type 1 and non-empty content are searched. List elements
                // are dereferenced without a null check.
                if (cityOrderShortData.getOpen_type() == 1 && orderShortContentBeanList != null && orderShortContentBeanList.size() > 0) {
                    for (int j = 0; j < orderShortContentBeanList.size(); j++) {
                        OrderShortContentBean orderShortContentBean = orderShortContentBeanList.get(j);
                        if (isOpenCityService(currentYCProduct, orderShortContentBean)) {
                            break outer;
                        }
                    }
                }
            }
            if (i < cityOrderShortDataList.size()) {
                return cityOrderShortDataList.get(i);
            }
            return null;
        }
        return null;
    }

    /**
     * Returns the index, within the city's records from AssetsDataManager, of the first open
     * record (open_type 1) that holds a bean matching the product, or -1. The index refers to that
     * query's order, so it is only meaningful against the same list.
     */
    public static int positionOpenService(YCProduct currentYCProduct, String cityCode) {
        if (currentYCProduct == null || TextUtils.isEmpty(cityCode)) {
            return -1;
        }
        List<CityOrderShortData> cityOrderShortDataList = AssetsDataManager.getInstance().queryAllCityOrderShortDataByCity(cityCode);
        if (cityOrderShortDataList != null && cityOrderShortDataList.size() != 0) {
            int i = 0;
            outer:
            for (; i < cityOrderShortDataList.size(); i++) {
                CityOrderShortData cityOrderShortData = cityOrderShortDataList.get(i);
                RealmList<OrderShortContentBean> orderShortContentBeanList = cityOrderShortData.getContent();
                if (cityOrderShortData.getOpen_type() == 1 && orderShortContentBeanList != null && orderShortContentBeanList.size() > 0) {
                    for (int j = 0; j < orderShortContentBeanList.size(); j++) {
                        OrderShortContentBean orderShortContentBean = orderShortContentBeanList.get(j);
                        if (isOpenCityService(currentYCProduct, orderShortContentBean)) {
                            break outer;
                        }
                    }
                }
            }
            if (i < cityOrderShortDataList.size()) {
                return i;
            }
            return -1;
        }
        return -1;
    }

    /**
     * Both arguments are dereferenced without checks, so callers must pass non-null values. The
     * product id must equal the bean's type id first. Then each product class compares its own
     * key: time hire compares is_asap, hotline compares the fixed product id, airport products
     * need is_station 0, and station products need is_station 1. For example, a type-7 MeetPlane
     * product matches a type-7 bean only when that bean has is_station 0.
     */
    private static boolean isOpenCityService(YCProduct currentYCProduct, OrderShortContentBean orderShortContentBean) {
        if (currentYCProduct.getmProductID() != orderShortContentBean.getProduct_type_id()) {
            return false;
        }
        if (currentYCProduct instanceof TimeHireYCProduct) {
            if (currentYCProduct.getIs_asap() == orderShortContentBean.getIs_asap()) {
                return true;
            }
        } else if (currentYCProduct instanceof HotLineYCProduct) {
            if (currentYCProduct.getFixed_product_id() == orderShortContentBean.getFixed_product_id()) {
                return true;
            }
        } else if (currentYCProduct instanceof MeetPlaneYCProduct) {
            if (orderShortContentBean.getIs_station() == 0) {
                return true;
            }
        } else if (currentYCProduct instanceof GivePlaneYCProduct) {
            if (orderShortContentBean.getIs_station() == 0) {
                return true;
            }
        } else if (currentYCProduct instanceof MeetStationYCProduct) {
            if (orderShortContentBean.getIs_station() == 1) {
                return true;
            }
        } else if (currentYCProduct instanceof GiveStationYCProduct) {
            if (orderShortContentBean.getIs_station() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hotline products return their stored fixed id. Airport and station products look it up by
     * the keyShort of their airport or station endpoint, passing 1 for airports and 2 for
     * stations. When the endpoint or its keyShort is missing, the city's default airport or
     * station is used instead. Other products, or a failed fallback, give 0.
     */
    public static int getFixProductID(YCProduct product, String cityCode) {
        if (product instanceof HotLineYCProduct) {
            return product.getFixed_product_id();
        } else if (product instanceof GivePlaneYCProduct) {
            if (((GivePlaneYCProduct) product).getmEndAddress() != null && !TextUtils.isEmpty(((GivePlaneYCProduct) product).getmEndAddress().getKeyShort())) {
                return AssetsDataManager.getInstance().queryFixedProductId(cityCode, ((GivePlaneYCProduct) product).getmEndAddress().getKeyShort(), 1 ,product.getmProductID());
            } else {
                AirportModle airportModle = toDefaultAirPost(cityCode, product.getmProductID());
                if (airportModle != null) {
                    return AssetsDataManager.getInstance().queryFixedProductId(cityCode, airportModle.getKeyShort(), 1 ,product.getmProductID());
                }
            }
        } else if (product instanceof MeetPlaneYCProduct) {
            if (((MeetPlaneYCProduct) product).getmStartAddress() != null && !TextUtils.isEmpty(((MeetPlaneYCProduct) product).getmStartAddress().getKeyShort())) {
                return AssetsDataManager.getInstance().queryFixedProductId(cityCode, ((MeetPlaneYCProduct) product).getmStartAddress().getKeyShort(), 1 , product.getmProductID());
            } else {
                AirportModle airportModle = toDefaultAirPost(cityCode, product.getmProductID());
                if (airportModle != null) {
                    return AssetsDataManager.getInstance().queryFixedProductId(cityCode, airportModle.getKeyShort(), 1 , product.getmProductID());
                }
            }
        } else if (product instanceof GiveStationYCProduct) {
            if (((GiveStationYCProduct) product).getmEndAddress() != null && !TextUtils.isEmpty(((GiveStationYCProduct) product).getmEndAddress().getKeyShort())) {
                return AssetsDataManager.getInstance().queryFixedProductId(cityCode, ((GiveStationYCProduct) product).getmEndAddress().getKeyShort(), 2 , product.getmProductID());
            } else {
                StationModle stationModle = toDefaultStation(cityCode, product.getmProductID());
                if (stationModle != null) {
                    return AssetsDataManager.getInstance().queryFixedProductId(cityCode, stationModle.getKeyShort(), 2 , product.getmProductID());
                }
            }
        } else if (product instanceof MeetStationYCProduct) {
            if (((MeetStationYCProduct) product).getmStartAddress() != null && !TextUtils.isEmpty(((MeetStationYCProduct) product).getmStartAddress().getKeyShort())) {
                return AssetsDataManager.getInstance().queryFixedProductId(cityCode, ((MeetStationYCProduct) product).getmStartAddress().getKeyShort(), 2 , product.getmProductID());
            } else {
                StationModle stationModle = toDefaultStation(cityCode, product.getmProductID());
                if (stationModle != null) {
                    return AssetsDataManager.getInstance().queryFixedProductId(cityCode, stationModle.getKeyShort(), 2 , product.getmProductID());
                }
            }
        }
        return 0;
    }

    /**
     * Returns the code of the airport or station endpoint: the end for give products and the start
     * for meet products. Any other product, or a null endpoint, gives an empty string.
     */
    public static String getPortCode(YCProduct product) {
        if (product instanceof GivePlaneYCProduct) {
            if (((GivePlaneYCProduct) product).getmEndAddress() != null) {
                return ((GivePlaneYCProduct) product).getmEndAddress().getCode();
            }
        } else if (product instanceof MeetPlaneYCProduct) {
            if (((MeetPlaneYCProduct) product).getmStartAddress() != null) {
                return ((MeetPlaneYCProduct) product).getmStartAddress().getCode();
            }
        } else if (product instanceof GiveStationYCProduct) {
            if (((GiveStationYCProduct) product).getmEndAddress() != null) {
                return ((GiveStationYCProduct) product).getmEndAddress().getCode();
            }
        } else if (product instanceof MeetStationYCProduct) {
            if (((MeetStationYCProduct) product).getmStartAddress() != null) {
                return ((MeetStationYCProduct) product).getmStartAddress().getCode();
            }
        }
        return "";
    }

    /**
     * create TimeHireYCProduct
     */
    public static TimeHireYCProduct creator(String start_gps_lat, String start_gps_lng, String start_coord_type,
                                            String start_dispatch_detail_address, String start_dispatch_from_city, String start_district_name,
                                            String start_dispatch_gps_lat, String start_dispatch_gps_lng, String start_dispatch_address, int isAsap,
                                            long arriveAndBeginWorkTime, int timeControl, int fullMenuSwitch, int systemDecision) {
        // Builds a type-1 time-hire product from raw GPS values. The start_gps coordinates and
        // detail address form the start, and the start_dispatch address and coordinates form the
        // end. The detail address is used as both position and address text. Car type is 0 and the
        // order window is fixed at 7 days. The cast assumes the builder yields a
        // TimeHireYCProduct.
        return (TimeHireYCProduct) new TimeHireYCProduct.TimeHireYCProductBuilder().buildProductID(1)
                .buildIsAsap(isAsap)
                .buildInCoordType(start_coord_type)
                .buildStartTime(arriveAndBeginWorkTime)
                .buildTimeControl(timeControl)
                /**
                 * 1. start address
                 */
                .buildStartAddress(new AddressModle(start_dispatch_detail_address, start_dispatch_detail_address, start_dispatch_from_city, start_district_name, start_gps_lat, start_gps_lng))
                /**
                 * 2. end address
                 */
                .buildEndAddress(new AddressModle(start_dispatch_address, start_dispatch_address, "", "", start_dispatch_gps_lat, start_dispatch_gps_lng))
                .buildCarTypeIds(0)
                .buildCarModle(null)
                .buildIsNeedManualDispatch(isAsap == 1 ? 0 : 1)
                .buildCorporate(null)
                .buildFullMenuSwitch(fullMenuSwitch)
                .buildSystemDecision(systemDecision)
                .buildOrderMaxDays(7)
                .create();
    }

    public static MeetPlaneYCProduct creator(String start_coord_type, String start_gps_lat,
                                             String start_gps_lng, String start_address,
                                             long arriveAndBeginWorkTime, String start_airport_code,
                                             int timeControl, String flightNumber, int fullMenuSwitch, int systemDecision) {
        // Only the flight number is set. The same FlightInfoModle instance is passed both as the
        // flight info and as the start address below, so a change to one is seen through the
        // other.
        FlightInfoModle flightInfoModle = new FlightInfoModle();
        flightInfoModle.setFlight_number(flightNumber);
        // isNeedManualDispatch is fixed at 1 and isAsap is not set. The end address uses
        // start_address for both position and address text, with empty city and district.
        return (MeetPlaneYCProduct) new MeetPlaneYCProduct.MeetPlaneYCProductBuilder()
                /**
                 * 1. flight info
                 */
                .buildFlightNo(flightInfoModle)
                .buildProductID(7)
                .buildInCoordType(start_coord_type)
                .buildStartTime(arriveAndBeginWorkTime)
                .buildTimeControl(timeControl)
                .buildStartAddress(flightInfoModle)
                /**
                 * 3. end address
                 */
                .buildEndAddress(new AddressModle(start_address, start_address, "", "", start_gps_lat, start_gps_lng))
                .buildCarTypeIds(0)
                .buildCarModle(null)
                .buildIsNeedManualDispatch(1)
                .buildCorporate(null)
                .buildFullMenuSwitch(fullMenuSwitch)
                .buildSystemDecision(systemDecision)
                .buildOrderMaxDays(7)
                .create();
    }
}
