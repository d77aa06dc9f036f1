package com.zentafen.android.lbs.Google.NormalMap;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.growingio.android.sdk.agent.VdsAgent;
import com.google.gson.Gson;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.lbs.Entity.YCCoordType;
import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.Entity.YCMarker;
import com.zentafen.android.lbs.Entity.YCPolyline;
import com.zentafen.android.lbs.Google.NormalMap.model.GsonMarkerModel;
import com.zentafen.android.lbs.Google.NormalMap.model.GsonPolylineModel;

import java.util.ArrayList;
import java.util.HashMap;

public class GoogleMapView extends WebView implements OnMapURLListener {

    /**
     * App-side zoom level. The page receives it minus ZOOM_TOLERANCE, and onZoomChange stores the
     * page's value plus ZOOM_TOLERANCE.
     */
    private int zoom = 12;
    private boolean canMove = true;


    /**
     * 此处所有的centerPoi都是真实经纬度，不是WGS84,没经过corrent的
     */
    private YCLatLng centerPoi = new YCLatLng(39.9862827,116.302101, YCCoordType.GOOGLE);

    // 在网页加载完成的时间，有的js不能及时被加载到html中，所以采用js缓存和做到及时加载js好的策略
    private ArrayList<String> jsCacheList = new ArrayList<>();

    /**
     * Static, so every instance shares it. Example: setZoom(12) sends 11 to the page, and a page
     * zoom of 11 reaches listeners as 12.
     */
    public static int ZOOM_TOLERANCE = 1;//谷歌实际与百度zoom值差一级

    public GoogleMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoogleMapView(Context context) {
        super(context);
    }

    /**
     * Only stores values; nothing loads until setIniUrl runs. iniView and setIniUrl(latlng, zoom,
     * canmove) use these stored values only as fallbacks, for a null point or a zoom of 0 or less.
     */
    public void iniData(int zoom, boolean canMove, YCLatLng centerPoi) {
        this.zoom = zoom;
        this.centerPoi = centerPoi;
        this.canMove = canMove;
    }

    /**
     * Must come before any page navigation, because shouldOverrideUrlLoading dereferences
     * parseUrlUtils.
     */
    public void iniView(YCLatLng googleLatLng,float zoom,boolean canmove) {
        parseUrlUtils = new ParseUrlUtils(this);
        initWebView();
        setIniUrl(googleLatLng,zoom,canmove);
    }

