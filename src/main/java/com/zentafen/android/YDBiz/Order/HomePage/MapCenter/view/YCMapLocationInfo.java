/*
 * Wraps a YCLatLngPoi as a map location value, adding no fields or behavior; both constructors
 * pass straight to the parent.
 */
package com.zentafen.android.YDBiz.Order.HomePage.MapCenter.view;

import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.Entity.YCLatLngPoi;

/**
 * 地址参数
 */

public class YCMapLocationInfo extends YCLatLngPoi {


    public YCMapLocationInfo(YCLatLng ycLatLng, String tips, String address) {
        super(ycLatLng, tips, address);
    }

    public YCMapLocationInfo(YCLatLngPoi ycLatLngPoi) {
        super(ycLatLngPoi);
    }
}
