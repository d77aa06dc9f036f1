// Stand-in for BaiduMap of the Baidu map SDK: the state of one map view (camera, overlays, own location,
// listeners). Camera changes take effect at once; the listeners hear of them on the main thread.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    static final float MIN_ZOOM = 3, MAX_ZOOM = 21;
    /** Why the camera moved, as onMapStatusChangeStart(status, reason) reports it. */
    static final int REASON_GESTURE = 1, REASON_DEVELOPER_ANIMATION = 3;

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        default void onMapStatusChangeStart(MapStatus status, int reason) {
        }

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolylineClickListener {
        boolean onPolylineClick(Polyline polyline);
    }

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    final List<Overlay> overlays = new ArrayList<>();
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12, null);
    private float minZoom = MIN_ZOOM, maxZoom = MAX_ZOOM;
    private boolean traffic;
    boolean myLocationEnabled;
    MyLocationData myLocationData;
    MyLocationConfiguration myLocationConfiguration;
    InfoWindow infoWindow;
    private OnMapStatusChangeListener statusListener;
    OnMapLoadedCallback loadedCallback;
    OnMapClickListener clickListener;
    OnMarkerClickListener markerClickListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMapType(int type) {
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        maxZoom = max;
        minZoom = min;
    }

    public void setTrafficEnabled(boolean enabled) {
        traffic = enabled;
    }

    public boolean isTrafficEnabled() {
        return traffic;
    }

    /** The plain stand-in map draws no buildings or heat map. */
    public void setBuildingsEnabled(boolean enabled) {
    }

    public void setBaiduHeatMapEnabled(boolean enabled) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        moveCamera(update, 0);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        moveCamera(update, 300);
    }

    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
        moveCamera(update, durationMs);
    }

    private void moveCamera(MapStatusUpdate update, int durationMs) {
        if (update == null) {
            return;
        }
        final MapStatus s = update.apply(status, view.getWidth(), view.getHeight());
        status = new MapStatus(s.target, Math.max(minZoom, Math.min(maxZoom, s.zoom)), s.targetScreen);
        changed();
        final MapStatus now = status;
        handler.post(new Runnable() {
            @Override
            public void run() {
                started(now, REASON_DEVELOPER_ANIMATION);
                moving(now);
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finished(now);
            }
        }, durationMs);
    }

    /** A drag by (dx, dy) pixels from where the centre was at touch-down: the touched point stays under the finger. */
    void dragTo(LatLng downTarget, float dx, float dy) {
        status = new MapStatus(downTarget, status.zoom, status.targetScreen);
        Point c = centerScreen();
        LatLng t = getProjection().fromScreenLocation(new Point(Math.round(c.x - dx), Math.round(c.y - dy)));
        status = new MapStatus(t, status.zoom, status.targetScreen);
        changed();
        moving(status);
    }

    void started(MapStatus s, int reason) {
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(s);
            statusListener.onMapStatusChangeStart(s, reason);
        }
    }

    private void moving(MapStatus s) {
        if (statusListener != null) {
            statusListener.onMapStatusChange(s);
        }
    }

    void finished(MapStatus s) {
        if (statusListener != null) {
            statusListener.onMapStatusChangeFinish(s);
        }
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (callback != null && view.loaded) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (loadedCallback != null) {
                        loadedCallback.onMapLoaded();
                    }
                }
            });
        }
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay o = options.create();
        if (o != null) {
            o.map = this;
            o.zIndex = options.zIndex;
            overlays.add(o);
            changed();
        }
        return o;
    }

    void remove(Overlay o) {
        overlays.remove(o);
        changed();
    }

    void toTop(Marker m) {
        for (Overlay o : overlays) {
            m.zIndex = Math.max(m.zIndex, o.zIndex + (o == m ? 0 : 1));
        }
        changed();
    }

    /** Removes every overlay and the info window. */
    public void clear() {
        for (Overlay o : overlays) {
            o.map = null;
        }
        overlays.clear();
        hideInfoWindow();
        changed();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        changed();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        changed();
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
        changed();
    }

    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindow = window;
        view.addView(window.view);
    }

    public void hideInfoWindow() {
        if (infoWindow != null) {
            view.removeView(infoWindow.view);
            infoWindow = null;
        }
    }

    /** The screen point the map centre is shown at. */
    Point centerScreen() {
        return status.targetScreen != null ? status.targetScreen : new Point(view.getWidth() / 2, view.getHeight() / 2);
    }

    void changed() {
        // the SDK takes calls from any thread; the view is redrawn on its own
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            view.post(this::changed);
            return;
        }
        view.requestLayout();
        view.invalidate();
    }
}
