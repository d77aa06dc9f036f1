/*
 * Opens the address search page for the departure or destination point and turns its three hooks
 * into calls on a Callback whose methods all default to doing nothing. open passes the region,
 * product and animation flag straight to SelectAddressUtil.selectStartAddressUtil. selectAddress
 * first picks the search city from the given location, then calls open with the city animation
 * off. Callers override only the hooks they need.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress;

import android.content.Context;
import android.text.TextUtils;

import com.zentafen.android.BaseData.Model.ConfigModel.CityEntry;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AddressModle;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.lbs.Entity.YCLngLatEntity;
import com.zentafen.android.lbs.Entity.YCRegion;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;

/**
 * 打开上/下车地址搜索页（经 SelectAddressUtil），把结果交给 Callback。
 * 首页两处调用各用其中一组回调，其余回调默认不做事。
 */
public class AddressSelector {

    public interface Callback {
        default void onShow() {
        }

        default void onSelectAddressSuccess(AddressModle addressModle, boolean isEdit) {
        }

        default void onCancel() {
        }

        default void onStart() {
        }

        default void onAddressSelected(AddressModle address, boolean isFromGPS) {
        }

        default void onFinish() {
        }
    }

    public static void open(Context context, boolean isStart, YCRegion region, YCProduct product,
                            boolean allowSelectCityAnimation, final Callback callback) {
        // Each SelectAddressUtil hook fires a fixed sequence of callbacks: opening gives onShow
        // then onStart, backing out gives onCancel then onFinish, and a pick gives
        // onSelectAddressSuccess, onAddressSelected, then onFinish, so onFinish ends both closing
        // paths.
        SelectAddressUtil.selectStartAddressUtil(context, isStart, region, product, allowSelectCityAnimation,
                new SelectAddressUtil.AddressCallBack() {
                    @Override
                    public void startSelectAddressAnim() {
                        callback.onShow();
                        callback.onStart();
                    }

                    @Override
                    public void selectAddressbackAnim() {
                        callback.onCancel();
                        callback.onFinish();
                    }

                    @Override
                    public void onSelectAddressSucess(AddressModle address, boolean isDepartureAddr) {
                        // 用户在搜索页亲自选的地址，不是定位得来的
                        callback.onSelectAddressSuccess(address, true);
                        callback.onAddressSelected(address, false);
                        callback.onFinish();
                    }
                });
    }

    /**
     * 以 location 所在城市为搜索城市；城市不明时用地图当前城市
     */
    public static void selectAddress(Context context, boolean isStart, YCLngLatEntity location, YCProduct product,
                                     Callback callback) {
        // The map's current city is the fallback. It is replaced only when the location has a POI
        // with a non-empty city short code that AssetsDataManager can resolve, so an unknown code
        // leaves the map city in place.
        YCRegion region = MapCurrentInfo.getInstance().getCurrentShowCityRegion();
        if (location != null && location.getPoi() != null && !TextUtils.isEmpty(location.getPoi().getEnShort())) {
            CityEntry city = AssetsDataManager.getInstance().queryCityEntryByCityShort(location.getPoi().getEnShort());
            if (city != null) {
                region = new YCRegion(city);
            }
        }
        // selectAddress always opens without the city-selection animation.
        open(context, isStart, region, product, false, callback);
    }
}
