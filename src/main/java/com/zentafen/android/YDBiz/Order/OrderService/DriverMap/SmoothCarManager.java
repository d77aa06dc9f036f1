/*
 * Animates a driver's car marker, and optionally two meter label markers that travel with it,
 * along a planned driving route on a map as driver location fixes arrive. Each fix enters through
 * moveToPassenger or moveToDestination. There it is filtered for repeats, restarts a 4-second
 * stall timer, and then either requests a new route, hops the car straight to the fix near the
 * destination, or retunes the animation speed so the car reaches the fix's nearest route point.
 * Route results arrive in onGetDrivingRouteResult, which draws the route, queues the car along all
 * of its points and clears the isSearchingRoute flag. Position callbacks from the animation engine
 * trim the drawn polyline and schedule a delayed zoom. setDestination must be called before any
 * fix, and startEngine before any animation is built, since initAnim registers with the engine it
 * obtains.
 */
package com.zentafen.android.YDBiz.Order.OrderService.DriverMap;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.zentafen.android.YDBiz.Order.OrderService.Listener.OnGetDrivingRouteListener;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.lbs.Baidu.MapApi.overlayutil.DrivingRouteOverlay;
import com.zentafen.android.lbs.Entity.YCCoordType;
import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.YcMapUtils.CarAnim.CarAnimUtils;
import com.zentafen.android.lbs.YcMapUtils.MapUtils;
import com.zentafen.map.mapcontrol.AnimateObjectBuilder;
import com.zentafen.map.mapcontrol.AnimateObjectOption;
import com.zentafen.map.mapcontrol.AnimationHint;
import com.zentafen.map.mapcontrol.AnimationListener;
import com.zentafen.map.mapcontrol.IAnimateObject;
import com.zentafen.map.mapcontrol.IMarkerAnimateApi;
import com.zentafen.map.mapcontrol.MarkerAnimateApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Registers itself as the route-search listener, so each search result comes back to
 * onGetDrivingRouteResult on this instance.
 */
public class SmoothCarManager extends OnGetDrivingRouteListener implements ISmoothCarManager, ISmoothCarManager.CarAnimUtil {

    private static final String TAG = SmoothCarManager.class.getSimpleName();
    private BaiduMap mBaiduMap;
    private Marker meterBgMarker;
    private Marker meterMarker;
    private Marker carMarker;//小车Marker
    /**
     * Created in the constructor and destroyed and set to null in clearAllDataOnDestroy; after
     * that, requestLoadRoute does nothing.
     */
    private RoutePlanSearch mSearch = null;
    /**
     * Set true in requestLoadRoute and cleared only by handleNextPoints. While it is true,
     * moveToPassenger drops new fixes, moveToDestination caches them, and the position listeners
     * built by the four-argument initAnim skip polyline updates.
     */
    private AtomicBoolean isSearchingRoute = new AtomicBoolean(false);//是否正在路径规划
    private IMarkerAnimateApi mMarkerAnimateApi;
    /**
     * The single animated object that moves the markers. animClear sets it to null, and
     * handleCarAnim or addCarAnim build a new one on demand.
     */
    private IAnimateObject animObj;
    /**
     * Holds the car's current position, the route points, the current route index, the last
     * applied speed and the marker heading. It is created from the first fix and read by almost
     * every method.
     */
    private CarAnimPoint carAnimPoint;
    /**
     * Route drawn on the map. It stays null until the first successful route result, is reused for
     * later results, and is reset by clearDriverRouteLine.
     */
    private DrivingRouteOverlay overlay;
    /**
     * Target of every route search and the reference point for isNearByEnd; both throw if it was
     * never set.
     */
    private PlanNode endPlanNode;
    private HandleZoom mHandleZoom;//自身处理层级回调
    private TimerTask mTimerTask;
    private Timer mTimer;
    /**
     * Fixes keyed by arrival time in milliseconds; two fixes stored in the same millisecond
     * overwrite each other.
     */
    private volatile TreeMap<Long, PointEntity> handleLocations = new TreeMap<>();
    //最后一次收到的告诉点
    private BDLocation lastReciveLocation;
    //车辆行驶状态：单步移动 / 沿规划路线移动
    private final static int ONE_STEP = 0;
    private final static int ROUTE_LINE = 1;
    /**
     * Static, so one value is shared by every instance. ROUTE_LINE means the car follows queued
     * route segments and position callbacks trim the polyline; ONE_STEP means the car hops
     * directly toward fixes and those callbacks do nothing.
     */
    private static int TRAVEL_STATE = ROUTE_LINE;
    /**
     * Output of handlePointHit: the route point nearest the last fix when it lay within tolerance,
     * otherwise null.
     */
    private volatile LatLng hitLatLng;
    /**
     * Once set, route results, animation position updates and the delayed zoom are ignored. Only
     * startEngine sets it back to false.
     */
    private volatile boolean hasFinish = false;
    /**
     * Last animation position accepted by hasUpdateByTenPoint, which measures the next callback
     * from it.
     */
    private LatLng lastLatLng = null;

