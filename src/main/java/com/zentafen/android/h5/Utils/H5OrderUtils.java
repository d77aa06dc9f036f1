/*
 * Turns an H5 page's parameter map into a car-booking model and sends a message that opens the
 * main booking page with it. handlerJumpBookOrder reads the city, car type and start and end
 * points, then maps the type string to a product id and sub id. For most types it builds the model
 * through ThirdDataUtil.parseAPIData. The hotline type instead looks up a configured product for
 * the city through isSuportProductFixProductID, builds it with the factory and the current
 * location, and returns without doing anything when no match exists. Both paths dispatch the same
 * go-to-activity message.
 */
package com.zentafen.android.h5.Utils;

import android.content.Context;
import android.text.TextUtils;

import com.zentafen.android.BaseData.Model.CityOSModel.CityOrderShortData;
import com.zentafen.android.BaseData.Model.CityOSModel.OrderShortContentBean;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Factory.YCProductFactory;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.BookCarModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AddressModle;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.lbs.Entity.YCLatLngPoi;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;
import com.zentafen.android.messagebus.configs.app.YDMainPageActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;

import io.realm.RealmList;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 描述：H5订单下单工具类
 */
public class H5OrderUtils {
    /**
     * Expects a non-null map, and missing keys read as null. A non-numeric car_type_id or
     * fixed_product_id makes parseInt throw NumberFormatException.
     */
    public static void handlerJumpBookOrder(Map<String, String> parames, Context context) {
        String orderType = parames.get("type");
        String city = parames.get("city");
        String carId = parames.get("car_type_id");
        int carTypeId = 0;
        // An absent or empty car_type_id leaves 0, which is passed on as the car type.
        if (!TextUtils.isEmpty(carId)) {
            carTypeId = Integer.parseInt(carId);
        }

        String lat = parames.get("start_lat");
        String lng = parames.get("start_lng");
        String address = null;
        // Address values arrive URL-encoded, so they are decoded as UTF-8. If decoding fails, the
        // stack trace is printed and the address stays null, the same as when the key is absent.
        if (parames.containsKey("start_address")) {
            try {
                address = URLDecoder.decode(parames.get("start_address"), "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String endLat = parames.get("end_lat");
        String endLng = parames.get("end_lng");
        String endAddr = null;
        if (parames.containsKey("end_address")) {
            try {
                endAddr = URLDecoder.decode(parames.get("end_address"), "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String productName;
        int productId;
        int productSubId = 0;

        // A missing type becomes "1", which matches no branch below, so it falls through to the
        // final else as a booking with product id 1.
        if (TextUtils.isEmpty(orderType)) {
            orderType = "1";
        }

        // Hourly and asap map to the same product id 1. The later call passes biz category 1 for
        // both, so ThirdDataUtil gives both the ASAP type.
        if (orderType.equals("hourly")) {//预约用车
            productName = "预约用车";
            productId = 1;
        } else if (orderType.equals("asap")) {//随叫随到
            productName = "随叫随到";
            productId = 1;
        } else if (orderType.equals("fromAirport")) {//接机
            productName = "接机";
            productId = 7;
        } else if (orderType.equals("toAirport")) {//送机
            productName = "送机";
            productId = 8;
        } else if (orderType.equals("fromStation")) {//接站
            productName = "接站";
            productId = 7;
            productSubId = 1;
        } else if (orderType.equals("toStation")) {//送站
            productName = "送站";
            productId = 8;
            productSubId = 1;
        } else if (orderType.equals("halfDay")) {//半日租
            productName = "半日租";
            productId = 11;
        } else if (orderType.equals("fullDay")) {//日租
            productName = "日租";
            productId = 12;
        } else if (orderType.equals("hotline")) {//热门路线
            productId = 13;
            int fixProductId = 0;
            if (!TextUtils.isEmpty(parames.get("fixed_product_id"))) {
                fixProductId = Integer.parseInt(parames.get("fixed_product_id"));
            }
            OrderShortContentBean orderShortContentBean = isSuportProductFixProductID(city,productId,fixProductId);
            if(orderShortContentBean==null){
                return;
            }

            YCProduct cityDriverProduct = null;
            // The start address comes from the current location's POI, with its address used for
            // both address fields. With no POI, the factory gets null.
            YCLatLngPoi addrPoi = MapCurrentInfo.getInstance().getCurrentLocation().getPoi();
            if (addrPoi != null) {
                cityDriverProduct = YCProductFactory.creator(city, orderShortContentBean,
                        new AddressModle(addrPoi.address, addrPoi.address, addrPoi.getEnShort(), "", addrPoi.getLatlng().getLatitude() + "",
                                addrPoi.getLatlng().getLongitude() + ""));
            } else {
                cityDriverProduct = YCProductFactory.creator(city, orderShortContentBean,null);
            }
            //路线名称
            BookCarModle bookCarModle = new BookCarModle();
            bookCarModle.setShow_red_dot(0);
            // Name and icon come from the matched shortcut entry rather than from the parameters.
            bookCarModle.setName(orderShortContentBean.getName());
            bookCarModle.setmType(BookCarModle.ProductType.RMLX);
            bookCarModle.setIconUrl(orderShortContentBean.getBackground_image());

            List<YCProduct> products = new ArrayList<>();
            products.add(cityDriverProduct);
            bookCarModle.setYcProductList(products);
            LeMessage message = new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new YDMainPageActivityConfig(context).create(bookCarModle, city));
            LeMessageManager.getInstance().dispatchMessage(context, message);
            return;
        } else {
            productName = "预约用车";
            productId = 1;
        }
        // Argument order matters here. productSubId goes in as category, biz and sub category are
        // fixed at 1 and start time at 0, and the decoded start and end addresses are each used as
        // both address and name.
        BookCarModle bookCarModle = ThirdDataUtil.parseAPIData(city, productName, "", 0, productId, 0, "", productSubId, 1, 1, 0l, carTypeId, address, address, lat, lng, endAddr, endAddr, endLat, endLng, 7, "", 0,0);
        LeMessage message = new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new YDMainPageActivityConfig(context).create(bookCarModle, city));
        LeMessageManager.getInstance().dispatchMessage(context, message);
    }

    /**
     * 判断产品id是否在产线上
     *
     * @param productId 产品id
     * @return 匹配的产品，未找到时为null
     */
    public static OrderShortContentBean isSuportProductFixProductID(String city,int productId,int productFixedId) {
        // Scans every shortcut entry stored for the city, skipping null outer or inner lists.
        List<CityOrderShortData> cityOrderShortDatalist = AssetsDataManager.getInstance().queryAllCityOrderShortDataByCity(city);
        OrderShortContentBean find = null;
        if (cityOrderShortDatalist != null) {
            for (CityOrderShortData order:cityOrderShortDatalist) {
                RealmList<OrderShortContentBean> list = order.getContent();
                if (list != null) {
                    for (OrderShortContentBean orderBean:list) {
                        if(orderBean.getProduct_type_id() == productId && orderBean.getFixed_product_id()==productFixedId){
                            find = orderBean;
                            // This break leaves only the inner list, so a match in a later
                            // CityOrderShortData replaces one found earlier. When nothing matches,
                            // null is returned.
                            break;
                        }
                    }
                }
            }
        }
        return find;
    }
}
