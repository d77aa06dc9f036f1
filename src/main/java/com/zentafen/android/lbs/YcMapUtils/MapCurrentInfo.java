/*
 * Process-wide cache of two location entities: the located position and the position the map
 * displays. The lazy-holder singleton is created on the first getInstance call. Each getter loads
 * its entity from MapUtils the first time the entity is null, and the setters replace the cached
 * object.
 */
package com.zentafen.android.lbs.YcMapUtils;

import com.zentafen.android.lbs.Entity.YCLngLatEntity;
import com.zentafen.android.lbs.Entity.YCRegion;

public class MapCurrentInfo {


    private MapCurrentInfo() {
    }


    private static class InstanceHolder {
        public static MapCurrentInfo instance = new MapCurrentInfo();
    }

    public static MapCurrentInfo getInstance() {
        return InstanceHolder.instance;
    }


    private YCLngLatEntity mCurrentLocation;//当前定位地址
    private YCLngLatEntity mCurrentShowCity;//地图显示位置经纬点

    public YCLngLatEntity getCurrentLocation() {
        if (mCurrentLocation == null) {
            mCurrentLocation = MapUtils.readLastLocationInfo();
        }
        return mCurrentLocation;
    }

    public void setCurrentLocation(YCLngLatEntity mCurrentLocation) {
        this.mCurrentLocation = mCurrentLocation;
    }

    public YCLngLatEntity getCurrentShowCity() {
        if (mCurrentShowCity == null) {
            mCurrentShowCity = MapUtils.readLastShowInfo();
        }
        return mCurrentShowCity;
    }

    public void setCurrentShowCity(YCLngLatEntity mCurrentShowCity) {
        this.mCurrentShowCity = mCurrentShowCity;
    }


    public YCRegion getCurrentShowCityRegion() {
        if (getCurrentShowCity() != null && getCurrentShowCity().getPoi() != null) {
            return getCurrentShowCity().getPoi().getRegion();
        }
        return null;
    }

    public YCRegion getCurrentLocationCityRegion() {
        // Checks the field instead of the getter, so it does not trigger loading and returns null
        // until the location has been read or set.
        if (mCurrentLocation != null && mCurrentLocation.getPoi() != null) {
            return getCurrentLocation().getPoi().getRegion();
        }
        return null;
    }
}
