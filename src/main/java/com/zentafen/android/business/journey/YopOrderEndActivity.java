/*
 * Shows the end-of-trip screen for the order passed in the intent under "borderentity_key": driver
 * name, car, distance and duration, the driver photo and a favorite toggle. For business_type 10 a
 * payment-state panel is built from computeTripEndState; for business_type 70 the map container is
 * shown instead. resolveCoordinates starts an order geo lookup whose callback receives this
 * activity, and drawRouteMarkers places start and end markers with the order's expected positions
 * as fallback. onActivityResult only sets flags, and onBackPressed turns those flags into the
 * result code returned to the caller.
 */
package com.zentafen.android.business.journey;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.CoordType;
import com.zentafen.android.lbs.Baidu.Map.YCAddOverlay;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zentafen.android.R;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.business.model.StoreDriverWrappedEntity;
import com.zentafen.android.business.ordercar.tripend.TripItemBuilder;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.service.geo.AddressGeoService;
import com.zentafen.android.service.geo.impl.AddressGeoServiceImpl;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.LoadingDialogUtil;
import com.zentafen.map.BaseMapActivity;
import com.zentafen.map.MyMapView;

import java.util.ArrayList;
import java.util.HashMap;

import elmevel.map.entity.YCLatLng;

public class YopOrderEndActivity extends BaseMapActivity implements View.OnClickListener, MyMapView.MapLoadedListener {
    private MapView tripMapView;
    BaiduMap tripMap;
    StoreDriverWrappedEntity storeDriver;
    BOrderEntity order;
    private Context context;
    private Intent intent;
    private TextView driverNameText;
    private TextView carInfoText;
    private TextView driverCollectedText;
    private LayoutInflater layoutInflater;
    private TextView tripDetailText;
    /**
     * Set when request 1002 returns RESULT_OK; onBackPressed then finishes with result 18, which
     * takes priority over refreshOnBack.
     */
    private boolean orderChanged;
    /**
     * Set when request 214 returns RESULT_OK; it is used on back only when orderChanged is false.
     */
    private boolean refreshOnBack;
    private FrameLayout mapViewContainer;
    private LinearLayout payViewLayout;
    private AddressGeoService addressResolver;
    String statusText;
    private ImageView driverHeadImage;
    protected ImageLoader imageLoader = ImageLoader.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.yop_end_activity);

        context = this;

        intent = getIntent();
        // The order must be read before initViews, because initViews and bindDriverInfo
        // dereference it without a null check.
        order = (BOrderEntity) intent.getSerializableExtra("borderentity_key");

        layoutInflater = LayoutInflater.from(context);

        initViews();
        bindListeners();
        bindDriverInfo();
    }

    @Override
    protected void initViews() {
        leftButton.setText("");
        leftButton.setBackgroundResource(R.drawable.xml_btn_back_arrow_bg);
        titleText.setText("行程结束");
        rightButton.setText("预订信息");

        leftButton.setVisibility(View.VISIBLE);
        // Face-pay orders show the booking-info button only when payStatus is 3; all other orders
        // always show it.
        if (order.isIs_facepay()) {
            if (order.payStatus != 3) {
                rightButton.setVisibility(View.GONE);
            } else {
                rightButton.setVisibility(View.VISIBLE);
            }
        } else {
            rightButton.setVisibility(View.VISIBLE);

        }
        myMapView = (MyMapView) findViewById(R.id.my_map_view);
        // The map country is set only for a non-empty order country; otherwise MyMapView keeps its
        // own setting.
        if (!TextUtils.isEmpty(order.country)) {
            myMapView.setCountry(order.country);
        }
        myMapView.setGoogleMapLoadedListener(this);
        tripMap = myMapView.getBaiduMap();
        tripMapView = myMapView.getBaiduMapView();
        tripMapView.showZoomControls(false);


        payViewLayout = (LinearLayout) findViewById(R.id.ll_pay_view);
        mapViewContainer = (FrameLayout) findViewById(R.id.fl_map_view);
        // The geo lookup is keyed by serviceOrderId as a string and starts before the text views
        // below are looked up.
        resolveCoordinates(order.serviceOrderId + "");
        // (int)(255 * 0.6) is 153, so the track bar background is drawn about 60% opaque.
        findViewById(R.id.rl_trip_track).getBackground().setAlpha((int) (255 * 0.6));

        tripDetailText = (TextView) findViewById(R.id.tv_trip_detail);
        driverNameText = (TextView) findViewById(R.id.tv_driver_name);
        carInfoText = (TextView) findViewById(R.id.tv_car_info);
        driverCollectedText = (TextView) findViewById(R.id.tv_driver_collected);
        driverHeadImage = (ImageView) findViewById(R.id.driver_info_head);

        // Type 10 swaps the map for the payment panel and type 70 does the reverse; any other type
        // leaves both views as the layout defines them.
        if (order.business_type == 10) {
            payViewLayout.setVisibility(View.VISIBLE);
            mapViewContainer.setVisibility(View.GONE);
            int status = computeTripEndState();
            payViewLayout.removeAllViews();
            // The panel is cleared first so only one trip item view is ever attached; its content
            // depends on the state code computed just above.
            payViewLayout.addView(TripItemBuilder.create(status, this, order).getView());
        } else if (order.business_type == 70) {
            payViewLayout.setVisibility(View.GONE);
            mapViewContainer.setVisibility(View.VISIBLE);
        }
    }


    private void bindListeners() {
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        driverCollectedText.setOnClickListener(this);
    }

    protected void bindDriverInfo() {
        driverNameText.setText(order.driverName);
        carInfoText.setText(order.carBrand + "(" + order.carColor + ")");

        // The layout's text acts as a template: "%s" becomes the formatted kilometres and "%d" the
        // formatted duration. Minutes are parsed and multiplied by 60 first, so 12 minutes passes
        // 720 to formatDuration. After the first call the placeholders are gone, so repeating it
        // changes nothing.
        tripDetailText.setText("" + tripDetailText.getText().toString().replace("%s", CommonUtils.formatKilos(order.realPaymentKilos))
                .replace("%d", CommonUtils.formatDuration(((int) CommonUtils.parseMinutes(order.realPaymentMinutes) * 60))));

        // A photo is loaded only for a non-null, non-blank URL; otherwise the layout's image
        // stays. Failed or empty loads fall back to the default driver head.
        if (!(order.driverHead == null || TextUtils.isEmpty(order.driverHead.trim()))) {
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnFail( R.drawable.default_driver_head)
                    .showImageForEmptyUri( R.drawable.default_driver_head)
                    .cacheOnDisk(true).cacheInMemory(true)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .displayer(new RoundedBitmapDisplayer(360))
                    .considerExifParams(true).build();
            imageLoader.displayImage(order.driverHead, driverHeadImage, options);
        }

        updateCollectButton();
    }

    /**
     * is_blacked 0 makes the view a clickable heart whose icon reflects driverCollected. Any other
     * value clears the background, shows "已拉黑" and disables clicks. Being package-visible and
     * final, it can be called again to refresh the button.
     */
    final void updateCollectButton() {
        if (order.is_blacked == 0) {
            driverCollectedText.setText("");
            driverCollectedText.setClickable(true);

            if (order.driverCollected) {
                driverCollectedText.setBackgroundResource(R.drawable.faver_pre);
            } else {
                driverCollectedText.setBackgroundResource(R.drawable.faver_nor);
            }
        } else {
            driverCollectedText.setBackgroundColor(this.getResources().getColor(R.color.transparent));
            driverCollectedText.setText("已拉黑");
            driverCollectedText.setClickable(false);
        }
    }

    private void setFavoriteDriver(String driverId, boolean favorite) {
        // The callback gets the requested favorite value. This request also receives the activity
        // as its first argument, unlike the one in fetchDriverDetail.
        HttpRequestTask2 request = new HttpRequestTask2(this, new FavoriteDriverCallback(this, favorite));
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("driver_id", driverId);
        request.setUrlAndParams(ApiUrls.FAVORITE_DRIVER, params);
        // One verb selects the action on the same endpoint: "post" adds the favorite, "delete"
        // removes it.
        String[] methods = {favorite ? "post" : "delete"};
        // A request that is an AsyncTask is started through the monitoring wrapper; otherwise it
        // is executed directly with the same method array.
        if (!(request instanceof AsyncTask)) {
            request.execute(methods);
        } else {
            NBSAsyncTaskInstrumentation.execute((AsyncTask) request, methods);
        }
    }

    private void resolveCoordinates(String orderId) {
        // The geo service is created on first use and then reused for later lookups.
        if (null == addressResolver) {
            addressResolver = new AddressGeoServiceImpl(this);
        }
        addressResolver.queryOrderGeo(orderId, CoordType.BAIDU, new AddressResolveCallback(this));
    }

    /**
     * Each endpoint uses the given point when it is non-null with non-zero latitude and longitude;
     * otherwise it uses the order's expected start or arrival position. Both positions are also
     * handed to myMapView. Any exception is caught and printed, so a failure leaves the map
     * without markers instead of crashing.
     */
    void drawRouteMarkers(YCLatLng startPoint,
                                  YCLatLng endPoint) {
        try {
            ArrayList<OverlayOptions> options = new ArrayList<OverlayOptions>();
            if (order != null) {
                LatLng start;
                LatLng end;

                // A coordinate of exactly 0 on either axis counts as missing, so (0, 0) or (31.2,
                // 0) both fall back to the expected position.
                if (startPoint != null && startPoint.getLongitude() != 0d && startPoint.getLatitude() != 0d) {
                    start = new LatLng(startPoint.getLatitude(), startPoint.getLongitude());
                } else {
                    start = new LatLng(order.expectStartPostion.getLatitude(), order.expectStartPostion.getLongitude());
                }

                BitmapDescriptor bitmapStartDescriptor = BitmapDescriptorFactory
                        .fromResource(R.drawable.icon_map_start);

                options.add(new MarkerOptions().position(start)
                        .icon(bitmapStartDescriptor));
                myMapView.setStartMarker(start);

                if (endPoint != null && endPoint.getLongitude() != 0d && endPoint.getLatitude() != 0d) {
                    end = new LatLng(endPoint.getLatitude(), endPoint.getLongitude());
                } else {
                    end = new LatLng(order.expectArrivePostion.getLatitude(), order.expectArrivePostion.getLongitude());
                }

                BitmapDescriptor bitmapEndDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_end);
                options.add(new MarkerOptions().position(end).icon(bitmapEndDescriptor));
                myMapView.setEndMarker(end);

            }
            // The list is non-empty only when an order exists, and then it holds exactly two
            // markers.
            if (options.size() > 0) {
                YCAddOverlay ycAddOverlay = new YCAddOverlay(tripMap);
                ycAddOverlay.setData(options);
                ycAddOverlay.addToMap();
                // zoomToSpan fits the camera to the overlay, keeping both start and end markers in
                // view.
                ycAddOverlay.zoomToSpan();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows a loading dialog, then issues a GET for the driver's details; the callback carries the
     * favorite flag and the driver id for its own handling.
     */
    final void fetchDriverDetail(int driverId, boolean favorite) {
        LoadingDialogUtil.showLoading(this, "");
        HttpRequestTask2 request = new HttpRequestTask2(new DriverDetailCallback(this, favorite, driverId));
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("driver_id", driverId + "");
        request.setUrlAndParams(ApiUrls.DRIVER_DETAIL, params);
        String[] methods = {"get"};
        if (!(request instanceof AsyncTask)) {
            request.execute(methods);
        } else {
            NBSAsyncTaskInstrumentation.execute((AsyncTask) request, methods);
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.button_left:
                onBackPressed();
                break;
            case R.id.button_right:
                // The detail screen receives the order, a title and this class's simple name under
                // SubscribeOrderDetailActivity.TAG.
                Intent intent = new Intent();
                intent.putExtra(SubscribeOrderDetailActivity.TAG, YopOrderEndActivity.class.getSimpleName());
                intent.putExtra("borderentity_key", order);
                intent.putExtra("reserve_titl", "预订信息");
                intent.setClass(context, SubscribeOrderDetailActivity.class);
                context.startActivity(intent);

                break;
            case R.id.tv_driver_collected:
                // The request direction comes from the current driverCollected flag: a collected
                // driver gets "delete", otherwise "post". The flag itself is not changed here.
                if (order.driverCollected) {
                    setFavoriteDriver(order.driverId + "", false);
                } else {
                    setFavoriteDriver(order.driverId + "", true);
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1002 sets abnormalMark to 2. That is the value computeTripEndState maps to 16 or
        // 9.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            order.abnormalMark = 2;
            orderChanged = true;
        }
        if (requestCode == 214 && resultCode == RESULT_OK) {
            refreshOnBack = true;
        }
    }

    @Override
    public void onBackPressed() {
        // orderChanged wins with result 18, then refreshOnBack with 214. Otherwise the activity
        // finishes without setting a result.
        if (orderChanged) {
            setResult(18);
            finish();
        } else {
            if (refreshOnBack) {
                setResult(214);
                finish();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Maps order fields to the state code given to TripItemBuilder. If fees are not computed the
     * code is 1. For unpaid face-pay orders, another passenger gets 2, and the passenger gets 4
     * with the "driver_pay" extra or 3 without it. Paid face-pay orders get 16 for abnormalMark 2,
     * else 4. In the remaining branches abnormalMark 1 or 3 gives 8. Corporate orders otherwise
     * get 16 or 7; personal unpaid orders get 9 or 6; personal paid orders get 16 or 5. Example:
     * fee computed, not face-pay, corporateId 0, payStatus 3, abnormalMark 0 returns 5.
     */
    private int computeTripEndState() {
        int result = -1;
        if (order.is_fee_computed != 0) {
            if (order.isIs_facepay()) {
                if (order.payStatus != 3) {
                    // Compares the logged-in user's phone with the order's passenger phone to tell
                    // whether the viewer is the passenger.
                    if (!BusinessMyEntity.getUserInfo().phone.equals(order.passengerPhone)) {
                        result = 2;
                    } else {
                        result = getIntent().getBooleanExtra("driver_pay", false) ? 4 : 3;
                    }
                } else {
                    if (order.abnormalMark == 2) {
                        result = 16;
                    } else {
                        result = 4;
                    }
                }
            } else {
                if (order.corporateId > 0) { // 公司支付
                    if (order.abnormalMark != 1
                            && order.abnormalMark != 3) {
                        if (order.abnormalMark == 2) {
                            result = 16;
                        } else {
                            result = 7;
                        }
                    } else {
                        result = 8;
                    }
                } else {
                    if (order.payStatus != 3) {
                        if (order.abnormalMark != 1
                                && order.abnormalMark != 3) {
                            if (order.abnormalMark == 2) {
                                result = 9;
                            } else {
                                result = 6;
                            }
                        } else {
                            result = 8;
                        }
                    } else {
                        if (order.abnormalMark != 1
                                && order.abnormalMark != 3) {
                            if (order.abnormalMark == 2) {
                                result = 16;
                            } else {
                                result = 5;
                            }
                        } else {
                            result = 8;
                        }
                    }
                }
            }
        } else {
            // 这里计算费用中
            result = 1;
        }
        return result;
    }

    /**
     * Only checks the order and returns; a map-load event triggers no drawing here.
     */
    @Override
    public void onMapLoaded(boolean success) {
        if (order == null) {
            return;
        }
    }

}
