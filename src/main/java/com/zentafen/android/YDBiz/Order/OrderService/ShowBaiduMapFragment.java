/*
 * Map fragment that draws a given marker and an optional polyline through a YCAddOverlay, then
 * zooms the map to fit them.
 */
package com.zentafen.android.YDBiz.Order.OrderService;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayOptions;
import com.zentafen.android.lbs.Baidu.Map.YCAddOverlay;
import com.zentafen.android.lbs.YcMapController.Map.frame.YCMapFragment;

import java.util.ArrayList;

public class ShowBaiduMapFragment extends YCMapFragment{

	private YCAddOverlay addOverlay = null;
	/**
	 * Reused list that holds the overlays last passed to addOverlay.
	 */
	private ArrayList<OverlayOptions> data = new ArrayList<OverlayOptions>();
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Stores the host activity in the field inherited from YCMapFragment.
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
	/**
	 * 列表加点加线
	 * @param marker
	 * @param polyline
	 */
	public void addOverlay(OverlayOptions marker, OverlayOptions polyline) {
		// Each call replaces the previous overlays in the list; null arguments are skipped.
		data.clear();
		if (marker != null) {
			data.add(marker);
		}
		if (polyline != null) {
			data.add(polyline);
		}
		// If the map view is not created yet, the overlays stay in data but this call draws
		// nothing.
		if (getMapView() == null) {
			return;
		}
		BaiduMap map = ((MapView) getMapView()).getMap();
		// The overlay helper is created once, over the first map, and reused on later calls.
		if (addOverlay == null) {
			addOverlay = new YCAddOverlay(map);
		}
		// When both arguments are null, the list is empty and the map is left unchanged.
		if (data.size() > 0) {
			addOverlay.setData(data);
			addOverlay.addToMap();
			addOverlay.zoomToSpan();
		}
	}
}
