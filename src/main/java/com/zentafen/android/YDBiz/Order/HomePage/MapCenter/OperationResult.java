/*
 * Outcome of a location operation: the geocode data, the chosen POI, its source and whether the
 * point is in a served city; getDisplayAddress picks the text to show by source.
 */
package com.zentafen.android.YDBiz.Order.HomePage.MapCenter;

import android.text.TextUtils;

import com.zentafen.android.YDBiz.Order.HomePage.Location.YCLatLngInfoEntity;
import com.zentafen.android.lbs.Entity.YCLatLngPoi;

public class OperationResult {
	public MapContract.MAP_MODEL from_mode = MapContract.MAP_MODEL.NORMAL;
	public YCLatLngInfoEntity latlngInfo;
	public YCLatLngPoi poi;
	public int code;
	public String msg;
	public MovePoiFromTypes operation_source;
	public boolean service_status = true ; //是否在服务城市内,默认true

	public String getDisplayAddress() {
		String address = "";
		if (operation_source == MovePoiFromTypes.BY_SEARCH_ADDRESS||
				operation_source == MovePoiFromTypes.BY_CITYORDERSHORT||
				operation_source==MovePoiFromTypes.BY_SEARCH_ADDRESS_COMMONT) {
			if(poi!=null&&!TextUtils.isEmpty(poi.address_name)){
				// Search and city sources prefix the POI name, e.g. name "T2" and address "X Rd"
				// give "[T2]X Rd"; with no POI the result stays empty.
				address = "["+poi.address_name+"]"+poi.address;
			}else if(poi!=null){
				address = poi.address;
			}
		}else if(operation_source == MovePoiFromTypes.BY_RECOMMAND_START_ADDRESS){
			address = poi.address;
		}else {
			// All other sources, including BY_EXTRA_LOCATION_PARSE, show the geocoder's formatted
			// address.
			address = latlngInfo.getFormattedAddress();
		}
		return address;
	}
}
