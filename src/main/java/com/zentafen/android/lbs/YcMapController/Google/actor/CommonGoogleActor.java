/*
 * Adapts a GoogleMapView to the common map interface: camera, movement, clearing, coordinate
 * conversion and listeners. The constructor wires view callbacks for load, click, center change
 * and zoom change. They record new values and pass them to listeners held in the base class's
 * common project. Center, zoom and the can-move flag are read back from that project rather than
 * from the view, so setCenter and setZoom push a value to the view and then record it. Coordinate
 * conversions answer through a view callback, which relays the result to the listener registered
 * in the project.
 */
package com.zentafen.android.lbs.YcMapController.Google.actor;

import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.Google.NormalMap.GoogleMapView;
import com.zentafen.android.lbs.YcMapController.Map.actor.CommonBaseActor;
import com.zentafen.android.lbs.YcMapController.Map.listener.OnMapCameraChangeListener;
import com.zentafen.android.lbs.YcMapController.Map.listener.OnMapClickListener;
import com.zentafen.android.lbs.YcMapController.Map.listener.OnMapLoadedListener;

import java.util.ArrayList;

public class CommonGoogleActor extends CommonBaseActor {

    private GoogleMapView googleMapView;

    /**
     * set 设置在私有，是之只能采用static instance的方式获取，是之封装
     */
    private CommonGoogleActor(GoogleMapView googleMapView) {
        this.googleMapView = googleMapView;
        // View callbacks are attached once, in the constructor, so newInstance returns an actor
        // already wired to its view.
        onActorCreate();
    }

    @Override
    public void init() {
        if (getCommonProject() != null) {
            setCenter(getCommonProject().getCenter());
            setZoom(getCommonProject().getZoom());
            setCanMove(getCommonProject().isCanMove());
        }
    }

    /**
     * 初始化地图相关的监听器
     */
    private void onActorCreate() {
        if (googleMapView != null) {
            //设置地图被加载的监听事件
            googleMapView.setOnMapLoadedListener(new GoogleMapView.OnMapLoadedListener() {
                @Override
                public void onMapLoaded(boolean isSuccess) {
                    // The load state follows the view's result, and listeners are passed that result.
                    loaded = isSuccess;//设置地图的加载状态
                    if (getCommonProject().getOnMapLoadedListener() != null) {
                        getCommonProject().getOnMapLoadedListener().onMapLoaded(isSuccess);
                    }
                }
            });
            //地图点击事件的监听
            googleMapView.setOnMapClickListener(new GoogleMapView.OnMapClickListener() {
                @Override
                public void onMapClick(YCLatLng latLng) {
                    if (latLng != null && getCommonProject().getOnMapClickListener() != null) {
                        getCommonProject().getOnMapClickListener().onClick(latLng);
                    }
                }
            });
            //地图的中心改变事件的监听
            googleMapView.setOnCenterChangedListener(googleMapView == null ? null : new GoogleMapView.OnCenterChangedListener() {
                @Override
                public void onCenterChanged(YCLatLng latlng) {
                    // The camera listener gets the new center together with the zoom already
                    // recorded, and it is called before the new center is stored.
                    if (getCommonProject().getOnMapCameraChangeListener() != null) {
                        getCommonProject().getOnMapCameraChangeListener().onMapStatusChangeFinish(latlng, getZoom());
                    }
                    setCenterParameter(latlng);
                }
            });
            //地图的Zoom改变事件的监听
            googleMapView.setOnZoomChangedListener(googleMapView != null ? new GoogleMapView.OnZoomChangedListener() {
                @Override
                public void onZoomChange(int zoomLevel) {
                    // Here the new zoom level is paired with the stored center, and both listeners
                    // are notified before the level is saved.
                    if (getCommonProject().getOnMapCameraChangeListener() != null) {
                        getCommonProject().getOnMapCameraChangeListener().onMapStatusChangeFinish(getCenter(), zoomLevel);
                    }
                    if (getCommonProject().getOnMapZoomChangeListener() != null) {
                        getCommonProject().getOnMapZoomChangeListener().onZoomChanged(zoomLevel);
                    }
                    setZoomParameter(zoomLevel);
                }
            } : null);
        }
    }

    public static CommonGoogleActor newInstance(GoogleMapView googleMapView) {
        return new CommonGoogleActor(googleMapView);
    }

