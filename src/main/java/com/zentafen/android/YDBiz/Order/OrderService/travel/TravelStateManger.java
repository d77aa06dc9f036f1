/*
 * Turns an order's server status into one of six ordered travel stages and keeps at most one
 * matching state object, replacing it when a stage needs a different class. upDateTravelState is
 * the entry point. It sets travel_state and the title strings, pushes them to the map view, and
 * subscribes user-location listeners before the trip starts or drops them after. It then calls
 * upStateCurrTravelBaseState to swap and start the state. The manager also owns the car marker
 * that states reach through TSMListener, and it forwards fixes, recentering and lifecycle calls to
 * the current state. initMark reads orderDetailModle, so it must follow the first
 * upDateTravelState.
 */
package com.zentafen.android.YDBiz.Order.OrderService.travel;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.HomePage.Location.YCLocationInterface;
import com.zentafen.android.YDBiz.Order.HomePage.Location.YCLocationManager;
import com.zentafen.android.commonutils.Utils.DateUtil;
import com.zentafen.android.lbs.Entity.YCCoordType;
import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.Entity.YCLatLngPoi;
import com.zentafen.android.lbs.Entity.YCMarker;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;

public class TravelStateManger implements TSMListener {
	/**
	 * Stages are numbered in trip order, so travel_state < TRAVEL_STATE_DRIVER_SERVER_STAR selects
	 * every stage before the trip starts.
	 */
	public final static int TRAVEL_STATE_DRIVER_NO_GO_1 = 1;
    public final static int TRAVEL_STATE_DRIVER_NO_GO_2 = 2;
    public final static int TRAVEL_STATE_DRIVER_GO_START = 3;
	public final static int TRAVEL_STATE_DRIVER_ARRIVED = 4;
	public final static int TRAVEL_STATE_DRIVER_SERVER_STAR = 5;
	public final static int TRAVEL_STATE_DRIVER_SERVER_OVER = 6;
    static final String TAG = TravelStateManger.class.getSimpleName();
	YCMarker startMarker;
	YCMarker endMarker;
	String titleStr;
	String substr;
	/**
	 * Stays 0 until the first handled status. A status missing from the switch leaves the previous
	 * stage in place.
	 */
	public volatile int travel_state = 0;
	public TravelBaseState currTravelBaseState;
	TravelMapViewInterface mTravelMapView;
    OrderInfo orderDetailModle;
	public static long mcTime = 8;
	/**
	 * Used to format reservation times. initTimezone replaces it when the current location carries
	 * a region timezone.
	 */
	public String timezone = "Asia/Shanghai";
	/**
	 * Guards registerMyLocation and unregisterMyLocation so the listeners are added or removed
	 * once per cycle, however often they are called.
	 */
	boolean has_register = false;
    LatLng myLocation;

	public TravelStateManger(TravelMapViewInterface tmvi){
		mTravelMapView = tmvi;
		initTimezone();
	}

	public void initMark(){
		addStartMarker();
		addEndMarker();
	}

	/**
	 * 初始化时区
	 * 
	 */
	public void initTimezone(){
		if(MapCurrentInfo.getInstance().getCurrentLocation() != null
				&& MapCurrentInfo.getInstance().getCurrentLocation().getPoi() != null
				&& MapCurrentInfo.getInstance().getCurrentLocation().getPoi().getRegion() != null){
			timezone = MapCurrentInfo.getInstance().getCurrentLocation().getPoi().getRegion().timezone;
		}
	}

    /**
     * Created once by createCarMark, read by states through TSMListener and removed in onDestory.
     */
    Marker carmark;

    /**
     * Returns a new array on each call, holding the strings from the last upDateTravelState. Both
     * are empty for statuses that set no title.
     */
    public String[] getTitleAndSubstr() {
        String[] tmp = new String[2];
        tmp[0] = titleStr;
        tmp[1] = substr;

        return tmp;
    }

