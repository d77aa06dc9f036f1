/*
 * Wraps a Baidu LocationClient set up for GPS-enabled, high-accuracy fixes in bd09ll coordinates
 * with addresses, requested every 5000 ms. It turns the results into a stored last location plus a
 * success or failure callback. A caller registers the internal listener, sets a callback and
 * starts the client. An accepted fix whose city maps to a region is saved into
 * ZentafenApplication.lastLocation, reported, and stops the client; rejected fixes use up a retry
 * counter before failure is reported.
 */
package com.baidu.location;

import android.content.Context;

import com.baidu.map.YCLocationLiener;
import com.zentafen.android.ZentafenApplication;

import java.io.Serializable;

import elmevel.map.entity.YCCoordType;
import elmevel.map.entity.YCLatLng;
import elmevel.map.entity.YCLatLngPoi;
import elmevel.map.entity.YCRegion;
import elmevel.util.LocationUtil;

/**
 * 封装的百度定位
 */
@Deprecated
public class YCLocationManager implements Serializable {

	private static final long serialVersionUID = -2627680694142632639L;
	private LocationClient mLocClient;
	private LocationClientOption mLocClientOption;
	private final int DEFAULT_RETRY_TIMES = 1;
	/**
	 * Number of rejected fixes still tolerated before failure is reported; start sets it and stop
	 * resets it to 1.
	 */
	int reLocation = DEFAULT_RETRY_TIMES;

	private YCLocationManager(Context context) {
		mLocClient = new LocationClient(context);
		mLocClientOption = new LocationClientOption();
		mLocClientOption.setOpenGps(true);// 打开gps
		mLocClientOption.setCoorType("bd09ll"); // 设置坐标类型
		mLocClientOption.setScanSpan(5000);
		mLocClientOption.setNeedDeviceDirect(true);
		mLocClientOption.setIsNeedAddress(true);
		mLocClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		mLocClient.setLocOption(mLocClientOption);
	}
	
	public static YCLocationManager getInstance(Context context) {
		// Each call builds a new client and options; instances are not shared.
		return new YCLocationManager(context);
	}

	public interface YCLocationCallback {
		void onSuccess(BDLocation bdLocation);
		void onFaild();
	}

	YCLocationCallback callback;

	public int requestLocation() {
		// With no client it returns DEFAULT_RETRY_TIMES (1); otherwise it returns the client's own
		// result code.
		int res = DEFAULT_RETRY_TIMES;
		if (mLocClient != null) {
			res = mLocClient.requestLocation();
		}
		return res;
	}

	public void startLocation(int retryTimes) {
		// A negative count falls back to 1. A count of 0 makes the first rejected fix report
		// failure.
		reLocation = retryTimes < 0 ? DEFAULT_RETRY_TIMES : retryTimes;
		if (mLocClient != null) {
			mLocClient.start();
		}
	}

	public void startLocation() {
		startLocation(DEFAULT_RETRY_TIMES);
	}

	public void stopLocation() {
		reLocation = DEFAULT_RETRY_TIMES;
		if (mLocClient != null) {
			mLocClient.stop();
		}
	}
	
	@Deprecated
	public BDLocation getLastKnownLocation() {
		BDLocation bdLocation = null;
		// Reads the app-wide last location, so ZentafenApplication.lastLocation must be non-null.
		YCLatLngPoi poi = ZentafenApplication.lastLocation.getPoi();
		if (poi != null && poi.getLatlng() != null && poi.getRegion() != null) {
			bdLocation = new BDLocation();
			bdLocation.setLatitude(poi.getLatlng().getLatitude());
			bdLocation.setLongitude(poi.getLatlng().getLongitude());
			bdLocation.setAddrStr(poi.address);
			if (bdLocation != null) {
				// For a foreign region the coordinate is converted with toGoogleType before
				// validation.
				if (poi.getRegion().isForeign()) {
					YCLatLng latlng = poi.getLatlng().toGoogleType();
					bdLocation.setLatitude(latlng.getLatitude());
					bdLocation.setLongitude(latlng.getLongitude());
				}

				if (!LocationUtil.isValidLatLng(bdLocation.getLatitude(),
						bdLocation.getLongitude())) {
					bdLocation = null;
				}
			}

			// The fallback rebuilds the result from lastLocation's raw getters, without the
			// foreign conversion.
			if (bdLocation == null) {
				bdLocation = new BDLocation();
				bdLocation.setLongitude(ZentafenApplication.lastLocation
						.getLongitude());
				bdLocation.setLatitude(ZentafenApplication.lastLocation
						.getLatitude());
				bdLocation
						.setAddrStr(ZentafenApplication.lastLocation.getPoi().address);
			}
		}
		return bdLocation;
	}

	public void registerLocationListener() {
		// Without this registration the internal listener gets no fixes, so neither lastLocation
		// nor the callback is updated.
		mLocClient.registerLocationListener(locationListener);
	}

	public void unRegisterLocationListener() {
		mLocClient.unRegisterLocationListener(locationListener);
	}

	/**
	 * The listener hears every raw fix, until it is unregistered.
	 */
	public void registerYCLocationListener(YCLocationLiener listener) {
		mLocClient.registerLocationListener(listener);
	}

	public void unRegisterYCLocationListener(YCLocationLiener listener) {
		mLocClient.unRegisterLocationListener(listener);
	}

	public static boolean isForeign(String country) {
		return YCRegion.isForeign(country);
	}

	private BDLocationListener locationListener = new BDLocationListener() {

		@Override
		public void onReceiveLocation(BDLocation bdLocation) {
			// Only GPS or network fixes with a valid coordinate are accepted; anything else,
			// including null, goes to the retry branch.
			if (bdLocation != null && (bdLocation.getLocType()==BDLocation.TypeGpsLocation || bdLocation.getLocType()==BDLocation.TypeNetWorkLocation)
					&& LocationUtil.isValidLatLng(bdLocation.getLatitude(), bdLocation.getLongitude())) {
				String address = bdLocation.getCity();
				// A city that maps to no region fails at once, with no retry.
				YCRegion region = LocationUtil.findRegionByCity(address);
				if(region != null){
					// The fix's own address string becomes the poi address.
					YCLatLngPoi poi = new YCLatLngPoi(new YCLatLng(bdLocation.getLatitude(), bdLocation.getLongitude(), YCCoordType.BAIDU), bdLocation.getAddrStr()).set(region, false);//默认使用百度地址
					ZentafenApplication.lastLocation.set(poi);
					if (callback != null) {
						callback.onSuccess(bdLocation);
					}
					YCLocationManager.this.stopLocation();
				}else{
					if (callback != null) {
						callback.onFaild();
					}
					YCLocationManager.this.stopLocation();
				}
			} else {
				// Trace with startLocation(): reLocation is 1. The first rejected fix lowers it to
				// 0, and the second calls onFaild and stops the client.
				if (reLocation < 1) {
					if (callback != null) {
						callback.onFaild();
					}
					YCLocationManager.this.stopLocation();
				} else {
					YCLocationManager.this.reLocation--;
				}
			}
		}
	};
	
	/**
	 * The callback may be null; the listener checks before each call.
	 */
	public void setYCLocationCallback(YCLocationCallback callback) {
		this.callback = callback;
	}
}
