/*
 * Hosts a map page from the app's assets in a WebView and drives it with script commands built by
 * JsCommands. init creates the JsBridge, configures the WebView and loads the page, passing the
 * current center, zoom and movement flag in its query string. Every command goes through
 * evaluateJs, which holds commands in pendingJs until dispatchMapLoaded marks the map loaded and
 * flushes them in order. The MapEventListener methods update the cached center and zoom and
 * forward events to the registered listeners. Info window and overlay callbacks are found again by
 * a string key that was sent out with their command.
 */
package com.google.webmap;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import com.google.gson.Gson;
import com.google.webmap.core.BaseWebView;
import com.google.webmap.model.LatLng2;
import com.google.webmap.model.Marker;
import com.google.webmap.core.MarkerData;
import com.google.webmap.model.Polyline;
import com.google.webmap.core.PolylineData;
import com.google.webmap.core.RoutePoint;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.utils.DensityUtils;
import com.zentafen.android.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class WebMapView extends BaseWebView implements MapEventListener {
    /**
     * Default zoom placed in the page URL, unless a constructor or setView replaces it before init
     * runs.
     */
    private int zoom = 12;
    private boolean canMove = true;
    /**
     * This initializer runs for every constructor, including those that take a center, so
     * ZentafenApplication.lastLocation must be non-null before any WebMapView is built.
     */
    private LatLng2 center = new LatLng2(1, ZentafenApplication.lastLocation.getLatitude(),ZentafenApplication.lastLocation.getLongitude());
    /**
     * Set by dispatchMapLoaded whether or not the load succeeded; while it is false, evaluateJs
     * only queues.
     */
    private boolean mapLoaded;
    /**
     * Commands waiting to run, oldest first; flushPendingJs empties it from the front.
     */
    private ArrayList<String> pendingJs = new ArrayList<String>();
    JsBridge jsBridge;
    /**
     * Keyed by the decimal string of the int key sent with ADD_INFO_WINDOW; created on the first
     * addInfoWindow, so it stays null until then and dispatchInfoWindow checks for that.
     */
    private HashMap<String, InfoWindowListener> infoWindowCallbacks;
    private HashMap<String, RouteListener> routeCallbacks;
    private HashMap<String, OverlayClickListener> overlayClickCallbacks;
    private HashMap<String, OverlayLongClickListener> overlayLongClickCallbacks;
    /**
     * Starts false, so a call to setOverseas(false) sends nothing until the flag has once been set
     * true.
     */
    boolean overseas;

    public MapLoadedListener mapLoadedListener;
    public MapClickListener mapClickListener;
    public CenterChangedListener centerChangedListener;
    public ZoomChangedListener zoomChangedListener;
    public MarkerClickListener markerClickListener;

    public MapLoadedListener getOnMapLoadedListener() {
        return mapLoadedListener;
    }

    public void setOnMapLoadedListener(MapLoadedListener onMapLoadedListener) {
        mapLoadedListener = onMapLoadedListener;
    }

    public MapClickListener getOnMapClickListener() {
        return mapClickListener;
    }

    public void setOnMapClickListener(MapClickListener onMapClickListener) {
        mapClickListener = onMapClickListener;
    }

    public CenterChangedListener getOnCenterChangedListener() {
        return centerChangedListener;
    }

    public void setOnCenterChangedListener(CenterChangedListener centerChangedListener) {
        this.centerChangedListener = centerChangedListener;
    }

    public ZoomChangedListener getOnZoomChangedListener() {
        return zoomChangedListener;
    }

    public void setOnZoomChangedListener(ZoomChangedListener zoomChangedListener) {
        this.zoomChangedListener = zoomChangedListener;
    }

    public MarkerClickListener getOnMarkerClickListener() {
        return markerClickListener;
    }

    public void setOnMarkerClickListener(MarkerClickListener markerClickListener) {
        this.markerClickListener = markerClickListener;
    }

    public WebMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebMapView(Context context) {
        super(context);
    }

    /**
     * The field initializer still runs first, so the application's last location is read even
     * though the given center replaces it.
     */
    public WebMapView(Context context, int zoom, LatLng2 center) {
        super(context);
        this.zoom = zoom;
        this.center = center;
    }

    public WebMapView(Context context, int zoom, boolean canMove, LatLng2 center) {
        super(context);
        this.zoom = zoom;
        this.canMove = canMove;
        this.center = center;
    }

    public int getZoom() {
        return this.zoom;
    }

    public boolean isCanMove() {
        return this.canMove;
    }

    public LatLng2 getCenter() {
        return this.center;
    }

    /**
     * Only stores the values; they reach the page solely through the URL built in loadMapPage, so
     * after init, setCenter and setZoom are the way to change the view.
     */
    public void setView(int zoom, boolean canMove, LatLng2 center) {
        this.zoom = zoom;
        this.center = center;
        this.canMove = canMove;
    }

    /**
     * Order matters: the bridge exists before the page starts loading, and the page URL is built
     * from whatever zoom, center and canMove hold at this moment.
     */
    public void init() {
        jsBridge = new JsBridge(this);
        setupWebView();
        loadMapPage();
    }

    private void setupWebView() {
        WebSettings settings = getSettings();
        // getSettings is checked for null; when it is null, JavaScript is not switched on here,
        // but the clients are still installed.
        if (settings != null) {
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(false);
            settings.setJavaScriptEnabled(true);
        }
        setupDefaults();
        setWebViewClient(new MapWebViewClient(this));
        setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                if(consoleMessage.message().contains("Uncaught ReferenceError")){
                }
                return super.onConsoleMessage(consoleMessage);
            }
        });

    }

    /**
     * Sends the command only on a real change and records the new value afterwards; the command
     * itself may still sit in the queue if the map has not loaded.
     */
    public void setOverseas(boolean overseas) {
        if (this.overseas != overseas) {
            evaluateJs(JsCommands.format(JsCommands.SET_OVERSEAS, overseas + ""));
            this.overseas = overseas;
        }
    }

    /**
     * Sends the move only; the cached center changes when dispatchCenterChanged is called with the
     * page's new center.
     */
    public void setCenter(LatLng2 latlng){
        String js = JsCommands.format(JsCommands.SET_CENTER,latlng.getLatitude(),latlng.getLongitude());
        evaluateJs(js);
    }

    public void setZoom(int zoom){
        String js =JsCommands.format(JsCommands.SET_ZOOM,zoom);
        evaluateJs(js);
    }

    @Override
    public void dispatchMapLoaded(boolean succeed) {
        if (mapLoadedListener != null) {
            this.mapLoadedListener.onMapLoaded(succeed);
        }
        mapLoaded = true;
        flushPendingJs();
    }

    @Override
    public void dispatchMapClick(LatLng2 loc) {
        // A null location is dropped instead of being passed to the listener.
        if (mapClickListener != null && loc != null) {
            mapClickListener.onMapClick(loc);
        }
    }

    @Override
    public void dispatchCenterChanged(LatLng2 center) {
        // The cached center is updated even when no listener is set, so getCenter follows the
        // page.
        this.center = center;
        if (centerChangedListener != null) {
            centerChangedListener.onCenterChanged(center);
        }
    }

    @Override
    public void dispatchZoomChanged(int zoom) {
        this.zoom = zoom;
        if (zoomChangedListener != null) {
            zoomChangedListener.onZoomChanged(zoom);
        }
    }

    @Override
    public void dispatchMarkerClick(Marker m) {
        if (markerClickListener != null) {
            markerClickListener.onMarkerClick(m);
        }
    }

    @Override
    public void dispatchInfoWindow(String callbackName, LatLng2 location, String title,
                  String subTitle, String address) {
        // Names with no registered listener are ignored; registrations are never removed here, so
        // a name stays valid after it fires.
        if (infoWindowCallbacks != null
                && infoWindowCallbacks.containsKey(callbackName)) {
            InfoWindowListener listener = infoWindowCallbacks.get(callbackName);
            if (listener != null) {
                listener.onInfoWindowClick(location, title, subTitle, address);
            }
        }
    }

    @Override
    public void dispatchRoute(String callbackName, ArrayList<RoutePoint> points) {
        if (routeCallbacks != null && routeCallbacks.containsKey(callbackName)) {
            RouteListener listener = routeCallbacks.get(callbackName);
            if (listener != null) {
                listener.onRouteReceived(points);
            }
        }
    }

    @Override
    public void dispatchOverlayClick(String callbackName, LatLng2 position, int top, int left) {
        if (overlayClickCallbacks != null && overlayClickCallbacks.containsKey(callbackName)) {
            OverlayClickListener listener = overlayClickCallbacks.get(callbackName);
            if (listener != null) {
                // The page's top and left are passed through DensityUtils.dip2px before reaching
                // the listener.
                listener.onOverlayClick(position, DensityUtils.dip2px(getContext(),top), DensityUtils.dip2px(getContext(), left));
            }
        }
    }

    @Override
    public void dispatchOverlayLongClick(String callbackName, LatLng2 position, int top, int left) {
        if (overlayLongClickCallbacks != null && overlayLongClickCallbacks.containsKey(callbackName)) {
            OverlayLongClickListener listener = overlayLongClickCallbacks.get(callbackName);
            if (listener != null) {
                listener.onOverlayLongClick(position, DensityUtils.dip2px(getContext(),top), DensityUtils.dip2px(getContext(), left));
            }
        }
    }

    public interface InfoWindowListener {
        void onInfoWindowClick(LatLng2 p, String title, String subTitle, String address);
    }

    public interface RouteListener {
        void onRouteReceived(ArrayList<RoutePoint> array);
    }

    public interface MapLoadedListener {
        void onMapLoaded(boolean success);
    }

    public interface MapClickListener {
        void onMapClick(LatLng2 loc);
    }

    public interface CenterChangedListener {
        void onCenterChanged(LatLng2 center);
    }

    public interface ZoomChangedListener {
        void onZoomChanged(int zoom);
    }

    public interface MarkerClickListener {
        void onMarkerClick(Marker m);
    }

    public interface OverlayClickListener {
        void onOverlayClick(LatLng2 p, int top, int left);
    }

    public interface OverlayLongClickListener {
        void onOverlayLongClick(LatLng2 p, int top, int left);
    }


    /**
     * With center 31.2, 121.5, zoom 12 and canMove true, the query ends
     * "lat=31.2&lng=121.5&zoom=12&canmove=true".
     */
    private void loadMapPage() {
        LogUtils.debug("setIniUrl","msg:"+"file:///android_asset/map/google.html?version=1.0&platform=android&lat=" + center.getLatitude() + "&lng=" + center.getLongitude() + "&zoom="
                + zoom + "&canmove=" + canMove);
        loadUrl("file:///android_asset/map/google.html?version=1.0&platform=android&lat=" + center.getLatitude() + "&lng=" + center.getLongitude() + "&zoom="
                + zoom + "&canmove=" + canMove);
    }

    public void addMarker(Marker marker) {
        if (marker != null) {
            // The marker is wrapped in MarkerData, and that wrapper's JSON is inserted into the
            // ADD_MARKER command.
            Gson gson = new Gson();
            String markerStr = gson.toJson(new MarkerData(marker));
            evaluateJs(JsCommands.format(JsCommands.ADD_MARKER, markerStr));
        }
    }

    public boolean runScript(String script) {
        // Returns false for a null or empty script and sends nothing; true only means the command
        // was sent or queued, not that it ran.
        if (script != null && !script.equals("")) {
            evaluateJs(JsCommands.format(JsCommands.RUN_SCRIPT, script));
            return true;
        } else {
            return false;
        }
    }

    public void clear() {
        evaluateJs(JsCommands.CLEAR);
    }

    public void addPolyline(Polyline polyline) {
        if (polyline != null) {
            Gson gson = new Gson();
            String polylineStr = gson.toJson(new PolylineData(polyline));
            evaluateJs(JsCommands.format(JsCommands.ADD_POLYLINE, polylineStr));
        }
    }

    public void moveMarker(String id, LatLng2 loc) {
        // Only the id is checked; loc is read without a null check.
        if (id != null && !id.equals("")) {
            evaluateJs(JsCommands.format(JsCommands.MOVE_MARKER, id, loc.getLatitude(), loc.getLongitude()));
        }
    }

    public void addInfoWindow(LatLng2 location, InfoWindowListener infoWindowListener) {
        if (infoWindowListener != null && location != null) {
            if (infoWindowCallbacks == null) {
                infoWindowCallbacks = new HashMap<String, InfoWindowListener>();
            }
            // The key is the listener's hash plus this view's hash, wrapping on int overflow; with
            // 100 and 5 it is 105, stored as "105". Adding the same listener again yields the same
            // key and replaces the entry.
            int infoHashCode = infoWindowListener.hashCode() + hashCode();
            infoWindowCallbacks.put(infoHashCode + "", infoWindowListener);

            evaluateJs(JsCommands.format(JsCommands.ADD_INFO_WINDOW, infoHashCode, location.getLatitude(), location.getLongitude()));
        }
    }

    public void addOverlay(LatLng2 p, OverlayClickListener listener) {
        if (listener != null && p != null) {
            if (overlayClickCallbacks == null) {
                overlayClickCallbacks = new HashMap<>();
            }
            // Same key scheme as addInfoWindow, kept in a separate map, so one listener may be
            // registered in both.
            int hashCode = listener.hashCode() + hashCode();
            overlayClickCallbacks.put(hashCode + "", listener);
            evaluateJs(JsCommands.format(JsCommands.ADD_OVERLAY, hashCode, p.getLatitude(), p.getLongitude()));
        }
    }

    // Scripts are queued until the map page has loaded and earlier queued scripts have run.
    private void evaluateJs(final String js) {
        LogUtils.debug("loadJs","msg:"+js);
        // Empty commands are dropped before queueing, so they never hold up the queue.
        if (TextUtils.isEmpty(js)) return;
        // Queueing while earlier commands are still pending keeps commands in call order even once
        // mapLoaded is true.
        if (!mapLoaded || (pendingJs != null && pendingJs.size() != 0)) {
            pendingJs.add(js);
            return;
        }
        this.loadUrl(js);
    }

    private void flushPendingJs() {
        // Each command is removed only after it is handed to loadUrl, and empty entries are
        // skipped but still removed, so the loop always ends with an empty queue.
        while (pendingJs != null && pendingJs.size() != 0) {
            if (!TextUtils.isEmpty(pendingJs.get(0))) {
                this.loadUrl(pendingJs.get(0));
            }
            pendingJs.remove(0);
        }
        return;
    }
}
