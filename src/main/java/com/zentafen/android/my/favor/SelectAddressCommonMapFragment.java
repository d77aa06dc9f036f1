/*
 * Map fragment that keeps one location marker and feeds device fixes to the map's own location
 * layer.
 */
package com.zentafen.android.my.favor;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.Entity.YCMarker;
import com.zentafen.android.lbs.YcMapController.Map.frame.YCMapFragment;

public class SelectAddressCommonMapFragment extends YCMapFragment{

	private static final String TAG = SelectAddressCommonMapFragment.class.getSimpleName();

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Stores the host into the inherited activity field.
		this.activity = activity;
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}
	@Override
	public void onDetach() {
		super.onDetach();
	}
	
	public void setLocMarker(YCLatLng latLng){
		// Removing id "4" before adding it keeps at most one location marker on the map.
		removeMarker("4");
		addMarker(new YCMarker("4", latLng, 4, null, false));
	}
	public void setMyLocationData(BDLocation location) {
		// Ignores a null fix and any map view that is not a Baidu MapView, since only that type
		// provides getMap.
		if(location==null || !(getMapView() instanceof MapView)){
			return;
		}
		// Accuracy and direction are fixed values; only the latitude and longitude come from the
		// fix.
		MyLocationData locData = new MyLocationData.Builder()
				.accuracy(40)
				// 固定方向值，顺时针0-360
				.direction(100)
				.latitude(location.getLatitude())
				.longitude(location.getLongitude()).build();
		// 设置定位数据
		((MapView)getMapView()).getMap().setMyLocationData(locData);
	}

	
}
