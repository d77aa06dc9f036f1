/*
 * Declares the callback types for location results: raw Baidu fixes, parsed address info with a
 * service-city flag, and position updates as YCLatLngPoi with the Baidu city name.
 */
package com.zentafen.android.YDBiz.Order.HomePage.Location;

import com.baidu.location.BDLocation;
import com.zentafen.android.lbs.Entity.YCLatLngPoi;

/**
 * 定位接口定义
 */
public interface YCLocationInterface {
    /**
     * Coordinate type string passed to the Baidu location SDK.
     */
    public static final String CoorType_BD = "bd09ll";
    /**
     * Failure code for a location request that produced no result.
     */
    public static final int LOCATION_FAILD_NO_RESULT = -1;

    /**
     * 位置回调
     *
     * @see LatLngInfoListener
     */
    public static interface LocationCurrentListener {

        public void onLocationFeed(BDLocation bdLocation);

        /**
         * Tag that identifies this observer, so it can be told apart from others.
         */
        public String getObserverTag();

    }

    /**
     * 请求城市回调
     *
     * @see LatLngInfoListener
     */
    public static interface LatLngInfoListener {
        public void onSuccess(YCLatLngInfoEntity response, boolean isServiceCity);

        public void onFailed(int method, String message);

    }

    /**
     * 用户位置变化监听
     */
    public static interface LocationPoiListener {

        public void onSuccess(YCLatLngPoi latlngPoi, String baiDuCityName);

        public void onFailed(int method, String message);

        public String getObserverTag();
    }
}
