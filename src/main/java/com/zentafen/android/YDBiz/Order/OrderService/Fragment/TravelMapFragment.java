/*
 * Hosts the Baidu map for an ongoing trip and implements the view callbacks that TravelStateManger
 * drives. When the view is created, it reads the order from the hosting TravelActivity and
 * prepares the user's location marker. When the map finishes loading, it caches the BaiduMap,
 * turns traffic off and creates or updates the state manager with the order. The manager then adds
 * markers, centres the map and requests zoom-to-fit through this class. Camera callbacks keep
 * isMorePointer up to date, which suppresses automatic zooming during multi-finger gestures. The
 * stop and destroy lifecycle events are forwarded to the manager.
 */
package com.zentafen.android.YDBiz.Order.OrderService.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.HomePage.Location.YCLocationManager;
import com.zentafen.android.YDBiz.Order.OrderService.TravelActivity;
import com.zentafen.android.YDBiz.Order.OrderService.travel.TravelMapViewInterface;
import com.zentafen.android.YDBiz.Order.OrderService.travel.TravelStateManger;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.Entity.YCMarker;
import com.zentafen.android.lbs.YcMapController.Map.frame.YCMapFragment;
import com.zentafen.android.lbs.YcMapController.Map.listener.OnMapCameraChangeListener;
import com.zentafen.android.lbs.YcMapController.Map.view.CurrentLocationView;
import com.zentafen.android.my.utils.UserCenter;

import java.util.List;