    /**
     * Builds the route search object and binds it to this listener. No fixes are processed until
     * startEngine and setDestination have also run.
     */
    public SmoothCarManager(BaiduMap mBaiduMap, HandleZoom mHandleZoom) {
        this.mBaiduMap = mBaiduMap;
        this.mHandleZoom = mHandleZoom;
        //初始化
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(this);

        // Created once here and reused by setAnimSpeed for every speed change.
        animationHint = new AnimationHint();
    }

    private boolean isHasFinish() {
        return hasFinish;
    }

    private void setHasFinish(boolean hasFinish) {
        this.hasFinish = hasFinish;
    }

    private AnimationHint animationHint;

    @Override
    public SmoothCarManager startEngine() {
        mMarkerAnimateApi = MarkerAnimateApi.getInstance();
        mMarkerAnimateApi.start();
        hasFinish = false;
        return this;
    }

    @Override
    public void stopEngine() {
        hasFinish = true;
        if (mMarkerAnimateApi != null) {
            mMarkerAnimateApi.stop();
        }
    }


    @Override
    public SmoothCarManager setDestination(LatLng latLng) {
        endPlanNode = PlanNode.withLocation(latLng);
        return this;
    }

    @Override
    public void setCarMarker(Marker carMarker) {
        this.carMarker = carMarker;
    }

    @Override
    public void setMeterMarker(Marker meterMarker) {
        this.meterMarker = meterMarker;
    }

    @Override
    public void setMeterBgMarker(Marker meterBgMarker) {
        this.meterBgMarker = meterBgMarker;
    }

    @Override
    public Marker getCarMarker() {
        return carMarker;
    }

    @Override
    public Marker getMeterMarker() {
        return meterMarker;
    }

    @Override
    public Marker getMeterBgMarker() {
        return meterBgMarker;
    }

