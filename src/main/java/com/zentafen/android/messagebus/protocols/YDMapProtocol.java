/*
 * Declares read-only location queries: current city names, coordinate type, country, time zone, a
 * foreign flag and map position data.
 */
package com.zentafen.android.messagebus.protocols;

import com.zentafen.android.messagebus.entity.MapPositionData;

public interface YDMapProtocol {
    /**
     * 当前定位城市
     */
    String getlastLocationName();

    String getlastLocationShortName();

    String getCoordinateType();

    String getCountryShort();

    String getTimeZone();

    String getEnShort();

    boolean isForeign();

    MapPositionData getShowMapPositionData();
}
