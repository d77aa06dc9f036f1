package com.zentafen.android.lbs.Google.WebMap;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.commonutils.Utils.UiUtils.DensityUtils;
import com.zentafen.android.lbs.Google.WebMap.model.LatLngPoint;
import com.zentafen.android.lbs.Google.WebMap.model.MapMarker;
import com.zentafen.android.lbs.Google.WebMap.model.MapPolyline;
import com.zentafen.android.lbs.Google.WebMap.model.MarkerJson;
import com.zentafen.android.lbs.Google.WebMap.model.PolylineJson;
import com.zentafen.android.lbs.Google.WebMap.model.WebNearCar;

import java.util.ArrayList;
import java.util.HashMap;

public class WebMapView extends WebView implements MapApi {

    /**
     * Null until restoreState or notifyCenterChanged sets it.
     */
    private LatLngPoint center;
    /**
     * Stays false until onPageReady; while it is false, evaluateJs queues every script.
     */
    private boolean mapLoaded;
    private boolean canMove = true;
    /**
     * Sent to the page in the initial URL; after that it is updated only by notifyZoomChanged.
     */
    private int zoomLevel = 12;

    public interface OnMapLoadedListener {
        void onMapLoaded(boolean result);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLngPoint latLngPoint);
    }

    public interface OnCenterChangedListener {
        void onCenterChanged(LatLngPoint latLngPoint);
    }

    public interface OnZoomChangedListener {
        void onZoomChanged(int level);
    }

    public interface OnMarkerClickListener {
        void onMarkerClick(MapMarker mapMarker);
    }

    public interface OnMarkerInfoListener {
        void onMarkerInfo(LatLngPoint latLngPoint, String markerInfo, String minProgress, String maxProgress);
    }

    public interface OnNearCarsListener {
        void onNearCars(ArrayList<WebNearCar> nearCarArrayList);
    }

    public interface OnMapTouchListener {
        void onTouch(LatLngPoint latLngPoint, int x, int y);
    }

    public interface OnMapLongPressListener {
        void onLongPress(LatLngPoint latLngPoint, int x, int y);
    }

    /**
     * Only stores the values and sends nothing to the page, so it takes effect only when
     * loadInitialUrl later builds the URL from them.
     */
    public void restoreState(int zoomLevel, boolean canMove, LatLngPoint center) {
        this.zoomLevel = zoomLevel;
        this.center = center;
        this.canMove = canMove;
    }

    private JsBridge jsBridge;
    public OnMapLoadedListener onMapLoadedListener;
    public OnMapClickListener onMapClickListener;
    public OnCenterChangedListener onCenterChangedListener;
    public OnZoomChangedListener onZoomChangedListener;
    public OnMarkerClickListener onMarkerClickListener;
    /**
     * These maps are created lazily and keyed by the decimal text of the int key that was also
     * sent to the page; each dispatch method tolerates a null map or an unknown key.
     */
    private HashMap<String, OnMapTouchListener> mapTouchListeners;
    private HashMap<String, OnMarkerInfoListener> markerInfoListeners;
    private HashMap<String, OnNearCarsListener> nearCarsListeners;
    private HashMap<String, OnMapLongPressListener> mapLongPressListeners;

    /**
     * A FIFO of scripts waiting for the page; evaluateJs appends to it and flushPendingScripts
     * drains it from the head.
     */
    private ArrayList<String> pendingScripts = new ArrayList<>();

    public void setOnMapLoadedListener(OnMapLoadedListener onMapLoadedListener) {
        this.onMapLoadedListener = onMapLoadedListener;
    }

    public void setOnMapClickListener(OnMapClickListener onMapClickListener) {
        this.onMapClickListener = onMapClickListener;
    }

    public void setOnCenterChangedListener(OnCenterChangedListener onCenterChangedListener) {
        this.onCenterChangedListener = onCenterChangedListener;
    }

    public void setOnZoomChangedListener(OnZoomChangedListener onZoomChangedListener) {
        this.onZoomChangedListener = onZoomChangedListener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener onMarkerClickListener) {
        this.onMarkerClickListener = onMarkerClickListener;
    }

    public WebMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebMapView(Context context) {
        super(context);
    }

    public int getZoom() {
        return zoomLevel;
    }

    public boolean isCanMove() {
        return canMove;
    }

    public LatLngPoint getCenter() {
        return center;
    }

    public void initialize() {
        jsBridge = new JsBridge(this);

        WebSettings settings = getSettings();
        if (settings != null) {
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(false);
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
        }
        WebViewClient client = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean globalOverride;
                // Returning true keeps the WebView from trying to navigate to the custom scheme;
                // the URL is handled only by the bridge.
                if (url.startsWith("zentafen://map")) {
                    Logger.log("shouldOverrideUrlLoading", "msg:" + url);
                    jsBridge.handleUrl(url);
                    globalOverride = true;
                } else {
                    globalOverride = super.shouldOverrideUrlLoading(view, url);
                }
                return globalOverride;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Any load error replaces the page with about:blank.
                WebMapView.this.loadUrl("about:blank");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // This is a prefix test, so the full initial URL, which goes on with &lat, &lng,
                // &zoom and &canmove, still matches.
                if (url.startsWith("https://www.webmap.example/map/google.html?version=1.0&platform=android")) {
                    String initScript = WebMapScripts.format(WebMapScripts.initScript, String.valueOf(false));
                    // Loaded directly rather than through evaluateJs, because mapLoaded is still
                    // false here and a queued init script would wait for a ready signal.
                    WebMapView.this.loadUrl(initScript);
                }
                super.onPageFinished(view, url);
            }
        };
        this.setWebViewClient(client);
        WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }
        };
        this.setWebChromeClient(chromeClient);
        // Runs last, after the clients are installed, so the first page load already goes through
        // them.
        loadInitialUrl();
    }

    /**
     * center must be non-null. The cached center field is not changed here; it changes only when
     * the page reports back through notifyCenterChanged.
     */
    public void setCenter(LatLngPoint center) {
        String setCenter = WebMapScripts.format(WebMapScripts.setCenterScript, center.getLat(), center.getLng());
        evaluateJs(setCenter);
    }

    /**
     * Like setCenter, this leaves zoomLevel alone until the page calls notifyZoomChanged.
     */
    public void setZoom(int zoom) {
        String setZoom = WebMapScripts.format(WebMapScripts.setZoomScript, zoom);
        evaluateJs(setZoom);
    }

    /**
     * The listener runs before mapLoaded is set, so any script it sends is queued and then flushed
     * in order right after it returns.
     */
    @Override
    public void onPageReady(boolean b) {
        if (onMapLoadedListener != null) {
            onMapLoadedListener.onMapLoaded(b);
        }
        this.mapLoaded = true;
        flushPendingScripts();
    }

    @Override
    public void notifyMapClick(LatLngPoint latLngPoint) {
        if (onMapClickListener != null && latLngPoint != null) {
            onMapClickListener.onMapClick(latLngPoint);
        }
    }

    /**
     * The center is cached even when no listener is set, which keeps getCenter current.
     */
    @Override
    public void notifyCenterChanged(LatLngPoint latLngPoint) {
        center = latLngPoint;
        if (onCenterChangedListener != null) {
            onCenterChangedListener.onCenterChanged(latLngPoint);
        }
    }

    @Override
    public void notifyZoomChanged(int level) {
        zoomLevel = level;
        if (onZoomChangedListener != null) {
            onZoomChangedListener.onZoomChanged(level);
        }
    }

    @Override
    public void notifyMarkerClick(MapMarker mapMarker) {
        if (onMarkerClickListener != null) {
            onMarkerClickListener.onMarkerClick(mapMarker);
        }
    }

    /**
     * key is the text form of the int made in addMarkerInfoListener and echoed back by the page.
     */
    @Override
    public void dispatchMarkerInfo(String key, LatLngPoint latLngPoint, String info, String minProgress, String maxProgress) {
        if (this.markerInfoListeners != null && markerInfoListeners.containsKey( key )) {
            OnMarkerInfoListener listener = markerInfoListeners.get(key);
            if (listener != null) {
                listener.onMarkerInfo(latLngPoint, info, minProgress, maxProgress);
            }
        }
    }

    @Override
    public void dispatchNearCars(String key, ArrayList<WebNearCar> nearCarArrayList) {
        if (this.nearCarsListeners != null && nearCarsListeners.containsKey( key )) {
            OnNearCarsListener listener = nearCarsListeners.get(key);
            if (listener != null) {
                listener.onNearCars(nearCarArrayList);
            }
        }
    }

    /**
     * x and y go through DensityUtils.dipToPx before the listener sees them; the long-press
     * dispatch does the same.
     */
    @Override
    public void dispatchMapTouch(String key, LatLngPoint latLngPoint, int x, int y) {
        if (this.mapTouchListeners != null && mapTouchListeners.containsKey( key )) {
            OnMapTouchListener listener = mapTouchListeners.get(key);
            if (listener != null) {
                listener.onTouch(latLngPoint, DensityUtils.dipToPx(getContext(), x), DensityUtils.dipToPx(getContext(), y));
            }
        }
    }

    @Override
    public void dispatchMapLongPress(String key, LatLngPoint latLngPoint, int x, int y) {
        if (this.mapLongPressListeners != null && mapLongPressListeners.containsKey( key )) {
            OnMapLongPressListener listener = mapLongPressListeners.get(key);
            if (listener != null) {
                listener.onLongPress(latLngPoint, DensityUtils.dipToPx(getContext(),x), DensityUtils.dipToPx(getContext(), y));
            }
        }
    }

    /**
     * 加载初始网页
     */
    private void loadInitialUrl() {
        // With center 39.9, 116.4, zoom 12 and canMove true this builds
        // ".../google.html?version=1.0&platform=android&lat=39.9&lng=116.4&zoom=12&canmove=true",
        // which begins with the prefix that onPageFinished checks.
        String str = "https://www.webmap.example/map/google.html";
        str += "?version=1.0";
        str += "&platform=android";
        str += "&lat=" + center.getLat();
        str += "&lng=" + center.getLng();
        str += "&zoom=" + zoomLevel;
        str += "&canmove=" + canMove;
        Logger.log("setIniUrl", "msg:" + str);
        this.loadUrl(str);
    }

    /**
     * 添加标注
     * @param mapMarker mapMarker
     */
    public void sendMarker(MapMarker mapMarker) {
        // A null marker is ignored; otherwise a MarkerJson serialized with Gson is put into the
        // add-marker template.
        if (mapMarker != null) {
            Gson gson = new Gson();
            MarkerJson markerJson = new MarkerJson(mapMarker);
            String iniMarker = WebMapScripts.format(WebMapScripts.addMarkerScript, gson.toJson(markerJson));
            evaluateJs(iniMarker);
        }
    }

    /**
     * Returns false for a null or empty script. true only means the script was loaded or queued,
     * not that the page ran it.
     */
    public boolean runScript(String script) {
        boolean scriptResult;
        if (script == null || script.equals( "" )) {
            scriptResult = false;
        } else {
            script = WebMapScripts.format(WebMapScripts.passThroughScript, script);
            evaluateJs(script);
            scriptResult = true;
        }
        return scriptResult;
    }

    public void sendShape(MapPolyline mapPolyline) {
        if (mapPolyline != null) {
            Gson gson = new Gson();
            PolylineJson polylineJson = new PolylineJson(mapPolyline);
            String sendShape = WebMapScripts.format(WebMapScripts.sendShapeScript, gson.toJson(polylineJson));
            evaluateJs(sendShape);
        }
    }

    /**
     * Empty or null labels are ignored; latLngPoint must be non-null.
     */
    public void setMarkerLabel(String s, LatLngPoint latLngPoint) {
        if (s != null && !s.equals( "" )) {
            String setMarkerLabel = WebMapScripts.format(WebMapScripts.setMarkerLabelScript, s, latLngPoint.getLat(), latLngPoint.getLng());
            evaluateJs(setMarkerLabel);
        }
    }

    public void addMarkerInfoListener(LatLngPoint latLngPoint, OnMarkerInfoListener listener) {
        if (listener != null && latLngPoint != null) {
            if (markerInfoListeners == null) {
                markerInfoListeners = new HashMap<>();
            }
            // The key is the int sum of the two hash codes, for example 100 + 200 gives 300 and
            // map key "300". Overflow just wraps, which is harmless for a key. Adding the same
            // listener again overwrites its map entry but sends the registration script a second
            // time.
            int key = listener.hashCode() + hashCode();
            markerInfoListeners.put("" + key, listener);
            String addMarkerInfoListener = WebMapScripts.format(WebMapScripts.addMarkerInfoListenerScript, key, latLngPoint.getLat(), latLngPoint.getLng());
            evaluateJs(addMarkerInfoListener);
        }
    }

    public void addMapTouchListener(LatLngPoint latLngPoint, OnMapTouchListener listener) {
        if (listener != null && latLngPoint != null) {
            if (mapTouchListeners == null) {
                this.mapTouchListeners = new HashMap<>();
            }
            // The key is built as in addMarkerInfoListener; the page sends it back to
            // dispatchMapTouch.
            int key = listener.hashCode() + hashCode();
            mapTouchListeners.put("" + key, listener);
            String addMapTouchListener = WebMapScripts.format(WebMapScripts.addMapTouchListenerScript, key, latLngPoint.getLat(), latLngPoint.getLng());
            evaluateJs(addMapTouchListener);
        }
    }

    /**
     * Empty scripts are dropped. A script loads at once only when the page is ready and nothing is
     * queued, so a new script can never overtake older queued ones.
     */
    private void evaluateJs(String script) {
        Logger.log("loadJs", "msg:" + script);
        if (!TextUtils.isEmpty(script)) {
            if (mapLoaded && (pendingScripts == null || pendingScripts.size() == 0)) {
                this.loadUrl(script);
            } else {
                pendingScripts.add( script );
            }
        }
    }

    /**
     * Each entry is loaded before it is removed from the head, which keeps the order. Empty
     * entries are removed without being loaded.
     */
    private void flushPendingScripts() {
        while (pendingScripts != null && pendingScripts.size() != 0) {
            String script = pendingScripts.get(0);
            if (!TextUtils.isEmpty( script )) {
                loadUrl(pendingScripts.get( 0 ));
            }
            pendingScripts.remove( 0 );
        }
    }
}
