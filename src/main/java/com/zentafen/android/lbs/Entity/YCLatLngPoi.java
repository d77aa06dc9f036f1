/*
 * Describes a place that is either a city POI, positioned by its region, or an exact point with an
 * address. The isCityPoi flag picks which: getLatlng returns the region's point for a city POI and
 * the own point otherwise. The set methods keep the flag, the point and the address consistent
 * when copying from another POI or from a region.
 */
package com.zentafen.android.lbs.Entity;

import android.text.TextUtils;

import com.zentafen.android.lbs.YcMapUtils.MapUtils;

import java.io.Serializable;

/**
 * 经纬度，区域，精确地址
 */
public class YCLatLngPoi implements Serializable {

	/**
	 * set(YCLatLng) copies values into this object rather than keeping the caller's point.
	 */
	private YCLatLng latlng 		= new YCLatLng(0d, 0d, YCCoordType.BAIDU);				//经纬度
	public float direction = 0f;							//方向
	public String address = "";							//定位的详细地址_展示用，比如行天桥
	private YCRegion region = new YCRegion();						//本地化信息
	private String locationType = "wf";			//定位方式
	private float radius;							//精确度
	private boolean isCityPoi = true;				//该YCPoi目前是否是城市
	public String address_desc = "";
	public String address_name = "";
	
	/**
	 * Becomes an exact-point POI only when the point is non-null, passes MapUtils.validate and the
	 * address is non-empty; otherwise it stays a city POI at 0, 0 BAIDU with an empty region.
	 */
	public YCLatLngPoi(YCLatLng latlng, String address,String show_address) {
		
		if ( latlng != null && MapUtils.validate(latlng.getLatitude(), latlng.getLongitude()) ){
			
			if ( !TextUtils.isEmpty(address) ){
				set(latlng);
				this.address = address;
				this.address_desc =  show_address;
				isCityPoi = false;
			}
		}
	}

	public YCLatLngPoi(YCLatLngPoi poi) {
		set(poi);
	}

	public YCLatLngPoi(YCRegion region) {
		set(region, true);
	}
	
	public boolean isCityPoi(){
		return isCityPoi;
	}
	
	public void set(YCLatLng latlng){
		
		if ( latlng != null ){
			this.latlng.set(latlng);
		}
	}
	
	//自动进行设置
	public YCLatLngPoi set(YCRegion region, boolean isCityPoi ){
		
		// A null region changes nothing. For a city POI the own point is replaced with 0, 0 and
		// the address is cleared, while address_desc is kept.
		if ( region != null ){
			this.region = region;
			this.isCityPoi = isCityPoi;
			
			if ( isCityPoi ){
				latlng = new YCLatLng(0d, 0d, YCCoordType.BAIDU);
				this.address = "";
			}
		}
		
		return this;
	}
	
	/**
	 * The region is shared with the source POI by reference, so changes such as setEnShort show in
	 * both; an exact point is copied by value.
	 */
	public YCLatLngPoi set(YCLatLngPoi poi) {
		if ( poi != null ){
			isCityPoi = poi.isCityPoi();
			
			if ( !isCityPoi ){
				set(poi.getLatlng());
				this.address = poi.address;
				this.address_desc = poi.address_desc;
			}
			
			if ( poi.getRegion() != null ){
				set(poi.getRegion(), this.isCityPoi);	
			}
		}
		
		return this;
	}

	public YCLatLng getLatlng() {
		
		if ( isCityPoi() ){
			return getRegion().getLatlng();
		} else {
			return latlng;
		}
	}

	public String getEnShort() {
		
		if ( region != null ){
			return region.enShort;
		}
		
		return "";
	}
	
	public void setEnShort(String en_short) {

		if ( region != null && !TextUtils.isEmpty( en_short )){
			region.enShort = en_short;
		}
	}

	public YCRegion getRegion() {
		return region;
	}

	@Override
	public String toString() {
		return "{" + "latlng:" + latlng + ", address:" + address + ", region:" + region + "}";
	}

	public String getLocationType() {
		return locationType;
	}

	/**
	 * Stores the expanded name, so "cl" becomes "cell"; the initial "wf" is returned as is until
	 * this is called.
	 */
	public void setLocationType(String locationType) {
		this.locationType = transformLocationType(locationType);
	}

	public float getRadius() {
		return radius;
	}

	public void setRadius(float radius) {
		this.radius = radius;
	}

	/***************************************************************************
	 * 转换定位类型
	 **************************************************************************/
	public static String transformLocationType(String locationType) {

		if (locationType == null) {
			return locationType;
		}

		if ("wf".equals(locationType)) {
			return "wifi";
		} else if ("cl".equals(locationType)) {
			return "cell";
		} else if ("ll".equals(locationType)) {
			return "gps";
		} else {
			return locationType;
		}
	}

}
