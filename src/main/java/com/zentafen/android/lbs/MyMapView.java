/*
 * Map widget that holds both a Baidu MapView and a WebMapView, and picks one per call through
 * isForeign. Markers, centre, zoom and reverse geocoding go to the web map. Baidu gets camera
 * moves and route polylines only when the region is domestic. Setup order: the constructor's init
 * inflates the layout and reads attributes, onFinishInflate wires the web map and its callbacks,
 * and resume shows one map and hides the other. pause, resume and destroy must be called from the
 * host's lifecycle. Web map callbacks are turned into LatLng and passed to at most one listener of
 * each kind.
 */
package com.zentafen.android.lbs;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.zentafen.android.utils.LogUtils;
import com.zentafen.android.lbs.Entity.YCRegion;
import com.zentafen.android.lbs.Google.WebMap.WebMapView;
import com.zentafen.android.lbs.Google.WebMap.model.LatLngPoint;
import com.zentafen.android.lbs.Google.WebMap.model.MapMarker;
import com.zentafen.android.lbs.Google.WebMap.model.MapPolyline;
import com.zentafen.android.lbs.YcMapUtils.CoordUtils;
import com.zentafen.android.lbs.YcMapUtils.YCLocationManager;

import java.util.ArrayList;
import java.util.List;

public class MyMapView extends FrameLayout implements WebMapView.OnCenterChangedListener, WebMapView.OnMapClickListener, WebMapView.OnMapLoadedListener, WebMapView.OnMarkerClickListener, WebMapView.OnZoomChangedListener {

    private MapView baiduMapView;
    private WebMapView googleMapView;

    private MapMarker startMarker;
    private MapMarker endMarker;
    private MapMarker myLocationMarker;
    private Context context;

    private LatLngPoint centerPoint; // latitude-longitude point of map center
    private boolean enableMyLocation; // if display my current location
    /**
     * Static, so every instance shares it: each init with attributes overwrites it, defaulting to
     * 12. moveToCenter reads it, and so does moveToCurrentLocation through setCenterAndZoom.
     */
    public static int zoom = 12;
    private String region;
    private MapLoadedListener googleMapLoadedListener;
    private CenterChangedListener centerChangedListener;
    private MarkerClickListener markerClickListener;

    // whether to move to the current location once the map has loaded
    private boolean canLocation = true;

    /**
     * No attributes are passed, so init skips the styled values: enableMyLocation stays false and
     * the shared zoom is left as it was.
     */
    public MyMapView(Context context) {
        super(context, null);
        init(context, null);
    }