public class TravelMapFragment extends YCMapFragment
		implements TravelMapViewInterface, OnMapCameraChangeListener {
	/**
	 * Holds the order details; it stays null until the activity supplies them or
	 * getOrderDetailModleSuccess delivers them. The state manager is only built once this is
	 * non-null.
	 */
	OrderInfo bOrderEntity;
	String TAG = TravelMapFragment.class.getSimpleName();
	public boolean isMapLoadComplete = false;
	TravelActivity mActivity;
	BaiduMap mBaiduMap;
	private TravelStateManger mTravelStateManger;
	private CurrentLocationView locationView;
	/**
	 * Holds the last bounds built by handleZoom4Points, so refreshAnimateMapStatus can replay
	 * them.
	 */
	LatLngBounds latlngBounds;
	/**
	 * True from a multi-finger camera-change start until that change finishes. While it is set,
	 * automatic zoom-to-fit is skipped.
	 */
	boolean isMorePointer = false;

	@Override
	public void onActivityCreated( Bundle savedInstanceState ) {
		super.onActivityCreated( savedInstanceState );

	}

	/**
	 * Runs from onMapLoaded. If the order is not known yet, the manager is created later by
	 * getOrderDetailModleSuccess.
	 */
	public synchronized void initData() {

		initMapView();
		setTrafficEnabled(false);
		if(bOrderEntity!=null){
			setTravelStateManger();
		}

	}

	@Override
	public void sendYouMengTongJiTime(long currenttime){
		// Reports only when a start time was recorded, then resets it to 0, so each recorded start
		// produces a single event.
		if ( mActivity != null && mActivity.getEnterUserDecideDriverListTimeInSecond() > 0 ){
			YDCommonUtils.onTimeEventUmengAgent(mActivity, "select_send",(int)Math.abs(currenttime-mActivity.getEnterUserDecideDriverListTimeInSecond()));
			mActivity.setEnterUserDecideDriverListTimeInSecond(0);
		}
	}

	@Override
	public void sendDriverPoiMessage( String extensionData,String pos,String title,String thumbnailurl ) {
		if(mActivity !=null) {
			mActivity.sendDriverPoiMessage(extensionData,pos,title,thumbnailurl);
		}
	}

	public void initMapView() {
		// Caches the BaiduMap on first success; later calls keep the cached instance.
		if ( mBaiduMap == null ) {
			MapView baiDuMapView = (MapView)getMapView();
			if ( baiDuMapView != null ) {
				mBaiduMap = baiDuMapView.getMap();
			}
		}
	}

	@Override
	public void setTitleAndSubAndStauts( String Title, String subTitle, int stauts ) {
		if ( getActivity() != null ) {
			FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
			if ( fragmentManager != null ) {
				TravelOperatorFragment travelOperatorFragment = (TravelOperatorFragment)fragmentManager
						.findFragmentByTag( "fragment_travel_operator" );
				travelOperatorFragment.refreshTravelStatus( Title, subTitle, stauts );
			}
		}
	}

	@Override
	public void onViewCreated( View view, Bundle savedInstanceState ) {
		super.onViewCreated( view, savedInstanceState );

		//初始化父类的view
		initialize();
		setOnMapCameraChangeListener( this );

		// This cast requires the hosting activity to be a TravelActivity.
		mActivity = (TravelActivity)getActivity();

		bOrderEntity = mActivity.getOrderDetails();

		initMyLocationHead();

		setOnMapLoadedListener( this );

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if ( mTravelStateManger != null ) {
			mTravelStateManger.onDestory();
		}

	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared on detach, so the methods that check mActivity do nothing after the fragment
		// leaves its activity.
		mActivity = null;
	}

	@Override
	protected void initMyLocationHead(){
		// Inflates the marker view only once. Its refresh callback pushes the re-rendered view
		// into the marker with id "last_location".
		if(locationView == null){
			LayoutInflater inflater = LayoutInflater.from(activity);
			locationView = (CurrentLocationView)inflater.inflate(R.layout.lay_location,null);
			locationView.setRefreshLocationView(new CurrentLocationView.RefreshLocationView() {
				@Override
				public void onRefreshView() {
					changeMarkerPoi("last_location",locationView);
				}
			});
		}

		// Stays null when no user record is stored, and that null is passed on to bindHeadIcon.
		String head_iamge = null;
		if(UserCenter.getInstance().getUserInfoFromDB()!=null){
			head_iamge = UserCenter.getInstance().getUserInfoFromDB().getHead_image();
		}
		locationView.bindHeadIcon(head_iamge);
	}

	@Override
	public void onMapLoaded( boolean isComplete ) {
		isMapLoadComplete = true;

		initData();
	}

	@Override
	public void removeMyLocationMarker() {
		if ( this.myLocationMarker != null ) {
			this.removeMarker( myLocationMarker.getId() );
		}
	}

	@Override
	public void addStartMarker( YCMarker marker ) {
		if ( marker != null ) {
			this.addMarker( marker );
		}
	}

	@Override
	public void addEndMarker( YCMarker marker ) {
		if ( marker != null ) {
			this.addMarker( marker );
		}
	}

	@Override
	public void dragCoordinateToMapCenter( YCLatLng latLng, float level ) {
		this.animateCenter( latLng, level, 0 );
	}

	@Override
	public void dragCoordinateToMapCenter( YCLatLng point ) {
		this.animateCenter( point );
	}

	@Override
	public void refreshMyLocationMarker( YCLatLng latLng ) {
		// Rotates the icon to the last sensor heading. The first call creates a marker centred on
		// the point with z-index 1; later calls move the existing marker and refresh its icon.
		locationView.retationLocation( currentLocationDegree );
//		此处图标要动态变化
		if ( this.myLocationMarker == null ) {
			myLocationMarker  = new YCMarker("last_location", latLng,locationView);
			myLocationMarker.setzIndex(1);
			myLocationMarker.setAnchor((float) 0.5,(float) 0.5);
			this.addMarker( myLocationMarker);
		} else {
			this.changeMarkerPoi( myLocationMarker.getId(), latLng );
			this.changeMarkerPoi( myLocationMarker.getId(), locationView);
		}
	}


	/**
	 * 当传感器的值改变是，设置小车方位图标角度
	 * 小车
	 */
	@Override
	protected void OnSensorChangedMap(float value) {
		// Heading changes under 30 degrees are ignored. With a current value of 10, a new value of
		// 35 is dropped, while 45 is stored and redrawn.
		if (Math.abs(this.currentLocationDegree - value) < 30) {
			return;
		}
		this.currentLocationDegree = value;

		if(activity == null){
			return;
		}

		if ( myLocationMarker != null ) {
			//此处图标要动态变化
			locationView.retationLocation( currentLocationDegree );
			changeMarkerPoi( myLocationMarker.getId(), locationView );
		}
	}

	@Override
	public YCLatLng getMyLocationLatLng() {
		if(myLocationMarker != null){
			return myLocationMarker.getLatlng();
		}else{
			return null;
		}
	}

	//获取所有点列表，地图自动缩放到合适大小，以全部显示所有点
	public synchronized void refreshAnimateMapStatus(){
		if(getActivity() == null || getActivity().isFinishing()||latlngBounds == null){
			return;
		}
		if(isMorePointer){
			return;
		}
		View baiduMapView = this.getMapView();
		if(baiduMapView == null || mActivity == null){
			return;
		}

		// The fit height is the full map height when the activity reports no gap; otherwise it is
		// the gap minus 70dp. For example, a 1000px gap at density 2 gives 1000 - 140 = 860px. The
		// fit width is the map width minus 100dp.
		int bottomHeight = UIUtils.dip2px( mActivity,70f );

		int height = 0;
		if(mActivity.getHeightBetweenLocationAndTopPanel()==0){
			height = baiduMapView.getHeight();
		}else{
			height = mActivity.getHeightBetweenLocationAndTopPanel() - bottomHeight;
		}
		Log.e(TAG, "height=" + height);
		// 设定经纬度范围(用左下角和右上角两点的经纬度)
		Log.e(TAG, "baiduMapView.getWidth()=" + baiduMapView.getWidth());
		MapStatusUpdate point = MapStatusUpdateFactory.newLatLngBounds(
				latlngBounds,
				baiduMapView.getWidth() - UIUtils.dip2px(getContext(),100f),
				height);
		if(mBaiduMap != null && point != null){
			try {
				// Exceptions from the animation are swallowed, and the map keeps its current
				// status.
				mBaiduMap.animateMapStatus( point );
			}catch (Exception e){

			}
		}


	}


	@Override
	public void handleZoom4Points( List<LatLng> points ) {
		if(getActivity() == null || getActivity().isFinishing()){
			return;
		}
		if(isMorePointer){
			return;
		}

		// On an early return, latlngBounds keeps its previous value.
		if(points==null||points.size()==0){
			return;
		}
		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		for(LatLng point:points){
			// Grows the bounds to include every point, so the resulting box covers the whole list.
			builder = builder.include(point);
		}
		latlngBounds = builder.build();
		refreshAnimateMapStatus();
	}

	@Override
	public BaiduMap getBaiDuMap() {
		if(mBaiduMap==null){
			initMapView();
		}
		return mBaiduMap;
	}

	@Override
	public void onMapStatusChange(YCLatLng latLng, float level) {

	}

	@Override
	public void onMapStatusChangeFinish(YCLatLng latLng, float level) {
	}

	@Override
	public void onResume() {
		super.onResume();
		initMapView();
		// Re-acquires the map and asks the location manager for the newest fix each time the
		// fragment resumes.
		YCLocationManager.getInstance().getLatestLocation();
	}


	@Override
	public void onStop() {
		super.onStop();
		if ( mTravelStateManger != null ) {
			mTravelStateManger.onStop();
		}
	}

	public void onLocationClicked() {
		if ( mTravelStateManger != null ) {
			mTravelStateManger.onLocationClicked();
		}
	}

	public String[] getTitleAndSubstr() {
		if ( mTravelStateManger == null ) {
			// Returns null until the state manager exists.
			return null;
		} else {
			return mTravelStateManger.getTitleAndSubstr();
		}
	}

	@Override
	public void orderFinish() {
		if ( mActivity != null ) {
			mActivity.finish();
		}
	}

	/**
	 * 地图状态开始改变，记录是否为多指操作
	 * @param level
	 * @param isMorePointer 是否为多指操作
	 */
	@Override
	public void onMapStatusChangeStart(YCLatLng latLng, float level, boolean isMorePointer) {
		// Records whether the camera change that just started is a multi-finger one.
		this.isMorePointer = isMorePointer;
	}

	/**
	 * 地图状态改变结束，清除多指标记
	 * @param level
	 * @param isAnim
	 */
	@Override
	public void onMapStatusChangeFinish(YCLatLng latLng, float level, boolean isAnim) {
		// Clears the multi-finger flag when the camera change ends, which allows zoom-to-fit
		// again.
		this.isMorePointer = false;
	}

	public void getOrderDetailModleSuccess( OrderInfo info ) {
		// A null result is ignored, and the previous order stays in use.
		if(info!=null){
			bOrderEntity= info;
			setTravelStateManger();
		}
	}

	public void getOrderDetailModleFailed( boolean isActivity ) {
		// Unless the flag is true, nothing happens. Otherwise an existing manager gets onStart.
		if ( !isActivity ) {
			return;
		}
		if ( mTravelStateManger != null ) {
			mTravelStateManger.onStart();
		}
	}

	public void setTravelStateManger(){
		// The first call builds the manager bound to this view, applies the order and then places
		// the location mark. Later calls only reapply the order.
		if ( mTravelStateManger == null ) {
			mTravelStateManger = new TravelStateManger( this );
			mTravelStateManger.upDateTravelState( bOrderEntity );
			//定位蓝点
			mTravelStateManger.initMark();
		} else {
			mTravelStateManger.upDateTravelState( bOrderEntity );
		}
	}
}
