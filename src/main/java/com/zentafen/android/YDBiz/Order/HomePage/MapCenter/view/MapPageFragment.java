/*
 * Home-page map fragment that draws the user's location marker, nearby car markers, recommended
 * pickup markers and driving routes on a Baidu map, with a pin info panel laid over the whole map.
 * Results come in from MapResponseCenter through didReceivedNotification. They are turned into
 * marker, panel and toast updates and forwarded to the MainPageMapListener as a MapResponse.
 * Recentring on recommended points, on the default location and on dialog choices is sent as
 * ReceiverLocationPoint events on RxBus. Route drawing runs through a RouteLineQueue, and each
 * queued task here ends with completeRouteLineQueue. onViewCreated wires the presenter, observers
 * and listeners, and onDestroy unregisters them.
 */
package com.zentafen.android.YDBiz.Order.HomePage.MapCenter.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseData.Model.ConfigModel.ROPCurrentDistance;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.YDBiz.Order.HomePage.Location.YCLatLngInfoEntity;
import com.zentafen.android.YDBiz.Order.HomePage.Location.YCLocationManager;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.MainPageMapListener;
import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.MapCenter;
import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.MapContract;
import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.MapResponseCenter;
import com.zentafen.android.lbs.YcMapController.Map.listener.OnMapLoadedListener;
import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.MovePoiFromTypes;
import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.OperationError;
import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.OperationResponse;
import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.OperationResult;
import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.Presenter.MainMapPresenter;
import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.RouteLineQueue;
import com.zentafen.android.apilib.entity.Geo.YDLocationExtraInfoiEntity;
import com.zentafen.android.commonutils.CommonView.ToastDialog;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.commonutils.Utils.NetUtil;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.config.Eganalytics.Eganalytics;
import com.zentafen.android.lbs.Entity.YCCoordType;
import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.Entity.YCLatLngPoi;
import com.zentafen.android.lbs.Entity.YCLngLatEntity;
import com.zentafen.android.lbs.Entity.YCMarker;
import com.zentafen.android.lbs.Entity.YCRegion;
import com.zentafen.android.lbs.YcMapController.Map.frame.YCMapFragment;
import com.zentafen.android.lbs.YcMapController.Map.listener.MapZoomChangeListener;
import com.zentafen.android.lbs.YcMapController.Map.listener.OnFromLatlngToPointListener;
import com.zentafen.android.lbs.YcMapController.Map.listener.OnFromPointToLatlngListener;
import com.zentafen.android.lbs.YcMapController.Map.listener.OnMapCameraChangeListener;
import com.zentafen.android.lbs.YcMapController.Map.listener.OnMarkerClickListener;
import com.zentafen.android.lbs.YcMapController.Map.view.CurrentLocationView;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;
import com.zentafen.android.lbs.YcMapUtils.Route.YCDrivingRouteOverlayOptions;
import com.zentafen.android.lbs.YcMapUtils.Route.YCRoutePlanResultListener;
import com.zentafen.android.my.utils.UserCenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Markers are addressed by string id throughout: "last_location" for the user, "1" and "2" for the
 * route ends, "7" for the route info window, driver ids for cars and spot ids for recommended
 * points.
 */
public class MapPageFragment extends YCMapFragment implements MapContract.View, MapResponseCenter.NotificationCenterDelegate {

    /**
     * Screen-pixel radius within which a target point snaps to a recommended marker in
     * hasToNestMarker; the test uses <=, so a point exactly 50 px away still snaps.
     */
    private static final int NEST_MARKER_DISTANC = 50;
    private final static String TAG = MapPageFragment.class.getSimpleName();

    /**
     * Set only by the route search callback and nulled right after removal in clearRouteLine, so a
     * non-null value means a route line was drawn and not yet removed here.
     */
    private Overlay lastRouteOverlay;  //保存上一次路线覆盖物用于更新
    /**
     * Map view size captured in setMapHeight; both stay 0 until that method runs on a laid-out
     * view, and the route and centring arithmetic below then works with 0.
     */
    private int mapWidth;
    private int mapHeight;

    private MainPageMapListener listener;
    private CurrentLocationView locationView;

    private MapContract.Presenter mPresenter;

    private MainMapRoutePlanSearch mainMapRoutePlanSearch;

    /**
     * Height last passed to setMapHeight; the point correction and route framing treat mapHeight
     * minus this value as the usable vertical span.
     */
    private int lastHeight;

    /**
     * Route tasks go in through addRouteLineQueue, and each one here ends with a
     * completeRouteLineQueue call, reached directly or through the listener chain.
     */
    private RouteLineQueue queue = new RouteLineQueue();

    /**
     * Taken from the first point of the last drawn route in Baidu coordinates and handed to
     * cancelRoute; cleared by clearDriverSearch.
     */
    private YCLatLng ycRouteStartPoi; //保存路线的上车点

    /**
     * Built recommended-point markers keyed by spot id; rebuilt by updateRecommandMarkerCache and
     * added to or removed from the map only by showRecommandStartAddress and
     * removeRecommandMarker.
     */
    private HashMap<String, YCMarker> startAddrs = new HashMap<>();

    private boolean setup; //超距离提示框只提示一次

    private YCDialogMain gPSCheckDialog;  //GPS设置提示框
    private YCDialogMain gpsPermissionDialog;  //GPS设置权限提示框

    private double longitude = 0.0;
    private double latitude = 0.0;
    /**
     * Raw map of fields for the home-entry analytics event, filled once in onViewCreated.
     */
    private HashMap mMapList = new HashMap();
    private long time = 0;

    private ImageLoader loader = ImageLoader.getInstance();
    /**
     * Car icons are cached in memory and on disk, decoded as RGB_565 at the exact target size, and
     * the displayer sets the bitmap directly with no display animation.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisk(
            true).cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY)
            .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).displayer(new BitmapDisplayer() {
                @Override
                public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
                    imageAware.setImageBitmap(bitmap);
                }
            }).build();

    /**
     * Any presenter set here before onViewCreated is replaced there by a new MainMapPresenter.
     */
    @Override
    public void setPresenter(MapContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialize();
        // Must exist before the presenter calls further down and before the map-loaded callback,
        // which reaches clickLocationIcon through requestLocation.
        mPresenter = new MainMapPresenter(this);
        // Needs the root view from the superclass, so it comes after super.onViewCreated and
        // initialize.
        initInfoWindow();
        initMyLocationHead();
        // Subscribes to eight MapResponseCenter operations; onDestroy removes the same eight.
        registerMapResponseCenter();
        registerConverter();
        checkGPSOpen(getActivity());
        mPresenter.updateMapView(MapContract.MAP_MODEL.NORMAL);
        // Once the map has loaded it moves to the current location and resolves it.
        setOnMapLoadedListener(new OnMapLoadedListener() {
            @Override
            public void onMapLoaded(boolean success) {
                requestLocation();
            }
        });
        // Re-arms the one-time over-distance check each time the view is created.
        setup = true;

        // The home-entry analytics run once per process: the flag is set at the end of this block,
        // so later view creations skip it.
        if (!ZentafenApplication.isFirstStartUp) {
            BDLocation mLocation = YCLocationManager.getInstance().getLocationList();

            // Without a cached location the event keeps 0.0 for both coordinates.
            if (mLocation != null) {
                latitude = mLocation.getLatitude();
                longitude = mLocation.getLongitude();
            }
            time = System.currentTimeMillis();
            mMapList.put("user_longitude", longitude);
            mMapList.put("user_latitude", latitude);
            mMapList.put("user_time", time + "");
            if (!TextUtils.isEmpty(UserCenter.getInstance().getUserId())) {
                mMapList.put("user_userid", UserCenter.getInstance().getUserId());
            } else {
                mMapList.put("user_userid", UserCenter.getInstance().getUserId());
            }
            // Two values are logged: whether GPS is on, and a text from checkGPSOpen, which also
            // requires the fine-location permission and may post its delayed dialog again.
            boolean openGPS = YDCommonUtils.isOpenGPS(getActivity());

            mMapList.put("user_position_permission", openGPS);
            boolean flag = checkGPSOpen(getActivity());
            if (!flag) {
                mMapList.put("user_position_permission_description", "定位关闭");
            } else {
                mMapList.put("user_position_permission_description", "定位开启");
            }
            Eganalytics.getListStatisticalData(getActivity(), mMapList, "userlog_enterhome");
            ZentafenApplication.isFirstStartUp = true;
        }
    }