    public void upDateTravelState(OrderInfo orderModle) {
        this.orderDetailModle = orderModle;
        boolean is_driver_departured = orderModle.getIs_departed() == 1;
        // Reset first so a subtitle from an earlier reservation status does not remain after the
        // stage changes.
        titleStr = "";
        substr = "";

        // Status 7 ends the trip, 6 starts it and 5 means arrived. Status 4 splits by departure,
        // immediacy and time left. Other values keep the previous stage with empty strings.
        switch (orderModle.getStatus()) {
            case 7:
                travel_state = TRAVEL_STATE_DRIVER_SERVER_OVER;
                break;
            case 6:
                travel_state = TRAVEL_STATE_DRIVER_SERVER_STAR;
                titleStr = "行程开始";
                break;
            case 4:
                if (!is_driver_departured) {
                    if (orderModle.getBooleanIsAsap()) {//立即单
                        titleStr = "车辆已出发";
                        travel_state = TRAVEL_STATE_DRIVER_GO_START;
                    } else {//预约单
                        titleStr = "预定成功";
                        String time = DateUtil.secondToDate2(timezone, orderModle.getExpectStartTime());
                        // The expected start time is in seconds, so it is scaled to milliseconds
                        // to compare with the current time.
                        String left = DateUtil.getLeftTimeFormat(orderModle.getExpectStartTime() * 1000L, System.currentTimeMillis());
                        // An empty remaining-time text, or one containing 分钟, selects NO_GO_2 with
                        // no subtitle. Any other text selects NO_GO_1 and shows the booked time
                        // and the time left.
                        if (TextUtils.isEmpty(left)) {
                            travel_state = TRAVEL_STATE_DRIVER_NO_GO_2;
                        } else {
                            if (left.contains("分钟")) {
                                travel_state = TRAVEL_STATE_DRIVER_NO_GO_2;
                            } else {
                                travel_state = TRAVEL_STATE_DRIVER_NO_GO_1;
                                substr = String.format("预订%s，还有%s", time, left);
                            }

                        }
                    }
                } else {
                    travel_state = TRAVEL_STATE_DRIVER_GO_START;
                    titleStr = "车辆已出发";
                }
                break;
            case 5:
                travel_state = TRAVEL_STATE_DRIVER_ARRIVED;
                titleStr = "车辆已到达";
                break;
        }

        if (mTravelMapView != null)
            mTravelMapView.setTitleAndSubAndStauts(titleStr, substr, orderModle.getStatus());

        // User location is tracked only before the trip starts; from stage 5 on, the listeners are
        // dropped.
        if (travel_state < TRAVEL_STATE_DRIVER_SERVER_STAR) {
            registerMyLocation();
        } else {
            unregisterMyLocation();
        }
        upStateCurrTravelBaseState();
    }

	/**
	 * 检查是否需要更新 travelState状态
	 * 
	 * TRAVEL_STATE_DRIVER_NO_GO_1,
	 * TRAVEL_STATE_DRIVER_NO_GO_2,
	 * TRAVEL_STATE_DRIVER_GO_START,
	 * TRAVEL_STATE_DRIVER_ARRIVED,
	 * TRAVEL_STATE_DRIVER_SERVER_STAR,
	 * TRAVEL_STATE_DRIVER_SERVER_OVER,
	 * 
	 */
	public void upStateCurrTravelBaseState() {
		// For each stage, a state of another class is destroyed and a new one is built. NO_GO_1
		// and NO_GO_2 share BeforDriverToStartTS, so moving between them keeps the same instance.
		switch (travel_state) {
		case TRAVEL_STATE_DRIVER_NO_GO_1:
		case TRAVEL_STATE_DRIVER_NO_GO_2:
			checkToDestoryCurrTravelState(BeforDriverToStartTS.class.getSimpleName());
			if(null == currTravelBaseState){
				currTravelBaseState = new BeforDriverToStartTS(mTravelMapView, orderDetailModle);
			}
			break;
		case TRAVEL_STATE_DRIVER_GO_START:
			checkToDestoryCurrTravelState(DriverToStartTS.class.getSimpleName());
			if(null == currTravelBaseState){
				currTravelBaseState = new DriverToStartTS(mTravelMapView, orderDetailModle, this);
			}
			break;
		case TRAVEL_STATE_DRIVER_ARRIVED:
			checkToDestoryCurrTravelState(DriverArriveStartLocationTS.class.getSimpleName());
			if(null == currTravelBaseState){
				currTravelBaseState = new DriverArriveStartLocationTS(mTravelMapView, orderDetailModle, this);
			}
			break;
		case TRAVEL_STATE_DRIVER_SERVER_STAR:
			checkToDestoryCurrTravelState(DriverStartServiceTS.class.getSimpleName());
			if(null == currTravelBaseState){
				currTravelBaseState = new DriverStartServiceTS(mTravelMapView, orderDetailModle, this);
			}
			break;
		case TRAVEL_STATE_DRIVER_SERVER_OVER:
			// The finished stage keeps no state object and tells the view the order is over.
			if(currTravelBaseState != null){
				currTravelBaseState.onDestory();
				currTravelBaseState = null;
			}
			if(mTravelMapView != null){
				mTravelMapView.orderFinish();
			}
			break;
		default:
			break;
		}

		// Runs on every update, so a reused state receives onStart again. Stage 0 builds no state
		// here.
		if(currTravelBaseState != null) {
            currTravelBaseState.onStart();
        }
	}


