/*
 * Wraps a BaiduMap to show a location fix. animMove first sets the my-location marker data from a
 * BDLocation, then animates the camera to the same point at the stored zoom. Each step catches and
 * prints its own exceptions, so a failure in the first still lets the second run.
 */
package com.zentafen.android.lbs.Baidu.Map;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

import java.io.Serializable;

public class YCMyLocationDataTool implements Serializable {
	
	/**
	 * 系列化
	 */
	private static final long serialVersionUID = -8228094154280881690L;
	
	private BaiduMap mBaiduMap;
	
	/**
	 * Default is 18; setZoom must run before animMove for a new value to take effect.
	 */
	private float zoom = 18.0f;
	
	public YCMyLocationDataTool(BaiduMap mBaiduMap) {
		super();
		this.mBaiduMap = mBaiduMap;
	}


	public YCMyLocationDataTool setZoom(float zoom) {
		this.zoom = zoom;
		return this;
	}
	/**
	 * 移动位置并且执行动画过程。
	 * @param bdLocation
	 */
	public void animMove(BDLocation bdLocation) {
		updateMyLocation(bdLocation);
		animateToLocation(bdLocation,zoom);
	}
	
	/**
	 * 更新当前位置
	 * @param bdLocation
	 */
	private void updateMyLocation(BDLocation bdLocation){
	    try {
            // A radius below 1, e.g. 0, is reported as accuracy 40, while 25.5 passes through
            // unchanged; direction is always 100.
            float radius = bdLocation.getRadius();
            mBaiduMap.setMyLocationData(
                    new MyLocationData.Builder().accuracy((radius < 1) ? 40.0f : radius)
                            .direction(100).latitude(bdLocation.getLatitude())
                            .longitude(bdLocation.getLongitude()).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
	
	
	/**
	 * 移动到指定BDLocation 位置
	 * @param bdLocation
	 */
	private void animateToLocation(BDLocation bdLocation ,float zoom) {
	    try {
            // 1000 ms animation to the fix's latitude and longitude at the given zoom.
            mBaiduMap.animateMapStatus(
                    MapStatusUpdateFactory.newLatLngZoom(new LatLng(bdLocation.getLatitude(),
                            bdLocation.getLongitude()), zoom), 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
}