    public MyMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MyMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }


    public void setCanLocation(boolean canLocation) {
        this.canLocation = canLocation;
    }

    /**
     * Looks up the Baidu view lazily. If the lookup yields null, the chained getMap() throws; the
     * exception is printed and null is returned. Callers check for null before using the result.
     */
    public BaiduMap getBaiduMap() {
        BaiduMap baidumap;
        try {
            if (baiduMapView == null) {
                baiduMapView = (MapView) findViewById(AppResources.ViewIds.baidu_map_view);
                baiduMapView.getMap().setMapType(BaiduMap.MAP_TYPE_NORMAL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        baidumap = baiduMapView == null ? null : baiduMapView.getMap();
        return baidumap;
    }

    /**
     * Returns the field as is, which is null until getBaiduMap has found the view.
     */
    public MapView getBaiduMapView() {
        return baiduMapView;
    }

    /**
     * Exceptions from inflation or attribute reading are printed and swallowed, so the view can
     * end up without children.
     */
    public void init(Context context, AttributeSet attrs) {
        this.context = context;

        try {
            inflate(context, AppResources.LayoutIds.map_view, this);

            if (attrs != null) {
                TypedArray ta = context.obtainStyledAttributes(attrs, AppResources.StyleableIds.MyMap);
                enableMyLocation = ta.getBoolean(AppResources.StyleableIds.MyMap_enableMyLocation, false);
                zoom = ta.getInt(AppResources.StyleableIds.MyMap_zoom, 12);
                ta.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setEnableMyLocation(boolean enableMyLocation) {
        this.enableMyLocation = enableMyLocation;
        if (getBaiduMap() != null) {
            getBaiduMap().setMyLocationEnabled(enableMyLocation);
        }

        // Enabling shows the stored marker again or builds one at the current location. Disabling
        // removes it by script and drops the reference, so the next enable creates a new one.
        if (enableMyLocation) {
            if (myLocationMarker != null) {
                googleMapView.sendMarker(myLocationMarker);
            } else {
                updateLocationMarker(toLatLng2(getCurrentLocation()));
            }
        } else {
            if (myLocationMarker != null) {
                googleMapView.runScript(myLocationMarker.getRemoveScript());
                myLocationMarker = null;
            }
        }
    }

    public void pause() {
        if (baiduMapView != null) {
            baiduMapView.onPause();
        }
    }

    public void resume() {

        // The shown map becomes VISIBLE. The other becomes GONE when the web map reports
        // isCanMove, otherwise INVISIBLE, which keeps its layout space.
        if (isForeign()) {
            if (googleMapView == null) {
                googleMapView = (WebMapView) findViewById(AppResources.ViewIds.google_map_view);
            }
            googleMapView.setVisibility(VISIBLE);

            if (baiduMapView != null) {
                baiduMapView.setVisibility(googleMapView.isCanMove() ? GONE : INVISIBLE);
            }
        } else {
            if (googleMapView != null) {
                googleMapView.setVisibility(googleMapView.isCanMove() ? GONE : INVISIBLE);
            }
            if (baiduMapView != null && baiduMapView.getVisibility() != VISIBLE) {
                baiduMapView.setVisibility(VISIBLE);
            }
        }

        // Baidu's onResume runs in both branches, even while the Baidu map is hidden.
        if (baiduMapView != null) {
            baiduMapView.onResume();
        }
    }

    public void destroy() {
        // Turns off the Baidu location layer before onDestroy. getBaiduMap may look the view up
        // first if it was never found.
        if (getBaiduMap() != null) {
            getBaiduMap().setMyLocationEnabled(false);
        }

        if (baiduMapView != null) {
            baiduMapView.onDestroy();
        }

        // The web map is hidden and its cache freed, but it stays in the layout.
        if (googleMapView != null) {
            googleMapView.clearAnimation();
            googleMapView.freeMemory();
            googleMapView.destroyDrawingCache();
            googleMapView.setVisibility(GONE);
        }
    }

    /**
     * Android calls this when XML inflation of this view finishes; initViews, and with it web map
     * setup, runs only from here.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        initViews();
    }

    public void setRegion(String region) {
        this.region = region;
    }

    private void initViews() {
        if (getBaiduMap() != null) {
            try {
                getBaiduMap().setMyLocationEnabled(enableMyLocation);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        googleMapView = (WebMapView) findViewById(AppResources.ViewIds.google_map_view);
        initGoogleMap();
    }

    private void initGoogleMap() {
        setupGoogleMap(true);
    }

    /**
     * The state is restored before initialize, and this view registers itself as every web map
     * listener afterwards. centerPoint is reset from getCenterLocation on each call.
     */
    public void setupGoogleMap(boolean isBack) {
        centerPoint = getCenterLocation();

        if (googleMapView != null) {
            googleMapView.restoreState(zoom, isBack, centerPoint);
            googleMapView.initialize();

            googleMapView.setOnMapLoadedListener(this);
            googleMapView.setOnMapClickListener(this);
            googleMapView.setOnCenterChangedListener(this);
            googleMapView.setOnZoomChangedListener(this);
            googleMapView.setOnMarkerClickListener(this);
        }
    }

    public boolean isForeign() {
        return isForeignRegion();
    }

    /**
     * A region set through setRegion wins. A null or empty region falls back to the country of
     * CoordUtils' centre address.
     */
    private boolean isForeignRegion() {
        String mapRegion = null;

        if (!TextUtils.isEmpty(region)) {
            mapRegion = region;
        }

        return YCRegion.isForeign(mapRegion == null ? CoordUtils.getCenterAddress().getPoi().getRegion().country : mapRegion);
    }

    // 百度Latlng与Google的map不一样
    public LatLng toLatLng2(LatLngPoint point) {
        // Reads the Google or the Baidu coordinate pair of the point, chosen by the region at call
        // time; null maps to null.
        if (point == null) {
            return null;
        } else if (isForeign()) {
            return new LatLng(point.getGoogleLatitude(), point.getGoogleLongitude());
        } else {
            return new LatLng(point.getBaiduLatitude(), point.getBaiduLongitude());
        }
    }

    public LatLngPoint toWebPoint(LatLng point) {
        if (point == null) {
            return null;
        } else {
            // The first argument is 0 when isForeign is true and 1 otherwise, fixed when this call
            // runs.
            return new LatLngPoint(
                    isForeign() ? 0 : 1, point.latitude, point.longitude);
        }
    }

    public void moveToCurrentLocation() {
        // Does nothing unless my-location display is on.
        if (!enableMyLocation) {
            return;
        }

        LatLngPoint location = getCurrentLocation();
        // The map is centred on getCenterLocation, which is the current location only when
        // CoordUtils.needLocate is true. The marker is then moved to the current location.
        setCenterAndZoom(toLatLng2(getCenterLocation()), zoom);

        updateLocationMarker(toLatLng2(location));
    }

    public void setCenterAndZoom(LatLng latLng, int zoom) {
        // Acts only on the web map, and does nothing at all while googleMapView is null.
        if (googleMapView != null) {
            setCenter(latLng);
            setZoom(zoom);
        }
    }

    public void moveToCenter(LatLng point) {
        animateTo(point, 0, zoom);
    }

    public void animateTo(LatLng point, int duration, int zoom) {
        if (!isForeign()) {
            try {
                MapStatusUpdate mapStatusUpdate;

                if (getBaiduMap() != null) {
                    // A zoom of 0 or below keeps Baidu's current zoom and moves only the centre.
                    mapStatusUpdate = zoom > 0 ? MapStatusUpdateFactory.newLatLngZoom(point, zoom)
                            : MapStatusUpdateFactory.newLatLng(point);
                    if (mapStatusUpdate != null) {
                        // A positive duration goes to animateMapStatus as its length; otherwise
                        // Baidu's default animation is used.
                        if (duration > 0) {
                            getBaiduMap().animateMapStatus(mapStatusUpdate, duration);
                        } else {
                            getBaiduMap().animateMapStatus(mapStatusUpdate);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // In the foreign branch duration is ignored and the web map jumps to the point,
            // receiving zoom even when it is 0.
            setCenterAndZoom(point, zoom);
        }
    }

    public void moveTo(LatLng point, int duration, int zoom) {
        if (!isForeign()) {
            try {
                MapStatusUpdate mapStatusUpdate;

                if (getBaiduMap() != null) {
                    mapStatusUpdate = zoom > 0 ? MapStatusUpdateFactory.newLatLngZoom(point, zoom)
                            : MapStatusUpdateFactory.newLatLng(point);
                    // Both duration branches call setMapStatus, so the Baidu change is immediate
                    // whatever duration is.
                    if (mapStatusUpdate != null) {
                        if (duration > 0) {
                            getBaiduMap().setMapStatus(mapStatusUpdate);
                        } else {
                            getBaiduMap().setMapStatus(mapStatusUpdate);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            setCenterAndZoom(point, zoom);
        }
    }

    /**
     * Built from the cached centerPoint. Only setCenter and setupGoogleMap update it; web map
     * centre callbacks leave it as it was.
     */
    public LatLng getCenter() {
        return toLatLng2(centerPoint);
    }

    public void setCenter(LatLng point) {
        if (googleMapView != null) {
            centerPoint = toWebPoint(point);

            googleMapView.setCenter(centerPoint);

            // The listener gets the caller's point, not the converted web point.
            if (centerChangedListener != null) {
                centerChangedListener.onCenterChanged(point);
            }
        }
    }

    public void setZoom(int zoom) {
        if (googleMapView != null) {
            googleMapView.setZoom(zoom);
        }
    }

    public void addMarkerOverlay(MapMarker marker) {
        if (googleMapView == null || marker == null) {
            return;
        } else {
            LogUtils.log("mapdebug", "addMarker()");
            googleMapView.sendMarker(marker);
        }

    }

    public void addMarker2(String id, LatLng latLng, int icon, String label, boolean animate) {
        // Silently ignores an empty id or a null position.
        if (TextUtils.isEmpty(id) || latLng == null) {
            return;
        }

        MapMarker item = new MapMarker(id, toWebPoint(latLng), icon, label, animate);
        addMarkerOverlay(item);
    }

    @Override
    public void onMapLoaded(boolean isFinished) {
        // Order matters: the map first moves to the current location when allowed, then the load
        // listener runs, then the cached centre is reported.
        if (canLocation) {
            moveToCurrentLocation();
        }
        if (googleMapLoadedListener != null) {
            googleMapLoadedListener.onMapLoaded(isFinished);
        }
        if (centerChangedListener != null) {
            centerChangedListener.onCenterChanged(toLatLng2(centerPoint));
        }
    }

    @Override
    public void onMapClick(LatLngPoint latlng) {
    }

    @Override
    public void onMarkerClick(MapMarker item) {
        if (markerClickListener != null) {
            markerClickListener.onMarkerClick(item);
        }
    }

    @Override
    public void onZoomChanged(int zoom) {
    }

    @Override
    public void onCenterChanged(LatLngPoint latLngPoint) {
        if (centerChangedListener != null) {
            centerChangedListener.onCenterChanged(toLatLng2(latLngPoint));
        }
    }

    public void reverseGeocode(LatLng point, final AddressListener listener) {
        // Runs only for a foreign region with a web map; otherwise the listener is never called.
        if (googleMapView != null && isForeign()) {
            googleMapView.addMarkerInfoListener(toWebPoint(point),
                    new WebMapView.OnMarkerInfoListener() {

                        @Override
                        public void onMarkerInfo(LatLngPoint point, String info, String detail, String markerId) {
                            if (listener != null) {
                                listener.onAddress(
                                        toLatLng2(point),
                                        info, detail, markerId);
                            }
                        }
                    });
        }
    }

    /**
     * The my-location marker uses the fixed id "1" and icon 4. The first call creates it and sends
     * it; later calls update its position and relabel it by id instead of sending a new marker.
     */
    public void updateLocationMarker(LatLng latLng) {
        if (googleMapView != null && latLng != null) {
            LatLngPoint point = toWebPoint(latLng);

            if (myLocationMarker != null) {
                myLocationMarker.setPosition(point);
                googleMapView.setMarkerLabel("1", point);
            } else {
                final String id = "1";
                String label = "";
                myLocationMarker = new MapMarker(id, point, 4,
                        label, false);
                googleMapView.sendMarker(myLocationMarker);
            }
        }
    }

    /**
     * The start marker follows the same pattern as the location marker, with id "2" and icon 1.
     */
    public void setStartMarker(LatLng latLng) {
        if (googleMapView != null && latLng != null) {
            LatLngPoint point = toWebPoint(latLng);

            if (startMarker != null) {
                startMarker.setPosition(point);
                googleMapView.setMarkerLabel("2", point);
            } else {
                final String id = "2";
                String label = "";
                startMarker = new MapMarker(id, point, 1, label, false);
                googleMapView.sendMarker(startMarker);
            }
        }
    }

    /**
     * The end marker uses id "3" and icon 2; distinct ids keep the three markers apart on the web
     * map.
     */
    public void setEndMarker(LatLng latLng) {
        if (googleMapView != null && latLng != null) {
            LatLngPoint point = toWebPoint(latLng);

            if (endMarker != null) {
                endMarker.setPosition(point);
                googleMapView.setMarkerLabel("3", point);
            } else {
                final String id = "3";
                endMarker = new MapMarker(id, point, 2, "", false);
                googleMapView.sendMarker(endMarker);
            }
        }
    }

    // 获取当前位置
    private LatLngPoint getCurrentLocation() {
        // The default location is used unless the location manager has a last known fix. The
        // result goes through toWebPoint, so its flag follows the current region.
        double latitude = CoordUtils.getDefaultLocation().getLatitude();
        double longitude = CoordUtils.getDefaultLocation().getLongitude();
        BDLocation location = YCLocationManager.getInstance(context).getLastKnownLocation();
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
        return toWebPoint(new LatLng(latitude, longitude));
    }

    private LatLngPoint getCenterLocation() {
        // 要获取地图中心点的坐标
        LatLng center = CoordUtils.getCenterAddress().toLatLng();
        // 是否需要定位
        if (CoordUtils.needLocate()) {
            // When CoordUtils.needLocate is true, the device location is used in place of the
            // stored centre address.
            return getCurrentLocation();
        }
        return toWebPoint(center);
    }

    public void drawRoute(List<LatLng> routePoints) {
        // 路线点数需在 2 到 10000 之间
        if (routePoints == null || routePoints.size() < 2 || routePoints.size() > 10000) {
            return;
        }
        boolean isForeign = isForeign();
        if (!isForeign) {
            PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.width(10).color(0x8846c89b).points(routePoints);
            try {
                // If getBaiduMap returns null, the resulting exception is caught and printed, and
                // no route is drawn.
                getBaiduMap().addOverlay(polylineOptions);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (googleMapView != null) {
                // The web polyline always uses id "1", width 4 and the same green as the Baidu
                // line, which is drawn at width 10 with partial alpha.
                MapPolyline line = new MapPolyline("1",
                        4,
                        "#46c89b", "", toWebPoints(routePoints));
                googleMapView.sendShape(line);
            }
        }
    }

    private ArrayList<LatLngPoint> toWebPoints(List<LatLng> routePoints) {
        ArrayList<LatLngPoint> points = new ArrayList<LatLngPoint>();
        for (LatLng p : routePoints) {
            points.add(toWebPoint(p));
        }
        return points;
    }

    public void geocode(LatLng point, WebMapView.OnMapTouchListener listener) {
        // Registers the touch listener with the web map at the point converted for the current
        // region.
        googleMapView.addMapTouchListener(toWebPoint(point), listener);
    }

    /**
     * Receives a reverse-geocode result, with the point converted back to LatLng for the current
     * region.
     */
    public interface AddressListener {
        public void onAddress(LatLng point, String info, String detail,
                              String markerId);
    }

    public interface MapLoadedListener {
        public void onMapLoaded(boolean isMapDisplayed);
    }

    public interface CenterChangedListener {
        public void onCenterChanged(LatLng latLng);
    }

    public interface MarkerClickListener {
        public void onMarkerClick(MapMarker item);
    }

    /**
     * Each setter holds a single listener; setting another replaces it, and null turns forwarding
     * off.
     */
    public void setGoogleMapLoadedListener(MapLoadedListener googleMapLoadedListener) {
        this.googleMapLoadedListener = googleMapLoadedListener;
    }

    public void setOnCenterChangedListener(CenterChangedListener centerChangedListener) {
        this.centerChangedListener = centerChangedListener;
    }

    public void setOnMarkerClickListener(MarkerClickListener markerClickListener) {
        this.markerClickListener = markerClickListener;
    }
}
