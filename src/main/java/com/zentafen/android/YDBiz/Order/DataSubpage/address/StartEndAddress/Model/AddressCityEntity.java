/*
 * Holds one city's Chinese name, short name and coordinate as a plain value object; only the short
 * name can be changed after construction.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress.Model;

import com.zentafen.android.lbs.Entity.YCLatLng;

public class AddressCityEntity {
    String cityCn; //城市名中文
    String cityShort;   //城市短称
    YCLatLng mYCLatLng;  //城市的坐标

    public AddressCityEntity(String cityCn, String cityShort, YCLatLng mYCLatLng) {
        this.cityCn = cityCn;
        this.cityShort = cityShort;
        this.mYCLatLng = mYCLatLng;
    }

    public String getCityCn() {
        return cityCn;
    }

    public String getCityShort() {
        return cityShort;
    }

    public void setCityShort(String cityShort) {
        this.cityShort = cityShort;
    }

    /**
     * Returns the coordinate passed to the constructor, which the constructor does not check for
     * null.
     */
    public YCLatLng getmYCLatLng() {
        return mYCLatLng;
    }
}