	public void checkToDestoryCurrTravelState(String currDestoryTravelSClassName) {
		// Compares simple class names. Nulling the field lets the caller's null check build the
		// replacement.
		if(currTravelBaseState != null && !currTravelBaseState.getClass().getSimpleName().equals(currDestoryTravelSClassName)){
			currTravelBaseState.onDestory();
			currTravelBaseState = null;
		}
	}

	public void addStartMarker() {
		// Built once from the expected start in Baidu coordinates, then handed to the view on
		// every call. Needs orderDetailModle and mTravelMapView to be set.
		if(null == startMarker){
			YCLatLng start = new YCLatLng(orderDetailModle.getExpect_start_latitude(),
					orderDetailModle.getExpect_start_longitude(),
					YCCoordType.BAIDU);
			startMarker = new YCMarker("1", start, R.drawable.icon_map_start);
			startMarker.setzIndex(0);
		}
		mTravelMapView.addStartMarker(startMarker);
	}

	public void addEndMarker() {
		if(null == endMarker){
			YCLatLng end = new YCLatLng(orderDetailModle.getExpect_end_latitude(),
					orderDetailModle.getExpect_end_longitude(),
					YCCoordType.BAIDU);
			// A zero latitude or longitude means no destination, so endMarker stays null and null
			// reaches the view. For example, (0, 116.4) draws no end marker.
			if(end.getLatitude() != 0 && end.getLongitude() != 0){
				endMarker = new YCMarker("2", end, R.drawable.icon_map_end);
				endMarker.setzIndex(0);
			}
		}	
		mTravelMapView.addEndMarker(endMarker);
	}


	@Override
	public synchronized void createCarMark(LatLng baiduLatLng) {
		// Creates the marker only once, and only when there is a map and a position. Later calls
		// do nothing, so moving the marker is left to holders of getCarMark.
		if(carmark == null && mTravelMapView.getBaiDuMap() != null && baiduLatLng != null){	
			carmark = (Marker) mTravelMapView.getBaiDuMap().addOverlay(AnimMarkFactory.createCarMarkerOptions(baiduLatLng));
		}
	}

	@Override
	public synchronized Marker getCarMark(){return carmark;}

	@Override
	public YCLatLng getCarPoint() {
	    // Returns a new Baidu-coordinate copy of the marker position, or null before the marker
	    // exists.
	    if(carmark != null && carmark.getPosition() != null){
	    	return new YCLatLng(carmark.getPosition().latitude, carmark.getPosition().longitude, YCCoordType.BAIDU);
	    }
		return null;
	}

