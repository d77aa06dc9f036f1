/*
 * Shows a cancelled trip from a serialized BOrderEntity in the intent extra "borderentity_key",
 * closing at once if it is missing. initViews finds the views, wires the map and places the route
 * markers, then bindOrderInfo fills the text and picks one of three fee layouts from payAmount and
 * deposit. The pay button opens a cancel confirmation dialog. A successful result for request 214
 * folds the amount due into the deposit and hides the button.
 */
package com.zentafen.android.business.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zentafen.android.lbs.Baidu.Map.YCAddOverlay;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.R;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.utils.DateFormatUtil;
import com.zentafen.android.utils.DensityUtils;
import com.zentafen.android.service.user.CancelConfirmDialog;
import com.zentafen.map.BaseMapActivity;
import com.zentafen.map.MyMapView;

import java.util.ArrayList;

import elmevel.map.entity.YCLatLng;

/**
 * @title: 行程取消
 */
public class CancelJourneyActivity extends BaseMapActivity implements View.OnClickListener, MyMapView.MapLoadedListener {


    private ScrollView orderInfoScrollView;
    private TextView bookTimeView;
    private TextView bookTipView;
    private TextView startAddressView;
    private TextView endAddressView;
    private TextView riderView;
    private TextView riderPhoneView;
    private TextView useCarTimeView;
    private TextView accountView;
    private TextView carTypeView;
    private TextView carPriceView;
    private Button payButton;
    private View lineView;


    /**
     * Loaded once in onCreate; afterwards only onActivityResult changes it, moving payAmount into
     * deposit.
     */
    BOrderEntity order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        order = (BOrderEntity) getIntent().getSerializableExtra("borderentity_key");
        // Finishing before setContentView means initViews and bindOrderInfo never run, so no view
        // or map code reads a null order.
        if (order == null) {
            finish();
            return;
        }

