/*
 * Draws a walking route from a changing start point to a fixed end node on a Baidu map.
 * startWalkingRoutePlan issues an asynchronous RoutePlanSearch, and the result returns through
 * this listener's onGetWalkingRouteResult. That callback clears the busy flag and draws the first
 * route line. A new search is skipped while one is pending or when the start has moved under 20 m.
 * onStop releases the search but keeps the drawn route; onDestory also removes the overlay.
 */
package com.zentafen.android.YDBiz.Order.OrderService.travel;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.zentafen.android.YDBiz.Order.OrderService.Listener.OnGetWalkRouteListener;
import com.zentafen.android.lbs.Baidu.MapApi.overlayutil.WalkingRouteOverlay;
import com.zentafen.android.lbs.Entity.YCLatLng;

import java.util.concurrent.atomic.AtomicBoolean;

public class WalkAnimManage extends OnGetWalkRouteListener {
	RoutePlanSearch mSearch;
	/**
	 * True from issuing a search until its result arrives or issuing fails. While it is true, new
	 * requests are dropped.
	 */
	private AtomicBoolean isWalkSearch = new AtomicBoolean(false);
	private WalkingRouteOverlay walk_overlay;
	BaiduMap mBaiduMap;
	PlanNode endWalkNode;
	public WalkAnimManage(BaiduMap baiduMap,PlanNode tmpEndWalkNode){
		mBaiduMap = baiduMap;
		endWalkNode = tmpEndWalkNode;
		initSearch();
	}

	public void initSearch(){
		mSearch = RoutePlanSearch.newInstance();
		mSearch.setOnGetRoutePlanResultListener(this);
	}

	public void onStop(){
		if(mSearch != null){
	        mSearch.destroy();
	        isWalkSearch.set(false);
	        mSearch = null;
		}
	}

	public void onDestory(){
        if (mSearch != null) {
        	isWalkSearch.set(false);
            mSearch.destroy();
            mSearch = null;
        }
        if (walk_overlay != null) {
            walk_overlay.removeFromMap();
        }		
	}

	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult result) {
    	isWalkSearch.set(false);
        // currLocation is cleared on a missing route so the next request is not skipped by the 20
        // m check.
        if (result == null || result.getRouteLines() == null || result.getRouteLines().isEmpty() || result.getRouteLines().get(0) == null) {
        	currLocation = null;
            return;
        }

        // One overlay is reused across results.
        if(walk_overlay == null){
        	walk_overlay = new WalkingRouteOverlay(mBaiduMap);
        }
        walk_overlay.setData(result.getRouteLines().get(0));
        walk_overlay.getOverlayOptions();
        walk_overlay.addToMap();
	}
    /**
     * Start point of the last issued search.
     */
    volatile YCLatLng currLocation;

	/**
	 * 步行路线规划
	 */
	public void startWalkingRoutePlan(YCLatLng startPoiLatLng) {
        if (isWalkSearch.get()) {
            return;
        }
        
        if(currLocation != null){
            double distance = DistanceUtil.getDistance(new LatLng(startPoiLatLng.getLatitude(), startPoiLatLng.getLongitude()),
            		new LatLng(currLocation.getLatitude(), currLocation.getLongitude()));
            // DistanceUtil gives meters, so a start 15 m from the last one is skipped and one 25 m
            // away triggers a new search.
            if(distance < 20 ){
            	return;
            }
        }

        
        WalkingRoutePlanOption searchOption = getWalkingRoutePlanOption(new LatLng(startPoiLatLng.getLatitude(), startPoiLatLng.getLongitude()));
        try {
        	isWalkSearch.set(true);
        	currLocation = startPoiLatLng;
        	// Recreates the search if onStop or onDestory released it.
        	if(mSearch == null) {
        		initSearch();
        	}
        	mSearch.walkingSearch(searchOption);
        } catch (java.lang.OutOfMemoryError e) {
        	// Either failure clears the busy flag but leaves currLocation set, so a retry within
        	// 20 m of that start is skipped.
        	isWalkSearch.set(false);
        } catch (Exception e) {
        	e.printStackTrace();
        	isWalkSearch.set(false);
        }

	}

	public WalkingRoutePlanOption getWalkingRoutePlanOption(LatLng start) {
		PlanNode stNode = PlanNode.withLocation(start);
		WalkingRoutePlanOption mWalkingRoutePlanOption = new WalkingRoutePlanOption();
		mWalkingRoutePlanOption.from(stNode).to(endWalkNode);
		return mWalkingRoutePlanOption;
	}
}