    @Override
    public void moveToPassenger(BDLocation bdLocation) {
        handleMcTimeout();
        // True only when the fix repeats the previous one. Null, invalid or low-accuracy fixes
        // return false and are still processed below.
        boolean isDriver = handleDriverPoint(bdLocation);
        if (isDriver) {
            return;
        }
        // Caching starts only after handleLoadRoute has stored the first entry.
        if (handleLocations.size() > 0 && handleLocations != null) {
            handleLocations.put(System.currentTimeMillis(), new PointEntity(ISmoothCarManager.PointType.CACHE, bdLocation));
        }
        // The first fix creates the car state at the fix position with the default SPEED2 speed,
        // then waits for the route result before anything moves.
        if (carAnimPoint == null) {
            TRAVEL_STATE = ROUTE_LINE;
            //首次打开界面 初始化CarAnimPoint
            carAnimPoint = new CarAnimPoint(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()),
                    50, CarSpeedManager.Speed.SPEED2.value());
            handleLoadRoute(bdLocation);//请求路径规划
            return;
        }
        if (isSearchingRoute.get()) {
            return;
        } else {
            // When the car already sits at the destination but the new fix is far from it, the
            // route no longer describes the motion. The car then hops straight to the fix; in
            // route mode the queued route segments are dropped first.
            if (isNearByEnd(bdLocation)) {
                if (animObj != null) {
                    if (TRAVEL_STATE == ROUTE_LINE) {
                        animObj.removeAllAnimations(true);
                        addCarAnim(bdLocation);
                    } else if (TRAVEL_STATE == ONE_STEP) {
                        addCarAnim(bdLocation);
                    }
                }
                return;
            }
            //检测当前点在规划的线路上面,在的话，执行原来的操作
            boolean hitTestResult = handlePointHit(bdLocation);
            if (hitTestResult) {
                if (mHandleZoom != null) {
                    mHandleZoom.onHitPoint(bdLocation);//移动车的Lable点
                }
                //不在处理当前偏差点 到命中点的时间 不能快于司机端的更新时间
                handleCarSpeed(carAnimPoint.getCarLatLng(), hitLatLng);
            } else {//没有命中，请求规划
                //动画停止，更新路线规划
                handleLoadRoute(bdLocation);
            }
        }
    }

    @Override
    public YCLatLng getCarPoint() {
        if (carAnimPoint != null && carAnimPoint.getCarLatLng() != null) {
            return new YCLatLng(carAnimPoint.getCarLatLng().latitude, carAnimPoint.getCarLatLng().longitude, YCCoordType.BAIDU);
        }
        return null;
    }

    @Override
    public void moveToDestination(BDLocation bdLocation) {
        if (handleDriverPoint(bdLocation)) {
            return;
        }
        handleMcTimeout();
        if (handleLocations.size() > 0) {
            handleLocations.put(System.currentTimeMillis(), new PointEntity(ISmoothCarManager.PointType.CACHE, bdLocation));
        }
        // After clearDriverRouteLine empties the route, the car state is rebuilt from this fix,
        // discarding the previous position and index.
        if (carAnimPoint == null || carAnimPoint.getRountLatLng() == null || carAnimPoint.getRountLatLng().size() == 0) {
            TRAVEL_STATE = ROUTE_LINE;
            //首次打开界面 初始化CarAnimPoint
            carAnimPoint = new CarAnimPoint(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()),
                    50, CarSpeedManager.Speed.SPEED2.value());
            handleLoadRoute(bdLocation);//请求路径规划
            return;
        } else {
            if (isSearchingRoute.get()) {
                handleLocations.put(System.currentTimeMillis(), new PointEntity(ISmoothCarManager.PointType.CACHE, bdLocation));
                return;
            }
        }
        // endPlanNode must already be set by setDestination, and carAnimPoint exists at this
        // point.
        if (isNearByEnd(bdLocation)) {
            if (animObj != null) {
                if (TRAVEL_STATE == ROUTE_LINE) {
                    animObj.removeAllAnimations(true);
                    addCarAnim(bdLocation);
                } else if (TRAVEL_STATE == ONE_STEP) {
                    addCarAnim(bdLocation);
                }
            }
            return;
        }
        boolean hitTestResult = handlePointHit(bdLocation);
        if (hitTestResult) {
            if (mHandleZoom != null) {
                mHandleZoom.onHitPoint(bdLocation);//移动车的Lable点
            }
            handleCarSpeed(carAnimPoint.getCarLatLng(), hitLatLng);
            return;
        }
        handleLoadRoute(bdLocation);
    }

    /**
     * 定位点超时未更新时停车
     */
    private void handleMcTimeout() {
        stopTimerTask();
        startTimer();
    }

    private void startTimer() {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        // A new TimerTask is needed each time, because a Java TimerTask can be scheduled only
        // once, even after being cancelled.
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                setAnimSpeed(CarSpeedManager.Speed.SPEED0.value());//停车
            }
        };
        mTimer.schedule(mTimerTask, 4000);
    }

    /**
     * Cancelling the Timer ends its thread, so the next startTimer creates a fresh Timer.
     */
    private void stopTimer() {
        stopTimerTask();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void stopTimerTask() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    /**
     * Queues a single 3000 ms move from wherever the car is to the fix, rotated by the heading
     * from lastReciveLocation to the fix. It does nothing until some earlier fix has been recorded
     * by isReceiveRepeatLatLng.
     */
    private void addCarAnim(BDLocation bdLocation) {
        if (bdLocation == null || lastReciveLocation == null) {
            return;
        }
        LatLng currentLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        float angle = Utils.calculateRotateAngle(lastReciveLocation.getLatitude(), lastReciveLocation.getLongitude()
                , bdLocation.getLatitude(), bdLocation.getLongitude());
        if (null == animObj) {
            if (carAnimPoint == null) {
                carAnimPoint = new CarAnimPoint(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()),
                        50, CarSpeedManager.Speed.SPEED2.value());
            }
            // Rebuilds with only the car marker, so the meter labels stop following the car after
            // a one-step hop.
            initAnim(carMarker, currentLatLng);
        }
        animObj.editAnimation();
        animObj.addCarAnim(bdLocation.getLatitude(), bdLocation.getLongitude(),
                angle, 3 * 1000L);
        animObj.commitAnimation();
        // Switching to ONE_STEP stops the position listeners from trimming the route until
        // handleCarAnim switches back.
        TRAVEL_STATE = ONE_STEP;
    }

    /**
     * True only when the car is within 10 m of the destination and the fix is more than 100 m from
     * it. For example, with the car 8 m away, a fix at 150 m gives true, while a fix at 60 m gives
     * false. It requires carAnimPoint and endPlanNode to be non-null.
     */
    private boolean isNearByEnd(BDLocation bdLocation) {
        LatLng currentLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        double disE = DistanceUtil.getDistance(carAnimPoint.getCarLatLng(), endPlanNode.getLocation());
        double disL = DistanceUtil.getDistance(currentLatLng, endPlanNode.getLocation());
        if (disE < 10 && disL > 100) {
            return true;
        }
        return false;
    }


    @Override
    public void handleLoadRoute(BDLocation bdLocation) {
        LatLng currentLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        if (carAnimPoint == null) {
            carAnimPoint = new CarAnimPoint(currentLatLng, 50, CarSpeedManager.Speed.SPEED2.value());
        }
        requestLoadRoute(currentLatLng);
        long t = System.currentTimeMillis();
        handleLocations.put(t, new PointEntity(ISmoothCarManager.PointType.CACHE, bdLocation));
    }

    @Override
    public boolean handleDriverPoint(BDLocation bdLocation) {
        //校验定位点
        if (bdLocation == null) {
            return false;
        }
        if (!MapUtils.validatepoi(new YCLatLng(bdLocation.getLatitude(), bdLocation.getLongitude(), YCCoordType.BAIDU))) {
            return false;
        }
        //偏离范围太大，丢弃点
        if (bdLocation.getRadius() > 300) {
            return false;
        }
        //是否接收到一样的点
        if (isReceiveRepeatLatLng(bdLocation)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean handlePointHit(BDLocation bdLocation) {
        LatLng currentLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        int distance = 100;
        //偏差点和线路的偏差判定点  取 gps点定位偏差到许可范围内倍速
        if (bdLocation.getRadius() > 0) {//判断命中离路线距离 默认正常情况
            distance = Math.round("gps".equals(bdLocation.getNetworkLocationType()) ?
                    bdLocation.getRadius() + 30 : bdLocation.getRadius() + 100);//GPS +30 以此来增大命中范围
        }
        Logger.i(TAG, "Distance:" + distance);
        if (carAnimPoint == null) {
            this.hitLatLng = null;
            return false;
        }
        Object[] result = null;
        try {
            result = Utils.getHitPointDistance(carAnimPoint.getRountLatLng(), currentLatLng);
        } catch (Exception e) {
            Logger.i(TAG, "-----Exception");
            e.printStackTrace();
        }
        if (result == null) {//此处为临时补丁 去除crash
            this.hitLatLng = null;
            return false;
        }
        // The result array carries the distance to the route at index 1 and the nearest route
        // point at index 2.
        double disM = (double) result[1];
        if (disM <= distance) {
            this.hitLatLng = (LatLng) result[2];
            return true;
        } else {
            this.hitLatLng = null;
            return false;
        }
    }

    @Override
    public void handleCarSpeed(LatLng lastHitPoint, LatLng currentHitPoint) {
        if (this.carAnimPoint != null && lastHitPoint != null && currentHitPoint != null) {
            LatLng carLatLng = carAnimPoint.getCarLatLng();
            double disL2H = DistanceUtil.getDistance(carLatLng, currentHitPoint); //需要移动距离
            // ONE_STEP is 0 here, the same first argument the other index lookups pass as a
            // literal 0.
            int currentIndex = Utils.getPointInRouteLineIndex(ONE_STEP, carAnimPoint.getRountLatLng(), currentHitPoint);
            float speed = CarSpeedManager.countSpeed4Dis(carAnimPoint.getCurrentIndex(), currentIndex, disL2H, carAnimPoint
                    .getSpeedTime(), carLatLng, currentHitPoint, carAnimPoint.getRountLatLng());
            setAnimSpeed(speed);
        }
    }

    @Override
    public void handleCarAnim(List<LatLng> points) {
        TRAVEL_STATE = ROUTE_LINE;
        if (carAnimPoint == null || points == null || points.size() == 0) {
            return;
        }
        LatLng currentLatLng = points.get(0);
        carAnimPoint.setCarLatLng(currentLatLng);
        if (animObj == null) {
            // Built only when absent; if an object survives, the segments are appended to its
            // existing queue.
            initAnim(carMarker, meterBgMarker, meterMarker, currentLatLng);
        }
        animObj.editAnimation();
        for (int i = 1; i < points.size(); i++) {
            LatLng a = points.get(i - 1);
            LatLng b = points.get(i);
            if (a != null && b != null) {
                float angle = Utils.calculateRotateAngle(a.latitude, a.longitude, b.latitude, b.longitude);
                double disAB = DistanceUtil.getDistance(a, b);
                //处理车头方向、处理Label层叠加
                double timeAb = disAB / CarSpeedManager.Speed.SPEED2.value();
                if (animObj != null) {
                    animObj.addCarAnim(b.latitude, b.longitude, angle, (long) (timeAb * 1000));
                }
            }
        }
        setAnimSpeed(CarSpeedManager.Speed.SPEED2.value());
        // Resets the car's route index to the start of the new route.
        carAnimPoint.setCurrentIndex(ONE_STEP);
        animObj.commitAnimation();
    }

    @Override
    public void initAnim(Marker carMarker, LatLng carPoint) {
        animObj = new AnimateObjectBuilder()
                .baidu()//地图框架
                .addMarker(carMarker, new AnimateObjectOption.Builder()
                        .animatePosition(true)//位置是否动画显示  true:动画形式；  fasle:瞬移形式
                        .animateRotation(true)//角度是否动画显示  true:动画形式；  fasle:瞬移形式
                        .build())
                .setAnimListener(new AnimationListener() {
                    @Override
                    public void onEnterBoundary(IAnimateObject o) {
                    }

                    @Override
                    public void onExitBoundary(IAnimateObject o) {
                    }

                    @Override
                    public void onPositionUpdate(double a, double b) {
                        final LatLng c = new LatLng(a, b);
                        if (carAnimPoint != null) {
                            //进入这里 先执行    移动逻辑  在执行匀速逻辑
                            if (TRAVEL_STATE == ROUTE_LINE) {
                                // Route-mode callbacks are thinned to moves of at least 3 m before
                                // the polyline work runs.
                                if (hasUpdateByTenPoint(c)) {
                                    handleAnimationUpdatePosition(c);
                                }
                            }
                        }
                    }
                })
                .init(carPoint.latitude, carPoint.longitude, carAnimPoint.getCarMarkerAngle(), 1.0f, 1.0f)
                .build();
        mMarkerAnimateApi.addAnimateObj(animObj);
    }

    @Override
    public void initAnim(Marker carMarker, Marker meterBgMarker, Marker meterMarker, LatLng carPoint) {
        if (meterBgMarker != null && meterMarker != null) {
            animObj = new AnimateObjectBuilder()
                    .baidu()//地图框架
                    .addMarker(carMarker, new AnimateObjectOption.Builder()
                            .animatePosition(true)//位置是否动画显示  true:动画形式；  fasle:瞬移形式
                            .animateRotation(true)//角度是否动画显示  true:动画形式；  fasle:瞬移形式
                            .build())
                    .addMarker(meterMarker, new AnimateObjectOption.Builder()
                            .animatePosition(true)//位置是否动画显示  true:动画形式；  fasle:瞬移形式
                            .animateRotation(false)//角度是否动画显示  true:动画形式；  fasle:瞬移形式
                            .build())
                    .addMarker(meterBgMarker, new AnimateObjectOption.Builder()
                            .animatePosition(true)//位置是否动画显示  true:动画形式；  fasle:瞬移形式
                            .animateRotation(false)//角度是否动画显示  true:动画形式；  fasle:瞬移形式
                            .build())
                    .setAnimListener(new AnimationListener() {
                        @Override
                        public void onEnterBoundary(IAnimateObject o) {
                        }

                        @Override
                        public void onExitBoundary(IAnimateObject o) {
                        }

                        @Override
                        public void onPositionUpdate(double a, double b) {
                            final LatLng c = new LatLng(a, b);
                            if (carAnimPoint != null) {
                                //进入这里 先执行    移动逻辑  在执行匀速逻辑
                                if (TRAVEL_STATE == ROUTE_LINE) {
                                    if (hasUpdateByTenPoint(c) && !isSearchingRoute.get()) {
                                        handleAnimationUpdatePosition(c);
                                    }
                                }
                            }
                        }
                    })
                    .init(carPoint.latitude, carPoint.longitude,
                            carAnimPoint.getCarMarkerAngle(), 1.0f, 1.0f)
                    .build();
        } else {
            animObj = new AnimateObjectBuilder()
                    .baidu()//地图框架
                    .addMarker(carMarker, new AnimateObjectOption.Builder()
                            .animatePosition(true)//位置是否动画显示  true:动画形式；  fasle:瞬移形式
                            .animateRotation(true)//角度是否动画显示  true:动画形式；  fasle:瞬移形式
                            .build())
                    .setAnimListener(new AnimationListener() {
                        @Override
                        public void onEnterBoundary(IAnimateObject o) {
                        }

                        @Override
                        public void onExitBoundary(IAnimateObject o) {
                        }

                        @Override
                        public void onPositionUpdate(double a, double b) {
                            final LatLng c = new LatLng(a, b);
                            if (carAnimPoint != null) {
                                //进入这里 先执行    移动逻辑  在执行匀速逻辑
                                if (TRAVEL_STATE == ROUTE_LINE) {
                                    if (hasUpdateByTenPoint(c) && !isSearchingRoute.get()) {
                                        handleAnimationUpdatePosition(c);
                                    }
                                }
                            }
                        }
                    })
                    .init(carPoint.latitude, carPoint.longitude,
                            carAnimPoint.getCarMarkerAngle(), 1.0f, 1.0f)
                    .build();
        }
        mMarkerAnimateApi.addAnimateObj(animObj);
    }

    /**
     * Runs from the engine's position callbacks. It ignores updates after finish and updates equal
     * to the stored car position, compared by their string forms. It then stores the new position,
     * trims the drawn route to it, records the route index, and asks for a delayed zoom.
     */
    private void handleAnimationUpdatePosition(LatLng c) {
        if (isHasFinish()) {
            return;
        }
        if (c == null) {
            return;
        }
        if (carAnimPoint == null) {
            return;
        }
        if (carAnimPoint.getCarLatLng() != null && carAnimPoint.getCarLatLng().toString().equals(c.toString())) {
            return;//距离相等后，不在执行后续操作
        }
        if (carAnimPoint != null) {
            carAnimPoint.setCarLatLng(c);
        }
        //滚动polyLine 如果当前线路已被分层图层下面,就不处理
        if (overlay != null) {
            if (carAnimPoint == null) {
                return;
            }
            // If the exact position is not on the route, it is projected onto the nearest route
            // point and looked up in the overlay's points instead. The index is stored even when
            // both lookups give -1.
            int index = Utils.getPointInRouteLineIndex(0, carAnimPoint.getRountLatLng(), c);
            if (index >= 0) {
                updatePolyline(c);//路线压盖的隐藏和显示已经放在这里
            } else {
                LatLng latLng = SpatialRelationUtil.getNearestPointFromLine(carAnimPoint.getRountLatLng(), c);
                if (overlay != null) {
                    index = Utils.getPointInRouteLineIndex(0, overlay.getPoints(), latLng);
                }
                if (index >= 0) {
                    updatePolyline(c);//路线压盖的隐藏和显示已经放在这里
                }
            }
            //更新CarAnimPoint
            if (carAnimPoint != null) {
                carAnimPoint.setCurrentIndex(index);
            }
            //handleZoom 处理设置层级 暂时判断不处理层级 只对MapZoom移动
            handleDelayInScreenByCarPoint();
        }
    }

    /**
     * Accepts the first point, then only points at least 3 m from the last accepted one. A
     * rejected point does not move the reference, so small steps add up: after 2 m and another 2
     * m, the second call measures 4 m from the old point and is accepted. A null point after a
     * stored one is rejected.
     */
    private synchronized boolean hasUpdateByTenPoint(LatLng currentPoint) {
        double distanceLastAndCurrent = 0;
        if (lastLatLng != null && currentPoint != null) {
            distanceLastAndCurrent = DistanceUtil.getDistance(lastLatLng, currentPoint);
        } else if (lastLatLng == null && currentPoint != null) {
            lastLatLng = currentPoint;
            return true;
        }
        if (distanceLastAndCurrent < 3) {
            return false;
        }
        lastLatLng = currentPoint;
        return true;
    }

    /**
     * A position not found among the overlay points trims from index 0.
     */
    private void updatePolyline(LatLng c) {
        if (overlay == null) {
            return;
        }
        int startIndex = Utils.getPointInRouteLineIndex(0, overlay.getPoints(), c);
        if (startIndex < 0) {
            startIndex = 0;
        }
        overlay.updatePolyline(startIndex, c);
    }

    @Override
    public void requestLoadRoute(LatLng currentLatLng) {
        if (mSearch != null) {
            isSearchingRoute.set(true);
            animClear(true);
            PlanNode stNode = PlanNode.withLocation(currentLatLng);
            mSearch.drivingSearch(new DrivingRoutePlanOption()
                    .from(stNode)
                    .to(endPlanNode)
                    .trafficPolicy(DrivingRoutePlanOption.DrivingTrafficPolicy.ROUTE_PATH_AND_TRAFFIC));
        }
    }

    @Override
    public void clearCarMarker() {
        if (animObj != null && carMarker != null) {
            animObj.removeMarker(carMarker);
        }
    }

    @Override
    public void clearCarTextPopMarker() {
        if (animObj != null) {
            if (meterBgMarker != null) {
                animObj.removeMarker(meterBgMarker);
            }
            if (meterMarker != null) {
                animObj.removeMarker(meterMarker);
            }
        }
    }

    /**
     * Removes the drawn route and the car's route points together, so moveToDestination restarts
     * from the next fix.
     */
    public void clearDriverRouteLine() {
        if (overlay != null) {
            overlay.removeDrivingFromMap();
            overlay = null;
            if (carAnimPoint != null) {
                carAnimPoint.setRountLatLng(null);
            }
        }
    }

    @Override
    public void clearAllDataOnDestroy() {
        if (mHandleZoom != null) {
            mHandleZoom = null;
        }
        setHasFinish(true);
        //清理定时任务
        stopTimer();
        //动画清理
        animClear(true);
        if (mMarkerAnimateApi != null) {
            mMarkerAnimateApi.destroy();
        }
        handleLocations.clear();
        lastReciveLocation = null;
        lastLatLng = null;
        if (null != mSearch) {
            mSearch.destroy();
            mSearch = null;
        }
        if (mZoomSubscription != null) {
            mZoomSubscription.unsubscribe();
        }
        clearDriverRouteLine();
        clearCarMarker();
        clearCarTextPopMarker();
    }

    @Override
    public void handleNextPoints() {
        isSearchingRoute.set(false);
    }

    @Override
    public void handleRouteInScreen() {
        if (hasFinish) {
            return;
        }
        if (overlay == null) {
            return;
        }
        if (mBaiduMap != null) {
            LatLng carpoint = carAnimPoint.getCarLatLng();
            Projection projection = mBaiduMap.getProjection();
            if (projection == null || carpoint == null) {
                return;
            }
            if (projection.toScreenLocation(carpoint) != null) {
                if (mHandleZoom != null && overlay.getPoints() != null) {
                    mHandleZoom.onHandleZoom4Points(overlay.getPoints());
                }
            }
        }
    }

    private Subscription mZoomSubscription;
    /**
     * Gate for handleDelayInScreenByCarPoint: false while a 30-second zoom timer is pending.
     */
    private volatile boolean hasDelayToZoom = true;

    /**
     * Throttles zooming to at most one pending timer. For example, calls at 0, 5 and 20 s produce
     * one route fit at 30 s, and a call at 31 s schedules the next fit at 61 s. The RxJava timer
     * fires on its default background scheduler.
     */
    public void handleDelayInScreenByCarPoint() {
        if (hasDelayToZoom) {
            hasDelayToZoom = false;
            if (mZoomSubscription != null) {
                mZoomSubscription.unsubscribe();
                mZoomSubscription = null;
            }
            mZoomSubscription = Observable.timer(30, TimeUnit.SECONDS)
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            hasDelayToZoom = true;
                            handleRouteInScreen();
                            if (mZoomSubscription != null) {
                                mZoomSubscription.unsubscribe();
                                mZoomSubscription = null;
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable e) {
                            if (e == null) {
                                return;
                            }
                            Logger.i("popo", "rx bus handleDelayInScreenByCarPoint error:" + e.getMessage());
                            StackTraceElement[] ts = e.getStackTrace();
                            for (StackTraceElement stackTraceElement : ts) {
                                Logger.i("popo", stackTraceElement.getClassName() + "." +
                                        stackTraceElement.getMethodName() + "  " + stackTraceElement.getLineNumber());
                            }
                            Logger.i("RxBus", e.getMessage());
                        }
                    });
        }
    }

    @Override
    public void isFinishing() {
        setHasFinish(true);
        animClear(true);
    }

    @Override
    public List<LatLng> getRoundPoints() {
        if (overlay != null) {
            return overlay.getPoints();
        }
        return null;
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
        if (hasFinish) {
            return;
        }
        if (drivingRouteResult != null && drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            if (drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                handleNextPoints();
            } else if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                if (drivingRouteResult.getRouteLines().size() >= 1) {
                    DrivingRouteLine line = drivingRouteResult.getRouteLines().get(0);
                    if (line == null) {
                        handleNextPoints();
                        return;
                    }

                    Logger.i(TAG, "===================>>规划回调");
                    if (overlay == null) {
                        overlay = new DrivingRouteOverlay(mBaiduMap);
                    }
                    overlay.setData(line);
                    overlay.getOverlayOptions();
                    overlay.addDrivingToMap();
                    List<LatLng> routeLines = new ArrayList<>();
                    routeLines.addAll(overlay.getPoints());
                    if (carAnimPoint != null) {
                        carAnimPoint.setRountLatLng(routeLines);
                    }
                    //处理Map层级
                    if (mHandleZoom != null) {
                        mHandleZoom.onHandleZoom4Points(routeLines);
                    }
                    //处理车辆动画 开始
                    if (routeLines.size() > 0 && routeLines.size() > 1) {//向下一个点移动车辆动画  处理层级
                        if (carAnimPoint != null) {
                            float angle = CarAnimUtils.calculateRotateAngle(routeLines.get(0), routeLines.get(1));
                            carAnimPoint.setCarMarkerAngle(angle);
                            handleCarAnim(routeLines);
                            if (carAnimPoint != null && carAnimPoint.getCarLatLng() != null) {
                                // A synthetic fix holding only the snapped car coordinates, used
                                // to move the host's label.
                                BDLocation bdLocation = new BDLocation();
                                bdLocation.setLatitude(carAnimPoint.getCarLatLng().latitude);
                                bdLocation.setLongitude(carAnimPoint.getCarLatLng().longitude);
                                if (mHandleZoom != null) {
                                    mHandleZoom.onHitPoint(bdLocation);//同时更新Label
                                }
                            }
                            handleRouteInScreen();
                            handleDelayInScreenByCarPoint();
                        }
                    }
                    handleNextPoints();
                } else {
                    handleNextPoints();
                }
            }
        } else {
            handleNextPoints();
        }
    }

    /**
     * A fix counts as a repeat when it lies within a quarter of the smaller of the two accuracy
     * radii from the last fix, or within 1 m when that value is not positive. For example, radii
     * 40 and 20 give 5 m, so a fix 3 m away repeats. Every fix becomes the new reference, so each
     * one is compared only with its predecessor.
     */
    private boolean isReceiveRepeatLatLng(BDLocation bdLocation) {
        if (lastReciveLocation != null) {
            LatLng lastLatLng = new LatLng(lastReciveLocation.getLatitude(), lastReciveLocation.getLongitude());
            LatLng currentLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            float fl = Math.min(lastReciveLocation.getRadius(), bdLocation.getRadius()) / 4;
            if (fl <= 0) {
                fl = 1.0f;
            }
            double d = DistanceUtil.getDistance(lastLatLng, currentLatLng);
            //直接赋值上一点
            lastReciveLocation = bdLocation;
            if (d <= fl) {
                return true;//是一样的点,直接返回
            }
        } else {
            lastReciveLocation = bdLocation;
        }
        return false;
    }


    @Override
    public void setAnimSpeed(float speed) {
        IAnimateObject anim = animObj;
        if (anim != null) {
            if (animationHint == null) {
                animationHint = new AnimationHint();
            }
            animationHint.setHintSpeed(speed);
            anim.setAnimationHint(animationHint);
            if (carAnimPoint != null) {
                carAnimPoint.setSpeedTime(speed);
            }
        }
    }

    /**
     * Host callbacks: fitting the map to a list of route points, and moving the car's label to a
     * position.
     */
    public interface HandleZoom {
        void onHandleZoom4Points(List<LatLng> points);

        void onHitPoint(BDLocation bdLocation);
    }

    @Override
    public void animClear(boolean isClearMarker) {
        if (animObj != null && mMarkerAnimateApi != null) {
            animObj.removeAllAnimations(false);
            mMarkerAnimateApi.removeAnimateObj(animObj);
            animObj = null;
            Logger.i(TAG, "---anim clear---->");
        }
    }
}
