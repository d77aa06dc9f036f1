/*
 * Adapts a Baidu map to the common map actor: it forwards camera, traffic, gesture and projection
 * requests to the BaiduMap and reports map events back through the listeners held by the shared
 * project object from getCommonProject(). The public zoom, center and bounds calls all lead into
 * the private six-argument animateMapStatus. That method builds a YCMapStatus and hands it to the
 * one-argument overload, which turns it into a Baidu MapStatusUpdate. Camera callbacks write the
 * latest center and zoom into the project, so getCenter and getZoom can still answer from stored
 * values. Camera moves, clearing and projection lookups return early unless isInitialized() holds.
 */
package com.zentafen.android.lbs.YcMapController.Baidu.actor;

import android.graphics.Point;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.lbs.Entity.YCCoordType;
import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.Entity.YCMapStatus;
import com.zentafen.android.lbs.YcMapController.Map.actor.CommonBaseActor;
import com.zentafen.android.lbs.YcMapController.Map.listener.OnMapCameraChangeListener;
import com.zentafen.android.lbs.YcMapController.Map.listener.OnMapClickListener;
import com.zentafen.android.lbs.YcMapController.Map.listener.OnMapLoadedListener;

import java.util.ArrayList;

public class CommonBaiduActor extends CommonBaseActor {

    private BaiduMap baiduMap;
    private Projection projection;
    /**
     * True from a camera change whose start reason marks a gesture until that change's finish
     * callback, so finish listeners learn whether the user caused the move.
     */
    private boolean isFromTouch = false;
    /**
     * Set by onPause and onResume; while true, the start and in-progress camera callbacks neither
     * record state nor notify listeners.
     */
    private boolean isOnpause;


    private CommonBaiduActor(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
        // Callbacks are registered as soon as the actor is built; a null map leaves the actor with
        // no callbacks at all.
        onActorCreate();
    }

