/*
 * Runs the map screen shown while an order is being sent to drivers: it loads the order's start
 * and end points, searches a driving route, zooms the camera in along it, moves to the start
 * point, then shows a ripple, pops car views at driver positions and marks the driver who took the
 * order with a tick. Almost every step is chained through MyHandler messages: onMapLoaded starts
 * the route search, whose result starts the zoom loop, which leads to the move to the start, whose
 * camera finish schedules the ripple and the car pops. The tips panel, with its timers,
 * price-raise text and wait text, is built by setDispatchNumber and then changed by
 * setRaisePriceTip and setDCTextView. Shared state such as mode, isAttach, mProjection and the
 * parallel cars and showPoints lists decides which of these calls act.
 */
package com.zentafen.android.YDBiz.Order.OrderSend.Fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.OrderSend.UserDecideInterface;
import com.zentafen.android.YDBiz.Order.OrderSend.viewutils.PopCarView;
import com.zentafen.android.YDBiz.Order.OrderSend.viewutils.RippleBackground;
import com.zentafen.android.commonutils.CommonView.YDTextView;
import com.zentafen.android.commonutils.UiUtils.ScreenInfoUtils;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.lbs.Baidu.Map.YCAddOverlay;
import com.zentafen.android.lbs.Entity.YCCoordType;
import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.YcMapUtils.BookCarUtil;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;
import com.zentafen.android.lbs.YcMapUtils.Route.YCDrivingRouteOverlayOptions;
import com.zentafen.android.lbs.YcMapUtils.Route.YCRoutePlanResultListener;
import com.zentafen.android.lbs.YcMapUtils.Route.YCRoutePlanSearch;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class UserDecideMapFragment extends BaseUserdecideFragment {
    /**
     * MODE_BROADCAST_DRIVER locks map gestures and is the only mode in which ripples loop, cars
     * pop and setDispatchNumber or setReceiveDriver run without throwing; MODE_DRIVER_INFO clears
     * and hides the animation layer.
     */
    public static final int MODE_BROADCAST_DRIVER = 32;
    public static final int MODE_DRIVER_INFO = 33;
    /**
     * Used in initCarList as a divisor to work out a sampling stride over the driver positions,
     * not as a hard cap.
     */
    private static final int MAX_SHOW_DRIVE_COUNT = 20;

    /**
     * Message codes handled by MyHandler; every code added here also has to be cleared in
     * removeHandlerMsg so nothing fires after onDestroy.
     */
    public static final int MSG_ANIMATION_INCREASE_ROUTE_PLAN = 34;
    public static final int MSG_ANIMATION_MOVE_START_ADDRESS = 35;
    public static final int MSG_ANIMATION_REFRESH_RECEIVE_CAR_UI = 36;
    public static final int MSG_ANIMATION_CHANGE_BACKGROUND_COLOR = 37;
    public static final int MSG_SHOW_RIPPLEANIMATION_VIEW = 38;
    public static final int MSG_SET_MAP_CENTER = 39;
    public static final int MSG_SHOW_CAR_POP = 40;
    public static final int MSG_SET_RECEIVE_Ok = 41;

    public static final int TIME_ANIMATION = 3000;
    /**
     * Given to the tips view in setDispatchNumber so setDCTextView can place the wait text BELOW
     * it by id.
     */
    protected static final int numTextViewId = 202020;
    public static final int DEFAULT_ZOOM = 12;
    // 每隔6秒钟，再次启用水波动画
    private static final int MSG_ANIMATION = 0x123;
    private static final String TAG = UserDecideMapFragment.class.getSimpleName();
    /**
     * Changed only through setMapMode, and only while the fragment is attached.
     */
    protected int mode = MODE_BROADCAST_DRIVER;
    protected OrderInfo orderEntity;
    private MapView mMapView;
    private LatLng startLatLng;
    private LatLng endLatLng;
    /**
     * Set in onAttach and cleared in onDetach; most public methods do nothing while it is false.
     */
    private boolean isAttach = false;
    private BaiduMap mBaiduMap;
    private boolean isDrawStartIcon = false;
    /**
     * Starts at DEFAULT_ZOOM, is replaced by a level computed from the route ends, and is raised
     * step by step by animRoutePlan.
     */
    private float zoom = DEFAULT_ZOOM;
    /**
     * Zoom the map reports after fitting the markers or the route; animRoutePlan stops 0.2 below
     * it.
     */
    private float maxZoom;
    /**
     * Midpoint of the first and last route points; while null, animRoutePlan zooms without
     * re-centring.
     */
    private LatLng centerLatLng = null;
    private YCRoutePlanSearch routeSearch;
    private RippleBackground rippleAnimationView;
    /**
     * Taken in onMapLoaded; until then setReceiveDriver places no cars and setReceiveOk returns at
     * once.
     */
    private Projection mProjection;
    /**
     * cars and showPoints are filled together by addCar, so index i in one matches index i in the
     * other.
     */
    private ArrayList<LatLng> showPoints = new ArrayList<>();
    private ArrayList<PopCarView> cars = new ArrayList<>();
    /**
     * Created with the fragment, so every delayed step of the animation chain goes through this
     * handler.
     */
    private Handler mHandler = new MyHandler(this);

    /**
     * Title
     */
    protected Button button_left;
    protected Button button_middle;

    /**
     * Does nothing before initViews has found the title button, and an empty title keeps the
     * current text.
     */
    public void setTitleText(String str_title){
        if(button_middle!=null && !TextUtils.isEmpty(str_title)){
            button_middle.setText(str_title);
        }
    }

    /**
     * 测试奔跑动画的数字文本
     */
    protected YDTextView numTextView;

    /**
     * 提醒加价的界面元素
     */
    protected Chronometer ch_timer;
    Runnable ycIVAnimation;

    /**
     * 经过第二轮的会显示的叫车提示
     */
    protected LinearLayout ll_call_driver;

    private View dcContentView;
    private View dcContentTipsView;
    private RelativeLayout llView;
    LinearLayout ll_raise_price;
    ImageView iv_raise_price;
    TextView tv_popup;
    Chronometer cm_popup_timer;

    /**
     * Including 水波纹动画和包含了文本信息的View  这个是第一轮倒计时时显示的进度提示
     */
    private RelativeLayout lay_tips;
    /**
     * Icon applied to each car view; null until the caller supplies one.
     */
    private Bitmap updateCarBitmap;
    /**
     * Becomes true once updateDriverUI has scheduled the car pops; after that a new bitmap is
     * pushed to the existing cars at once.
     */
    private boolean isUpdatedCarIcon;

    /**
     * Before the pops are scheduled the bitmap is only stored, and showPopCarView applies it as
     * each car appears.
     */
    public void setUpdateCarBitmap(Bitmap updateCarBitmap) {
        this.updateCarBitmap = updateCarBitmap;
        if(isUpdatedCarIcon){
            updateDriverCars();
        }
    }

    private void updateDriverCars(){
        for(PopCarView car:cars){
            car.setCarIcon(updateCarBitmap);
        }
    }

    public int getMode() {
        return mode;
    }

    /**
     * Cancels every message code MyHandler handles, plus the ycIVAnimation runnable if set, so no
     * queued step touches views after onDestroy.
     */
    public void removeHandlerMsg() {
        if (mHandler != null) {
            if (ycIVAnimation != null) {
                mHandler.removeCallbacks(ycIVAnimation);
            }

            mHandler.removeMessages(MSG_SET_RECEIVE_Ok);
            mHandler.removeMessages(MSG_SHOW_CAR_POP);
            mHandler.removeMessages(MSG_SET_MAP_CENTER);
            mHandler.removeMessages(MSG_SHOW_RIPPLEANIMATION_VIEW);
            mHandler.removeMessages(MSG_ANIMATION);

            mHandler.removeMessages(MSG_ANIMATION_INCREASE_ROUTE_PLAN);
            mHandler.removeMessages(MSG_ANIMATION_MOVE_START_ADDRESS);
            mHandler.removeMessages(MSG_ANIMATION_REFRESH_RECEIVE_CAR_UI);
            mHandler.removeMessages(MSG_ANIMATION_CHANGE_BACKGROUND_COLOR);
        }
    }

    /**
     * 显示奔跑动画
     */
    public void showRippleAnimationView() {
        // rippleAnimationView must already be inflated; animMoveStartAddr makes sure of that
        // before it schedules this call.
        rippleAnimationView.setVisibility(View.VISIBLE);
        rippleAnimationView.startRippleAnimation();
    }

    /**
     * In broadcast mode this restarts the ripple and queues MSG_ANIMATION again 6000 ms later,
     * which calls this method again, so the ripple repeats every 6 s until the mode changes or the
     * messages are removed.
     */
    public void startMsgAnimator() {
        if (mode == MODE_BROADCAST_DRIVER) {
            rippleAnimationView.setVisibility(View.VISIBLE);
            rippleAnimationView.startRippleAnimation();

            mHandler.sendEmptyMessageDelayed(MSG_ANIMATION, 6000);
        }
    }

    /**
     * Fades llView from 30% to full opacity over 1 s; MyHandler runs it with no delay right after
     * animMoveStartAddr, so the fade plays while the camera moves to the start point.
     */
    public void startMsgAnimatorChangeBackGround() {
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(
                ObjectAnimator.ofFloat(llView, "alpha", 0.3f, 1f)
        );
        animSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animSet.setTarget(llView);
        animSet.setDuration(1000);
        animSet.start();
        llView.setVisibility(View.VISIBLE);
        lay_tips.setVisibility(View.VISIBLE);
    }

    /**
     * Created in initViews, started when the map loads, and released and set to null in onDestroy.
     */
    private MediaPlayer player;
    /**
     * Pairs the analytics page start from onResume with one end in onPause, so an end is only
     * reported after a start in broadcast mode.
     */
    private boolean isPageStarted = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.layout_user_decide_fragment_map, null);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        isAttach = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        isAttach = false;
    }

    /**
     * Finds the views, opens the map at zoom 9 without zoom buttons and applies broadcast mode. If
     * the container has no order it returns early, leaving orderEntity and routeSearch null, so no
     * endpoints are recorded and onMapLoaded starts no route search.
     */
    protected void initViews(View view) {
        player = MediaPlayer.create(getActivity(), R.raw.sound_wait_robtime);
        mMapView = (MapView) view.findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(9));
        button_left = (Button) view.findViewById(R.id.button_left);
        button_middle = (Button) view.findViewById(R.id.button_middle);
        llView = (RelativeLayout) view.findViewById(R.id.llview);
        lay_tips = (RelativeLayout) view.findViewById(R.id.lay_tips);
        iv_raise_price = (ImageView) view.findViewById(R.id.iv_raise_price);

        mMapView.showZoomControls(false);
        setMapMode(MODE_BROADCAST_DRIVER);

        // Order data comes from the container activity through UserDecideInterface.
        UserDecideInterface userDecideInterface = getContainerActivityIMPL();
        if(userDecideInterface == null || userDecideInterface.getBOrderEntity() == null){
            return;
        }
        orderEntity = userDecideInterface.getBOrderEntity();
        // The route search must exist before addOverlay records both endpoints, because
        // onMapLoaded calls it as soon as both are set.
        routeSearch = new YCRoutePlanSearch(getActivity(),
                new MYRoutePlanResultListener());
        addOverlay(new YCLatLng(orderEntity.getExpect_start_latitude(),
                        orderEntity.getExpect_start_longitude(), MapCurrentInfo
                        .getInstance().getCurrentShowCity()
                        .getCoordinateType()),
                new YCLatLng(orderEntity.getExpect_end_latitude(), orderEntity
                        .getExpect_end_longitude(), MapCurrentInfo
                        .getInstance().getCurrentShowCity()
                        .getCoordinateType()), false);
    }

    /**
     * The route search waits for this map-loaded callback, because the projection and the map
     * status are only read from it.
     */
    protected void bindEvent() {
        if (mBaiduMap != null) {
            mBaiduMap.setOnMapLoadedCallback(mapLoadedCallback);
        }
    }

    private BaiduMap.OnMapLoadedCallback mapLoadedCallback = new BaiduMap.OnMapLoadedCallback() {

        @Override
        public void onMapLoaded() {
            if (player != null) {
                player.start();
            }
            mProjection = mBaiduMap.getProjection();
            // Both endpoints are only set by addOverlay, which runs after routeSearch is created;
            // a start-only order is handled inside addOverlay instead.
            if (startLatLng != null && endLatLng != null) {
                routeSearch.drivingSearch(
                        new YCLatLng(startLatLng.latitude,
                                startLatLng.longitude, YCCoordType.BAIDU),
                        new YCLatLng(endLatLng.latitude, endLatLng.longitude,
                                YCCoordType.BAIDU));
            }
        }
    };

    /**
     * Receives the driving route and turns it into the zoom-in animation.
     */
    protected class MYRoutePlanResultListener implements YCRoutePlanResultListener {
        @Override
        public void onDrivingRouteSearched(
                final ArrayList<YCLatLng> RoutePlanPoints) {
            // If the map is not ready yet, the same result is retried every second on a fresh
            // Handler until it is.
            if (mBaiduMap == null) {
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        onDrivingRouteSearched(RoutePlanPoints);

                    }
                }, 1000);
                return;
            }
            // This call adds the start and end markers, fits the camera to them and takes maxZoom
            // from that fit.
            addOverlay(new YCLatLng(orderEntity.getExpect_start_latitude(),
                            orderEntity.getExpect_start_longitude(),
                            MapCurrentInfo.getInstance().getCurrentShowCity()
                                    .getCoordinateType()),
                    new YCLatLng(orderEntity.getExpect_end_latitude(), orderEntity
                            .getExpect_end_longitude(), MapCurrentInfo
                            .getInstance().getCurrentShowCity()
                            .getCoordinateType()), true);
            // With a route, the camera is fitted to the route instead; with an empty or null route
            // the zoom loop starts from the current zoom value and centerLatLng stays null.
            if (RoutePlanPoints != null && RoutePlanPoints.size() != 0) {
                List<LatLng> latLngPoints = routeSearch
                        .convertYCLatLngToBaiduLatLng(RoutePlanPoints);
                YCDrivingRouteOverlayOptions mOverlayOptions = new YCDrivingRouteOverlayOptions(
                        mBaiduMap);
                mOverlayOptions.setData(latLngPoints);
                mOverlayOptions.addToMap();
                mOverlayOptions.zoomToSpan();
                // Overwrites the marker-based maxZoom with the zoom that fits the whole route,
                // which is where the zoom loop will stop.
                maxZoom = mBaiduMap.getMapStatus().zoom;
                // Starting zoom comes from the route's first and last points, and the camera jumps
                // there before the loop zooms it in toward maxZoom.
                zoom = BookCarUtil.getZoomLevel2(latLngPoints.get(0),
                        latLngPoints.get(latLngPoints.size() - 1));
                // Plain average of the two ends: start (39.90, 116.40) and end (39.98, 116.30)
                // give a centre of (39.94, 116.35).
                double cenpointLat = (latLngPoints.get(0).latitude + latLngPoints
                        .get(latLngPoints.size() - 1).latitude) / 2.f;
                double cenpointLng = (latLngPoints.get(0).longitude + latLngPoints
                        .get(latLngPoints.size() - 1).longitude) / 2.f;
                centerLatLng = new LatLng(cenpointLat, cenpointLng);
                MapStatusUpdate update = MapStatusUpdateFactory
                        .newLatLngZoom(centerLatLng, zoom);
                mBaiduMap.setMapStatus(update);
                mHandler.sendEmptyMessageDelayed(
                        MSG_ANIMATION_INCREASE_ROUTE_PLAN, 200);
            } else {
                // Both branches start the zoom loop after 200 ms; only the centre and starting
                // zoom differ.
                mHandler.sendEmptyMessageDelayed(
                        MSG_ANIMATION_INCREASE_ROUTE_PLAN, 200);
            }
        }
    }

    @Override
    public void onResume() {
        // The MapView is told about resume, pause and destroy along with the fragment.
        mMapView.onResume();
        super.onResume();
        if (mode == MODE_BROADCAST_DRIVER){
            MobclickAgent.onPageStart("send");
            isPageStarted = true;
        }
    }

    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
        // Ends the analytics page only if onResume started it, since a mode change in between
        // would otherwise leave the pair unbalanced.
        if (isPageStarted){
            MobclickAgent.onPageEnd("send");
            isPageStarted = false;
        }
    }

    /**
     * Stops the timer, cancels queued messages and releases the player before the fragment is torn
     * down, so no delayed step runs on released objects.
     */
    @Override
    public void onDestroy() {
        mMapView.onDestroy();
        if (null != ch_timer) {
            ch_timer.stop();
        }
        removeHandlerMsg();
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    /**
     * Only schedules handlerMsgsetMapCenter 2500 ms later, and only while attached.
     */
    public void setMapCenter(LatLng latLng) {
        if (isAttach) {
            mHandler.sendEmptyMessageDelayed(MSG_SET_MAP_CENTER, 2500);
        }
    }

    /**
     * Passes the map's current target screen point on, which in the end inflates a new ripple
     * view.
     */
    public void handlerMsgsetMapCenter() {
        if (isAttach) {
            if (mBaiduMap != null && mBaiduMap.getMapStatus() != null) {
                drawStartAddressIcon(mBaiduMap.getMapStatus().targetScreen);
            }
        }
    }

    /**
     * Animates to the point at zoom 15 over 500 ms and records maxZoom from the map status read
     * right after the call.
     */
    public void location(LatLng latLng) {
        if (isAttach) {
            if (latLng != null) {
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                        .newLatLngZoom(latLng, 15);
                mBaiduMap.animateMapStatus(mapStatusUpdate, 500);
                maxZoom = mBaiduMap.getMapStatus().zoom;
            }
        }
    }

    /**
     * Returns early only when isDrawStartIcon is true outside broadcast mode; otherwise every call
     * runs initRippleView, which adds a new ripple view to llView.
     */
    private void drawStartAddressIcon(Point targetScreen) {
        if (isAttach) {
            if (isDrawStartIcon && this.mode != MODE_BROADCAST_DRIVER) {
                return;
            }
            initRippleView();
        }
    }

    //初始化rippleView
    private void initRippleView() {
        // Inflated full size, centred and hidden until showRippleAnimationView; as a child of
        // llView it is also removed when setMapMode switches to MODE_DRIVER_INFO.
        rippleAnimationView = (RippleBackground) LayoutInflater.from(getActivity()).inflate(R.layout.ripple_animation_view, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        rippleAnimationView.setLayoutParams(params);
        rippleAnimationView.setVisibility(View.GONE);
        llView.addView(rippleAnimationView);
    }

    /**
     * Only applies while attached, so calls before onAttach leave mode unchanged.
     */
    public void setMapMode(int mode) {
        if (isAttach) {
            this.mode = mode;
            if (mBaiduMap != null) {
                // Gestures are off in broadcast mode; the car views sit at fixed screen
                // coordinates from mProjection, so a moving map would leave them out of place.
                mBaiduMap.getUiSettings().setAllGesturesEnabled(mode != MODE_BROADCAST_DRIVER);
            }

            // Driver-info mode removes every child of llView (ripple, cars, ticks) and hides the
            // tips; other mode values change only the gestures.
            if (mode == MODE_DRIVER_INFO) {
                llView.removeAllViews();
                llView.setVisibility(View.GONE);
                lay_tips.setVisibility(View.GONE);
            }
        }
    }

    /* 设置提升文字描述 */
    public void setRaisePriceTip(String tipStr, String resultStr, String keyWord) {
        // Does nothing unless attached, tipStr is non-empty and the tips view from
        // setDispatchNumber is on screen; then it stops the first timer and switches the panel to
        // the raise-price layout.
        if (!isAttach) {
            return;
        }

        if (TextUtils.isEmpty(tipStr)) {
            return;
        }

        if (null != dcContentTipsView && dcContentTipsView.isShown() == true) {
            ch_timer.stop();

            // keywordEnd is the index just past the keyword in resultStr, and rest is the rest of
            // resultStr after it. For example, resultStr "加价5元" with keyword "加价" gives
            // keywordEnd = 2 and rest = "5元". The keyword is shown big and red, rest red, inside
            // tipStr.
            if (resultStr.contains(keyWord)) {
                String prefix = keyWord;
                int keywordEnd = prefix.length() + resultStr.indexOf(prefix);
                int restEnd = 0;
                // If the keyword ends resultStr, restEnd equals keywordEnd and rest is empty, so
                // no red wrapper is added for it.
                if (keywordEnd == resultStr.length()) {
                    restEnd = keywordEnd;
                } else if (keywordEnd < resultStr.length()) {
                    restEnd = resultStr.length();
                }

                String keywordPart = "";
                String rest = "";
                String html = "";

                keywordPart = resultStr.substring(resultStr.indexOf(prefix), keywordEnd);
                rest = resultStr.substring(keywordEnd, restEnd);

                // Replaces resultStr inside tipStr with a copy where the keyword is red and doubly
                // enlarged and the rest is red, e.g. tipStr "Fare raised by 5" with resultStr
                // "raised by 5" and keyword "raised" gives "Fare <font
                // color='#ff5252'><big><big>raised</big></big></font><font color='#ff5252'> by
                // 5</font>". If tipStr does not contain resultStr, the text is shown unchanged.
                html = tipStr.replace(resultStr, resultStr.replace(prefix, "<font color='#ff5252'><big><big>" + keyWord + "</big></big></font>").replace(rest, rest.isEmpty() ? rest : "<font color='#ff5252'>" + rest + "</font>"));

                tv_popup.setText(Html.fromHtml(html));
            }

            // When the saved wait text is empty, setDCTextView adds nothing under the tips, so the
            // popup timer gets a 27dp bottom margin instead of 15dp.
            String wait = YDSharePreference.getInstance().getWaitForDispatchcar();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cm_popup_timer.getLayoutParams();
            if ("".equals(wait)) {
                layoutParams.bottomMargin = UIUtils.dip2px(getActivity(), 27);
                cm_popup_timer.setLayoutParams(layoutParams);
            } else {
                layoutParams.bottomMargin = UIUtils.dip2px(getActivity(), 15);
                cm_popup_timer.setLayoutParams(layoutParams);
            }

            // Gives the raise-price layout 17dp of top space; setDispatchNumber sets it back to 0.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) lay_tips.getLayoutParams();
            lp.topMargin = UIUtils.dip2px(getActivity(), 17);
            lay_tips.setLayoutParams(lp);

            // Hides the call-driver row and shows the raise-price row and image.
            ll_call_driver.setVisibility(View.GONE);
            ll_raise_price.setVisibility(View.VISIBLE);
            iv_raise_price.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Only negative numbers do anything: they rebuild the tips panel and start both timers. This
     * must run before setRaisePriceTip and setDCTextView, which use the views and id it sets up.
     * Outside broadcast mode it throws, but only while attached.
     */
    public void setDispatchNumber(int dispatchNumber) throws Exception {
        if (isAttach) {

            if (mode != MODE_BROADCAST_DRIVER) {
                throw new Exception("mode error");
            }

            // Any older tips view is removed first, so repeated calls keep one panel in lay_tips.
            if (dispatchNumber < 0) {
                if (dcContentTipsView != null) {
                    lay_tips.removeView(dcContentTipsView); // relativelayout
                }

                dcContentTipsView = LayoutInflater.from(getContainerActivity()).inflate(R.layout.user_decide_map_tips, null);
                // This id is what setDCTextView uses to place the wait text below the panel.
                dcContentTipsView.setId(numTextViewId);
                ll_raise_price = (LinearLayout) dcContentTipsView.findViewById(R.id.ll_raise_price);
                ll_call_driver = (LinearLayout) dcContentTipsView.findViewById(R.id.ll_call_driver);
                numTextView = (YDTextView) dcContentTipsView.findViewById(R.id.tv_yc_textview);
                ch_timer = (Chronometer) dcContentTipsView.findViewById(R.id.ch_timer);

                tv_popup = (TextView) dcContentTipsView.findViewById(R.id.tv_popup);
                cm_popup_timer = (Chronometer) dcContentTipsView.findViewById(R.id.cm_popup_timer);
                cm_popup_timer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                    @Override
                    public void onChronometerTick(Chronometer chronometer) {
                        if (chronometer == null) {
                            return;
                        }
                        // Chronometer text reads as minutes and seconds; the timer is stopped once
                        // it shows TIMER_COUNT_MAX_LIMIT, so it does not run past an hour.
                        if (TIMER_COUNT_MAX_LIMIT.equals(chronometer.getText().toString())) {
                            cm_popup_timer.stop();
                        }
                    }
                });
                ch_timer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                    @Override
                    public void onChronometerTick(Chronometer chronometer) {
                        if (chronometer == null) {
                            return;
                        }
                        if (TIMER_COUNT_MAX_LIMIT.equals(chronometer.getText().toString())) {
                            ch_timer.stop();
                        }
                    }
                });

                // The first round shows the call-driver row; setRaisePriceTip later swaps it for
                // the raise-price row.
                iv_raise_price.setVisibility(View.GONE);
                ll_call_driver.setVisibility(View.VISIBLE);
                ll_raise_price.setVisibility(View.GONE);

                // 27dp above and below when there is no wait text, 20dp when setDCTextView will
                // add one under the panel.
                String wait = YDSharePreference.getInstance().getWaitForDispatchcar();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_call_driver.getLayoutParams();
                if ("".equals(wait)) {
                    layoutParams.topMargin = UIUtils.dip2px(getActivity(), 27);
                    layoutParams.bottomMargin = UIUtils.dip2px(getActivity(), 27);
                    ll_call_driver.setLayoutParams(layoutParams);
                } else {
                    layoutParams.topMargin = UIUtils.dip2px(getActivity(), 20);
                    layoutParams.bottomMargin = UIUtils.dip2px(getActivity(), 20);
                    ll_call_driver.setLayoutParams(layoutParams);
                }

                // Clears any 17dp top margin left by an earlier setRaisePriceTip.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) lay_tips.getLayoutParams();
                lp.topMargin = 0;
                lay_tips.setLayoutParams(lp);

                RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lay_tips.addView(dcContentTipsView, rlp);
                // Both timers start from the moment the panel is added.
                ch_timer.start();
                cm_popup_timer.start();
            }
        }
    }

    /**
     * Both chronometers compare their displayed text with this value on each tick.
     */
    public static final String TIMER_COUNT_MAX_LIMIT = "59:59";

    /**
     * The null checks are needed because the timers only exist once setDispatchNumber has built
     * the panel.
     */
    public void stopTimer() {
        if (null != ch_timer) {
            ch_timer.stop();
        }

        if (null != cm_popup_timer) {
            cm_popup_timer.stop();
        }
    }

    /**
     * Shows the saved wait text under the tips panel, on one or two lines; it returns when not
     * attached or when the text is empty.
     */
    public void setDCTextView() {

        if (!isAttach) {
            return;
        }
        String wait = YDSharePreference.getInstance().getWaitForDispatchcar();
        if (wait.equals("")) {
            return;
        }

        // Any earlier wait view is removed first, so only one is shown.
        if (dcContentView != null) {
            lay_tips.removeView(dcContentView);
        }

        String[] str;
        String str0 = wait, str1 = null;
        // Splits on the letter "n": each piece but the last overwrites str0 and the last goes to
        // str1, so "AnB" gives "A" and "B", and "AnBnC" gives "B" and "C". Without an "n" the
        // whole text goes on the first line and the second is hidden.
        if (wait.indexOf("n") != -1) {
            str = wait.split("n");
            for (int i = 0; i < str.length; i++) {
                if (i != str.length - 1) {
                    str0 = str[i];
                } else {
                    str1 = str[i];
                }
            }
        }

        // The second line is shown only when str1 is non-empty.
        dcContentView = LayoutInflater.from(getContainerActivity()).inflate(R.layout.user_decide_map_textview, null);
        TextView text0 = (TextView) dcContentView.findViewById(R.id.dc_text0);
        TextView text1 = (TextView) dcContentView.findViewById(R.id.dc_text1);
        text0.setText(str0);
        text0.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        if (!TextUtils.isEmpty(str1)) {
            text1.setText(str1);
            text1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            text1.setVisibility(View.VISIBLE);
        } else {
            text1.setVisibility(View.GONE);
        }

        android.widget.RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int padding_in_dp = 15;
        // 15dp turned into pixels for the current display; at density 2.0 this gives 30px on each
        // side.
        int padding_in_px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding_in_dp, this.getResources().getDisplayMetrics());
        // Matches the tips panel width when that panel exists.
        if (null != dcContentTipsView) {
            params1.width = dcContentTipsView.getLayoutParams().width;
        }
        
        params1.leftMargin = padding_in_px;
        params1.rightMargin = padding_in_px;
        params1.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // Needs the panel from setDispatchNumber, since the wait view is placed below its id.
        params1.addRule(RelativeLayout.BELOW, dcContentTipsView.getId());
        lay_tips.addView(dcContentView, params1);
	}

    /**
     * Turns driver positions into hidden car views placed on screen; it needs the map loaded, as
     * no cars are made while mProjection is null. Outside broadcast mode it throws, but only while
     * attached.
     */
    public void setReceiveDriver(ArrayList<LatLng> arrayList) throws Exception {
        if (isAttach) {
            if (mode != MODE_BROADCAST_DRIVER) {
                throw new Exception("mode error");
            }
            // The first bound comes from ScreenInfoUtils.getWidth and is checked against x, the
            // second from getHeight and is checked against y.
            int heightPixels = ScreenInfoUtils.getWidth(getActivity());
            int widthPixels = ScreenInfoUtils.getHeight(getActivity());
            // popCarX is half of 30dp so each car sits centred on its point; popCarY is 10dp minus
            // 6dp, a 4dp shift down. At density 3 this gives 45px and 12px.
            int popCarX = UIUtils.dip2px(getActivity(), 30) / 2;
            int popCarY = UIUtils.dip2px(getActivity(), 10)
                    - getPopCarBottomMarginTopNum();
            if (mProjection != null) {
                initCarList(arrayList, heightPixels, widthPixels, popCarX, popCarY);
            }
        }
    }

    private void initCarList(ArrayList<LatLng> arrayList, int heightPixels, int widthPixels, int popCarX, int popCarY) {
        if (mProjection != null) {
            Log.i("showCarPop","===============>>>>"+arrayList.size());
            // Integer stride: fewer than 40 points gives 0 or 1 and every point is tried, while 45
            // points give a stride of 2 and indices 0, 2, ..., 44, so 23 cars.
            int i = arrayList.size() / MAX_SHOW_DRIVE_COUNT;
            if (i <= 1) {
                for (LatLng latlng : arrayList) {
                    Point point = mProjection.toScreenLocation(latlng);
                    // Only the right and bottom screen edges are checked before a car is made.
                    if (point.x <= heightPixels && point.y <= widthPixels) {
                        addCar(point, popCarX, popCarY, latlng);
                    }
                }
            } else {
                for (int index = 0; index < arrayList.size(); index += i) {
                    Point point = mProjection.toScreenLocation(arrayList
                            .get(index));
                    if (point.x <= heightPixels && point.y <= widthPixels) {
                        addCar(point, popCarX, popCarY, arrayList.get(index));
                    }
                }
            }
        }
    }

    /**
     * The car is inflated hidden and is not yet in the layout; showPopCarView adds it later. Its
     * screen point is kept as the tag so setReceiveOkUI can place the tick beside it.
     */
    private void addCar(Point point, int popCarX, int popCarY, LatLng latlng) {
        PopCarView car = (PopCarView) getActivity().getLayoutInflater().inflate(
                R.layout.pop_car_view, null);
        car.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        car.setX(point.x - popCarX);
        car.setY(point.y + popCarY);
        car.setVisibility(View.GONE);
        car.setTag(point);
        cars.add(car);
        showPoints.add(latlng);
    }

    private int getPopCarBottomMarginTopNum() {
        return UIUtils.dip2px(getActivity(), 6);
    }

    /**
     * Runs 6000 ms after the camera reaches the start point. Car i is popped 1200*i ms later (0,
     * 1200, 2400 ms ...), and the ripple loop restarts after cars.size()*500+100 ms, 2600 ms for
     * five cars, while later cars are still popping.
     */
    private void updateDriverUI() {
        for (int i = 0; i < cars.size(); i++) {
            Message msg = new Message();
            msg.what = MSG_SHOW_CAR_POP;
            msg.arg1 = i;
            mHandler.sendMessageDelayed(msg, 1200 * i);
        }
        isUpdatedCarIcon = true;
        mHandler.sendEmptyMessageDelayed(MSG_ANIMATION,
                cars.size() * 500+100);
    }

    /**
     * Indexes outside the list are ignored. The car is added to llView only when indexOfChild
     * returns at most 0, and only in broadcast mode.
     */
    public void showPopCarView(int index) {
        if (index < cars.size()) {
            PopCarView car = cars.get(index);
            if (car != null) {
                car.setCarIcon(updateCarBitmap);
                if (mode == MODE_BROADCAST_DRIVER) {
                    if (llView.indexOfChild(car) <= 0) {
                        llView.addView(car);
                        // bringChildToFront keeps the number text and wait text above the new car
                        // when they are children of llView.
                        if (numTextView != null) {
                            llView.bringChildToFront(numTextView);
                        }
                        if (dcContentView != null) {
                            llView.bringChildToFront(dcContentView);
                        }
                        car.setVisibility(View.VISIBLE);
                        car.startAnimation();
                    }
                }
            }
        }
    }

    /**
     * Picks the middle car (size / 2, where the caller passes showPoints.size()). The index stays in range because cars
     * and showPoints have the same size. If that car hasn't popped yet, the first car is used
     * instead.
     */
    private PopCarView getReceiveDriverPoint(int size) {
        // Without any sampled positions there is no car, and setReceiveOk keeps retrying.
        if (showPoints.size() == 0) {
            return null;
        }
        int index = size / 2;
        PopCarView point = cars.get(index);
        if (point.getVisibility() == View.GONE) {
            point = cars.get(0);
        }
        return point;
    }

    /**
     * Places the tick on a car once the map is loaded. With a null latLng it picks the middle car;
     * when there is no car yet it queues MSG_SET_RECEIVE_Ok every 2000 ms, and MyHandler calls
     * back with a null latLng and the same size. A non-null latLng chooses no car, so it also goes
     * to the retry.
     */
    public void setReceiveOk(LatLng latLng, int size) {
        if (isAttach) {
            if (mProjection == null) {
                return;
            }
            PopCarView point = null;
            if (latLng == null) {
                point = getReceiveDriverPoint(showPoints.size());
            }
            if (point == null) {
                Message msg = new Message();
                msg.what = MSG_SET_RECEIVE_Ok;
                msg.arg1 = size;
                mHandler.sendMessageDelayed(msg, 2000);
                return;
            }
            // If even the chosen car is still hidden, no tick is shown and no retry is queued.
            if (point.getVisibility() == View.VISIBLE) {
                setReceiveOkUI((Point)point.getTag(), size);
            }
        }
    }
    /**
     * size is used as the animation length in milliseconds, so 800 gives an 800 ms pop.
     */
    public void setReceiveOkUI(Point point, int size){
        ImageView iv_ok = new ImageView(getActivity());
        iv_ok.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        Drawable drawable = getResources().getDrawable(R.drawable.img_map_ok);
        iv_ok.setImageDrawable(drawable);
        // Placed from the car's tagged screen point using the drawable's width for both axes: a
        // 60px-wide image at (300, 500) lands at (310, 470).
        iv_ok.setX(point.x + drawable.getIntrinsicWidth() / 2 - 20);
        iv_ok.setY(point.y - drawable.getIntrinsicWidth() / 2);
        llView.addView(iv_ok);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(
                ObjectAnimator.ofFloat(iv_ok, "scaleY", 1f, 1.5f, 1f),
                ObjectAnimator.ofFloat(iv_ok, "scaleX", 1f, 1.5f, 1f),
                ObjectAnimator.ofFloat(iv_ok, "alpha", 0f, 1f));
        animSet.setTarget(iv_ok);
        // The tick grows to 1.5 times its size and back while it fades in.
        animSet.setDuration(size).setInterpolator(
                new AccelerateDecelerateInterpolator());
        animSet.start();
    }

    /**
     * The arguments only decide whether each point is used: a zero latitude or longitude counts as
     * missing. The marker positions themselves are read from orderEntity. Markers are drawn and
     * the camera fitted only when isMoveCenter is true, and any exception is printed and
     * swallowed.
     */
    private void addOverlay(YCLatLng expectSLL, YCLatLng expectELL,
                            boolean isMoveCenter) {
        try {
            ArrayList<OverlayOptions> options = new ArrayList<OverlayOptions>();
            if (orderEntity != null) {
                if (expectSLL != null && expectSLL.getLongitude() != 0
                        && expectSLL.getLatitude() != 0) {
                    startLatLng = new LatLng(orderEntity.getExpect_start_latitude(),
                            orderEntity.getExpect_start_longitude());
                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                            .fromResource(R.drawable.icon_map_start);
                    options.add(new MarkerOptions().position(startLatLng).icon(
                            bitmapDescriptor));
                }
                if (expectELL != null && expectELL.getLongitude() != 0
                        && expectELL.getLatitude() != 0) {
                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                            .fromResource(R.drawable.icon_map_end);
                    endLatLng = new LatLng(orderEntity.getExpect_end_latitude(), orderEntity
                            .getExpect_end_longitude());
                    options.add(new MarkerOptions().position(endLatLng).icon(
                            bitmapDescriptor));
                }
            }
            if (options.size() > 0 && isMoveCenter) {
                YCAddOverlay mAddOverlay = new YCAddOverlay(mBaiduMap);
                mAddOverlay.setData(options);
                mAddOverlay.addToMap();
                mAddOverlay.zoomToSpan();
                maxZoom = mBaiduMap.getMapStatus().zoom;
            }

            // With only a start point, onMapLoaded will not search a route, so the zoom loop is
            // started here instead.
            if (startLatLng == null || endLatLng == null) {
                if (startLatLng != null) {
                    // 单起点
                    mHandler.sendEmptyMessageDelayed(
                            MSG_ANIMATION_INCREASE_ROUTE_PLAN, 200);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each tick adds 0.03 to zoom and queues the next one 10 ms later; from 12 toward a maxZoom of
     * 14 the loop stops at 13.8 after about 60 ticks, then moves to the start point after 2 s.
     */
    private void animRoutePlan() {
        zoom += 0.03;
        if (zoom >= maxZoom - 0.2) {
            mHandler.sendEmptyMessageDelayed(MSG_ANIMATION_MOVE_START_ADDRESS,
                    2000);
            return;
        }
        // Without a route centre the map zooms around its current target.
        MapStatusUpdate update = centerLatLng != null ? MapStatusUpdateFactory.newLatLngZoom(
                centerLatLng, zoom) : MapStatusUpdateFactory.zoomTo(zoom);
        if (mBaiduMap != null) {
            mBaiduMap.setMapStatus(update);
        }
        mHandler.sendEmptyMessageDelayed(
                MSG_ANIMATION_INCREASE_ROUTE_PLAN, 10);
    }

    /**
     * The listener is set before the camera animation starts so its finish is caught; the camera
     * then moves to the start point three zoom levels closer over 2000 ms.
     */
    private void animMoveStartAddr() {
        if (isAttach) {
            mBaiduMap
                    .setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
                        @Override
                        public void onMapStatusChangeStart(MapStatus mapStatus,
                                                           int reason) {
                        }

                        @Override
                        public void onMapStatusChangeStart(MapStatus mapStatus) {

                        }

                        @Override
                        public void onMapStatusChange(MapStatus mapStatus) {
                        }

                        // On finish the ripple is created if needed, shown at 300 ms and again at
                        // 1300 ms, and the car pops are queued 6000 ms later.
                        @Override
                        public void onMapStatusChangeFinish(MapStatus mapStatus) {
                            if (rippleAnimationView == null) {
                                initRippleView();
                            }
                            mHandler.sendEmptyMessageDelayed(
                                    MSG_SHOW_RIPPLEANIMATION_VIEW, 300);
                            mHandler.sendEmptyMessageDelayed(
                                    MSG_SHOW_RIPPLEANIMATION_VIEW, 1300);
                            mHandler.sendEmptyMessageDelayed(
                                    MSG_ANIMATION_REFRESH_RECEIVE_CAR_UI, 6000);
                        }
                    });
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(
                    startLatLng, zoom + 3);
            mBaiduMap.animateMapStatus(update, 2000);
        }
    }

    /**
     * Holds the fragment through a WeakReference, so a queued message does not keep it alive, and
     * messages that arrive after it is collected are dropped.
     */
    private static class MyHandler extends Handler {
        public WeakReference<UserDecideMapFragment> softReference;

        public MyHandler(UserDecideMapFragment fragment) {
            softReference = new WeakReference<UserDecideMapFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            if (softReference.get() == null) {
                return;
            }
            switch (msg.what) {
                case MSG_SET_RECEIVE_Ok:
                    int size = msg.arg1;
                    softReference.get().setReceiveOk(null, size);
                    break;
                case MSG_SHOW_CAR_POP:
                    softReference.get().showPopCarView(msg.arg1);
                    break;

                case MSG_SET_MAP_CENTER:
                    softReference.get().handlerMsgsetMapCenter();
                    break;
                case MSG_SHOW_RIPPLEANIMATION_VIEW:
                    softReference.get().showRippleAnimationView();
                    break;
                case MSG_ANIMATION_CHANGE_BACKGROUND_COLOR:
                    softReference.get().startMsgAnimatorChangeBackGround();
                    break;
                // The camera listener is cleared once the pops are queued, so later camera moves
                // do not schedule ripples and pops again.
                case MSG_ANIMATION_REFRESH_RECEIVE_CAR_UI:
                    softReference.get().updateDriverUI();
                    softReference.get().mBaiduMap
                            .setOnMapStatusChangeListener(null);
                    break;
                // The background fade is queued with no delay, so it plays while the camera moves.
                case MSG_ANIMATION_MOVE_START_ADDRESS:
                    softReference.get().animMoveStartAddr();
                    softReference.get().mHandler.sendEmptyMessageDelayed(
                            MSG_ANIMATION_CHANGE_BACKGROUND_COLOR, 0);
                    break;
                case MSG_ANIMATION_INCREASE_ROUTE_PLAN:
                    softReference.get().animRoutePlan();
                    break;

                case MSG_ANIMATION:
                    softReference.get().startMsgAnimator();
                    break;
                default:
                    break;
            }
        }
    }
}
