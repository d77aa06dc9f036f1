/*
 * Persists one YCLatLngPoi in SharedPreferences and restores it, using one of two key sets chosen
 * by its TYPE: the last shown place or the last located place. Instances come only from the two
 * factory methods, which fix the type and the preferences. Each set call copies or builds the POI
 * and writes it at once, and readLastInfo rebuilds the POI from what was stored. All values,
 * coordinates included, are stored as strings, and coordinates read back are always taken as
 * BAIDU.
 */
package com.zentafen.android.lbs.Entity;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.zentafen.android.commonutils.Utils.Logger;

import java.io.Serializable;

public class YCLngLatEntity implements Serializable {

	private static final long serialVersionUID = -8182979666133087136L;

	public enum TYPE {
			LAST_SHOW,
			LAST_LOCATION
	}
	
	private SharedPreferences preferences = null;
	private TYPE type = TYPE.LAST_LOCATION;
	/**
	 * Stays null until a set or read call, so getPoi can return null; the coordinate getters then
	 * give 0 and null.
	 */
	private YCLatLngPoi poi = null;
	
	public static final String LAST_SHOW_LAT 			= "_last_show_lat";
	public static final String LAST_SHOW_LNG 			= "_last_show_lng";
	private static final String LAST_SHOW_EN 			= "_last_show_en";
	private static final String LAST_SHOW_CN 			= "_last_show_cn";
	private static final String LAST_SHOW_EN_SHORT 		= "_last_show_en_short";
	private static final String LAST_SHOW_ADDRESS 		= "_last_show_address";
	private static final String LAST_SHOW_ADDRESS_DESC 		= "_last_show_address_desc";

	private static final String LAST_LOCATION_LAT 			= "_last_location_lat";
	private static final String LAST_LOCATION_LNG 			= "_last_location_lng";
	private static final String LAST_LOCATION_EN 			= "_last_location_en";
	private static final String LAST_LOCATION_CN 			= "_last_location_cn";
	private static final String LAST_LOCATION_EN_SHORT 		= "_last_location_en_short";
	private static final String LAST_LOCATION_ADDRESS 			= "_last_location_address";
	private static final String LAST_LOCATION_ADDRESS_DESC 			= "_last_location_address_desc";
	
	private YCLngLatEntity() {
	}

	//获取定位经纬度、区域信息、精确定位信息
	public YCLatLngPoi getPoi() {
		return poi;
	}
	
	//经度
	public double getLongitude(){
		
		if ( poi != null && poi.getLatlng() != null ) {
			return poi.getLatlng().getLongitude();
		} else {
			return 0d;
		}
	}
	
	//纬度
	public double getLatitude(){
		
		if ( poi != null && poi.getLatlng() != null ) {
			return poi.getLatlng().getLatitude();
		} else {
			return 0d;
		}
	}
	
	//经纬度类型
	public YCCoordType getCoordinateType() {
		
		if ( poi != null && poi.getLatlng() != null ) {
			return poi.getLatlng().getType();
		} else {
			return null;
		}
	}
	
	//转为百度坐标的LatLng
	public LatLng toLatLng(){
		LatLng result;
		if(poi!=null){
			// For a city POI this point comes from the region; GOOGLE and AMAP points are
			// converted, and other types are used as stored.
			YCLatLng latlng = poi.getLatlng().toBaiduType();
			result = new LatLng(latlng.getLatitude(), latlng.getLongitude());
		}else{
			result = new LatLng(0d,0d);
		}
		return result;
	}
	
	@Override
	public String toString() {
		return "{type:" + type + ", poi:" + poi + "}";
	} 
	
	/**
	 * Stores a copy of the point and addresses, so later changes to the caller's point are not
	 * seen, then commits it under this instance's key set.
	 */
	public YCLngLatEntity set(YCLatLngPoi poi) {
		Logger.i("popo", "set last poi:" + poi);
		this.poi = new YCLatLngPoi(poi);
		writeLastInfo();
		return this;
	}
	
	public YCLngLatEntity set(String key) {
		
		// Only service regions are found by this lookup; an unknown key leaves both the POI and
		// the stored values untouched.
		YCRegion region = YCRegion.findServiceRegionByEnShort(key);
		
		if ( region != null ) {
			this.poi = new YCLatLngPoi(region);
			writeLastInfo();
		}
		
		return this;
	}

	public static YCLngLatEntity instanceLastLocation(SharedPreferences preferences ) {
		
		YCLngLatEntity loc = new YCLngLatEntity();
		loc.type = TYPE.LAST_LOCATION;
		loc.preferences = preferences;
		return loc;
	}
	
	public static YCLngLatEntity instanceLastShow(SharedPreferences preferences ) {
		
		YCLngLatEntity loc = new YCLngLatEntity();
		loc.type = TYPE.LAST_SHOW;
		loc.preferences = preferences;
		return loc;
	}
	
	/**
	 * Returns true whenever preferences are non-null, even if nothing was stored; the POI is then
	 * a city POI with an empty region.
	 */
	public boolean readLastInfo(){
		
		return this.type == TYPE.LAST_SHOW ? readLastShowPoi(preferences) :
				this.type == TYPE.LAST_LOCATION? readLastLocationPoi(preferences) : false;
	}
	
	public boolean writeLastInfo(){
		
		return this.type == TYPE.LAST_SHOW ? writeLastShowCity(preferences) :
				this.type == TYPE.LAST_LOCATION? writeLastLocationCity(preferences) : false;
	}

	/************ private function ***************/
	