    private void onActorCreate() {
        if (baiduMap != null) {
            baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    // loaded is the inherited flag; it is set here when Baidu reports the map
                    // loaded and cleared again in onDestroy.
                    loaded = true;
                    Logger.i("MAP_CENTER", "----onMapLoad-----finish------>");
                    if (getCommonProject().getOnMapLoadedListener() != null) {
                        getCommonProject().getOnMapLoadedListener().onMapLoaded(true);
                    }
                }
            });
            baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    // A click with no position is dropped before it reaches the listener; other
                    // clicks are passed on as YCLatLng tagged BAIDU.
                    if (latLng == null) {
                        return;
                    }
                    if (getCommonProject().getOnMapClickListener() != null) {
                        getCommonProject().getOnMapClickListener().onClick(new YCLatLng(latLng.latitude, latLng.longitude, YCCoordType.BAIDU));
                    }
                }

                // POI taps are not forwarded to any listener.
                @Override
                public void onMapPoiClick(MapPoi mapPoi) {

                }
            });

            baiduMap.setOnMapStatusChangeListener(onMapStatusChangeListener);
        }
    }


    @Override
    public void init() {
        // Applies the project's stored center and zoom in one step without animation, then its
        // gesture setting. The center step is skipped if no center was set, but canMove is applied
        // either way.
        if (getCommonProject() != null && baiduMap != null) {
            if (getCommonProject().getCenter() != null) {
                baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(toBaiduPoi(getCommonProject().getCenter()), getCommonProject().getZoom()));
            }
            setCanMove(getCommonProject().isCanMove());
        }
    }

    @Override
    public void onResume() {
        isOnpause = false;
    }

    @Override
    public void onPause() {
        isOnpause = true;
    }

    @Override
    public void onDestroy() {
        loaded = false;
    }

    public static CommonBaiduActor newInstance(BaiduMap baiduMap) {
        return new CommonBaiduActor(baiduMap);
    }

    @Override
    public void setTrafficEnabled(boolean enabled) {
        if (baiduMap != null) {
            baiduMap.setTrafficEnabled(enabled);
        }
    }

    @Override
    public boolean isTrafficEnabled() {
        if (baiduMap != null) {
            return baiduMap.isTrafficEnabled();
        }
        return false;
    }

    @Override
    public void setZoom(float zoom) {
        // setZoom and setCenter animate rather than jump, because both delegate to the animate
        // variants.
        animateZoom(zoom);
    }

    @Override
    public void setCenter(YCLatLng latLng) {
        animateCenter(latLng);
    }

    @Override
    public void animateZoom(float zoom) {
        // No target and a time of 0, so the map's default animation is used. For example,
        // animateZoom(15) ends in zoomTo(15).
        animateMapStatus(null, zoom, 0, null, null, null);
    }

    @Override
    public void animateCenter(YCLatLng latLng) {
        // A zoom of 0 means the current zoom is left unchanged.
        animateMapStatus(latLng, 0, 0, null, null, null);
    }

    @Override
    public void animateCenter(YCLatLng latLng, float zoom, int time) {
        animateMapStatus(latLng, zoom, time, null, null, null);
    }

    @Override
    public void setMapStatus(ArrayList<YCLatLng> latLngArrayList) {
        // Width and height are null, so the bounds are fitted with the overload that takes no
        // size.
        animateMapStatus(null, 0, 0, latLngArrayList, null, null);
    }

    @Override
    public void animateMapStatus(ArrayList<YCLatLng> latLngArrayList, int width, int height, int time) {
        animateMapStatus(null, 0, time, latLngArrayList, width, height);
    }


    /**
     * Sets the screen point the map treats as its center, without animation. A zero x or y counts
     * as unset and is ignored, so a point on the left or top edge cannot be chosen.
     */
    @Override
    public void targetScreen(int xPixel, int yPixel) {
        if (baiduMap == null) {
            return;
        }
        if (!isInitialized()) {
            return;
        }
        if (xPixel == 0 || yPixel == 0) {
            return;
        }
        Logger.e("ccccc", "targetScreen() xPixel" + xPixel + ",yPixel" + yPixel);
        MapStatus.Builder builder = new MapStatus.Builder().targetScreen(new Point(xPixel, yPixel));
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * Decides how to express the request. A point list takes precedence over a target. Next, a
     * target with a non-negative zoom is rebuilt through MapStatus.Builder after conversion to
     * Baidu coordinates. Any other case keeps the inputs as given. The method is synchronized, so
     * concurrent calls build and dispatch one at a time. Example: animateZoom(15) has no target
     * and no list, so it reaches the last branch with YCMapStatus(null, 15).
     */
    private synchronized void animateMapStatus(YCLatLng latLng, float zoom, int time, ArrayList<YCLatLng> latLngArrayList, Integer width, Integer
            height) {

        if (!isInitialized()) {
            return;
        }
        if (baiduMap == null) {
            Logger.i("popo", "map is null");
            return;
        }
        // Nothing to move to: there is no target, no list, and the zoom is not positive.
        if (latLng == null && zoom <= 0 && latLngArrayList == null) {
            Logger.i("popo", "no location  is null");
            return;
        }
        YCMapStatus ycMapStatus;
        if (latLngArrayList != null) {
            ycMapStatus = new YCMapStatus(latLngArrayList, width, height);
            Logger.e("cccc", " ycMapStatus  is :" + ycMapStatus.toString() + ",width:" + width + ",height:" + height);
        } else if (latLng != null && (zoom >= 0 || zoom == baiduMap.getMapStatus().zoom)) {
            MapStatus mapStatus = new MapStatus.Builder().target(toBaiduPoi(latLng)).zoom
                    (zoom).build();
            ycMapStatus = new YCMapStatus(new YCLatLng(mapStatus.target.latitude, mapStatus.target.longitude, YCCoordType.BAIDU),
                    mapStatus.zoom);
            ycMapStatus.setTime(time);
            animateMapStatus(ycMapStatus);
            Logger.e("cccc", "nomal ycMapStatus  is " + ycMapStatus.toString() + ",lat" + latLng.getLatitude() + ",lng" + latLng
                    .getLongitude());
            return;
        } else {
            // Reached with a null target and a positive zoom, or with a target whose negative zoom
            // differs from the map's current zoom.
            ycMapStatus = new YCMapStatus(latLng, zoom);
        }
        ycMapStatus.setTime(time);
        animateMapStatus(ycMapStatus);
    }


    /**
     * Turns a YCMapStatus into a Baidu update and animates to it. A positive time is passed as the
     * duration; otherwise Baidu's default animation runs. Example: time 300 calls
     * animateMapStatus(update, 300), while time 0 calls the one-argument form.
     */
    private void animateMapStatus(YCMapStatus ycMapStatus) {
        if (!isInitialized()) {
            return;
        }
        if (baiduMap == null || ycMapStatus == null) {
            Logger.i("popo", "animateMapStatus baiduMap  is " + baiduMap + " ycMapStatus" + ycMapStatus);
            return;
        }
        MapStatusUpdate mapStatusUpdate;
        // A point list takes precedence over any target or zoom stored alongside it.
        if (ycMapStatus.getLatLngArrayList() != null) {
            mapStatusUpdate = toBaiduMapStatus(ycMapStatus.getLatLngArrayList(), ycMapStatus.width, ycMapStatus.height);
        } else {
            mapStatusUpdate = toBaiduMapStatus(ycMapStatus.getTarget(), ycMapStatus.getZoom());
        }
        if (mapStatusUpdate != null) {
            if (ycMapStatus.getTime() > 0) {
                Logger.i("popo", "animateMapStatus  is ycMapStatus.getTime() > 0" + ycMapStatus.toString());
                baiduMap.animateMapStatus(mapStatusUpdate, ycMapStatus.getTime());
            } else {
                Logger.i("popo", "animateMapStatus  is ycMapStatus.getTime()  < 0" + ycMapStatus.toString());
                baiduMap.animateMapStatus(mapStatusUpdate);
            }
        } else {
            Logger.i("popo", "mapStatusUpdate is  null");
        }
    }


    /**
     * Builds the bounds from every non-null point and skips null entries. When both width and
     * height are given, the bounds are fitted into that size; if either is null, the overload
     * without a size is used.
     */
    private MapStatusUpdate toBaiduMapStatus(ArrayList<YCLatLng> latLngArrayList, Integer width, Integer height) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (YCLatLng latLng : latLngArrayList) {
            if (latLng != null) {
                builder.include(toBaiduPoi(latLng));
            }
        }
        if (width != null && height != null) {
            return MapStatusUpdateFactory.newLatLngBounds(builder.build(), width, height);
        } else {
            return MapStatusUpdateFactory.newLatLngBounds(builder.build());
        }
    }


    /**
     * Chooses the update from which values are present and records what it sets in the project.
     * Both present gives newLatLngZoom; a target alone gives newLatLng and keeps the zoom; a zoom
     * alone gives zoomTo. A null target with zoom ≤ 0 yields null, which the caller logs and
     * skips. Example: (null, 12) gives zoomTo(12) and setZoomParameter(12).
     */
    private MapStatusUpdate toBaiduMapStatus(YCLatLng target, float zoom) {
        MapStatusUpdate mapStatusUpdate = null;
        if (target != null && zoom > 0) {
            mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(toBaiduPoi(target), zoom);
            setZoomParameter(zoom);
            setCenterParameter(target);
        } else if (target != null && zoom <= 0) {
            mapStatusUpdate = MapStatusUpdateFactory.newLatLng(toBaiduPoi(target));
            setCenterParameter(target);
        } else if (target == null && zoom > 0) {
            mapStatusUpdate = MapStatusUpdateFactory.zoomTo(zoom);
            setZoomParameter(zoom);
        }
        return mapStatusUpdate;
    }


    @Override
    public YCLatLng getCenter() {
        // Refreshes the project's center from the live map status when one is available, then
        // returns the project value. Without a live status, it falls back to the last recorded
        // center.
        if (baiduMap != null && baiduMap.getMapStatus() != null && baiduMap.getMapStatus().target != null) {
            LatLng latLng = baiduMap.getMapStatus().target;
            getCommonProject().setCenter(new YCLatLng(latLng.latitude, latLng.longitude, YCCoordType.BAIDU));
        }
        return getCommonProject().getCenter();
    }

    @Override
    public float getZoom() {
        // A non-positive live zoom is not copied, so the last recorded value is returned instead.
        if (baiduMap != null && baiduMap.getMapStatus() != null && baiduMap.getMapStatus().zoom > 0) {
            getCommonProject().setZoom(baiduMap.getMapStatus().zoom);
        }
        return getCommonProject().getZoom();
    }

    @Override
    public void setOnMapLoadedListener(OnMapLoadedListener onMapLoadedListener) {
        setOnMapLoadedListenerParameter(onMapLoadedListener);
    }

    @Override
    public void setOnMapCameraChangeListener(OnMapCameraChangeListener onMapCameraChangeListener) {
        setOnMapCameraChangeListenerParameter(onMapCameraChangeListener);
    }

    @Override
    public void setOnMapClickListener(OnMapClickListener onMapClickListener) {
        setOnMapClickListenerParameter(onMapClickListener);
    }

    @Override
    public void setCanMove(boolean canMove) {
        // Scroll and zoom gestures are switched together; the project flag is updated only when a
        // map exists.
        if (baiduMap != null) {
            baiduMap.getUiSettings().setScrollGesturesEnabled(canMove);
            baiduMap.getUiSettings().setZoomGesturesEnabled(canMove);
            getCommonProject().setCanMove(canMove);
        }
    }

    @Override
    public void clearMap() {
        if (isInitialized()) {
            if (baiduMap != null) {
                baiduMap.clear();
            }
        }
    }

    @Override
    public void fromLatLngToPoint(YCLatLng latLng) {
        // The result is delivered to the project's FromLatlngToPoint listener rather than
        // returned. With no listener set, the point is computed and not used.
        if (!isInitialized()) {
            return;
        }
        if (baiduMap == null) {
            return;
        }
        Point point = getBaiduProjection().toScreenLocation(toBaiduPoi(latLng));
        if (getCommonProject().getOnFromLatlngToPointListener() != null) {
            getCommonProject().getOnFromLatlngToPointListener().onFromLatlngToPoint(point.x, point.y, latLng);
        }
    }

    @Override
    public void fromPointToLatLng(int x, int y) {
        if (!isInitialized()) {
            return;
        }
        if (baiduMap == null) {
            return;
        }
        // The screen point is converted back to a map position and reported together with the
        // original x and y.
        LatLng pointLng = getBaiduProjection().fromScreenLocation(new Point(x, y));
        if (getCommonProject().getOnFromPointToLatlngListener() != null) {
            getCommonProject().getOnFromPointToLatlngListener().onFromPointToLatlng(x, y, new YCLatLng(pointLng.latitude, pointLng
                    .longitude, YCCoordType.BAIDU));
        }

    }

    /**
     * Converts the input to the Baidu coordinate type with toBaiduType before building the SDK
     * LatLng, so callers may pass any YCCoordType.
     */
    private LatLng toBaiduPoi(YCLatLng ycLatLng) {
        YCLatLng baiduPoi = ycLatLng.toBaiduType();
        return new LatLng(baiduPoi.getLatitude(), baiduPoi.getLongitude());
    }


    /**
     * Fetches the projection from the map once and reuses that same object for all later
     * conversions.
     */
    private Projection getBaiduProjection() {
        if (baiduMap == null) {
            return null;
        }
        if (projection == null) {
            projection = baiduMap.getProjection();
        }
        return projection;
    }


    /**
     * Camera listener: each event that is not skipped writes the current center and zoom into the
     * project before notifying, so getCenter and getZoom track the map during gestures.
     */
    private final BaiduMap.OnMapStatusChangeListener onMapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {
            Logger.i("MAP_CENTER", "----onMapStatusChangeStart-----" + "" + "isFromTouch-----" + "" + "reason->" + reason);
            // While paused, the callback returns before the stored center and zoom are touched.
            if (isOnpause) {
                Logger.i("MAP_CENTER", "CommonBaiduActor: " + " onPause" + mapStatus.target.latitude + "..." + mapStatus.target
                        .longitude);
                return;
            }

            LatLng centerLgn = mapStatus.target;

            YCLatLng ycLatLng = new YCLatLng(centerLgn.latitude, centerLgn.longitude, YCCoordType.BAIDU);
            getCommonProject().setCenter(ycLatLng);
            getCommonProject().setZoom(mapStatus.zoom);
            // reason 1 marks a change started by a user gesture
            isFromTouch = reason == 1;
            Logger.i("MAP_CENTER", "----onMapStatusChangeStart-----" + "" + "isFromTouch------>" + isFromTouch);
            if (getCommonProject().getOnMapCameraChangeListener() != null) {
                getCommonProject().getOnMapCameraChangeListener().onMapStatusChangeStart(ycLatLng, mapStatus.zoom, isFromTouch);
            }
        }

        // This reasonless overload only logs; state updates come from the overload that receives a
        // reason.
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {
            Logger.i("MAP_CENTER", "CommonBaiduActor: " + " onMapStatusChangeStart");
        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {
            Logger.i("MAP_CENTER", "----onMapStatusChange-----" + "");
            if (isOnpause) {
                Logger.i("MAP_CENTER", "CommonBaiduActor: " + " onPause" + mapStatus.target.latitude + "..." + mapStatus.target
                        .longitude);
                return;
            }
            LatLng centerLgn = mapStatus.target;
            YCLatLng ycNetLatlng = new YCLatLng(centerLgn.latitude, centerLgn.longitude, YCCoordType.BAIDU);
            getCommonProject().setCenter(ycNetLatlng);
            getCommonProject().setZoom(mapStatus.zoom);
            if (getCommonProject().getOnMapCameraChangeListener() != null && centerLgn != null) {
                getCommonProject().getOnMapCameraChangeListener().onMapStatusChange(ycNetLatlng, mapStatus.zoom);
            }
        }

        // Runs even while paused. It notifies both finish overloads and then the zoom listener,
        // which fires on every finished change whether or not the zoom moved.
        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            Logger.i("MAP_CENTER", "inner map change finish:" + mapStatus.target.latitude + "..." + mapStatus.target.longitude);
            LatLng centerLgn = mapStatus.target;
            YCLatLng ycLatLng = new YCLatLng(centerLgn.latitude, centerLgn.longitude, YCCoordType.BAIDU);
            getCommonProject().setCenter(ycLatLng);
            getCommonProject().setZoom(mapStatus.zoom);
            if (getCommonProject().getOnMapCameraChangeListener() != null && centerLgn != null) {
                getCommonProject().getOnMapCameraChangeListener().onMapStatusChangeFinish(ycLatLng, mapStatus.zoom);
                getCommonProject().getOnMapCameraChangeListener().onMapStatusChangeFinish(ycLatLng, mapStatus.zoom, isFromTouch);
            }
            if (getCommonProject().getOnMapZoomChangeListener() != null) {
                getCommonProject().getOnMapZoomChangeListener().onZoomChanged(mapStatus.zoom);
            }
            // Cleared after notifying, so the next camera change starts without the touch flag
            // unless its start reason sets it.
            isFromTouch = false;
            Logger.i("MAP_CENTER", "----onMapStatusChangeFinish-----" + "" + "isFromTouch------>" + isFromTouch);
        }
    };
}