    private void initWebView() {
        /**
         * 设置支持js
         */
        WebSettings webSettings = getSettings();
        /**
         * //设置支持缩放
         */
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        // Required because every map command reaches the page as a script string passed to
        // loadUrl.
        webSettings.setJavaScriptEnabled(true);

        setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String Url) {
                // Map event URLs are consumed here and never navigated to. All other URLs get the
                // default WebView handling.
                if (Url.startsWith("zentafen://map")) {
                    parseUrlUtils.prase(Url);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, Url);
                }

            }

            /**
             * onReceivedError
             * 
             * (加载出错时，加载空白页)
             */
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                GoogleMapView webView = GoogleMapView.this;
                if (!(webView instanceof View)) {
                    webView.loadUrl("about:blank");
                } else {
                    VdsAgent.loadUrl((View) webView, "about:blank");
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Only the map start page gets the overseas flag, set to "false". This script is
                // loaded directly rather than through loadJs, so the cache does not hold it back.
                if (url.startsWith(H5UrlUtils.LOAD_URL)) {
                    String jsStr = H5UrlUtils.getJsStr(H5UrlUtils.JS_SET_OVERSEAS, "false");
                    GoogleMapView webView = GoogleMapView.this;
                    if (!(webView instanceof View)) {
                        webView.loadUrl(jsStr);
                    } else {
                        VdsAgent.loadUrl((View) webView, jsStr);
                    }
                }
                super.onPageFinished(view, url);
            }
        });

        WebChromeClient wvcc = new WebChromeClient() {

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                String message = consoleMessage.message();
                message.contains("Uncaught ReferenceError");
                return super.onConsoleMessage(consoleMessage);
            }
        };
        if (!(this instanceof WebView)) {
            setWebChromeClient(wvcc);
        } else {
            VdsAgent.setWebChromeClient((WebView) this, wvcc);
        }
    }

    /**
     * Created in iniView with this view; null until then.
     */
    private ParseUrlUtils parseUrlUtils;

    /**
     * Accepts any coordinate type and converts it with toGoogleType before sending. A null point
     * is ignored.
     */
    public void setCenter(YCLatLng googleLatLng) {
        if (googleLatLng == null)
            return;
        googleLatLng = googleLatLng.toGoogleType();
        String jsStr = H5UrlUtils.getJsStr(H5UrlUtils.JS_SET_CENTER, googleLatLng.getLatitude(), googleLatLng.getLongitude());
        loadJs(jsStr);
    }

    public void setZoom(int mZoom) {
        String jsStr = H5UrlUtils.getJsStr(H5UrlUtils.JS_SET_ZOOM, mZoom - ZOOM_TOLERANCE);
        loadJs(jsStr);
    }

    public void clearMap() {
        loadJs(H5UrlUtils.JS_CLEAR_MAP);
    }

    /**
     * The listener runs before isMapLoaded is set. Scripts it requests are therefore queued, then
     * replayed by setJsCacheList together with earlier ones, in request order.
     */
    @Override
    public void onMapLoaded(boolean isMapInit) {
        if (onMapLoadedListener != null) {
            onMapLoadedListener.onMapLoaded(isMapInit);
        }
        isMapLoaded = true;
        setJsCacheList();
    }

    public void setOnMapLoadedListener(OnMapLoadedListener onMapLoadedListener) {
        this.onMapLoadedListener = onMapLoadedListener;
    }

    public OnMapLoadedListener onMapLoadedListener;
    /**
     * False until the page reports the map loaded, and false again after each setIniUrl. While it
     * is false, loadJs only queues.
     */
    private boolean isMapLoaded;

    public interface OnMapLoadedListener {
        /**
         * onMapLoaded
         * 
         * (网页地图加载完成时的回调,是否加载成功)
         */
        public void onMapLoaded(boolean isMapSuccess);
    }

    public void setOnMapClickListener(OnMapClickListener onMapClickListener) {
        this.onMapClickListener = onMapClickListener;
    }

    public OnMapClickListener onMapClickListener;

    public interface OnMapClickListener {
        /**
         * onMapClick
         * 
         * (地图点击时时的回调,返回点击处的地理位置,注意是google地理坐标)
         */
        public void onMapClick(YCLatLng latLng);
    }

    /**
     * Forwards only non-null points, in the Google coordinates received from the page.
     */
    @Override
    public void onMapClick(YCLatLng changYC) {
        if (onMapClickListener != null && changYC != null) {
            onMapClickListener.onMapClick(changYC);
        }
    }

    public void setOnCenterChangedListener(OnCenterChangedListener onCenterChangedListener) {
        this.onCenterChangedListener = onCenterChangedListener;
    }

    public OnCenterChangedListener onCenterChangedListener;

    public interface OnCenterChangedListener {
        /**
         * onCenterChanged
         * 
         * (地图的中心点改变时返回)
         * 
         * (centeryYCLatLng 真实地理经纬度,使用时要注意地理坐标系)
         */
        public void onCenterChanged(YCLatLng centeryYCLatLng);
    }

    /**
     * Stores the reported center so that getCenter() returns the latest page position, then
     * notifies the listener.
     */
    @Override
    public void onCenterChange(YCLatLng centerPoi) {
        this.centerPoi = centerPoi;
        if (onCenterChangedListener != null) {
            onCenterChangedListener.onCenterChanged(this.centerPoi);
        }
    }

    public void setOnZoomChangedListener(OnZoomChangedListener onZoomChangedListener) {

        this.onZoomChangedListener = onZoomChangedListener;
    }

    public OnZoomChangedListener onZoomChangedListener;

    public int getZoom() {
        return zoom;
    }

    public YCLatLng getCenter() {
        return centerPoi;
    }

    public interface OnZoomChangedListener {
        public void onZoomChange(int mZoom);
    }

    /**
     * Example: the page reports 11, so zoom becomes 12 and the listener receives 12.
     */
    @Override
    public void onZoomChange(int mZoom) {
        zoom = mZoom + ZOOM_TOLERANCE;
        if (onZoomChangedListener != null) {
            onZoomChangedListener.onZoomChange(zoom);
        }
    }

    public void setOnMarkerClickListener(OnMarkerClickListener onMarkerClickListener) {

        this.onMarkerClickListener = onMarkerClickListener;
    }

    public OnMarkerClickListener onMarkerClickListener;

    public interface OnMarkerClickListener {
        /**
         * onMarkerClick
         * 
         * (Marker点击的回调,返回被点击的Marker对象)
         */
        boolean onMarkerClick(YCMarker Marker);
    }

    /**
     * The listener's boolean result is ignored.
     */
    @Override
    public void onMarkerClick(YCMarker loadedMarker) {
        if (onMarkerClickListener != null) {
            onMarkerClickListener.onMarkerClick(loadedMarker);
        }

    }

    /**
     * A callback passed again produces the same key, so its earlier entry is replaced.
     */
    private HashMap<String, OnFromLatLngToPointCallBack> onFromLatLngToPointCallBackHashMap;// 回调hashCode()+hashCode()作为key

    public interface OnFromLatLngToPointCallBack {
        /**
         * onFromLatLngToPointResult
         * 
         * (fromLatLngToPoint调用后的回调)
         * 
         * (@param latLng 要转换的点)
         * 
         * (@param x)
         * 
         * (@param y 网页的相对坐标点,0,0点在地图左上点)
         */
        public void onFromLatLngToPointResult(YCLatLng latLng, int x, int y);
    }

    /**
     * The page reports dp offsets from the map's top-left corner, and these are converted to
     * pixels before the callback runs. Ids with no entry are ignored.
     */
    @Override
    public void onFromLatLngToPoint(String markerId, YCLatLng googleLocCoordinate, int MabLeft, int MabTop) {
        if (onFromLatLngToPointCallBackHashMap != null && onFromLatLngToPointCallBackHashMap.containsKey(markerId)) {
            OnFromLatLngToPointCallBack callBack = onFromLatLngToPointCallBackHashMap.get(markerId);
            if (callBack != null) {
                callBack.onFromLatLngToPointResult(googleLocCoordinate, UIUtils.dip2px(getContext(), MabLeft), UIUtils.dip2px(getContext(), MabTop));// 回传会传dip，所以需做转换
            }
        }
    }

    /**
     * fromLatLngToPoint
     * 
     * (经纬度转换成View坐标,google处理单位dp,google坐标系)
     * 
     * (@param loc 要处理的经纬度)
     */

    public void fromLatLngToPoint(YCLatLng loc, OnFromLatLngToPointCallBack mOnFromLatLngToPointCallBack) {
        if (mOnFromLatLngToPointCallBack == null || loc == null)
            return;
        if (onFromLatLngToPointCallBackHashMap == null) {
            onFromLatLngToPointCallBackHashMap = new HashMap<String, OnFromLatLngToPointCallBack>();
        }
        // The int sum may wrap on overflow, which only changes the key. For example, hashes 5 and
        // 7 give key "12", which the result must carry as markerId to reach this callback.
        int marker_LvId = mOnFromLatLngToPointCallBack.hashCode() + hashCode();
        onFromLatLngToPointCallBackHashMap.put("" + marker_LvId, mOnFromLatLngToPointCallBack);
        loc = loc.toGoogleType();
        String jsStr = H5UrlUtils.getJsStr(H5UrlUtils.JS_FROM_LATLNG_TO_POINT, marker_LvId, loc.getLatitude(), loc.getLongitude());
        loadJs(jsStr);
    }

    private HashMap<String, OnFromPointToLatLngCallBack> onFromPointToLatLngCallBackHashMap;// 回调hashCode()+hashCode()作为key

    public interface OnFromPointToLatLngCallBack {
        public void onFromPointToLatLngResult(YCLatLng latLng, int x, int y);
    }

    /**
     * Same lookup as onFromLatLngToPoint. The reported offsets are likewise converted from dp to
     * pixels.
     */
    @Override
    public void onFromPointToLatLng(String markerId, YCLatLng googleLocCoordinate, int MabLeft, int MabTop) {
        if (onFromPointToLatLngCallBackHashMap != null && onFromPointToLatLngCallBackHashMap.containsKey(markerId)) {
            OnFromPointToLatLngCallBack callBack = onFromPointToLatLngCallBackHashMap.get(markerId);
            if (callBack != null) {
                callBack.onFromPointToLatLngResult(googleLocCoordinate, UIUtils.dip2px(getContext(), MabLeft), UIUtils.dip2px(getContext(), MabTop));
            }
        }
    }

    /**
     * fromPointToLatLng
     * 
     * (View坐标转换成经纬度)
     * 
     * (@param x View的系统相对点)
     * 
     * (@param y)
     * 
     * (@param mOnFromPointToLatLngCallBack 回调处理)
     */
    public void fromPointToLatLng(int x, int y, OnFromPointToLatLngCallBack mOnFromPointToLatLngCallBack) {
        if (mOnFromPointToLatLngCallBack == null)
            return;
        if (onFromPointToLatLngCallBackHashMap == null) {
            onFromPointToLatLngCallBackHashMap = new HashMap<String, OnFromPointToLatLngCallBack>();
        }
        int marker_LvId = mOnFromPointToLatLngCallBack.hashCode() + hashCode();
        onFromPointToLatLngCallBackHashMap.put("" + marker_LvId, mOnFromPointToLatLngCallBack);
        // Pixel coordinates are converted to dp before sending, matching the dp values the page
        // reports back.
        String jsStr = H5UrlUtils.getJsStr(H5UrlUtils.JS_FROM_POINT_TO_LATLNG, marker_LvId, UIUtils.px2dip(getContext(), x), UIUtils.px2dip(getContext(), y));
        loadJs(jsStr);
    }

    /**
     * setIniUrl
     * 
     * (设置url,加载的google网址处理)
     */
    public void setIniUrl() {
        // Reloads the page using the values stored by iniData or by later center and zoom events.
        setIniUrl(centerPoi.toGoogleType(), zoom, canMove);
    }

    public void setIniUrl(YCLatLng googleLatLng, float zoom, boolean canmove) {
        if (googleLatLng == null) {
            googleLatLng = centerPoi.toGoogleType();
        }

        // Example: a zoom of 0 falls back to the stored zoom, say 12, so the URL gets zoom=11. A
        // fractional 12.7 becomes (int) 11.7, which is 11.
        if (zoom <= 0) {
            zoom = this.zoom;
        }

        // Scripts are queued again until the reloaded page reports the map loaded.
        isMapLoaded = false;

        String mUrl = H5UrlUtils.LOAD_URL + "&lat=" + googleLatLng.getLatitude() + "&lng=" + googleLatLng.getLongitude() + "&zoom=" + ((int) (zoom - ZOOM_TOLERANCE)) + "&canmove=" + canmove;
        if (!(this instanceof View)) {
            loadUrl(mUrl);
        } else {
            VdsAgent.loadUrl((View) this, mUrl);
        }
    }

    /**
     * Serializes the marker to JSON through GsonMarkerModel and passes it as the script argument.
     * A null marker is dropped.
     */
    public void addMarker(YCMarker marker) {
        if (marker == null) {
            return;
        }
        GsonMarkerModel gsonMarkerModel = new GsonMarkerModel(marker);
        Gson gson = new Gson();
        String json = gson.toJson(gsonMarkerModel);
        String jsStr = H5UrlUtils.getJsStr(H5UrlUtils.JS_ADD_MARKER, json);
        loadJs(jsStr);
    }

    /**
     * Returns true once the removal script is sent or queued; this does not confirm that the page
     * removed anything.
     */
    public boolean removeMarker(String mark_id) {
        if (mark_id == null || mark_id.equals("")) {
            return false;
        }
        String jsStr = H5UrlUtils.getJsStr(H5UrlUtils.JS_REMOVE_MARKER, mark_id);
        loadJs(jsStr);
        return true;
    }

    public void addPolyline(YCPolyline polyline) {
        if (polyline == null) {
            return;
        }
        // Same JSON path as addMarker, using GsonPolylineModel.
        GsonPolylineModel gsonPolylineModel = new GsonPolylineModel(polyline);
        Gson gson = new Gson();
        String json = gson.toJson(gsonPolylineModel);
        String jsStr = H5UrlUtils.getJsStr(H5UrlUtils.JS_ADD_POLY_LINE, json);
        loadJs(jsStr);
    }

    public void clearAllPolylines() {
        loadJs(H5UrlUtils.JS_CLEAR_POLYLINES);
    }

    /**
     * A null or empty id sends nothing. The new position is converted to Google coordinates, as in
     * setCenter.
     */
    public void changeMarker(String markId, YCLatLng newPoi) {
        if (markId == null || markId.equals("")) {
            return;
        }
        newPoi = newPoi.toGoogleType();
        String jsStr = H5UrlUtils.getJsStr(H5UrlUtils.JS_CHANGE_MARKER_POI, markId, newPoi.getLatitude(), newPoi.getLongitude());
        loadJs(jsStr);
    }

    /**
     * loadJs
     * 
     * (加载JS,地图未加载完成或缓存未清空时先存入缓存)
     */
    private void loadJs(String js) {
        if (TextUtils.isEmpty(js)) {
            return;
        }
        // A non-empty queue also diverts the script, so a new call cannot run ahead of older
        // queued ones.
        if (!isMapLoaded || jsCacheList == null || jsCacheList.size() > 0) {
            jsCacheList.add(js);
            return;
        }
        if (!(this instanceof View)) {
            loadUrl(js);
        } else {
            VdsAgent.loadUrl((View) this, js);
        }
    }

    /**
     * setJsCacheList
     * 
     * (依次执行并清空缓存的JS)
     */
    private void setJsCacheList() {
        // Each round runs the head of the list, skipping empty strings, then removes it, until the
        // list is empty.
        while (jsCacheList != null && jsCacheList.size() != 0) {
            if (!TextUtils.isEmpty(jsCacheList.get(0))) {
                String js = jsCacheList.get(0);
                if (!(this instanceof View)) {
                    loadUrl(js);
                } else {
                    VdsAgent.loadUrl((View) this, js);
                }
            }
            jsCacheList.remove(0);
        }
    }

}