        setContentView(R.layout.cancel_order_activity);
        initViews();
        bindOrderInfo();
    }

    @Override
    protected void initViews() {
        titleText.setText("行程取消");
        backButton.setBackgroundResource(R.drawable.xml_btn_back_arrow_bg);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        orderInfoScrollView = (ScrollView) findViewById(R.id.sv_order_info);


        bookTimeView = (TextView) findViewById(R.id.tv_book_time);
        bookTipView = (TextView) findViewById(R.id.tv_book_tip1);
        startAddressView = (TextView) findViewById(R.id.tv_start_address);
        endAddressView = (TextView) findViewById(R.id.tv_end_address);
        riderView = (TextView) findViewById(R.id.tv_rider);
        riderPhoneView = (TextView) findViewById(R.id.tv_rider_phone);
        useCarTimeView = (TextView) findViewById(R.id.tv_use_car_time);
        accountView = (TextView) findViewById(R.id.tv_account);
        carTypeView = (TextView) findViewById(R.id.tv_car_type);
        carPriceView = (TextView) findViewById(R.id.tv_car_price);
        payButton = (Button) findViewById(R.id.btn_bill_ensurpay);
        payButton.setOnClickListener(this);

        mapView = (MyMapView) findViewById(R.id.my_map_view);
        mapView.setGoogleMapLoadedListener(this);

        baiduMap = mapView.getBaiduMap();
        baiduMapView = mapView.getBaiduMapView();


        lineView = findViewById(R.id.v_line);

        // baiduMap is reassigned here from the map view's own map, and this value is the one
        // showRouteMarkers hands to the overlay.
        baiduMap = baiduMapView.getMap();
        baiduMapView.showZoomControls(false);
        showRouteMarkers();
    }

    /**
     * Builds a marker list from the order: the start marker is always added when order is set and
     * the end marker only conditionally. All markers go through one YCAddOverlay, and zoomToSpan
     * is called on that same overlay.
     */
    private void showRouteMarkers() {
        ArrayList<OverlayOptions> data = new ArrayList<OverlayOptions>();

        if (order != null) {

            BitmapDescriptor bdStart = BitmapDescriptorFactory
                    .fromResource(R.drawable.icon_map_start);
            LatLng startPoint = new LatLng(order.expectStartPostion.getLatitude(), order.expectStartPostion.getLongitude());

            data.add(new MarkerOptions().position(startPoint).icon(bdStart));

            mapView.setStartMarker(startPoint);

            YCLatLng endLatng = order.expectArrivePostion;
            // A missing end position, or one with a zero latitude or longitude, counts as no
            // destination. For example (0.0, 116.4) skips the end marker and leaves only the start
            // marker.
            if (endLatng != null && endLatng.getLatitude() != 0.0 && endLatng.getLongitude() != 0.0) {
                BitmapDescriptor bdEnd = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_end);

                LatLng endPoint = new LatLng(order.expectArrivePostion.getLatitude(), order.expectArrivePostion.getLongitude());

                data.add(new MarkerOptions()
                        .position(endPoint)
                        .icon(bdEnd));
                mapView.setEndMarker(endPoint);
            }


        }

        // With a non-null order the list already holds the start marker, so this is false only
        // when order is null.
        if (data.size() > 0) {
            YCAddOverlay ycAddOverlay = new YCAddOverlay(baiduMap);
            ycAddOverlay.setData(data);
            ycAddOverlay.addToMap();
            ycAddOverlay.zoomToSpan();
        }

    }

    @Override
    protected void bindOrderInfo() {
        bookTimeView.setText("预订时间：" + DateFormatUtil.formatDateTime(order.createTime));
        // Three cases. No payment and no deposit hides the tip and the button. No amount due but a
        // deposit shows an already-paid tip. Any nonzero payAmount shows the amount still due and
        // the pay button, and only that branch uses the 60dp bottom margin.
        if (order.payAmount == 0 && order.deposit == 0) {
            bookTipView.setVisibility(View.GONE);
            payButton.setVisibility(View.GONE);
            //需要设置距离下边为5dp margin-bottom
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.bottomMargin = DensityUtils.dip2px(this, 5);
            // A fresh RelativeLayout.LayoutParams replaces the one from the layout file, so only
            // the width, height and bottom margin set here stay on the scroll view.
            orderInfoScrollView.setLayoutParams(lp);
        } else if (order.payAmount == 0 && order.deposit != 0) {
            // min_cancel_time / 60 is integer division filling the hour count, so 90 gives 1.
            // replaceFirst then drops one ".00", so a deposit of 50.0 prints as "50" while 12.5
            // stays "12.50".
            bookTipView.setText(String.format("距用车时间不足%d小时取消本行程，已支付最低消费金额%.2f元", order.min_cancel_time / 60, order.deposit).replaceFirst("\\.00", ""));
            bookTipView.setVisibility(View.VISIBLE);
            payButton.setVisibility(View.GONE);
            //需要设置距离下边为5dp margin-bottom
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.bottomMargin = DensityUtils.dip2px(this, 5);
            orderInfoScrollView.setLayoutParams(lp);
        } else {
            // Two replaceFirst calls strip ".00" from up to two amounts. cancelOrderPay 30.0 and
            // payAmount 20.0 give "30" and "20"; with 30.0 and 12.5 only the first changes.
            bookTipView.setText(String.format("距用车时间不足%d小时取消本行程，需支付最低消费金额%.2f元，还需支付%.2f元",
                    order.min_cancel_time / 60, order.cancelOrderPay, order.payAmount).replaceFirst("\\.00", "").replaceFirst("\\.00", ""));
            bookTipView.setVisibility(View.VISIBLE);
            payButton.setVisibility(View.VISIBLE);
            //需要设置距离下边为60dp margin-bottom
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.bottomMargin = DensityUtils.dip2px(this, 60);
            orderInfoScrollView.setLayoutParams(lp);
        }

        startAddressView.setText(order.startPosition);
        if (order.endPosition != null && !"".equals(order.endPosition)) {
            endAddressView.setText(order.endPosition);
        } else {
            endAddressView.setText("无");
        }
        // Compares the logged-in user's phone with the passenger phone to show a self-ride label
        // instead of the passenger name.
        if (BusinessMyEntity.getUserInfo().phone.equals(order.passengerPhone)) {
            riderView.setText("本人乘车");
        } else {
            riderView.setText(order.passengerName);
        }
        riderPhoneView.setText(order.passengerPhone);

        boolean isAsap = false;
        // The "now" label replaces the booked time only for an asap order whose status is 3, 4 or
        // 5. Any other order shows the formatted expectStartTime.
        if (order.isAsap && (order.status == 3 || order.status == 4 || order.status == 5)) {
            isAsap = true;
        }
        String usecarTime = isAsap ? "现在" : DateFormatUtil.formatDateTime(order.expectStartTime);

        if (!TextUtils.isEmpty(order.flightNumber)) {
            usecarTime += "（" + order.flightNumber + "）";
        }
        useCarTimeView.setText(usecarTime);

        if (!TextUtils.isEmpty(order.corporateName)) {
            accountView.setText(order.corporateName);
        } else {
            accountView.setText("个人账户结算");
        }

        // Without a car brand the type, price and divider line are all hidden. With one, the price
        // line joins carType with the per-minute and per-kilometre fees.
        if (TextUtils.isEmpty(order.carBrand)) {
            carPriceView.setVisibility(View.GONE);
            carTypeView.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        } else {
            carTypeView.setText(order.carBrand);
            carPriceView.setText(order.carType + "(" + order.perMinuteFee + "元/分钟+" + order.perKiloFee + "元/公里)");
        }
    }

    public void showCancelConfirm() {
        CancelJourneyConfirmListener confirmListener = new CancelJourneyConfirmListener(this);
        CancelConfirmDialog.show(this, false, confirmListener);
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.button_left:
                onBackPressed();
                break;
            case R.id.btn_bill_ensurpay:
                showCancelConfirm();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a successful result for request 214 the due amount is added to the deposit, so
        // deposit 20 and payAmount 30 become deposit 50 and payAmount 0. The paid tip is then
        // shown and the pay button hidden. The scroll view's bottom margin is not changed here.
        if (requestCode == 214 && resultCode == RESULT_OK) {
            order.deposit += order.payAmount;
            order.payAmount = 0;
            bookTipView.setText(String.format("距用车时间不足%d小时取消本行程，已支付最低消费金额%.2f元", order.min_cancel_time / 60, order.deposit));
            bookTipView.setVisibility(View.VISIBLE);
            payButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMapLoaded(boolean success) {
        // Centres the map on the same start point used for the start marker.
        if (order != null) {
            LatLng latlng = new LatLng(order.expectStartPostion.getLatitude(),
                    order.expectStartPostion.getLongitude());
            mapView.setCenter(latlng);
        }
    }

}
