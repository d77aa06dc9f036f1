/*
 * Shows the order's trip route on a full-screen map. onCreate first recovers a map fragment the
 * system may have restored by tag, then reads the order from the intent, adds the fragment and
 * registers a map-loaded listener. When the map reports a successful load, the activity requests
 * the order's track points with the current city's coordinate type and hands them, with the order,
 * to the fragment. The order and the fragment reference are the state the callbacks share.
 */
package com.zentafen.android.YDBiz.Order.OrderEnd;

import android.os.Bundle;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.R;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.order.TrackLatLngEntity;
import com.zentafen.android.apilib.service.order.OrderServiceImpl;
import com.zentafen.android.commonutils.BaseClass.Activity.YCActivity;
import com.zentafen.android.commonutils.UiUtils.YCFragmentManager;
import com.zentafen.android.lbs.YcMapController.Map.listener.OnMapLoadedListener;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;

import java.util.List;

/**
 * 地图全屏Activity
 *
 */

public class FullScreenMapActivity extends YCActivity {

    /**
     * Log tag handed to each RequestCallBack created here.
     */
    private static final String TAG = FullScreenMapActivity.class.getName();
    private OrderInfo orderEntity;//订单

    /**
     * The same tag is used to add the fragment and to look it up after recreation, which lets a
     * restored fragment be reused.
     */
    private static final String FRAGMENT_MAP = "FRAGMENT_MAP";
    private YCFragmentManager fragmentManager;


    private CostDetailMapFragment mapFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initView so that a fragment restored from saved state is already in
        // mapFragment; otherwise addMapFragment would build and add a second one.
        initFragmentManager(savedInstanceState);
        setContentView(R.layout.full_screen_map);
        initData();
        initView();
    }

    public void initFragmentManager(Bundle savedInstanceState) {
        fragmentManager = new YCFragmentManager(getSupportFragmentManager());
        // A tagged fragment can exist only when the activity is recreated; on a fresh start
        // mapFragment stays null here.
        if (savedInstanceState != null && fragmentManager != null) {
            mapFragment = (CostDetailMapFragment) fragmentManager.findFragmentByTag(FRAGMENT_MAP);
        }
    }


    public void addMapFragment() {
        if (mapFragment == null) {
            mapFragment = new CostDetailMapFragment();
        }
        // The isAdded check keeps a restored, already attached fragment from being added again.
        if (mapFragment != null && !mapFragment.isAdded()) {
            // commitAllowingStateLoss does not throw if state has already been saved, and
            // executePendingTransactions applies the add synchronously before initMap runs.
            fragmentManager.beginTransaction().add(R.id.full_screen_map_fl, mapFragment, FRAGMENT_MAP).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
    }

    protected void initData() {
        orderEntity = (OrderInfo) getIntent().getSerializableExtra("orderEntity");
    }

    protected void initView() {
        addMapFragment();
        // The left title button shows only the back-arrow image, with no text.
        mBtnTitleLeft.setText("");
        mBtnTitleLeft.setBackgroundResource(R.drawable.back_arrow);
        mBtnTitleMiddle.setText("行程路线");
        mBtnTitleLeft.setVisibility(View.VISIBLE);
        mBtnTitleLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reports the click to the GrowingIO agent before closing the screen.
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        // Registered only after addMapFragment, so mapFragment is set by the time the listener is
        // attached.
        initMap();
    }

    /**
     * 地图控制
     */
    public void initMap() {
        if (mapFragment != null) {
            mapFragment.setOnMapLoadedListener(new OnMapLoadedListener() {

                @Override
                public void onMapLoaded(boolean isLoadSuccess) {
                    // On a failed load no track is requested and the map stays empty.
                    if (isLoadSuccess) {
                        // String concatenation turns the service order id into the string form the
                        // request expects.
                        String orderId = "" + orderEntity.serviceOrderId;
                        getOrderTranck(orderId);
                    }
                }
            });
        }
    }

    /**
     * 获取订单行程经纬度
     */
    private void getOrderTranck(String orderId) {
        // Sends the value of the currently shown city's coordinate type along with the order id.
        OrderServiceImpl.getInstance().getOrderTrack(orderId, MapCurrentInfo.getInstance().getCurrentShowCity().getCoordinateType().getValue(), new RequestCallBack<List<TrackLatLngEntity>>(TAG) {
            @Override
            public void onNext(BaseResult<List<TrackLatLngEntity>> result) {
                super.onNext(result);
                // Only a non-null result with retCode 200 passes its points on; any other response
                // is dropped without feedback.
                if (result != null && result.getRetCode() == 200) {
                    List<TrackLatLngEntity> trackList = result.getResult();
                    if (mapFragment != null) {
                        mapFragment.setOrderTranck(trackList, orderEntity);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures are left to the base callback; nothing is shown on screen.
                super.onError(e);
            }
        });
    }
}
