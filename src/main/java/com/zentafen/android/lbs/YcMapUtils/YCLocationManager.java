/*
 * Wraps a Baidu LocationClient set up for high-accuracy positioning with GPS, bd09ll coordinates,
 * address and heading, and also looks up the last location held by LocationSession. getInstance
 * builds a fresh client on every call, so a caller that needs to stop updates must keep the
 * instance it obtained.
 */
package com.zentafen.android.lbs.YcMapUtils;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.Entity.YCLatLngPoi;

import java.io.Serializable;

public class YCLocationManager extends BaseLocationManager implements Serializable {

	private static final long serialVersionUID = -2627680694142632639L;
	private LocationClient mLocClient;
	private LocationClientOption mLocClientOption;

	private YCLocationManager(Context context) {
		mLocClient = new LocationClient(context);
		mLocClientOption = new LocationClientOption();

		mLocClientOption.setOpenGps(true);// 打开gps
		mLocClientOption.setCoorType("bd09ll"); // 设置坐标类型
		// Requests a new fix every 5000 ms.
		mLocClientOption.setScanSpan(5000);
		mLocClientOption.setNeedDeviceDirect(true);// 返回的定位结果包含手机机头的方向
		mLocClientOption.setIsNeedAddress(true);// 返回的定位结果包含地址信息
		mLocClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		mLocClient.setLocOption(mLocClientOption);
	}

	public static YCLocationManager getInstance(Context context) {
		return new YCLocationManager(context);
	}

	/**
	 * 暂停定位
	 */
	@Override
	public void stopLocation() {
		if (mLocClient != null)
			mLocClient.stop();
	}

	/**
	 * 获取用户最后一次已知位置,并根据情况转换坐标系
	 */
	@Deprecated
	public BDLocation getLastKnownLocation() {
		BDLocation location = null;
		// Returns null unless the session POI has both coordinates and a region. For foreign
		// regions the coordinates are converted to the Google type. If the resulting pair fails
		// the validity check, the location is rebuilt from the unconverted session coordinates, so
		// a bad conversion falls back to those values instead of returning null.
		YCLatLngPoi poiInfo = LocationSession.getInstance().getCurrentLocation().getPoi();
		if (poiInfo != null && poiInfo.getLatlng() != null && poiInfo.getRegion() != null) {
			location = new BDLocation();
			location.setLatitude(poiInfo.getLatlng().getLatitude());
			location.setLongitude(poiInfo.getLatlng().getLongitude());
			location.setAddrStr(poiInfo.address);
			if (location != null) {
				if (poiInfo.getRegion().isForeign()) {// 判断是否是国外、
					YCLatLng googleLatlng = poiInfo.getLatlng().toGoogleType();
					location.setLatitude(googleLatlng.getLatitude());
					location.setLongitude(googleLatlng.getLongitude());
				}
				if (!CoordUtils.isValidLatLng(location.getLatitude(), location.getLongitude())) {
					location = null;
				}
			}

			if (location == null) {
				location = new BDLocation();
				location.setLongitude(poiInfo.getLatlng().getLongitude());
				location.setLatitude(poiInfo.getLatlng().getLatitude());
				location.setAddrStr(poiInfo.address);
			}
		}
		return location;
	}
}
