/*
 * Drives one trip stage of an order on a Baidu map: it shows the driver's car, estimates the
 * remaining distance and time, and can run a billing loop and a walking-passenger animation.
 * Subclasses supply the animation end point, the map centre, the top meter markers and how each
 * driver location is handled. getDriverLocation fetches a first position, initMarker builds the
 * markers once, and the state then registers for pushed locations that arrive through
 * onRefreshDriverLocation. Each point the smooth car reaches calls getArriveTimeAndDistance, which
 * asks the server or a Baidu route search; the result flows through getDriverDistanceAndTime into
 * refreshCarPositionText and the rerefreshCarPositionTextByState hook. onStart and onStop toggle
 * isStop around the subclass hooks, and onDestory releases searches, loops, push registration and
 * markers.
 */
package com.zentafen.android.YDBiz.Order.OrderService.travel;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.ConfigModel.ConfigSingleAttribute;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderBillingModel;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.Journey.DriverLocation.MCDriverLocationObserver;
import com.zentafen.android.Journey.DriverLocation.RoutePlanInfo;
import com.zentafen.android.Utils.AppCommonUtils;
import com.zentafen.android.YDBiz.Order.OrderService.BillingDetailActivity;
import com.zentafen.android.YDBiz.Order.OrderService.DriverMap.CarMeter;
import com.zentafen.android.YDBiz.Order.OrderService.DriverMap.CarMeterBg;
import com.zentafen.android.YDBiz.Order.OrderService.DriverMap.ISmoothCarManager;
import com.zentafen.android.YDBiz.Order.OrderService.DriverMap.SmoothCarManager;
import com.zentafen.android.YDBiz.Order.OrderService.Listener.OnGetDrivingRouteListener;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.driver.DriverCurrentPositionResultBean;
import com.zentafen.android.apilib.entity.driver.ProspectDistanceTime;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.driver.DriverServiceImpl;
import com.zentafen.android.apilib.service.order.OrderBillingManager;
import com.zentafen.android.commonutils.Utils.BaseTypeUtils;
import com.zentafen.android.commonutils.Utils.ContextHolder;
import com.zentafen.android.commonutils.Utils.NetUtil;
import com.zentafen.android.config.Eganalytics.Eganalytics;
import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.YcMapUtils.MapUtils;
import com.zentafen.android.mclib.Utils.McPushConnectUtil;
import com.zentafen.android.my.utils.UserCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TravelBaseState implements TravelStateListener {
    /**
     * Besides logging, this is the request tag that onDestory cancels.
     */
    String TAG = TravelBaseState.class.getSimpleName();
    /**
     * Created lazily by getArriveTimeAndDistanceByBaiDu and destroyed in onDestory.
     */
    RoutePlanSearch planSearch;
    /**
     * Stays null unless initWalkRoule finds that the passenger phone matches the logged-in user.
     */
    WalkAnimManage mWalkAnimManage;
    /**
     * Built only by initCarAmin; until then initMarker, getDriverDistanceAndTime and
     * movePointsToScreen skip their car and meter work.
     */
    ISmoothCarManager smoothCarManager;
    OrderInfo mOrderDetailModle;
    TravelMapViewInterface mTravelMapView;
    TSMListener mTSMListener;
    /**
     * Set only by the three-argument constructor; the two-argument one leaves it false, so
     * estimates always go through the Baidu search.
     */
    Boolean isGetDataFromServer = false;
    /**
     * Starts true so the first onStart runs; paired with the checks in onStart and onStop,
     * repeated calls of either do nothing.
     */
    boolean isStop = true;
    /**
     * Keeps Baidu route searches from overlapping. It is set before a search starts and cleared
     * whenever the result listener returns.
     */
    private AtomicBoolean isRoundleSearch = new AtomicBoolean(false);
    /**
     * Built only by initOrderBillingManager, so the start, stop and destroy calls check for null.
     */
    OrderBillingManager orderBillingManager;
    /**
     * Latest non-empty fee from the billing callback; stays "0" until one arrives.
     */
    String carBilling = "0";
    /**
     * Request tag for server estimates, so each new estimate can cancel the one still pending.
     */
    String GET_TIME_TAG = "ProspectDistanceAndTime";
    /**
     * Keeps push registration paired: register runs only while false, unregister only while true.
     */
    boolean isRegisterMCService = false;
    /**
     * Last non-null billing result; the marker click opens billing details only once this is set.
     */
    private OrderBillingModel mOrderBillingModel = null;
    /**
     * Once true, initMarker does nothing, and nothing in this class sets it back to false.
     */
    volatile boolean isInitMarker = false;
    /**
     * The subclass's initCarTopMarker is expected to fill carBgMarker and carTextMarker, which
     * initMarker then hands to smoothCarManager.
     */
    protected Marker carBgMarker;
    protected Marker carTextMarker;
    protected CarMeterBg carMeterBg;
    /**
     * Must be non-null, together with carTextMarker, or refreshCarPositionText returns without
     * updating.
     */
    protected CarMeter carMeter;

    protected abstract void onStateStart();

    protected abstract void onStateStop();

    /**
     * Only this constructor stores a TSMListener and reads the config that picks server or Baidu
     * estimates.
     */
    public TravelBaseState(TravelMapViewInterface travelMapView, OrderInfo driverOrderInfo,
                           TSMListener tsmListener) {
        mTravelMapView = travelMapView;
        mOrderDetailModle = driverOrderInfo;
        mTSMListener = tsmListener;
        initGetTimeAndDistanceFromServer();//从服务器获取还需要时间和距离。
    }

    /**
     * Leaves mTSMListener null, so initMarker creates no car pin and movePointsToScreen has no car
     * point to fit.
     */
    public TravelBaseState(TravelMapViewInterface travelMapView, OrderInfo driverOrderInfo) {
        mTravelMapView = travelMapView;
        mOrderDetailModle = driverOrderInfo;
    }

    /**
     * Runs the subclass hook before resuming the billing loop and the car animation engine.
     */
    public void onStart() {
        if (isStop) {
            isStop = false;
            onStateStart();
            if (orderBillingManager != null) {
                orderBillingManager.startLoop();
            }
            if (smoothCarManager != null) {
                smoothCarManager.startEngine();
            }
        }
    }

    /**
     * Mirror of onStart: the subclass hook runs first, then the billing loop and animation engine
     * pause.
     */
    public void onStop() {
        if (!isStop) {
            isStop = true;
            onStateStop();
            if (orderBillingManager != null) {
                orderBillingManager.stopLoop();
            }
            if (smoothCarManager != null) {
                smoothCarManager.stopEngine();
            }
        }
    }

    /**
     * 地图中心
     */
    public void moveToMapCenter() {
        // The map moves only when the view is attached and the subclass centre passes
        // MapUtils.validatepoi.
        YCLatLng yCenter = getStateCenterlatlng();
        if (mTravelMapView != null && yCenter != null && MapUtils.validatepoi(yCenter)) {
            mTravelMapView.dragCoordinateToMapCenter(yCenter);
        }
    }

    /**
     * Same checks as the plain version; movePointsToScreen uses this with zoom 18 when there are
     * too few points to fit.
     */
    public void moveToMapCenter(float zoom) {
        YCLatLng yCenter = getStateCenterlatlng();
        if (mTravelMapView != null && yCenter != null && MapUtils.validatepoi(yCenter)) {
            mTravelMapView.dragCoordinateToMapCenter(yCenter, zoom);
        }
    }

    @Override
    public void onDestory() {
        // Unregisters from pushed driver locations first, so no more location callbacks reach this
        // state.
        unRegisterMCDriverLocation();
        YDNetworkUtils.getInstance().cancelRequestWithTag(TAG);
        if (planSearch != null) {
            planSearch.destroy();
        }
        if (orderBillingManager != null) {
            orderBillingManager.stopLoop();
        }
        if (smoothCarManager != null) {
            smoothCarManager.clearAllDataOnDestroy();
        }
        if (mWalkAnimManage != null) {
            mWalkAnimManage.onDestory();
        }
        // Clearing the view makes later async callbacks skip their map work, because
        // refreshCarPositionText, getDriverDistanceAndTime and moveToMapCenter all check it for
        // null.
        mTravelMapView = null;
        if (carBgMarker != null) {
            carBgMarker.remove();
            carBgMarker = null;
        }
        if (carTextMarker != null) {
            carTextMarker.remove();
            carTextMarker = null;
        }
    }

    @Override
    public void setMyLocationHeadImage(YCLatLng ycll) {
        if (mTravelMapView != null && ycll != null) {
            if (mWalkAnimManage != null) {
                mWalkAnimManage.startWalkingRoutePlan(ycll);
            }
        }
    }

    private void initGetTimeAndDistanceFromServer() {
        // Server estimates are chosen only when the config's lbs_type equals "2"; a missing config
        // falls back to the Baidu search.
        ConfigSingleAttribute configSingleAttribute = AssetsDataManager.getInstance().queryConfigSingleAttribute();
        if (configSingleAttribute != null) {
            String lbsType = configSingleAttribute.getLbs_type();
            isGetDataFromServer = "2".equals(lbsType);
        } else {
            isGetDataFromServer = false;
        }
    }

    /**
     * 获取小车还需要时间和距离
     */
    public void getArriveTimeAndDistance(final BDLocation driverPoint) {
        // An invalid point or no network ends the call with no fallback, so the meter text keeps
        // its old values.
        if (driverPoint != null && MapUtils.validate(driverPoint.getLatitude(), driverPoint.getLongitude())) {
            //没有联网状态不执行
            if (NetUtil.isNetAvaliable(ContextHolder.getContext()) == false) {
                return;
            }
            if (isGetDataFromServer) {
                // Without a valid end point from the subclass the call returns here, and the Baidu
                // search is not tried either.
                final LatLng carAnimEndAddress = getCarAnimEndAddress();
                //如果没有取到终点就不执行
                if (carAnimEndAddress == null || !MapUtils.validate(carAnimEndAddress.latitude, carAnimEndAddress.longitude)) {
                    return;
                }
                // Cancels any pending estimate so a slow older response cannot overwrite a newer
                // one.
                YDNetworkUtils.getInstance().cancelRequestWithTag(GET_TIME_TAG);
                DriverServiceImpl.getInstance().getProspectDistanceAndTime(
                        mOrderDetailModle.serviceOrderId,
                        driverPoint.getLatitude() + "",
                        driverPoint.getLongitude() + "",
                        String.valueOf(carAnimEndAddress.latitude),
                        String.valueOf(carAnimEndAddress.longitude),
                        "baidu",
                        new RequestCallBack<ProspectDistanceTime>(GET_TIME_TAG) {

                            @Override
                            public void onNext(BaseResult<ProspectDistanceTime> resultbean) {
                                super.onNext(resultbean);
                                // The analytics event is sent for every response, failed ones
                                // included, before the result code is checked.
                                HashMap hashMap = new HashMap<>();
                                hashMap.put("user_startlat", driverPoint.getLatitude());
                                hashMap.put("user_startlng", driverPoint.getLongitude());
                                hashMap.put("user_endlat", carAnimEndAddress.latitude);
                                hashMap.put("user_endlng", carAnimEndAddress.longitude);
                                hashMap.put("mc_status", McPushConnectUtil.getInstance().mIsuserConnect);
                                String userId = UserCenter.getInstance().getUserId();
                                if (!TextUtils.isEmpty(userId)) {
                                    hashMap.put("user_userid", userId);
                                }
                                if (!TextUtils.isEmpty(mOrderDetailModle.serviceOrderId)) {
                                    hashMap.put("user_orderid", mOrderDetailModle.serviceOrderId);
                                }
                                Eganalytics.getListStatisticalData(ContextHolder.getContext(), hashMap, "userlog_estimate");
                                // On code 200 with a result, the duration is divided by 60 and
                                // cast to int, so 750 becomes 12; any other outcome falls back to
                                // the Baidu search.
                                if (resultbean != null && resultbean.getRetCode() == 200) {
                                    ProspectDistanceTime result = resultbean.getResult();
                                    if (result != null) {
                                        RoutePlanInfo info = new RoutePlanInfo();
                                        info.setDriverDistance(result.getRoute_distance());
                                        info.setDrivetime((int) (result.getRoute_duration() / 60));
                                        info.setType(2);
                                        getDriverDistanceAndTime(info, driverPoint);
                                    } else {
                                        getArriveTimeAndDistanceByBaiDu(driverPoint);
                                    }
                                } else {
                                    getArriveTimeAndDistanceByBaiDu(driverPoint);
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);
                                // Network errors also fall back to a local Baidu route search.
                                getArriveTimeAndDistanceByBaiDu(driverPoint);
                            }
                        });
            } else {
                // Reached when lbs_type is not "2" or the config was missing.
                Log.e(TAG, "getArriveTimeAndDistance---------------5");
                getArriveTimeAndDistanceByBaiDu(driverPoint);
            }
        }
    }

    /**
     * Both estimate paths deliver here: the meter text is refreshed only when the car animation
     * exists, and the time and driver position are reported only while the map view is attached.
     */
    public void getDriverDistanceAndTime(RoutePlanInfo result, BDLocation driverPoint) {
        Log.e(TAG,"getDriverDistanceAndTime---------------1");
        if (smoothCarManager != null && result != null) {
            Log.e(TAG,"getDriverDistanceAndTime---------------2");
            refreshCarPositionText(result.getDriverDistance(), result.getDrivetime());
            // The one-argument overload is empty here, so this call only has an effect when a
            // subclass overrides it.
            refreshCarPositionText(driverPoint);
        }
        if (result != null && mTravelMapView != null) {
            // The time is passed in whole minutes, the unit both estimate paths produce.
            mTravelMapView.sendYouMengTongJiTime(result.getDrivetime());
            if(driverPoint!=null){
                mTravelMapView.sendDriverPoiMessage(String.valueOf(driverPoint.getLongitude()),
                        String.valueOf(driverPoint.getLatitude()),
                        String.valueOf(result.getDrivetime()),
                        String.valueOf(result.getDriverDistance()));
            }
        }
    }

    /**
     * 获取小车还需要时间和距离
     */
    public void getArriveTimeAndDistanceByBaiDu(final BDLocation driverPoint) {
        // Without an order or a driver point there is nothing to route.
        if (mOrderDetailModle == null || driverPoint == null) {
            return;
        }
        // Only one search runs at a time; a request that comes in during a search is dropped, not
        // queued.
        if (!isRoundleSearch.get()) {

            DrivingRoutePlanOption routePlanOption = getDrivingRoutePlanOption(driverPoint);
            //如果没有取到终点就不执行
            if (routePlanOption != null) {
                if (planSearch == null) {
                    planSearch = RoutePlanSearch.newInstance();
                }
                // Set before the search starts; every exit of the result listener clears it again.
                isRoundleSearch.set(true);
                try {
                    planSearch.setOnGetRoutePlanResultListener(new OnGetDrivingRouteListener() {

                        @Override
                        public void onGetDrivingRouteResult(DrivingRouteResult result) {
                            // A failed search updates nothing but still falls through and clears
                            // the flag below.
                            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                                planSearch.destroy();
                                RoutePlanInfo info = new RoutePlanInfo();
                                List<DrivingRouteLine> drivingRouteLineList = result.getRouteLines();
                                if (drivingRouteLineList == null || drivingRouteLineList.isEmpty()) {
                                    isRoundleSearch.set(false);
                                    return;
                                }
                                // Only the first route line is used.
                                DrivingRouteLine drivingRouteLine = drivingRouteLineList.get(0);
                                if (drivingRouteLine == null) {
                                    isRoundleSearch.set(false);
                                    return;
                                }
                                info.setDriverDistance(drivingRouteLine.getDistance());
                                // The duration is integer-divided by 60, so 125 becomes 2; unlike
                                // the server path, no type is set on the info.
                                info.setDrivetime(drivingRouteLine.getDuration() / 60);
                                getDriverDistanceAndTime(info, driverPoint);
                            }
                            isRoundleSearch.set(false);
                        }
                    });
                    planSearch.drivingSearch(routePlanOption);
                } catch (Exception | OutOfMemoryError e) {
                }
            }
        }

    }

    /**
     * 获取驾车路线规划参数
     */
    public DrivingRoutePlanOption getDrivingRoutePlanOption(BDLocation driverPoint) {
        // Returns null when the driver point or the subclass end address is missing, which makes
        // the caller skip the search.
        if (driverPoint == null) {
            return null;
        }
        LatLng driverlatlng = new LatLng(driverPoint.getLatitude(), driverPoint.getLongitude());
        LatLng carAnimEnd = getCarAnimEndAddress();
        if (carAnimEnd == null) {
            return null;
        }
        return TravelUtil.getDrivingRoutePlanOption(driverlatlng, carAnimEnd);
    }

    /**
     * 获取结单地址
     */
    public LatLng getOrderEndLocation() {
        // Built from the order's expected end coordinates; a missing order gives null.
        if (mOrderDetailModle == null) {
            return null;
        }
        return new LatLng(mOrderDetailModle.expect_end_latitude, mOrderDetailModle.expect_end_longitude);
    }

    /**
     * Expected start of the order; initWalkRoule uses it as the start of the walking route.
     */
    public LatLng getStartLatLng() {
        if (mOrderDetailModle != null) {
            return new LatLng(mOrderDetailModle.getExpect_start_latitude(), mOrderDetailModle.getExpect_start_longitude());
        }
        return null;
    }

    /**
     * End point of the car animation and of every distance estimate; subclasses return null when
     * they have none.
     */
    public abstract LatLng getCarAnimEndAddress();

    /**
     * Must set carBgMarker and carTextMarker, which initMarker reads right after calling it.
     */
    public abstract void initCarTopMarker(LatLng driverPoint);

    /**
     * Called with PointType.MC for each pushed location.
     */
    public abstract void handDriverLocationPoint(ISmoothCarManager.PointType pointType, BDLocation driverPoint);

    /**
     * Map centre used by both moveToMapCenter overloads.
     */
    protected abstract YCLatLng getStateCenterlatlng();

    /******************以下为行走的小人路线**********************************/
    public void initWalkRoule() {
        // The walking animation is only for the passenger: it is built only when the order's
        // passenger phone equals the logged-in user's phone.
        if (mTravelMapView == null || mOrderDetailModle == null || !mOrderDetailModle.getPassengerPhone().equals(UserCenter.getInstance().getUserPhone())) {
            return;
        }
        LatLng startlatlng = getStartLatLng();
        if (startlatlng != null) {
            PlanNode start = PlanNode.withLocation(startlatlng);
            // The walking manager is planned from the order's expected start point on the view's
            // Baidu map.
            mWalkAnimManage = new WalkAnimManage(mTravelMapView.getBaiDuMap(), start);
        }
    }

    /***********************************************************/
    @Override
    public void getDriverLocation(String type) {
        // Needs an order, a network and a stored last-shown location with a coordinate type; every
        // branch ends by registering for pushed locations, so push tracking starts even when this
        // fetch is skipped or fails.
        if (mOrderDetailModle != null && NetUtil.isNetAvaliable(ContextHolder.getContext()) && (MapUtils.initLastShow(YDSharePreference.getInstance().getSharedPreferences())) != null && (MapUtils.initLastShow(YDSharePreference.getInstance().getSharedPreferences())).getCoordinateType() != null) {
            Log.e(TAG,"getDriverLocation---------------1");
            // The stored coordinate type value is sent for both coordinate parameters, and the
            // request is tagged with the caller's type.
            DriverServiceImpl.getInstance().getDriverLocation(String.valueOf(mOrderDetailModle.driverId), MapUtils.initLastShow(YDSharePreference.getInstance().getSharedPreferences()).getCoordinateType().getValue(), MapUtils.initLastShow(YDSharePreference.getInstance().getSharedPreferences()).getCoordinateType().getValue(), new RequestCallBack<DriverCurrentPositionResultBean>(type) {
                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onNext(BaseResult<DriverCurrentPositionResultBean> resultbean) {
                    super.onNext(resultbean);
                    // Markers are created from the first returned coordinate, and only once the
                    // car animation exists.
                    if (smoothCarManager != null && resultbean != null && resultbean.getRetCode() == 200) {
                        DriverCurrentPositionResultBean result = resultbean.getResult();
                        Log.e(TAG, "getDriverLocation---------------2" );
                        if (result != null && result.getCoords() != null && result.getCoords().size() > 0) {
                            Log.e(TAG, "getDriverLocation---------------3" );
                            List<DriverCurrentPositionResultBean.CoordsBean> coords = result.getCoords();
                            LatLng driverPoint = new LatLng(coords.get(0).getLat(), coords.get(0).getLng());
                            initMarker(driverPoint);
                        }
                    }
                    //刷新成功后注册行车MC数据
                    registerMCDriverLocation();
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                    // A failed fetch still switches to pushed locations.
                    registerMCDriverLocation();
                }
            });
        } else {
            registerMCDriverLocation();
        }

    }

    /**
     * Registers this state as an observer and starts the driver-location push; the order id is
     * converted with BaseTypeUtils.stol, given 0 as the default.
     */
    public void registerMCDriverLocation() {
        if (mOrderDetailModle != null && !isRegisterMCService) {//todo 监控mc状态
            MCDriverLocationObserver.getInstance().registerObserver(this);
            McPushConnectUtil.getInstance().startMCPushForDriverLocation(ContextHolder.getContext(), mOrderDetailModle.driverId, BaseTypeUtils.stol(mOrderDetailModle.serviceOrderId, 0l));
            isRegisterMCService = true;
        }

    }

    /**
     * Reverses registerMCDriverLocation with the same ids; onDestory calls it.
     */
    public void unRegisterMCDriverLocation() {
        if (mOrderDetailModle != null && isRegisterMCService) {//todo 监控mc状态
            MCDriverLocationObserver.getInstance().unregisterObserver(this);
            McPushConnectUtil.getInstance().stopMCPushForDriverLocation(ContextHolder.getContext(), mOrderDetailModle.driverId, BaseTypeUtils.stol(mOrderDetailModle.serviceOrderId, 0l));
            isRegisterMCService = false;
        }
    }

    /**
     * 推送回调
     *
     * @param bdLocation
     */
    @Override
    public void onDriverLocationChange(BDLocation bdLocation) {

    }

    @Override
    public void onRefreshDriverLocation(BDLocation bdLocation) {
        Log.e(TAG,"onRefreshDriverLocation---------------2" );
        // The first pushed location builds the markers if the REST fetch has not already done so;
        // after that initMarker does nothing.
        initMarker(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
        // Subclasses then decide how the pushed point moves the car.
        handDriverLocationPoint(ISmoothCarManager.PointType.MC, bdLocation);
    }

    /**
     * Builds the car animation once and needs a map; the destination is set only here, so it is
     * the end address at creation time.
     */
    public void initCarAmin() {
        if (smoothCarManager == null) {
            if (mTravelMapView == null || mTravelMapView.getBaiDuMap() == null) {
                return;
            }
            smoothCarManager = new SmoothCarManager(mTravelMapView.getBaiDuMap(), new SmoothCarManager.HandleZoom() {

                @Override
                public void onHandleZoom4Points(List<LatLng> list) {
                    if (mTravelMapView != null) {
                        // The view may already be destroyed when the animation calls back, hence
                        // the null check.
                        mTravelMapView.handleZoom4Points(list);
                    }
                }

                @Override
                public void onHitPoint(BDLocation driverPoint) {
                    Log.e(TAG, "onHitPoint-----=success=");
                    // Each point the car reaches starts a new estimate, which is why estimates
                    // cancel stale requests and limit Baidu searches to one at a time.
                    getArriveTimeAndDistance(driverPoint);
                }
            });
            smoothCarManager.setDestination(getCarAnimEndAddress());
        }
    }

    // 计费引擎
    public void initOrderBillingManager() {
        // Billing is skipped for taxi orders and for order_type 7 or 8, and the manager is built
        // at most once.
        if (orderBillingManager == null && mOrderDetailModle != null && !mOrderDetailModle.isTaxi() && mOrderDetailModle.order_type != 7 && mOrderDetailModle.order_type != 8) {
            orderBillingManager = OrderBillingManager.build().model(mOrderDetailModle).addCallBack(new OrderBillingManager.OnOrderBillingReturnCallback() {
                @Override
                public void onResult(OrderBillingModel billingInfoModle) {
                    Log.e(TAG,"initOrderBillingManager-----1----");
                    if (billingInfoModle == null) {
                        return;
                    }
                    Log.e(TAG,"initOrderBillingManager-----2----");
                    mOrderBillingModel = billingInfoModle;
                    // An empty fee keeps the previous carBilling value.
                    if (!TextUtils.isEmpty(billingInfoModle.getFee())) {
                        carBilling = billingInfoModle.getFee();
                        Log.e(TAG,"initOrderBillingManager-----=carBilling="+carBilling);
                    }
                }
            });
            if (mTravelMapView != null) {
                // The click listener is set on the whole map, so any marker click opens billing
                // details once a billing model exists.
                mTravelMapView.getBaiDuMap().setOnMarkerClickListener(mMarkerClickListener);
            }
        }
    }

    // 缩放地图，将小车位置、轨迹点和终点都显示在地图可视区域
    public void movePointsToScreen() {
        if (mTravelMapView != null) {
            // Collects the car point, the animation's route points and the end address; for
            // example, with only an end address there is one point, so the map is just centred at
            // zoom 18.
            List<LatLng> listPoints = new ArrayList<LatLng>();
            if (mTSMListener != null && mTSMListener.getCarPoint() != null) {
                listPoints.add(new LatLng(mTSMListener.getCarPoint().getLatitude(), mTSMListener.getCarPoint().getLongitude()));
            }
            if (smoothCarManager != null && smoothCarManager.getRoundPoints() != null) {
                listPoints.addAll(smoothCarManager.getRoundPoints());
            }
            if (getCarAnimEndAddress() != null) {
                listPoints.add(getCarAnimEndAddress());
            }
            if (listPoints.size() > 1) {
                mTravelMapView.handleZoom4Points(listPoints);
            } else {
                moveToMapCenter(18.0F);
            }
        }
    }

    /**
     * 小车标注
     */
    public synchronized void initMarker(LatLng latLng) {
        // synchronized together with the flag means only the first caller, REST fetch or push,
        // builds the markers.
        if (!isInitMarker) {
            isInitMarker = true;
            //初始化大头针
            if (mTSMListener != null) {
                mTSMListener.createCarMark(latLng);
            }
            if (smoothCarManager != null) {
                //数字标志
                //如果没有就创建
                if (smoothCarManager.getMeterBgMarker() == null || smoothCarManager.getMeterMarker() ==
                        null) {
                    //创建计费图标
                    initCarTopMarker(latLng);
                    smoothCarManager.setMeterBgMarker(carBgMarker);
                    smoothCarManager.setMeterMarker(carTextMarker);
                    // The estimate methods take a BDLocation, so the LatLng is copied into one.
                    BDLocation bdLocation = new BDLocation();
                    bdLocation.setLatitude(latLng.latitude);
                    bdLocation.setLongitude(latLng.longitude);

                    getArriveTimeAndDistance(bdLocation);
                }
                //车图
                if (smoothCarManager.getCarMarker() == null) {
                    //创建小车图标
                    if (mTSMListener != null) {
                        smoothCarManager.setCarMarker(mTSMListener.getCarMark());
                    }
                }
            }
            // Fits the map to the car, route and end point once the markers exist.
            movePointsToScreen();
        }
    }

    /**
     * Empty hook; getDriverDistanceAndTime calls it after each estimate so subclasses can add
     * position work.
     */
    public synchronized void refreshCarPositionText(BDLocation odc) {
    }

    /**
     * 小车信息显示
     *
     * @param distance 距离
     * @param drivetime 时间
     */
    public synchronized void refreshCarPositionText(double distance, int drivetime) {
        // Without the meter, its text marker and the map view, nothing is formatted.
        if (carMeter == null || carTextMarker == null || mTravelMapView == null) {
            return;
        }
        Log.e(TAG, "refreshCarPositionText-----=success=");
        String distanceShow;
        String timeShow;
        //不带单位的距离数值
        String distanceContent;
        // Distances of 1000 or more are shown in kilometres to one decimal, so 12800 becomes
        // "12.8公里" with content "12.8".
        if (distance >= 1000) {
            String distanceStr = String.format(Locale.CHINA, "%.1f", distance / 1000.0);
            distanceShow = String.format(Locale.CHINA, "%.1f", distance / 1000.0) + "公里";
            distanceContent = distanceStr;
        } else {
            // Below 1000 the value is rounded to whole metres, so 456.7 gives "457米", and a zero
            // distance is shown as 10.
            distanceContent = String.format(Locale.CHINA, "%.0f", distance == 0 ? 10 : distance);
            distanceShow = String.format(Locale.CHINA, "%.0f", distance == 0 ? 10 : distance) + "米";
        }
        // A zero time is shown as 1 minute.
        timeShow = (drivetime != 0 ? drivetime : 1) + "分钟";
        // The subclass gets the formatted strings but the raw drivetime, in which 0 is not
        // replaced.
        rerefreshCarPositionTextByState(distanceShow, timeShow, distanceContent, drivetime);
    }


    /**
     * Empty default; subclasses put the formatted values on their meter.
     */
    public void rerefreshCarPositionTextByState(String distance, String times, String content, int timeLeft) {
    }

    /******************
     * 显示标记物事件的监听器
     */
    private BaiduMap.OnMarkerClickListener mMarkerClickListener = new BaiduMap.OnMarkerClickListener() {

        @Override
        public boolean onMarkerClick(Marker marker) {
            if (mOrderBillingModel != null) {
                if (mOrderDetailModle != null && !mOrderDetailModle.isTaxi()) {//计费详情
                    Intent intent = new Intent(ContextHolder.getContext(), BillingDetailActivity.class);
                    intent.putExtra("info", mOrderBillingModel);
                    // The instructions URL comes from the order's city, product, station and asap
                    // fields, with "_" and the car type id appended.
                    intent.putExtra("url", AppCommonUtils.getValuationInstructionsUrl(mOrderDetailModle.getCity(),
                            mOrderDetailModle.getProductTypeId(),
                            mOrderDetailModle.getFixedProductId(),
                            mOrderDetailModle.is_station == 1,
                            mOrderDetailModle.getIsAsap()) + "_" + mOrderDetailModle.getCarTypeId());

                    // The flag is needed for startActivity when the context used is not an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ContextHolder.getContext().startActivity(intent);
                }
            }
            return false;
        }
    };
}
