/*
 * Pickup-stage travel state, used while the driver heads to the passenger. onStateStart requests
 * driver positions under the class-name tag. onStateStop cancels those requests, drops the
 * driver-location registration and stops the walking-route search. Driver fixes go to the
 * inherited smooth car manager, whose animation ends at the start point. The car carries a
 * two-marker label that initCarTopMarker creates and rerefreshCarPositionTextByState then
 * recolors.
 */
package com.zentafen.android.YDBiz.Order.OrderService.travel;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.YDBiz.Order.OrderService.DriverMap.CarMeter;
import com.zentafen.android.YDBiz.Order.OrderService.DriverMap.CarMeterBg;
import com.zentafen.android.YDBiz.Order.OrderService.DriverMap.ISmoothCarManager;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.commonutils.Utils.ContextHolder;
import com.zentafen.android.lbs.Entity.YCCoordType;
import com.zentafen.android.lbs.Entity.YCLatLng;

/**
 * 接驾中
 */
public class DriverToStartTS extends TravelBaseState {
	/**
	 * Full class name, used both as the request tag in onStateStart and to cancel those same
	 * requests in onStateStop. It is separate from the inherited TAG used for logging.
	 */
	String tag = DriverToStartTS.class.getName();

	public DriverToStartTS(TravelMapViewInterface travelMapView,OrderInfo mOrderDetailModle,
                           TSMListener tsmListener) {
		super(travelMapView,mOrderDetailModle,tsmListener);
		initWalkRoule();
		initCarAmin();
	}

	@Override
	public void onStateStart() {
		movePointsToScreen();
		//获取司机位置，在onStateStop时取消请求
		getDriverLocation(tag);

	}

	@Override
	public void onStateStop() {
		YDNetworkUtils.getInstance().cancelRequestWithTag(tag);
		unRegisterMCDriverLocation();
		if(mWalkAnimManage != null) mWalkAnimManage.onStop();
	}

	@Override
	protected YCLatLng getStateCenterlatlng() {
		// Tries the animated car first, then the car marker held by TravelStateManger, then the
		// order's expected start in Baidu coordinates, so a center is returned even before any
		// driver fix.
		YCLatLng carPoint = null;
		if(smoothCarManager != null)
			carPoint = smoothCarManager.getCarPoint();
		if(carPoint == null && mTSMListener != null)
			carPoint = mTSMListener.getCarPoint();
		if(carPoint == null)
			carPoint = new YCLatLng(mOrderDetailModle.getExpect_start_latitude(),
								mOrderDetailModle.getExpect_start_longitude(),
								YCCoordType.BAIDU);
		return carPoint;
	}

	@Override
	public void setMyLocationHeadImage(YCLatLng userLocation) {
		super.setMyLocationHeadImage(userLocation);
		if(userLocation != null && mTravelMapView != null) mTravelMapView.refreshMyLocationMarker(userLocation);
	}

	@Override
	public void handDriverLocationPoint(ISmoothCarManager.PointType type, BDLocation bdlocation) {
		// The point type is ignored; every fix in this state animates toward the passenger.
		if(smoothCarManager != null)smoothCarManager.moveToPassenger(bdlocation);
	}

	@Override
	public LatLng getCarAnimEndAddress() {
		return getStartLatLng();
	}

	@Override
	public void initCarTopMarker(LatLng currCarLocation) {
		// Creates both markers only on the first call. Later calls, or a call where only one
		// marker exists, just move the existing markers to the new car position.
		if(carBgMarker == null && carTextMarker == null && mTravelMapView != null){
			Log.e(TAG,"initCarTopMarker---------tostart------");
			carMeterBg = new CarMeterBg(300, 180);
			BitmapDescriptor bgBitmapDescriptor = carMeterBg.getMarkerIconSingleDistanceAndTimeBg();
			MarkerOptions option = new MarkerOptions().position(currCarLocation).zIndex(2).icon(bgBitmapDescriptor);
			carBgMarker = (Marker) mTravelMapView.getBaiDuMap().addOverlay(option);
			carMeter = new CarMeter(ContextHolder.getContext(), 300, 180);
			// The text marker sits at zIndex 3, above the background at 2, and shows a loading
			// message until the first text refresh.
			MarkerOptions optionOnlyText = new MarkerOptions().position(currCarLocation).zIndex(3).icon(carMeter.setText("正在加载中..."));
			carTextMarker = (Marker) mTravelMapView.getBaiDuMap().addOverlay(optionOnlyText);
			carTextMarker.setToTop();
		}else{
			if(carTextMarker != null)carTextMarker.setPosition(currCarLocation);
			if(carBgMarker != null)carBgMarker.setPosition(currCarLocation);
		}
	}

	@Override
	public void rerefreshCarPositionTextByState(String currCarPositionString,String currCarAddressPoi,String prefix,int num) {
		super.rerefreshCarPositionTextByState(currCarPositionString, currCarAddressPoi, prefix, num);
		// Span ranges assume prefix starts currCarPositionString and num's digits come right after
		// the comma. Example: prefix "ab", position "abcd", num 35 and poi "35km" give
		// "abcd,35km", colored red 0–2, grey 2–5, red 5–7 and grey 7–9.
		SpannableStringBuilder spannable = new SpannableStringBuilder(currCarPositionString+","+currCarAddressPoi);
		//前缀
		spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5252")), 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#646464")), prefix.length(), 1+currCarPositionString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		//数字
		spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5252")), 1 + currCarPositionString.length(), 1 + currCarPositionString.length() + String.valueOf(num).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#646464")), 1 + currCarPositionString.length() + String.valueOf(num).length(), (currCarPositionString+","+currCarAddressPoi).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Needs initCarTopMarker to have run first, because carTextMarker and carMeter are used
		// without null checks.
		carTextMarker.setIcon(carMeter.setText(spannable, currCarPositionString + "," + currCarAddressPoi));
	}
}