    /*
     * 根据状态注册位置监听回调
	 * TRAVEL_STATE_DRIVER_NO_GO_1,
	 * TRAVEL_STATE_DRIVER_NO_GO_2,
	 * TRAVEL_STATE_DRIVER_GO_START,
	 * TRAVEL_STATE_DRIVER_ARRIVED,
	 * TRAVEL_STATE_DRIVER_SERVER_STAR,
	 * TRAVEL_STATE_DRIVER_SERVER_OVER,
     */
    public void registerMyLocation() {
        if(!has_register){
            has_register = true;
            // Subscribes both the POI listener and the raw track listener; each forwards fixes to
            // the current state.
            YCLocationManager.getInstance().addLocationListener(mLocationCurrentListener);
        	YCLocationManager.getInstance().addLocationTrackListener(mCurrentLocationListener);
        }
    }
    
    /*
     * 根据状态取消位置监听回调
	 * TRAVEL_STATE_DRIVER_NO_GO_1,
	 * TRAVEL_STATE_DRIVER_NO_GO_2,
	 * TRAVEL_STATE_DRIVER_GO_START,
	 * TRAVEL_STATE_DRIVER_ARRIVED,
	 * TRAVEL_STATE_DRIVER_SERVER_STAR,
	 * TRAVEL_STATE_DRIVER_SERVER_OVER,
     */
    public void unregisterMyLocation() {
        if(has_register){
            has_register = false;
            YCLocationManager.getInstance().removeLocationListener(mLocationCurrentListener);
        	YCLocationManager.getInstance().removeLocationTrackListener(mCurrentLocationListener);
        }
    }

    private YCLocationInterface.LocationPoiListener mLocationCurrentListener = new YCLocationInterface.LocationPoiListener() {

        @Override
        public String getObserverTag() {
            return TAG;
        }

        @Override
        public void onSuccess(YCLatLngPoi location, String resultStr) {
            // myLocation is kept only when coordinates are present, but the state still receives
            // the possibly null point, which the DriverToStartTS override checks.
            if(location != null && location.getLatlng() != null){
                myLocation = new LatLng(location.getLatlng().getLatitude(), location.getLatlng().getLongitude());
            }
            
			if (currTravelBaseState != null && location != null) {
				currTravelBaseState.setMyLocationHeadImage(location.getLatlng());
			}        	

        }

        // Failures are ignored, and the last myLocation stays.
        @Override
        public void onFailed(int errorCode, String resultStr) {
        }

    };

    private YCLocationInterface.LocationCurrentListener mCurrentLocationListener = new YCLocationInterface.LocationCurrentListener() {

        @Override
        public String getObserverTag() {
            return TAG;
        }

        @Override
        public void onLocationFeed(BDLocation bdlocation) {
            if (currTravelBaseState != null) {
                // Converts the raw fix to Baidu-type coordinates before forwarding it.
                YCLatLng userLocatLatLng = new YCLatLng(bdlocation.getLatitude(), bdlocation.getLongitude(), YCCoordType.BAIDU);
                currTravelBaseState.setMyLocationHeadImage(userLocatLatLng);
            }
        }
    };


    public void onLocationClicked() {
        if (currTravelBaseState != null) {
            currTravelBaseState.moveToMapCenter();
        }
    }


    public void onStart() {
        if(currTravelBaseState != null){
            currTravelBaseState.onStart();
        }

		// Mirrors upDateTravelState: listeners come back only for stages before the trip starts.
		if(travel_state < TRAVEL_STATE_DRIVER_SERVER_STAR){
			registerMyLocation();
		}
    }

    public void onStop() {
        if(currTravelBaseState != null){
            currTravelBaseState.onStop();
        }

		unregisterMyLocation();
    }

    public void onDestory() {
		// Listeners are removed before the state is torn down, so no later fix reaches it. The
		// state field itself is not cleared.
		unregisterMyLocation();
        if(currTravelBaseState != null){
            currTravelBaseState.onDestory();
        }
        if(mTravelMapView != null) {
            mTravelMapView.removeMyLocationMarker();
        }

        if(carmark != null){
        	carmark.remove();
        	carmark = null;
        }
    }

    
}
