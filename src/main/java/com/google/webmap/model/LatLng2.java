package com.google.webmap.model;

import com.zentafen.android.lbs.YcMapUtils.YCCoordinateConverter;

/**
 * A point of the web map together with the same point in Baidu coordinates. regionType 1 means the
 * given coordinates are Baidu ones (a domestic point); 0 means they are the web map's own.
 */
public class LatLng2 {
    private final double latitude;
    private final double longitude;
    private final double baiduLatitude;
    private final double baiduLongitude;

    public LatLng2(int regionType, double latitude, double longitude) {
        if (regionType == 1) {
            com.zentafen.android.lbs.Entity.YCLatLng web = YCCoordinateConverter.baidu2Google(latitude, longitude);
            this.latitude = web.getLatitude();
            this.longitude = web.getLongitude();
            this.baiduLatitude = latitude;
            this.baiduLongitude = longitude;
        } else {
            com.zentafen.android.lbs.Entity.YCLatLng baidu = YCCoordinateConverter.google2Baidu(latitude, longitude);
            this.latitude = latitude;
            this.longitude = longitude;
            this.baiduLatitude = baidu.getLatitude();
            this.baiduLongitude = baidu.getLongitude();
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getBaiduLatitude() {
        return baiduLatitude;
    }

    public double getBaiduLongitude() {
        return baiduLongitude;
    }
}
