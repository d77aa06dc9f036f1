/*
 * Builds a BookCarModle holding a single YCProduct from flat booking parameters. The factory
 * creates the product, and a time-hire product without a start address gets one from the currently
 * shown city's POI. The product id and category flags then choose the model's product type.
 */
package com.zentafen.android.h5.Utils;

import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Factory.YCProductFactory;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.BookCarModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.TimeHire.TimeHireYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AddressModle;
import com.zentafen.android.lbs.Entity.YCLatLngPoi;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 三方数据工具类
 */

public class ThirdDataUtil {

    /**
     * 三方传参 去解析
     *
     * @param city         城市
     * @param titleName    tab名称
     * @param introduction 描述
     * @param actionId     产品类型id
     * @param start_time   预约时间
     * @param startAddress 出发地
     * @param endAddress   目的地
     */
    public static BookCarModle parseAPIData(String city, String titleName, String introduction, int id, int actionId, int tabShowType,
                                            String tagName, int category, int biz_category, int sub_category, long start_time, int car_type_id,
                                            String startAddress, String startAddressName, String startLat, String startLng,
                                            String endAddress, String endAddressName, String endLat, String endLng,
                                            int tabShowType1, String resServer, int businessType, int subBusinessType) {
        // The factory's argument order differs from this method's. For example, category and
        // biz_category are swapped, and businessType follows subBusinessType.
        YCProduct cityDriverProduct = YCProductFactory.creator(titleName, actionId, tabShowType, biz_category, category, car_type_id, start_time,
                sub_category, tagName, city, startAddress, startAddressName, startLat, startLng, endAddress, endAddressName, endLat, endLng,
                subBusinessType, businessType, tabShowType1);

        // Only TimeHireYCProduct gets this fallback; other products keep a null start address. A
        // missing POI also leaves it null.
        if(cityDriverProduct.getmStartAddress() == null && cityDriverProduct instanceof TimeHireYCProduct){
            YCLatLngPoi addrPoi = MapCurrentInfo.getInstance().getCurrentShowCity().getPoi();
            if(addrPoi != null) {
                // Unlike the hot-route path in H5OrderUtils, the second field here is the POI's
                // address_desc.
                AddressModle addressModle = new AddressModle(addrPoi.address, addrPoi.address_desc, addrPoi.getEnShort(), "", addrPoi.getLatlng().getLatitude() + "",
                        addrPoi.getLatlng().getLongitude() + "");
                cityDriverProduct.setStartAddress(addressModle);
            }
        }

        BookCarModle bookCarModle = new BookCarModle();
        // The id argument is stored as the red-dot flag.
        bookCarModle.setShow_red_dot(id);
        // Ids map to types as follows: 1 gives ASAP when biz_category is 1 and YYYC otherwise, 13
        // gives RMLX, 11 and 12 give BSYC, and 7 and 8 give JSZ when category is 1 and JSJ
        // otherwise. Any other id leaves the type unset.
        if (actionId == 1) {
            if (biz_category == 1) {
                bookCarModle.setmType(BookCarModle.ProductType.ASAP);
            } else {
                bookCarModle.setmType(BookCarModle.ProductType.YYYC);
            }
        } else if (actionId == 13) {
            bookCarModle.setmType(BookCarModle.ProductType.RMLX);
        } else if (actionId == 11 || actionId == 12) {
            bookCarModle.setmType(BookCarModle.ProductType.BSYC);
        } else if (actionId == 7 || actionId == 8) {
            if (category == 1) {
                bookCarModle.setmType(BookCarModle.ProductType.JSZ);
            } else {
                bookCarModle.setmType(BookCarModle.ProductType.JSJ);
            }
        }
        bookCarModle.setIconUrl(resServer);
        bookCarModle.setIntroduction(introduction);
        bookCarModle.setName(titleName);
        List<YCProduct> products = new ArrayList<>();
        products.add(cityDriverProduct);
        bookCarModle.setYcProductList(products);
        return bookCarModle;
    }

}