	private boolean readLastLocationPoi(SharedPreferences preferences) {
		
		if (preferences == null) {
			return false;
		}
		this.type = TYPE.LAST_LOCATION;
	
		// Missing keys default to "0", which fails the check below; a stored value that is not a
		// number throws NumberFormatException.
		double latitude = Double.parseDouble(preferences.getString(LAST_LOCATION_LAT, "0"));
		double longitude = Double.parseDouble(preferences.getString(LAST_LOCATION_LNG, "0"));
		String enShort = preferences.getString(LAST_LOCATION_EN_SHORT, "");

		// All three values are needed; if any one is missing, the stored address is ignored and an
		// empty-region POI results.
		if (latitude != 0d && longitude != 0d && !TextUtils.isEmpty(enShort) ) {
		
			YCCoordType type = YCCoordType.BAIDU;
			
			String address = preferences.getString(LAST_LOCATION_ADDRESS, "");
			String show_address = preferences.getString(LAST_LOCATION_ADDRESS_DESC, "");
			this.poi = new YCLatLngPoi(new YCLatLng(latitude, longitude, type),address,show_address);

			YCRegion region = YCRegion.findServiceRegionByEnShort(enShort);
			
			//非服务城市
			if ( region == null ){
				// Regions outside the service list keep their stored names, so they can be written
				// back unchanged.
				region = YCRegion.getNoServiceRegion();
				region.enShort = enShort;
				region.en = preferences.getString(LAST_LOCATION_EN, "");
				region.cn = preferences.getString(LAST_LOCATION_CN, "");
			}
			
			// An empty address makes this a city POI, dropping the point that was read in favour
			// of the region's; stored coordinates with address "" end at the region's position.
			this.poi.set(region,  TextUtils.isEmpty(address));
					
		} else {
			
			this.poi = new YCLatLngPoi(new YCRegion());
		}
		
		return true;
	}

	private boolean readLastShowPoi(SharedPreferences preferences) {
		
		if (preferences == null) {
			return false;
		}
		this.type = TYPE.LAST_SHOW;
	
		// Unlike the location keys, the point here is read without needing the region key, and the
		// region may still replace it below.
		double latitude = Double.parseDouble(preferences.getString(LAST_SHOW_LAT, "0"));
		double longitude = Double.parseDouble(preferences.getString(LAST_SHOW_LNG, "0"));

		if (latitude != 0d && longitude != 0d) {
			
			YCCoordType type = YCCoordType.BAIDU;
			String address = preferences.getString(LAST_SHOW_ADDRESS, "");
			String show_address = preferences.getString(LAST_SHOW_ADDRESS_DESC, "");
			this.poi = new YCLatLngPoi(new YCLatLng(latitude, longitude, type),address,show_address);
		}
		
		String enShort = preferences.getString(LAST_SHOW_EN_SHORT, "");
		// Without a region key, the whole POI, including any point read above, is replaced by an
		// empty-region city POI.
		if ( !TextUtils.isEmpty(enShort) ){
			
			YCRegion region = YCRegion.findServiceRegionByEnShort(enShort);
			
			//非服务城市
			if ( region == null ){
				region = YCRegion.getNoServiceRegion();
				region.enShort = enShort;
				region.en = preferences.getString(LAST_SHOW_EN, "");
				region.cn = preferences.getString(LAST_SHOW_CN, "");
			}
			
			//设置界面的区域信息
			if ( this.poi == null ){
				this.poi = new YCLatLngPoi(region);
			} else {
				// Keeping the POI's own flag keeps a valid point and address read above, and leaves
				// a POI without them a city POI at the region's coordinates.
				this.poi.set(region, this.poi.isCityPoi());
			}	
			
		} else {
			
			this.poi = new YCLatLngPoi(new YCRegion());
		}
		
		return true;
	}
	
	private boolean writeLastLocationCity(SharedPreferences preferences) {
		SharedPreferences.Editor editor = preferences.edit();
		
		// For a city POI these are the region's coordinates; with its empty address, a later read
		// still rebuilds a city POI.
		editor.putString(LAST_LOCATION_LAT, "" + this.poi.getLatlng().getLatitude());
		editor.putString(LAST_LOCATION_LNG, "" + this.poi.getLatlng().getLongitude());
		
		YCRegion region = this.poi.getRegion();
		if ( region != null ){
			editor.putString(LAST_LOCATION_EN_SHORT, region.enShort);
			editor.putString(LAST_LOCATION_EN, region.en);
			editor.putString(LAST_LOCATION_CN, region.cn);
		}
		
		editor.putString(LAST_LOCATION_ADDRESS_DESC, this.poi.address_desc);
		editor.putString(LAST_LOCATION_ADDRESS, this.poi.address);
		
		// commit writes synchronously and returns whether it succeeded, and writeLastInfo passes
		// that result on.
		return editor.commit();
	}
	
	private boolean writeLastShowCity(SharedPreferences preferences) {
		SharedPreferences.Editor editor = preferences.edit();
		
		editor.putString(LAST_SHOW_LAT, "" + this.poi.getLatlng().getLatitude());
		editor.putString(LAST_SHOW_LNG, "" + this.poi.getLatlng().getLongitude());

		YCRegion region = this.poi.getRegion();
		if ( region != null ){
			editor.putString(LAST_SHOW_EN_SHORT, region.enShort);
			editor.putString(LAST_SHOW_EN, region.en);
			editor.putString(LAST_SHOW_CN, region.cn);
		}
		
		editor.putString(LAST_SHOW_ADDRESS, this.poi.address);
		editor.putString(LAST_SHOW_ADDRESS_DESC, this.poi.address_desc);
		
		return editor.commit();
	}	
	
}