    /**
     * Set in onAttach; the host must be a MainActivity or the cast there throws. Many methods
     * below return early or skip work while this is null.
     */
    private MainActivity mainActivity;

    @Override
    public void onAttach(Activity activity) {
        mainActivity = (MainActivity) activity;
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private LocationHandsInfo handInfoWindowView;

    public LocationHandsInfo getHandInfoWindowView() {
        return handInfoWindowView;
    }

    /**
     * Adds the pin panel over the whole root view once; later calls keep the existing panel.
     */
    public void initInfoWindow() {
        if (handInfoWindowView == null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            handInfoWindowView = new LocationHandsInfo(getRootView().getContext());
            getRootView().addView(handInfoWindowView, params);
        }
    }

    /**
     * 初始化地图当前定位icon
     */
    @Override
    protected void initMyLocationHead() {
        if (null == locationView) {
            locationView = (CurrentLocationView) LayoutInflater.from(activity).inflate(R.layout.lay_location, null);
            locationView.setRefreshLocationView(new CurrentLocationView.RefreshLocationView() {
                @Override
                public void onRefreshView() {
                    changeMarkerPoi("last_location", locationView);
                }
            });
        }

        String head = (UserCenter.getInstance().isLogin() && UserCenter.getInstance().getUserInfoFromDB() != null) ? UserCenter.getInstance().getUserInfoFromDB().getHead_image() : null;
        locationView.bindHeadIcon(head);
    }

    /**
     * The ids here must match unRegisterMapResponseCenter one for one so that onDestroy leaves no
     * observer behind.
     */
    private void registerMapResponseCenter() {
        MapResponseCenter.getInstance().addObserver(this, MapResponseCenter.OPERATION_PROCESS_DATA);
        MapResponseCenter.getInstance().addObserver(this, MapResponseCenter.OPERATION_MOVEMAP_START);
        MapResponseCenter.getInstance().addObserver(this, MapResponseCenter.OPERATION_MOVEMAP_PROCESSING);
        MapResponseCenter.getInstance().addObserver(this, MapResponseCenter.OPERATION_MOVEMAP_FINISH);
        MapResponseCenter.getInstance().addObserver(this, MapResponseCenter.OPERATION_RESOLVE_START);
        MapResponseCenter.getInstance().addObserver(this, MapResponseCenter.OPERATION_ERROR);
        MapResponseCenter.getInstance().addObserver(this, MapResponseCenter.OPERATION_SUCCESS);
        MapResponseCenter.getInstance().addObserver(this, MapResponseCenter.OPERATION_ROUTELINE);
    }

    private void unRegisterMapResponseCenter() {
        MapResponseCenter.getInstance().removeObserver(this, MapResponseCenter.OPERATION_PROCESS_DATA);
        MapResponseCenter.getInstance().removeObserver(this, MapResponseCenter.OPERATION_MOVEMAP_START);
        MapResponseCenter.getInstance().removeObserver(this, MapResponseCenter.OPERATION_MOVEMAP_PROCESSING);
        MapResponseCenter.getInstance().removeObserver(this, MapResponseCenter.OPERATION_MOVEMAP_FINISH);
        MapResponseCenter.getInstance().removeObserver(this, MapResponseCenter.OPERATION_RESOLVE_START);
        MapResponseCenter.getInstance().removeObserver(this, MapResponseCenter.OPERATION_ERROR);
        MapResponseCenter.getInstance().removeObserver(this, MapResponseCenter.OPERATION_SUCCESS);
        MapResponseCenter.getInstance().removeObserver(this, MapResponseCenter.OPERATION_ROUTELINE);
    }

    /**
     * 重新绘制地图当前定位
     *
     * @param degree 当前定位的角度
     */
    @Override
    protected void OnSensorChangedMap(float degree) {
        if (Math.abs(currentLocationDegree - degree) < 30) {
            return;
        } else {
            currentLocationDegree = degree;
        }

        if (activity == null) {
            return;
        }

        // Before the first location fix there is no marker, so only the stored angle changes.
        if (LocationMarker != null) {
            locationView.retationLocation(degree);
            //重新绘制
            changeMarkerPoi(LocationMarker.getId(), locationView);
        }

    }

    /**
     * 判断是否需要移动到推荐标注点
     *
     * @param latLng 目标点
     * @return true，移动到了推荐点
     */
    @Override
    public boolean hasToNestMarker(YCLatLng latLng) {

        // No recommended markers built yet means nothing to snap to.
        if (startAddrs == null || startAddrs.size() == 0) return false;

        try {
            MapView mapView = (MapView) this.getMapView();
            Projection projection = mapView.getMap().getProjection();
            // Distances are measured on screen pixels through the map projection, so the snap
            // radius looks the same at every zoom level.
            for (Map.Entry<String, YCMarker> entry : startAddrs.entrySet()) {
                YCMarker mark = entry.getValue();

                //直线距离
                float distance = distance2Point(projection.toScreenLocation(new LatLng(latLng.getLatitude(), latLng.getLongitude())),
                        projection.toScreenLocation(YCLatLng.toLatLng(mark.getLatlng())));
                if (mark != null && distance <= NEST_MARKER_DISTANC) {
                    // Info strings have the form "id@name"; only markers whose id matches the
                    // stored recommendation id are used, and the name part goes into the
                    // YCLatLngPoi sent for the move.
                    if (!TextUtils.isEmpty(mark.getInfoString())) {
                        String[] split = mark.getInfoString().split("@");
                        if (split != null && split.length == 2) {
                            if (split[0].equalsIgnoreCase(YDSharePreference.getInstance().getRecommandId())) {

                                latLng = mark.getLatlng();
                                // The marker's point carries the current zoom, so the move keeps
                                // the scale.
                                latLng.setZoom(getZoom());
                                YCLatLngPoi poi = new YCLatLngPoi(latLng, split[1], "");

                                animatorCenter(poi);
                                MobclickAgent.onEvent(mainActivity, "hp_recommend_place_near");
                                return true;
                            } else {
                                continue;
                            }
                        }

                    } else {
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }

        return false;
    }


    /**
     * 计算点击的屏幕像素点 直线距离
     *
     * @return Distance
     */
    private float distance2Point(Point clickP, Point nestMarkerP) {
        // Null points and the very same Point object both yield 0, which hasToNestMarker treats as
        // within range.
        if (clickP == null || nestMarkerP == null || clickP == nestMarkerP) return 0;

        int distanceX = (clickP.x - nestMarkerP.x) * (clickP.x - nestMarkerP.x);
        int distanceY = (clickP.y - nestMarkerP.y) * (clickP.y - nestMarkerP.y);

        return (float) Math.sqrt(distanceX + distanceY);
    }

    /**
     * 注册坐标转换监听
     */
    private void registerConverter() {
        setOnFromPointToLatlngListener(pointToLatlngListener);
        setOnFromLatlngToPointListener(latlngToPointListener);
        setOnMapZoomChangeListener(zoomChangeListener);

        /**
         * 地图点击marker点的跳转监听
         */
        setOnMarkerClickListener(markerClickListener);

    }

    /**
     * 将地理坐标点转换为屏幕坐标点不准确的纠错
     */
    private OnFromLatlngToPointListener latlngToPointListener = new OnFromLatlngToPointListener() {
        @Override
        public void onFromLatlngToPoint(int x, int y, YCLatLng latLng) {
            y = y + mapHeight / 2 - ((mapHeight - lastHeight) / 2);
            fromPointToLatLng(x, y);
        }
    };

    /**
     * 坐标点转换完成后的回调
     */
    private OnFromPointToLatlngListener pointToLatlngListener = new OnFromPointToLatlngListener() {

        @Override
        public void onFromPointToLatlng(int x, int y, YCLatLng latLng) {

            animateCenter(latLng, getZoom(), 200);
            queue.completeRouteLineQueue();
            Logger.i("mori", "单点规划结束");

        }
    };

    /**
     * At or above THOFT the recommended markers are rebuilt, because filterRecommendStartAddrList
     * drops overlapping points by screen distance, which changes with zoom; below it they are
     * hidden.
     */
    private MapZoomChangeListener zoomChangeListener = new MapZoomChangeListener() {
        @Override
        public void onZoomChanged(float zoom) {
            boolean isRecommand = getZoom() >= MapZoomChangeListener.THOFT;
            if (isRecommand) {
                changeZoomUpdataRecommandStartAdd();
            }
            showRecommandStartAddress(isRecommand);

        }
    };

    /**
     * Returns false only for markers without an info string; every other marker, matching the
     * recommendation id or not, returns true. Matching ones also request a move to that point.
     */
    private final OnMarkerClickListener markerClickListener = new OnMarkerClickListener() {

        @Override
        public boolean onMarkerClick(YCMarker ycMarker) {
            Logger.i(TAG, ycMarker.toString());
            if (!TextUtils.isEmpty(ycMarker.getInfoString())) {
                String[] split = ycMarker.getInfoString().split("@");
                if (split != null && split.length == 2) {
                    if (split[0].equalsIgnoreCase(YDSharePreference.getInstance().getRecommandId())) {
                        YCLatLng latLng = ycMarker.getLatlng();
                        latLng.setZoom(getZoom());
                        YCLatLngPoi poi = new YCLatLngPoi(latLng, split[1], "");
                        MobclickAgent.onEvent(mainActivity, "hp_recommend_place_click");

                        animatorCenter(poi);

                        return true;
                    }
                }
            } else {
                return false;
            }
            return true;
        }
    };


    public void setMainPageMapListener(MainPageMapListener listener) {
        this.listener = listener;
    }



    /**
     * 切换到路线规划模式
     */
    public void switchToRouteLineMode() {
        // Route mode itself is entered through the presenter; updateMapView(ROUNLIE) then hides
        // the normal-mode panel, cars and location marker.
        mPresenter.triggerRoute();
    }

    /**
     * 取消路线规划
     */
    public void cancelRouteLine() {
        mPresenter.cancelRoute(ycRouteStartPoi);
        // The cancelled search never answers, so its task leaves the queue here.
        queue.completeRouteLineQueue();
    }

    /**
     * With the search object gone, a still-pending route result completes its queue task without
     * drawing, and the next routeLine builds a new search.
     */
    public void clearDriverSearch() {
        mainMapRoutePlanSearch = null;
        ycRouteStartPoi = null;
    }

    /**
     * 请求定位按钮
     */
    public void requestLocation() {
        // Also called from the map-loaded callback in onViewCreated.
        mPresenter.clickLocationIcon();
    }

    /**
     * 交通情况设置
     */
    public void showTrafficInfo(ImageView ivTraffic) {
        // Flips traffic and sets the icon to match the new state: traffic off before the call
        // turns it on and shows the active selector.
        boolean isTraffic = isTrafficEnable();
        setTrafficEnabled(!isTraffic);
        ivTraffic.setImageResource(!isTraffic ? R.drawable.map_traffic_icon_selector : R.drawable.map_traffic_inactive_icon_selector);
    }

    private ArrayList<YCMarker> nearCarsMarkers = new ArrayList<>();

    @Override
    public void updateCars(String url, List<YCLatLngInfoEntity.NearCarEntity> info) {
        cleaMarker(nearCarsMarkers);
        addNearCars(url, info);
    }

    /**
     * Caches the data for later zoom changes, then rebuilds and shows the markers unless the poi
     * sits on a recommendation; an empty or null list hides them.
     */
    public void updateRecommandStartAddrData(List<YDLocationExtraInfoiEntity.DataBean.RecommendStartAddr> recommendStartAddrs, YCLatLngPoi poi) {
        this.startAddrs_Data = recommendStartAddrs;
        this.recommendpoi = poi;
        if (recommendStartAddrs != null && recommendStartAddrs.size() > 0) {
            // The first entry's id becomes the stored recommendation id that marker info strings
            // are matched against in hasToNestMarker and the marker click listener.
            YDSharePreference.getInstance().setRecommandId(recommendStartAddrs.get(0).getId());
            //位于推荐点上时不用更新Marker
            if (!isRecommandPoint(recommendStartAddrs, poi)) {
                updateRecommandMarkerCache(recommendStartAddrs, poi);
                showRecommandStartAddress(getZoom() >= MapZoomChangeListener.THOFT);
            }
        } else {
            showRecommandStartAddress(false);
        }
    }

    /**
     * Last data passed to updateRecommandStartAddrData, kept so zoom changes can rebuild the
     * markers without a new request.
     */
    YCLatLngPoi recommendpoi;
    List<YDLocationExtraInfoiEntity.DataBean.RecommendStartAddr> startAddrs_Data;

    /**
     * Unlike updateRecommandStartAddrData, this rebuilds even when the point sits on a
     * recommendation.
     */
    public void changeZoomUpdataRecommandStartAdd() {
        if (startAddrs_Data != null && startAddrs_Data.size() > 0) {
            YDSharePreference.getInstance().setRecommandId(startAddrs_Data.get(0).getId());
            updateRecommandMarkerCache(startAddrs_Data, recommendpoi);
            showRecommandStartAddress(getZoom() >= MapZoomChangeListener.THOFT);
        } else {
            showRecommandStartAddress(false);
        }
    }

    /**
     * 判断当前点是否与某个推荐点在同一个点
     */
    public boolean isRecommandPoint(List<YDLocationExtraInfoiEntity.DataBean.RecommendStartAddr> recommendStartAddrs, YCLatLngPoi poi) {
        LatLng latLng = new LatLng(poi.getLatlng().getLatitude(), poi.getLatlng().getLongitude());
        for (YDLocationExtraInfoiEntity.DataBean.RecommendStartAddr recommand : recommendStartAddrs) {
            LatLng recommandLatLng = new LatLng(recommand.getLat(), recommand.getLng());
            double distance = DistanceUtil.getDistance(recommandLatLng, latLng);
            if (distance < 1) {
                Log.e("halvorsen", "isRecommandPoint=");
                return true;
            }
        }
        return false;
    }


    /**
     * Tracks whether the recommended markers are on the map, so repeated show or hide calls do
     * nothing.
     */
    private volatile boolean showRecommandAddress = false;

    /**
     * 显示推荐上车点  切换
     *
     * @param isShow
     */
    public synchronized void showRecommandStartAddress(boolean isShow) {

        // While the booking page is visible the markers are always hidden, whatever the caller
        // asked.
        if (mainActivity != null && mainActivity.isBookPageVisible()) {
            isShow = false;
        }

        if (isShow) {
            if (showRecommandAddress) return;
            // With no cached markers the flag stays false, so a later show after the cache fills
            // still adds them.
            if (startAddrs != null && startAddrs.size() > 0) {
                showRecommandAddress = true;
                Collection<YCMarker> values = startAddrs.values();
                for (YCMarker value : values) {
                    addMarker(value);
                }
            }

            return;
        }

        if (!showRecommandAddress) return;
        showRecommandAddress = false;

        // Only removes the markers from the map; the cache stays for the next show.
        if (startAddrs != null && startAddrs.size() > 0) {
            Set<String> keys = startAddrs.keySet();
            for (String key : keys) {
                removeMarker(key);
            }
        }
    }


    /**
     * 显示附近车辆
     *
     * @param url    车辆标志图标
     * @param nears  附近车辆信息
     */
    private void addNearCars(String url, List<YCLatLngInfoEntity.NearCarEntity> nears) {
        if (noNearCars) return;

        // A fresh list rather than a cleared one: pending image callbacks hold the list they
        // started with and add their marker only if it is still nearCarsMarkers.
        nearCarsMarkers = new ArrayList<>();
        if (nears != null && nears.size() > 0) {
            for (YCLatLngInfoEntity.NearCarEntity nearCarEntity : nears) {
                addMarker(nearCarsMarkers, nearCarEntity, url);
            }
        }
    }

    /**
     * 清除推荐点
     */
    public void removeRecommandMarker() {
        if (startAddrs != null && startAddrs.size() > 0) {
            Set<String> keys = startAddrs.keySet();
            for (String key : keys) {
                removeMarker(key);
            }
            showRecommandAddress = false;
            startAddrs.clear();
        }
    }

    /**
     * Rebuilds startAddrs from the filtered list, one StartAddressText marker per spot id, without
     * putting them on the map; showRecommandStartAddress does that. A repeated spot id keeps the
     * last entry, and an exception is printed and keeps whatever was added so far.
     */
    private synchronized void updateRecommandMarkerCache(List<YDLocationExtraInfoiEntity.DataBean.RecommendStartAddr> recommendStartAddrs, YCLatLngPoi poi) {
        removeRecommandMarker();

        try {
            List<YDLocationExtraInfoiEntity.DataBean.RecommendStartAddr> cache = filterRecommandMarker(recommendStartAddrs, poi);

            for (YDLocationExtraInfoiEntity.DataBean.RecommendStartAddr recommand : cache) {

                String spotId = recommand.getSpotId();

                StartAddressText startAddressText = new StartAddressText(getContext(),
                        Color.parseColor("#37bc8e"),
                        Color.parseColor("#ffffff"));

                startAddressText.bindData(recommand, poi);

                startAddrs.put(spotId, startAddressText.getMarker());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Drops src[k] when it would overlap src[i] on screen and returns true; returns false when k
     * is out of range or the pair is kept.
     */
    public boolean removePoint(List<YDLocationExtraInfoiEntity.DataBean.RecommendStartAddr> src, int i, int k, Projection projection) {
        if (k < src.size()) {
            Point point = projection.toScreenLocation(new LatLng(src.get(i).getLat(), src.get(i).getLng()));
            Point point1 = projection.toScreenLocation(new LatLng(src.get(k).getLat(), src.get(k).getLng()));
            // Only the vertical screen gap is compared; the horizontal gap plays no part.
            double y = point.y - point1.y;
            // Example: at a density of 2, offset is 24 px, so the bands below are under 24, 24 to
            // 48, and 48 to 79.2.
            float offset = UIUtils.dip2px(getContext(), 12f);
            // Gaps under one offset always overlap, whatever the names.
            if (Math.abs(y) < offset) {
                src.remove(k);
                return true;
            }

            // Gaps between 2 and 3.3 offsets drop the later point only when both names are longer
            // than 8 characters.
            if (Math.abs(y) > offset * 2 && Math.abs(y) < offset * 3.3) {
                if (src.get(k).getName().length() > 8 && src.get(i).getName().length() > 8) {
                    src.remove(k);
                    return true;
                } else {
                    return false;
                }
            }

            // Wider gaps always keep both points; exactly 2 offsets falls through to the name test
            // below.
            if (Math.abs(y) > offset * 2) {
                return false;
            }

            // Gaps from 1 to 2 offsets drop the later point when either name is longer than 8
            // characters. Example with offset 24: a gap of 30 px and names of 10 and 4 characters
            // removes src[k].
            if (src.get(k).getName().length() > 8 || src.get(i).getName().length() > 8) {
                src.remove(k);
                return true;
            }

        }
        return false;
    }

    /**
     * Compares each kept point with every later one; removePoint shrinks the list when it drops
     * index k, so k only advances when nothing was removed. Lists under two entries need no check.
     */
    public void filterRecommendStartAddrList(List<YDLocationExtraInfoiEntity.DataBean.RecommendStartAddr> src) {
        if (src.size() < 2) {
            return;
        }
        MapView mapView = (MapView) this.getMapView();
        Projection projection = mapView.getMap().getProjection();
        //屏幕上纵向距离过近会重叠的点，移除排在后面的点
        for (int i = 0; i < src.size(); i++) {
            int k = i + 1;
            while (k < src.size()) {
                if (!removePoint(src, i, k, projection)) {
                    k++;
                }
            }
        }
    }


    /**
     * @param recommendStartAddrs 按照离用户的距离和数字大小排序
     * @param poi
     * @return
     */
    private List<YDLocationExtraInfoiEntity.DataBean.RecommendStartAddr> filterRecommandMarker(List<YDLocationExtraInfoiEntity.DataBean.RecommendStartAddr> recommendStartAddrs, YCLatLngPoi poi) throws Exception {

        if (recommendStartAddrs == null || recommendStartAddrs.size() == 0 || poi == null) {
            return null;
        }

        List<YDLocationExtraInfoiEntity.DataBean.RecommendStartAddr> temp = new ArrayList<>();

        //1以用户位置目的，左右分开排序
        List<YDLocationExtraInfoiEntity.DataBean.RecommendStartAddr> left = new ArrayList<>();
        List<YDLocationExtraInfoiEntity.DataBean.RecommendStartAddr> right = new ArrayList<>();

        // Points with a smaller longitude than the poi go to the right list with hasRight true;
        // equal or larger longitudes go to the left list with hasRight false.
        for (YDLocationExtraInfoiEntity.DataBean.RecommendStartAddr recommand : recommendStartAddrs) {
            if (poi.getLatlng().getLongitude() > recommand.getLng()) {
                recommand.setHasRight(true);
                right.add(recommand);
            } else {
                recommand.setHasRight(false);
                left.add(recommand);
            }
        }

        // Orders by distance to the poi in meters, nearest first; equal distances put the larger
        // total first. Example: two points 80 m away with totals 5 and 9 give 9 before 5.
        Comparator<YDLocationExtraInfoiEntity.DataBean.RecommendStartAddr> comparator = new Comparator<YDLocationExtraInfoiEntity.DataBean.RecommendStartAddr>() {
            @Override
            public int compare(YDLocationExtraInfoiEntity.DataBean.RecommendStartAddr o1, YDLocationExtraInfoiEntity.DataBean.RecommendStartAddr o2) {

                double distance1 = DistanceUtil.getDistance(new LatLng(o1.getLat(), o1.getLng()),
                        new LatLng(poi.getLatlng().getLatitude(), poi.getLatlng().getLongitude()));

                double distance2 = DistanceUtil.getDistance(new LatLng(o2.getLat(), o2.getLng()),
                        new LatLng(poi.getLatlng().getLatitude(), poi.getLatlng().getLongitude()));

                if (distance1 > distance2) {
                    return 1;
                }

                if (distance1 < distance2) {
                    return -1;
                }

                return o1.getTotal() > o2.getTotal() ? -1 : 1;
            }
        };

        Collections.sort(left, comparator);

        Collections.sort(right, comparator);

        // Thinning runs after sorting, so when two points overlap the later, farther one is
        // dropped.
        filterRecommendStartAddrList(left);

        filterRecommendStartAddrList(right);

        // Left points come before right ones in the result; within each side, nearer points come
        // first.
        temp.addAll(left);

        temp.addAll(right);

        return temp;
    }


    /**
     * Removes each marker from the map by id and empties the list in place.
     */
    private synchronized void cleaMarker(ArrayList<YCMarker> markers) {
        if (markers.size() > 0) {
            for (YCMarker marker : markers) {
                removeMarker(marker.getId());
            }
            markers.clear();
        }
    }


    /**
     * Adds a car marker keyed by driver id. Without an icon URL the built-in car drawable is used
     * at once; with one, the marker is created when the image load ends, using the built-in
     * drawable if the load fails.
     */
    private void addMarker(final ArrayList<YCMarker> markers, final YCLatLngInfoEntity.NearCarEntity nearCar, String url) {

        if (TextUtils.isEmpty(url)) {

            YCMarker marker = new YCMarker(nearCar.getDriverId(), nearCar.getLatlng(), R.drawable.icon_map_car);
            marker.setAnchor(0.5f, 0.5f);
            // Rotation is 360 minus the car's direction. Example: direction 90 gives a rotation of
            // 270.
            marker.setRotate(360 - nearCar.direction);
            markers.add(marker);
            addMarker(marker);
        } else {

            // The image view needs the activity as context; without it no marker is made.
            if (mainActivity == null) {
                return;
            }

            final ImageView img = new ImageView(mainActivity);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(UIUtils.dip2px(mainActivity, 40f), UIUtils.dip2px(mainActivity, 40f));
            img.setLayoutParams(params);

            loader.displayImage(url, img, options, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    img.setImageResource(R.drawable.icon_map_car);
                    YCMarker marker = new YCMarker(nearCar.getDriverId(), nearCar.getLatlng(), img);
                    marker.setAnchor(0.5f, 0.5f);
                    marker.setRotate(360 - nearCar.direction);
                    // The list check drops markers from a batch that updateCars has already
                    // replaced.
                    if (markers == nearCarsMarkers) {
                        markers.add(marker);
                        addMarker(marker);
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    img.setImageBitmap(loadedImage);
                    YCMarker marker = new YCMarker(nearCar.getDriverId(), nearCar.getLatlng(), img);
                    marker.setAnchor(0.5f, 0.5f);
                    marker.setRotate(360 - nearCar.direction);
                    if (markers == nearCarsMarkers) {
                        markers.add(marker);
                        addMarker(marker);
                    }
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            });

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.cleanup();
        }
        unRegisterMapResponseCenter();
    }

    /**
     * Marker "last_location" for the user; kept after needMapPageFunction(false) removes it from
     * the map so it can be re-added, and nulled only in animateCenterDefault.
     */
    private YCMarker LocationMarker = null;

    /**
     * Requires locationView, which initMyLocationHead creates in onViewCreated. The marker is
     * built on the first call and later calls move it and refresh its view.
     */
    public void setMyLocation(YCLatLng point) {
        if (mainActivity == null){
            return;
        }
        // Applies the stored sensor angle first, so a new marker starts with the current heading.
        locationView.retationLocation(currentLocationDegree);
        if (LocationMarker == null) {
            LocationMarker = new YCMarker("last_location", point, locationView);
            LocationMarker.setToTop(true);
            LocationMarker.setAnchor(0.5f, 0.5f);
            addMarker(LocationMarker);
        } else {
            changeMarkerPoi("last_location", point);
            changeMarkerPoi("last_location", locationView);
        }
    }

    @Override
    public void showOverDistanceDialog(YCLatLngPoi poi) {
        // One check per view creation: the flag is cleared before the null and distance tests, so
        // even a null or nearby poi uses up the check.
        if (!setup) return;

        setup = false;

        if (poi == null) return;

        YCLatLng currentLatLng = MapCurrentInfo.getInstance().getCurrentLocation().getPoi().getLatlng();
        YCLatLng center = poi.getLatlng();

        // Both points are converted to Baidu coordinates before DistanceUtil measures them in
        // meters.
        currentLatLng = currentLatLng.toBaiduType();
        center = center.toBaiduType();

        double distance = DistanceUtil.getDistance(new LatLng(currentLatLng.getLatitude(), currentLatLng.getLongitude()),
                new LatLng(center.getLatitude(), center.getLongitude()));

        ROPCurrentDistance currentDistance = AssetsDataManager.getInstance().queryROPCurrentDistance();

        // The threshold in meters and the dialog text both come from the configured
        // ROPCurrentDistance.
        if (distance > currentDistance.getPoi_current_distance()) {

            YCDialogMain ycDialogMain = new YCDialogMain();

            if (mainActivity == null){
                return;
            }

            if (isAdded()) {
                // One button sends the current city's point, the other the poi; both go out as
                // BY_POI moves in NORMAL mode through RxBus.
                ycDialogMain.show(mainActivity, null, currentDistance.getPoi_current_distance_txt(),
                        getString(R.string.cancel), getString(R.string.ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                RxBus.getInstance().send(new MapCenter.ReceiverLocationPoint(MapCurrentInfo.getInstance().getCurrentShowCity().getPoi().getLatlng(), MovePoiFromTypes.BY_POI, MapContract.MAP_MODEL.NORMAL));
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                RxBus.getInstance().send(new MapCenter.ReceiverLocationPoint(poi.getLatlng(), MovePoiFromTypes.BY_POI, MapContract.MAP_MODEL.NORMAL));
                            }
                        });
            }
        }
    }

    /**
     * 提示设置GPS
     */

    @Override
    public void showGPSCheckDialog() {
        if (mainActivity != null && !YDCommonUtils.isOpenGPS(mainActivity)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (gPSCheckDialog == null) {
                        gPSCheckDialog = new YCDialogMain();
                    }

                    if (mainActivity == null) return;

                    if (isAdded()) {
                        if (gPSCheckDialog.isShow()) return;
                        gPSCheckDialog.show(mainActivity, null, getString(R.string.txt_location_faild_no_location),
                                getString(R.string.cancel), getString(R.string.gps_setting),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        VdsAgent.onClick(this, view);
                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        VdsAgent.onClick(this, view);
                                        // Only the settings button acts beyond analytics; the
                                        // other just closes the dialog through YCDialogMain.
                                        YDCommonUtils.openGPS(mainActivity);
                                    }
                                });
                    }
                }
            }, 2000);
        }
    }

    @Override
    public void updateMapView(MapContract.MAP_MODEL model) {
        if (model.ordinal() == MapContract.MAP_MODEL.NORMAL.ordinal()) {
            needMapPageFunction(true);
        } else if (model.ordinal() == MapContract.MAP_MODEL.ROUNLIE.ordinal()) {
            needMapPageFunction(false);
        }
    }

    @Override
    public void updateMyLocation(YCLatLng point) {
        if (point != null) {
            setMyLocation(point);
        } else {
            Logger.d("MAP_CENTER", "my location value is emptyp");
        }
    }

    @Override
    public void setMapChangedListener(OnMapCameraChangeListener listener) {
        setOnMapCameraChangeListener(listener);
    }


    /**
     * 设置地图的高度，并记录地图控件的宽高
     *
     * @param target 地图的高度
     */

    public void setMapHeight(int target) {
        Logger.i("MAP_CENTER", "set MapHeight is " + target);
        lastHeight = target;
        View mapView = getMapView();
        if (mapView != null) {
            mapHeight = mapView.getHeight();
            mapWidth = mapView.getWidth();
        }
    }

    /**
     * 地图相关的 路线规划
     */
    private void initRouteSearch() {
        if (mainMapRoutePlanSearch == null && mainActivity != null) {
            mainMapRoutePlanSearch = new MainMapRoutePlanSearch(mainActivity, new YCRoutePlanResultListener() {
                @Override
                public void onDrivingRouteSearched(ArrayList<YCLatLng> list) {

                    if (mainActivity == null) {
                        if (queue != null) {
                            queue.completeRouteLineQueue();
                        }
                        return;
                    }

                    MapView mapView = (MapView) getMapView();

                    if (mapView != null) {
                        BaiduMap mBaiduMap = mapView.getMap();
                        if (mBaiduMap != null && list != null && list.size() > 0) {

                            // Null here means clearDriverSearch ran while the search was pending;
                            // the result is dropped.
                            if (mainMapRoutePlanSearch == null) {
                                queue.completeRouteLineQueue();
                                return;
                            }

                            List<LatLng> data = mainMapRoutePlanSearch.convertYCLatLngToBaiduLatLng(list);

                            YCDrivingRouteOverlayOptions overlay = new YCDrivingRouteOverlayOptions(mBaiduMap);
                            overlay.setData(data);

                            // Removes the previous line and route markers without recentring,
                            // since targetScreen is set below for this route.
                            clearRouteLine(false);  //移除线路

                            lastRouteOverlay = overlay.addToMap();

                            addOverlay(list.get(0), list.get(list.size() - 1));

                            //设置上车点
                            LatLng ll = data.get(0);
                            // Stored so cancelRouteLine can pass the route's start point to the
                            // presenter.
                            ycRouteStartPoi = new YCLatLng(ll.latitude, ll.longitude, YCCoordType.BAIDU);

                            // Example: mapWidth 1080, mapHeight 1600, lastHeight 600 put the
                            // target at (540, 500).
                            targetScreen(mapWidth / 2, (mapHeight - lastHeight) / 2);

                            // Example with those sizes at a density of 3: 50 dp is 150 px and 170
                            // dp is 510 px, so the route is framed in 930 by 490 px.
                            animateMapStatus(list, mapWidth - UIUtils.dip2px(getContext(), 50f), mapHeight - lastHeight - UIUtils.dip2px(getContext(), 170f), 0);
                        }
                    }
                    queue.completeRouteLineQueue();
                    Logger.i("mori", "双点规划结束");
                }
            });
        }
    }

    /**
     * 路线规划后加上marker_1,marker_2
     *
     * @param start 起点
     * @param end   终点
     */

    private void addOverlay(YCLatLng start, YCLatLng end) {
        removeMarker("1");
        removeMarker("2");

        YCMarker marker_start = new YCMarker("1", start, 1, null, false);
        addMarker(marker_start);

        YCMarker marker_end = new YCMarker("2", end, 2, null, false);
        addMarker(marker_end);

        // Any open info window is closed first; the trip window is shown only when
        // markDistanceTime gives non-empty text.
        hideInfoWindow();

        if (mainActivity != null) {
            String distanceTime = mainActivity.markDistanceTime();

            if (TextUtils.isEmpty(distanceTime))
                return;

            SpannableStringBuilder builder = new SpannableStringBuilder(distanceTime);
            // Digits are bold #323232 and all other characters #646464. Example: "12 min" makes
            // "1" and "2" bold dark, and " min" grey.
            for (int i = 0; i < distanceTime.length(); i++) {
                char charAt = distanceTime.charAt(i);
                if (charAt >= '0' && charAt <= '9') {  //设置数字字体颜色
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#323232"));
                    builder.setSpan(span, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    StyleSpan span01 = new StyleSpan(android.graphics.Typeface.BOLD);
                    builder.setSpan(span01, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#646464")), i,i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }


            View markerView = LayoutInflater.from(mainActivity).inflate(R.layout.mark_distance_time, null);
            TextView tv = (TextView) markerView.findViewById(R.id.mark_tv);
            tv.setText(builder);

            //行程marker
            YCMarker infoWindow = new YCMarker(String.valueOf(7), end, markerView);
            // The info window uses id "7" at the route end point with a y offset of -81.
            infoWindow.setyOffset(-81);
            showInfoWindow(infoWindow);
        }
    }

    /**
     * 经纬度直接计算路线规划
     *
     * @param ll1 起始点
     * @param ll2 终点
     */

    @Override
    public void routeLine(final YCLatLng ll1, final YCLatLng ll2) {
        Logger.i("mori", "双线规划");
        queue.addRouteLineQueue(new RouteLineQueue.InvokeInterface() {
            @Override
            public void invoke() {
                if (mainMapRoutePlanSearch == null) {
                    initRouteSearch();
                }
                mainMapRoutePlanSearch.drivingSearch(ll1, ll2, "", "", "", "");
            }
        });
    }

    /**
     * 清除地图上的路线规划
     */

    private void clearRouteLine() {
        clearRouteLine(true);
    }

    /**
     * Removes the route line and end markers; true also recentres the map target on the middle of
     * the view.
     */
    private void clearRouteLine(boolean isZoomCenterMap) {
        if (lastRouteOverlay != null) {
            lastRouteOverlay.remove();
            lastRouteOverlay = null;
        }

        if (isZoomCenterMap) {
            targetScreen(mapWidth / 2, mapHeight / 2);
        }

        removeMarker("1");
        removeMarker("2");

    }

    /**
     * INVISIBLE keeps the panel's layout space while hiding it.
     */
    private void needHandInfoWindowView(boolean need) {
        if (handInfoWindowView != null) {
            handInfoWindowView.setVisibility(need ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private boolean noNearCars;

    /**
     * Turning cars off removes them and blocks addNearCars; turning them on only lifts the block,
     * so cars reappear on the next updateCars.
     */
    private void needNearCars(boolean need) {
        if (need) {
            noNearCars = false;
        } else {
            cleaMarker(nearCarsMarkers);
            noNearCars = true;
        }
    }

    /**
     * true restores the location marker, adding it if it is not on the map or refreshing its view
     * otherwise, and clears any route; false removes the location marker but keeps the object.
     */
    public void needMapPageFunction(boolean need) {
        needHandInfoWindowView(need);
        needNearCars(need);
        if (need) {
            if (LocationMarker != null) {
                if (!isMarkerAdded(LocationMarker.getId())) {
                    addMarker(LocationMarker);
                } else {
                    changeMarkerPoi(LocationMarker.getId(), locationView);
                }
            }

            clearRouteLine();

        } else {

            removeMarker("last_location");
        }
    }

    /**
     * Re-binds the head image after a possible login change, reapplies the sensor angle and
     * refreshes the "last_location" marker view.
     */
    public void updateUserIcon() {
        initMyLocationHead();
        locationView.retationLocation(currentLocationDegree);
        changeMarkerPoi("last_location", locationView);
    }

    @Override
    public void didReceivedNotification(int id, Object... args) {

        Logger.i("berg", "map page fragment receiver id is " + id);
        try {
            if (MapResponseCenter.OPERATION_PROCESS_DATA == id) {
                MapCenter.OperationData operationProData = (MapCenter.OperationData) args[0];

                if (operationProData.poi != null) {
                    // Moves with duration 0 to the poi's own zoom.
                    animateCenter(operationProData.poi, operationProData.poi.getZoom(), 0);
                }

                Logger.d("MAP_CENTER", args.length + "");

            } else if (MapResponseCenter.OPERATION_SUCCESS == id) {
                OperationResponse success = (OperationResponse) args[0];
                OperationResult result = (OperationResult) success.result;

                // Every source except the extra-location parse updates the pin, cars, location
                // marker and panel; the parse result only updates recommendations and guess-where
                // data.
                if (result.operation_source.ordinal() != MovePoiFromTypes.BY_EXTRA_LOCATION_PARSE.ordinal()) {
                    handInfoWindowView.updatePinAnim(LocationHandsInfo.PIN_ANIMI_STATUS.NORMAL);

                    updateCars(result.latlngInfo.getCarImageUrl(), result.latlngInfo.getNearCars());

                    if (result.operation_source.ordinal() == MovePoiFromTypes.BY_LOCATION.ordinal()) {
                        setMyLocation(result.latlngInfo.getLatlng()); //设置定位图标点
                    } else if (result.operation_source.ordinal() == MovePoiFromTypes.BY_MOVEMAP.ordinal()) {
                        showOverDistanceDialog(result.poi);
                    }

                    MapResponse mapResponse = new MapResponse();
                    // car_status codes: 19 no service, 17 cars but too few, 16 cars, 18 no cars.
                    // Example: service on with 2 nearby cars and showTooFewCarMessage true gives
                    // 17.
                    if (!result.service_status) {  //所在的地理位置无服务
                        mapResponse.car_status = 19;
                    } else if (result.latlngInfo.getNearCars() != null && result.latlngInfo.getNearCars().size() != 0) {  //有车

                        mapResponse.car_status = result.latlngInfo.showTooFewCarMessage() ? 17 : 16;

                    } else {  //无车
                        mapResponse.car_status = 18;
                    }

                    // The panel state mirrors car_status: FEW_CAR for 17, NORMAL for 16, NO_CAR
                    // for 18 and NO_SERVICE for 19.
                    if (result.service_status) {
                        if (result.latlngInfo.getNearCars() != null && result.latlngInfo.getNearCars().size() != 0) {
                            if (mapResponse.car_status == 17) {
                                handInfoWindowView.buildHandsInfoView(LocationHandsInfo.VIEW_STATUS.FEW_CAR, false, String.valueOf(result.latlngInfo.duration), result.getDisplayAddress());
                            } else {
                                handInfoWindowView.buildHandsInfoView(LocationHandsInfo.VIEW_STATUS.NORMAL, false, String.valueOf(result.latlngInfo.duration), result.getDisplayAddress());
                            }
                        } else {
                            handInfoWindowView.buildHandsInfoView(LocationHandsInfo.VIEW_STATUS.NO_CAR, false, String.valueOf(result.latlngInfo.duration), result.getDisplayAddress());
                        }
                    } else {
                        handInfoWindowView.buildHandsInfoView(LocationHandsInfo.VIEW_STATUS.NO_SERVICE, false, String.valueOf(result.latlngInfo.duration), result.getDisplayAddress());
                    }

                    if (listener != null) {
                        mapResponse.poi = new YCMapLocationInfo(result.poi);
                        mapResponse.poi.address = result.poi.address;
                        mapResponse.poi.address_desc = result.poi.address_desc;
                        mapResponse.poi.address_name = result.poi.address_name;
                        mapResponse.model = result.from_mode;
                        mapResponse.mMovePoiFromTypes = result.operation_source;
                        listener.onOperationSuccess(mapResponse);
                    }
                } else {

                    // Skipped when the move came from a recommended point, so the existing markers
                    // are kept as they are.
                    if (result.operation_source.ordinal() != MovePoiFromTypes.BY_RECOMMAND_START_ADDRESS.ordinal()) {
                        updateRecommandStartAddrData(result.latlngInfo.getRecommendStartAddrs(), result.poi);//移动推荐点，更新
                    }

                    if (listener != null) {
                        MapResponse mapResponse = new MapResponse();
                        mapResponse.poi = new YCMapLocationInfo(result.poi);
                        mapResponse.poi.address = result.poi.address;
                        mapResponse.poi.address_desc = result.poi.address_desc;
                        mapResponse.poi.address_name = result.poi.address_name;
                        mapResponse.model = result.from_mode;
                        mapResponse.mMovePoiFromTypes = result.operation_source;

                        // The guessed destination is built in Baidu coordinates from the expected
                        // end point, with its address used as both name and address before
                        // address_name is set.
                        if (result.latlngInfo.getGoWhere() != null) {
                            YCLatLngInfoEntity.YCGuessGoWhere guessWhere = result.latlngInfo.getGoWhere();
                            YCLatLng latLng = new YCLatLng(guessWhere.getExpect_end_latitude(), guessWhere.getExpect_end_longitude(), YCCoordType.BAIDU);
                            mapResponse.guessWhere = new YCMapLocationInfo(latLng, guessWhere.getAddress(), guessWhere.getAddress());
                            mapResponse.guessWhere.address = result.latlngInfo.getGoWhere().getAddress();
                            mapResponse.guessWhere.address_name = result.latlngInfo.getGoWhere().getAddress_name();
                        }
                        listener.onOperationSuccess(mapResponse);
                    }
                }

            } else if (MapResponseCenter.OPERATION_MOVEMAP_START == id) {

                if (listener != null) {
                    listener.onOperationProssorStart();
                }

                if (handInfoWindowView != null) {
                    handInfoWindowView.updatePinAnim(LocationHandsInfo.PIN_ANIMI_STATUS.MOVE_START);
                }

            } else if (MapResponseCenter.OPERATION_RESOLVE_START == id) {
                if (handInfoWindowView != null) {
                    handInfoWindowView.updatePinAnim(LocationHandsInfo.PIN_ANIMI_STATUS.RESOLVE_START);
                }
            } else if (MapResponseCenter.OPERATION_MOVEMAP_FINISH == id) {
                if (handInfoWindowView != null) {
                    handInfoWindowView.updatePinAnim(LocationHandsInfo.PIN_ANIMI_STATUS.MOVE_FINISH);
                }
            } else if (MapResponseCenter.OPERATION_ERROR == id) {

                OperationError error = (OperationError) args[0];

                if (listener != null) {
                    // Codes 0, 1 and 2 pass to the listener as they are; any other code becomes 1
                    // with network and 0 without. Example: code 5 with network reaches the
                    // listener as 1, while the local handling below uses 5 and only resets the
                    // pin.
                    int errorCode = error.code == 0 || error.code == 2 || error.code == 1 ? error.code : (NetUtil.isNetAvaliable(mainActivity) ? 1 : 0);
                    listener.onOperationFailed(errorCode);
                }

                int errorCode = (error != null) ? error.code : 0;

                if (handInfoWindowView != null) {
                    handInfoWindowView.updatePinAnim(LocationHandsInfo.PIN_ANIMI_STATUS.NORMAL);
                }

                // With network the location marker is dropped, the map recentres on the stored or
                // default location, and a 10 s hint is shown.
                if (errorCode == 0) {   //没有定位
                    if (!NetUtil.isNetAvaliable(mainActivity)) {
                        handInfoWindowView.showLocationNoResolve();
                        ToastDialog.makeText(getActivity(), getString(R.string.no_network_hint)).show(3000);
                    } else {
                        handInfoWindowView.showLocationNoInfo();
                        animateCenterDefault();
                        showNoLocationOpenGps();
                    }
                } else if (errorCode == 1) {//解析失败
                    if (!NetUtil.isNetAvaliable(mainActivity)) {
                        handInfoWindowView.showLocationNoResolve();
                        ToastDialog.makeText(getActivity(), getString(R.string.no_network_hint)).show(3000);
                    } else {
                        handInfoWindowView.showLocationPraseFailed();
                        ToastDialog.makeText(getActivity(), getString(R.string.no_prase_failed)).show(3000);
                    }
                } else if (errorCode == 2) {//无服务范围
                    handInfoWindowView.showLocationNoService();
                    ToastDialog.makeText(getActivity(), getString(R.string.no_network_hint)).show(3000);
                }
            } else if (id == MapResponseCenter.OPERATION_ROUTELINE) {

                // START_ADDRESS and END_ADDRESS points redraw one route marker; other types only
                // log.
                MapCenter.ReceiverLocationPoint receiverLocationPoint = (MapCenter.ReceiverLocationPoint) args[0];
                if (receiverLocationPoint != null) {
                    updateRouteLine(receiverLocationPoint);
                } else {
                    Logger.d("MAP_CENTER", "no received ReceiverLocationPoint  for routeLine");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void updateRouteLine(MapCenter.ReceiverLocationPoint receiverLocationPoint) {
        if (receiverLocationPoint == null) {
            return;
        }

        if (receiverLocationPoint.latLngType.ordinal() == MapCenter.ReceiverLocationPoint.LatLngType.START_ADDRESS.ordinal()) {
            updateStartorEndMarker((YCLatLng) receiverLocationPoint.poi, 1);
        } else if (receiverLocationPoint.latLngType.ordinal() == MapCenter.ReceiverLocationPoint.LatLngType.END_ADDRESS.ordinal()) {
            updateStartorEndMarker((YCLatLng) receiverLocationPoint.poi, 2);
        } else {
            Logger.d("MAP_CENTER", "no match point to draw routeline");
        }
    }

    /**
     * Queues a single-marker redraw: clears any route, adds marker "1" or "2" matching markTYpe,
     * and starts the point conversion chain that ends in pointToLatlngListener.
     */
    private void updateStartorEndMarker(final YCLatLng latLng, final int markTYpe) {
        Logger.i("mori", "单点规划");
        queue.addRouteLineQueue(new RouteLineQueue.InvokeInterface() {
            @Override
            public void invoke() {
                // The 500 ms delay runs before clearing and redrawing, so this runs on a later
                // tick of the main thread. fromLatLngToPoint then starts the conversion chain that
                // completes the queue entry.
                Observable.just("").delay(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        clearRouteLine();
                        YCMarker RouteMarker = new YCMarker("" + markTYpe, latLng, markTYpe, null, false);
                        addMarker(RouteMarker);
                        fromLatLngToPoint(latLng);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // A failed redraw never reaches pointToLatlngListener, so its task leaves
                        // the queue here.
                        queue.completeRouteLineQueue();
                    }
                });
            }
        });
    }

    /**
     * Shows the location hint for 10 s.
     */
    private void showNoLocationOpenGps() {
        ToastDialog.makeText(getActivity(), getString(R.string.location_hint)).show(10000);
    }

    /**
     * Removes the user marker and sends a NORMAL BY_POI move to the stored current location, or to
     * a new YCRegion's point when none is stored.
     */
    private void animateCenterDefault() {
        if (LocationMarker != null) {
            removeMarker(LocationMarker.getId());
            LocationMarker = null;
        }

        YCLngLatEntity LocationBean = MapCurrentInfo.getInstance().getCurrentLocation();

        if (LocationBean != null) {
            RxBus.getInstance().send(new MapCenter.ReceiverLocationPoint(LocationBean.getPoi().getLatlng(), MovePoiFromTypes.BY_POI, MapContract.MAP_MODEL.NORMAL));
        } else {
            RxBus.getInstance().send(new MapCenter.ReceiverLocationPoint(new YCRegion().getLatlng(), MovePoiFromTypes.BY_POI, MapContract.MAP_MODEL.NORMAL));
        }

        if (mainActivity == null)
            return;
    }

    /**
     * Sent with source BY_RECOMMAND_START_ADDRESS, which the success handler uses to leave the
     * recommended markers untouched after the move.
     */
    protected void animatorCenter(YCLatLngPoi latLngPoi) {
        RxBus.getInstance().send(new MapCenter.ReceiverLocationPoint(latLngPoi, MovePoiFromTypes.BY_RECOMMAND_START_ADDRESS, MapContract.MAP_MODEL.NORMAL));
    }

    /**
     * Re-requests the current centre as a BY_REFRESH_POINT move; with no centre nothing is sent.
     */
    public void refreshCurrentCenter() {
        YCLatLng latLng = getCenter();
        if (latLng != null) {
            RxBus.getInstance().send(new MapCenter.ReceiverLocationPoint(latLng, MovePoiFromTypes.BY_REFRESH_POINT, MapContract.MAP_MODEL.NORMAL));
        }
    }


    /**
     * 检查GPS是否打开,以及地理位置的权限
     */

    public boolean checkGPSOpen(Context context) {
        if (!YDCommonUtils.isOpenGPS(context)) { //GPS开关检测
            showGPSCheckDialog();
            return false;
        } else if (!(YDCommonUtils.checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION))) {  //定位权限检测
            showGPSPermissionDialog();
            return false;
        } else {
            return true;
        }
    }

    /**
     * 提示设置GPS权限
     */

    public void showGPSPermissionDialog() {
        if (mainActivity != null && !YDCommonUtils.checkPermission(mainActivity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (gpsPermissionDialog == null) {
                        gpsPermissionDialog = new YCDialogMain();
                    }

                    if (mainActivity == null) return;

                    if (isAdded()) {
                        if (gpsPermissionDialog.isShow()) return;
                        gpsPermissionDialog.show(mainActivity, null, getString(R.string.txt_location_faild_no_location_permission), getString(R.string.cancel), getString(R.string.gps_setting), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                YDCommonUtils.openGPSPermission(mainActivity);
                            }
                        });
                    }
                }
            }, 2000);
        }
    }

    @Override
    public void onResume() {
        // Re-binds the head icon on each resume so a login or profile change shows on the map.
        super.onResume();
        updateUserIcon();
    }
}
