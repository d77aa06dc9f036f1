/*
 * Answers YDMapProtocol queries from the MapCurrentInfo singleton: position data from the city now
 * shown on the map, and time zone, city code, country and names from the current location. Several
 * getters return a fixed value ("", "CN" or "baidu") when the location or its parts are null, and
 * isForeign always returns false.
 */
package com.zentafen.android.YDBiz.Order.HomePage.MapCenter;

import com.zentafen.android.lbs.Entity.YCLngLatEntity;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;
import com.zentafen.android.messagebus.entity.MapPositionData;
import com.zentafen.android.messagebus.protocols.YDMapProtocol;

public class YDMapSDK implements YDMapProtocol {

    @Override
    public MapPositionData getShowMapPositionData() {
        return getMapPositionData(MapCurrentInfo.getInstance().getCurrentShowCity());
    }

    /**
     * Copies coordinates, coordinate type and the region's names, city code and time zone; entity,
     * its POI and that POI's region must all be non-null.
     */
    public MapPositionData getMapPositionData(YCLngLatEntity entity){
        MapPositionData data = new MapPositionData();
        data.setLng(entity.getLongitude());
        data.setLat(entity.getLatitude());
        data.setName(entity.getPoi().getRegion().cn);
        data.setCity_short(entity.getPoi().getRegion().enShort);
        data.setCoordinateType(entity.getCoordinateType().getValue());
        data.setTimeZone(entity.getPoi().getRegion().timezone);
        data.setEn(entity.getPoi().getRegion().en);
        return data;
    }

    @Override
    public boolean isForeign() {
        return false;
    }

    @Override
    public String getTimeZone() {
        // Falls back to "" when there is no current location, no POI or no region.
        return MapCurrentInfo.getInstance().getCurrentLocation() == null ? "" : (MapCurrentInfo.getInstance().getCurrentLocation().getPoi() == null ||
                MapCurrentInfo.getInstance().getCurrentLocation().getPoi().getRegion() == null ? "" : MapCurrentInfo.getInstance().getCurrentLocation().getPoi().getRegion().timezone);
    }

    @Override
    public String getEnShort() {
        // The city code comes from the POI itself, not its region; "" when the location or POI is
        // missing.
        return MapCurrentInfo.getInstance().getCurrentLocation() == null ? "" : (MapCurrentInfo.getInstance().getCurrentLocation().getPoi() == null ?
        		"" : MapCurrentInfo.getInstance().getCurrentLocation().getPoi().getEnShort());
    }

    @Override
    public String getCountryShort() {
        // Defaults to "CN" unless the location's region supplies a country.
        return MapCurrentInfo.getInstance().getCurrentLocation() == null ? "CN" : (MapCurrentInfo.getInstance().getCurrentLocation().getPoi() == null ||
                MapCurrentInfo.getInstance().getCurrentLocation().getPoi().getRegion() == null ? "CN" : MapCurrentInfo.getInstance().getCurrentLocation().getPoi().getRegion().country);
    }

    @Override
    public String getCoordinateType() {
        // Reads the shown city rather than the current location, defaulting to "baidu".
        return MapCurrentInfo.getInstance().getCurrentShowCity() == null ? "baidu" : (MapCurrentInfo.getInstance().getCurrentShowCity().getCoordinateType() == null ?
        		"baidu" : MapCurrentInfo.getInstance().getCurrentShowCity().getCoordinateType().getValue());
    }

	@Override
	public String getlastLocationName() {
		// Checks location and POI only; the region must then be present for its cn field to be
		// read.
		if(MapCurrentInfo.getInstance().getCurrentLocation() != null && MapCurrentInfo.getInstance().getCurrentLocation().getPoi() != null){
			return MapCurrentInfo.getInstance().getCurrentLocation().getPoi().getRegion().cn;
		}
		return "";
	}

	@Override
	public String getlastLocationShortName() {
		if(MapCurrentInfo.getInstance().getCurrentLocation() != null && MapCurrentInfo.getInstance().getCurrentLocation().getPoi() != null){
			return MapCurrentInfo.getInstance().getCurrentLocation().getPoi().getRegion().enShort;
		}
		return "";
	}
}