    @Override
    public void setCenter(YCLatLng YCLatLng) {
        if (googleMapView == null) {
            return;
        }
        googleMapView.setCenter(YCLatLng);
        setCenterParameter(YCLatLng);
    }

    @Override
    public void animateCenter(YCLatLng latLng) {
        setCenter(latLng);
    }

    @Override
    public void animateCenter(YCLatLng YCLatLng, float zoom, int duration) {
        // Applies the center and then the zoom at once, through the same setters as the
        // non-animated calls.
        setCenter(YCLatLng);
        setZoom(zoom);
    }

    @Override
    public void setZoom(float zoom) {
        if (googleMapView == null) {
            return;
        }
        // The view takes whole zoom levels, so 15.7 is drawn as 15 while 15.7 is what
        // setZoomParameter receives.
        googleMapView.setZoom((int) zoom);
        setZoomParameter(zoom);
    }

    @Override
    public void animateZoom(float zoom) {
        setZoom(zoom);
    }

    @Override
    public void animateMapStatus(ArrayList<YCLatLng> markers, int paddingWidth, int paddingHeight, int offset) {
    }

    @Override
    public YCLatLng getCenter() {
        return getCommonProject().getCenter();
    }

    @Override
    public float getZoom() {
        return getCommonProject().getZoom();
    }

    @Override
    public void setCanMove(boolean canMove) {
        // An unchanged value returns early, so the view is reinitialised only on a real change.
        if (getCommonProject().isCanMove() == canMove) {
            return;
        }
        getCommonProject().setCanMove(canMove);
        if (googleMapView != null) {
            // iniData gets the stored zoom cast to int, the new flag and the stored center, and
            // setIniUrl is called after it.
            googleMapView.iniData((int) getZoom(), canMove, getCenter());
            googleMapView.setIniUrl();
        }
    }

    @Override
    public void targetScreen(int screenX, int screenY) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void clearMap() {
        if (googleMapView == null) {
            return;
        }
        googleMapView.clearMap();
    }

    /**
     * 从经纬度到屏幕点
     */
    @Override
    public void fromLatLngToPoint(YCLatLng latLng) {
        if (googleMapView == null) {
            return;
        }
        // The result arrives later in the callback rather than as a return value, and it is
        // dropped when no listener is registered in the project.
        googleMapView.fromLatLngToPoint(latLng, new GoogleMapView.OnFromLatLngToPointCallBack() {
            @Override
            public void onFromLatLngToPointResult(YCLatLng latLng, int screenX, int screenY) {
                if (getCommonProject().getOnFromLatlngToPointListener() != null) {
                    getCommonProject().getOnFromLatlngToPointListener().onFromLatlngToPoint(screenX, screenY, latLng);
                }
            }
        });
    }

    /**
     * 从屏幕点到经纬度
     */
    @Override
    public void fromPointToLatLng(int screenX, int screenY) {
        if (googleMapView == null) {
            return;
        }
        // Mirrors fromLatLngToPoint: the view answers through the callback, which relays the
        // screen point and position to the project's listener if one is set.
        googleMapView.fromPointToLatLng(screenX, screenY, new GoogleMapView.OnFromPointToLatLngCallBack() {
            @Override
            public void onFromPointToLatLngResult(YCLatLng latLng, int screenX, int screenY) {
                if (getCommonProject().getOnFromPointToLatlngListener() != null) {
                    getCommonProject().getOnFromPointToLatlngListener().onFromPointToLatlng(screenX, screenY, latLng);
                }
            }
        });
    }

    @Override
    public void setOnMapLoadedListener(OnMapLoadedListener resultHandler) {
        // The listener setters only store a listener in the project; the callbacks wired in the
        // constructor read it on each event, so a listener set later still receives events.
        setOnMapLoadedListenerParameter(resultHandler);
    }

    @Override
    public void setOnMapClickListener(OnMapClickListener clickListener) {
        setOnMapClickListenerParameter(clickListener);
    }

    @Override
    public void setOnMapCameraChangeListener(OnMapCameraChangeListener listener) {
        setOnMapCameraChangeListenerParameter(listener);
    }

    @Override
    public void setMapStatus(ArrayList<YCLatLng> center) {
    }

    @Override
    public void setTrafficEnabled(boolean enable) {
    }

    @Override
    public boolean isTrafficEnabled() {
        return false;
    }
}
