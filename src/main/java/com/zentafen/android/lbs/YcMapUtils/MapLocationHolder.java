package com.zentafen.android.lbs.YcMapUtils;

import com.zentafen.android.lbs.Entity.YCLngLatEntity;
import com.zentafen.android.lbs.Entity.YCRegion;

/**
 * The home map's start point and region, as MapCurrentInfo keeps them (the point shown on the
 * map is the start point).
 */
public class MapLocationHolder {
    private static final MapLocationHolder instance = new MapLocationHolder();

    private MapLocationHolder() {
    }

    public static MapLocationHolder getInstance() {
        return instance;
    }

    public YCLngLatEntity getStartPoint() {
        return MapCurrentInfo.getInstance().getCurrentShowCity();
    }

    /** The region the user is in on the map now. */
    public YCRegion getCurrentRegion() {
        return MapCurrentInfo.getInstance().getCurrentShowCityRegion();
    }

    public YCRegion getMapRegion() {
        return MapCurrentInfo.getInstance().getCurrentShowCityRegion();
    }
}
