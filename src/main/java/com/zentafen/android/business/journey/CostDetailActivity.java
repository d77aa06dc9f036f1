/*
 * Shows a finished order's cost breakdown and its route on a map, using the BOrderEntity passed in
 * the launching intent under "borderentity_key". onCreate reads the order, initViews sets up the
 * title bar and map and starts the route query, bindListeners wires the two bar buttons, and
 * loadData fills the fee and coupon lists, the totals, the trip summary and the time range. The
 * static drawMarkers forwards to the instance method that places start and end markers on the
 * Baidu map. The right button opens PaymentDoubtActivity once canSubmitDoubt passes, and
 * onActivityResult sets flags that onBackPressed turns into a result code for the caller.
 */
package com.zentafen.android.business.journey;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.CoordType;
import com.zentafen.android.lbs.Baidu.Map.YCAddOverlay;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.R;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.business.model.BOrderEntity.FeeData;
import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.service.geo.AddressGeoService;
import com.zentafen.android.service.geo.impl.AddressGeoServiceImpl;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.DateFormatUtil;
import com.zentafen.android.view.ListViewForScrollView;
import com.zentafen.map.BaseMapActivity;
import com.zentafen.map.MyMapView;

import java.util.ArrayList;
import java.util.Calendar;

import elmevel.map.entity.YCLatLng;

public class CostDetailActivity extends BaseMapActivity implements View.OnClickListener, MyMapView.MapLoadedListener {
    private Context context;
    /**
     * Must be present in the intent: initViews and loadData dereference it with no null check.
     */
    private BOrderEntity order;
    /**
     * These four lists are taken by reference from the order in loadData; details and discounts
     * feed the two adapters, and only the first entry of origins and realPays is read.
     */
    private ArrayList<FeeData> feeDetails;
    private ArrayList<FeeData> couponDetails;
    private ArrayList<FeeData> originFees;
    private ArrayList<FeeData> realPayFees;
    /**
     * The launching intent, reused to start PaymentDoubtActivity so the order extra travels with
     * it.
     */
    private Intent intent;
    private LayoutInflater inflater;
    /**
     * Created lazily on the first loadRoute call and reused afterwards.
     */
    private AddressGeoService routeLoader;
    BaiduMap baiduMap;
    private ListViewForScrollView feeListView, couponListView;
    private View line1, line2, line3;
    private TextView totalText, totalText2, totalNumber, totalNumber2, enterpriseText, actualText, actualNumber, actualYuan, tripText, timeText;
    private RelativeLayout enterpriseLayout, actualLayout, totalLayout;

    private MapView mapView;
    /**
     * Both flags are set only in onActivityResult and read in onBackPressed, where doubtSubmitted
     * takes priority if both are true.
     */
    private boolean paymentChanged, doubtSubmitted;

    /**
     * Forwards to the private instance method so code outside the instance can place the start and
     * end markers.
     */
    static void drawMarkers(CostDetailActivity activity, YCLatLng startPos, YCLatLng arrivePos) {
        activity.drawMarkers(startPos, arrivePos);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cost_detail_activity);
        context = this;
        intent = getIntent();
        order = (BOrderEntity) intent.getSerializableExtra("borderentity_key");
        inflater = LayoutInflater.from(context);
        // initViews must run before loadData, because loadData writes into the views that
        // initViews looks up.
        initViews();
        bindListeners();
        loadData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }


    @Override
    protected void initViews() {
        leftButton.setText("");
        leftButton.setBackgroundResource(R.drawable.xml_btn_back_arrow_bg);
        titleText.setText("费用明细");
        rightButton.setText("账单有疑议");
        leftButton.setVisibility(View.VISIBLE);
        // The right button shows only when the logged-in user's id matches the order's userId as a
        // string; for a face-pay order payStatus must also be 3, so a face-pay order with
        // payStatus 2 hides it.
        if(String.valueOf(order.userId).equals(BusinessMyEntity.getUserInfo().user_id)) {
            if(order.isIs_facepay()) {
                if(order.payStatus != 3) {
                    rightButton.setVisibility(View.GONE);
                } else {
                    rightButton.setVisibility(View.VISIBLE);
                }
            } else {
                rightButton.setVisibility(View.VISIBLE);
            }
        } else {
            rightButton.setVisibility(View.GONE);
        }
        myMapView = (MyMapView) this.findViewById(R.id.my_map_view);
        // The map's country is left at its default when the order has none.
        if (!TextUtils.isEmpty(order.country)) {
            myMapView.setCountry(order.country);
        }
        myMapView.setGoogleMapLoadedListener(this);
        baiduMap = myMapView.getBaiduMap();
        mapView = myMapView.getBaiduMapView();
        mapView.showZoomControls(false);
        // The numeric serviceOrderId is turned into a string by concatenation before the route
        // query.
        loadRoute(order.serviceOrderId + "");
        // Alpha runs from 0 to 255, so 153 makes the background about 60% opaque.
        findViewById(R.id.guiji).getBackground().setAlpha(153);
        feeListView = (ListViewForScrollView) findViewById(R.id.cost_feeDetail);
        couponListView = (ListViewForScrollView) findViewById(R.id.cost_couponDetail);
        line1 = findViewById(R.id.cost_line1);
        line2 = findViewById(R.id.cost_line2);
        line3 = findViewById(R.id.cost_line3);
        totalText = (TextView) findViewById(R.id.cost_total);
        totalText2 = (TextView) findViewById(R.id.cost_total2);
        totalNumber = (TextView) findViewById(R.id.cost_total_shuzi);
        totalNumber2 = (TextView) findViewById(R.id.cost_total_shuzi2);
        enterpriseText = (TextView) findViewById(R.id.cost_qiye);
        actualText = (TextView) findViewById(R.id.cost_shiji);
        actualNumber = (TextView) findViewById(R.id.cost_shiji_shuzi);
        actualYuan = (TextView) findViewById(R.id.cost_shiji_yuan);
        tripText = (TextView) findViewById(R.id.xingcheng);
        timeText = (TextView) findViewById(R.id.shiduan);
        enterpriseLayout = (RelativeLayout) findViewById(R.id.cost_qiye_rl);
        actualLayout = (RelativeLayout) findViewById(R.id.cost_shiji_rl);
        totalLayout = (RelativeLayout) findViewById(R.id.cost_total_rl);
    }

    private void bindListeners() {
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        feeDetails = order.details;
        couponDetails = order.discounts;
        // Both adapters are built unconditionally but attached only to non-empty lists, because
        // getCount calls size() on the list it holds.
        FeeAdapter feeAdpter = new FeeAdapter(feeDetails,true);
        if (feeDetails != null && feeDetails.size() > 0) {
            feeListView.setAdapter(feeAdpter);
        }
        FeeAdapter couponAdapter = new FeeAdapter(couponDetails,false);
        if (couponDetails != null && couponDetails.size() > 0) {
            couponListView.setAdapter(couponAdapter);
        }
        originFees = order.origins;
        realPayFees = order.realPays;
        if (originFees != null && originFees.size() > 0) {
            totalNumber.setText(originFees.get(0).fee);
            totalText.setText(originFees.get(0).title);
        }
        // The first realPays entry fills both the actual-pay row and the second total row.
        if (realPayFees != null && realPayFees.size() > 0) {
            actualNumber.setText(realPayFees.get(0).fee);
            actualText.setText(realPayFees.get(0).title);
            totalNumber2.setText(realPayFees.get(0).fee);
            totalText2.setText(realPayFees.get(0).title);
        }
        // The layout text holds literal "%s" and "%d" markers replaced with String.replace rather
        // than format; minutes are cast to int before multiplying by 60, so any fraction is
        // dropped, e.g. 12.7 minutes becomes 720 seconds.
        tripText.setText(tripText.getText().toString().replace("%s", CommonUtils.formatKilos(order.realPaymentKilos)).replace("%d",
                CommonUtils.formatSeconds((int) CommonUtils.toMinutes(order.realPaymentMinutes) * 60)));
        // Any payStatus other than 3 hides every detail row and shows the total in large 35 text;
        // only payStatus 3 reaches the coupon and corporate branches.
        if (order.payStatus != 3) {
            line3.setVisibility(View.VISIBLE);
            totalNumber.setTextSize(35);
            hideAllDetails();
        } else {
            if (couponDetails != null && couponDetails.size() > 0) {
                showCouponDetails();
                line1.setVisibility(View.VISIBLE);
                line3.setVisibility(View.GONE);
            } else {
                line3.setVisibility(View.GONE);
                line1.setVisibility(View.VISIBLE);
                hideCouponDetails();
            }
            // A positive corporateId shows the enterprise row in place of the actual-pay row;
            // personal orders show the actual-pay row and shrink the total to 15.
            if (order.corporateId > 0) {
                totalLayout.setVisibility(View.VISIBLE);
                enterpriseLayout.setVisibility(View.VISIBLE);
                enterpriseText.setVisibility(View.VISIBLE);
                actualLayout.setVisibility(View.GONE);
            } else {
                totalLayout.setVisibility(View.VISIBLE);
                enterpriseLayout.setVisibility(View.GONE);
                enterpriseText.setVisibility(View.GONE);
                actualLayout.setVisibility(View.VISIBLE);
                totalNumber.setTextSize(15);
            }
        }
        // The day comes from startTime alone, so a trip ending on a later day still shows a single
        // date, e.g. "day 10:00-01:30".
        String day = DateFormatUtil.formatDate(order.startTime);
        String startTime = DateFormatUtil.formatTime(order.startTime);
        String endTime = DateFormatUtil.formatTime(order.endTime);
        timeText.setText(day + " " + startTime + "-" + endTime);
    }

    /**
     * Also sets line1 visible, which the caller sets too.
     */
    private void showCouponDetails() {
        line1.setVisibility(View.VISIBLE);
        line2.setVisibility(View.VISIBLE);
        couponListView.setVisibility(View.VISIBLE);
    }

    private void hideCouponDetails() {
        line2.setVisibility(View.GONE);
        couponListView.setVisibility(View.GONE);
    }

    /**
     * Leaves totalLayout and line3 as the caller set them.
     */
    private void hideAllDetails() {
        line1.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
        couponListView.setVisibility(View.GONE);
        actualLayout.setVisibility(View.GONE);
        enterpriseLayout.setVisibility(View.GONE);
        enterpriseText.setVisibility(View.GONE);
    }

    private void loadRoute(String orderId) {
        if (routeLoader == null) {
            routeLoader = new AddressGeoServiceImpl(this);
        }
        // Coordinates are requested as BAIDU type so they match the BaiduMap they are drawn on.
        routeLoader.queryOrderGeo(orderId, CoordType.BAIDU, new RouteCallback(this));
    }

    /**
     * Each end uses the given position only when it is non-null and both coordinates are non-zero,
     * otherwise the order's expected position; a start at latitude 0 therefore falls back to
     * expectStartPostion. Any exception is printed and leaves the map without the overlay.
     */
    private void drawMarkers(YCLatLng startPos, YCLatLng arrivePos) {
        try {
            ArrayList<OverlayOptions> options = new ArrayList<>();
            if (order != null) {
                LatLng startLatLng;
                if (null != startPos && startPos.getLongitude() != 0 && startPos.getLatitude() != 0) {
                    startLatLng = new LatLng(startPos.getLatitude(), startPos.getLongitude());
                } else {
                    startLatLng = new LatLng(order.expectStartPostion.getLatitude(), order.expectStartPostion.getLongitude());
                }
                BitmapDescriptor startIcon = BitmapDescriptorFactory.fromResource((R.drawable.icon_map_start));
                OverlayOptions overlayOptions = new MarkerOptions().position(startLatLng).icon(startIcon);
                options.add(overlayOptions);
                // The marker positions are also handed to MyMapView, besides the overlay added
                // below.
                myMapView.setStartMarker(startLatLng);
                LatLng endLatLng;
                if (null != arrivePos && arrivePos.getLongitude() != 0 && arrivePos.getLatitude() != 0) {
                    endLatLng = new LatLng(arrivePos.getLatitude(), arrivePos.getLongitude());
                } else {
                    endLatLng = new LatLng(order.expectArrivePostion.getLatitude(), order.expectArrivePostion.getLongitude());
                }
                BitmapDescriptor endIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_end);
                OverlayOptions endOverlayOptions = new MarkerOptions().position(endLatLng).icon(endIcon);
                options.add(endOverlayOptions);
                myMapView.setEndMarker(endLatLng);
            }
            // The list is non-empty only when order was non-null, since both markers are added
            // inside that check.
            if (options.size() > 0) {
                YCAddOverlay overlay = new YCAddOverlay(baiduMap);
                overlay.setData(options);
                overlay.addToMap();
                overlay.zoomToSpan();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Reports the click to the NBS tracing agent before it is handled.
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.button_left:
                this.onBackPressed();
                break;
            case R.id.button_right:
                if (canSubmitDoubt(CostDetailActivity.this, order)) {
                    intent.setClass(context, PaymentDoubtActivity.class);
                    // Request code 1002 is the one onActivityResult checks for a submitted doubt.
                    this.startActivityForResult(intent, 1002);
                }
                break;
        }
    }

    /**
     * Checks run in order and the first match shows a toast and returns false: abnormalMark 1 or
     * 3, then 2, then status 8, then the seven-day window. The window ends seven days after
     * endTime, so an order ending on day 1 at 10:00 accepts a doubt until day 8 at 10:00.
     */
    public static boolean canSubmitDoubt(Context context, BOrderEntity entity) {
        if (entity.abnormalMark == 3 || entity.abnormalMark == 1) {
            Toast.makeText(context, "本次服务结算出现异常，我们正在处理，无需提交疑议", Toast.LENGTH_SHORT).show();
        } else if (entity.abnormalMark == 2) {
            Toast.makeText(context, "您已提交疑议，我们正在处理中", Toast.LENGTH_SHORT).show();
        } else if (entity.status == 8) {
            Toast.makeText(context, "由于服务已取消，无需提交疑议", Toast.LENGTH_SHORT).show();
        } else {
            Calendar limit = Calendar.getInstance();
            limit.setTimeInMillis(entity.endTime);
            // Calendar.add carries across a year boundary, so an end date late in December still
            // gets a full seven days.
            limit.add(Calendar.DAY_OF_YEAR, 7);
            if (limit.before(Calendar.getInstance())) {
                Toast.makeText(context, "很遗憾，本次服务已过7天疑议期", Toast.LENGTH_SHORT).show();
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1002 && resultCode == this.RESULT_OK) {
            // Marking the order 2 locally makes a second tap hit the already-submitted branch of
            // canSubmitDoubt.
            order.abnormalMark = 2;
            doubtSubmitted = true;
        }
        if (requestCode == 214 && resultCode == this.RESULT_OK) {
            paymentChanged = true;
        }
    }

    /**
     * Returns result 18 after a submitted doubt, otherwise 214 after a payment change, otherwise
     * no result is set.
     */
    @Override
    public void onBackPressed() {
        if (doubtSubmitted) {
            this.setResult(18);
            finish();
        } else if (paymentChanged) {
            this.setResult(214);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onMapLoaded(boolean isSuccess) {
        if (order == null) {
        }
    }

    /**
     * With isShowTitle true (the fee list) every row is restyled to size 13 grey; the coupon list
     * keeps the layout's own styling. Each adapter uses one fixed flag, so recycled rows stay
     * consistent.
     */
    class FeeAdapter extends BaseAdapter {
        private ArrayList<FeeData> feeList;
        private boolean isShowTitle;

        public FeeAdapter(ArrayList<FeeData> feeList, boolean isShowTitle) {
            this.feeList = feeList;
            this.isShowTitle = isShowTitle;
        }

        @Override
        public int getCount() {
            return feeList.size();
        }

        @Override
        public Object getItem(int position) {
            return feeList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflated with a null parent, so the root's layout params from the XML are not
                // applied.
                convertView = LayoutInflater.from(context).inflate(R.layout.cost_detail_item_activity, null);
                holder.titleText = (TextView) convertView.findViewById(R.id.cost_detail_title);
                holder.subTitleText = (TextView) convertView.findViewById(R.id.cost_detail_subTitle);
                holder.feeText = (TextView) convertView.findViewById(R.id.cost_detail_fee);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (isShowTitle) {
                holder.titleText.setTextSize(13);
                holder.subTitleText.setTextSize(13);
                holder.feeText.setTextSize(13);
                holder.titleText.setTextColor(getResources().getColor(R.color.cor_585858));
                holder.subTitleText.setTextColor(getResources().getColor(R.color.cor_585858));
                holder.feeText.setTextColor(getResources().getColor(R.color.cor_585858));
            }
            FeeData fee = feeList.get(position);
            holder.titleText.setText(fee.title);
            holder.subTitleText.setText(fee.subTitle);
            // Appends the yuan suffix to the raw fee string.
            holder.feeText.setText(fee.fee + "元");
            return convertView;

        }
    }

    /**
     * Cached on each row with setTag so recycled rows skip findViewById.
     */
    private class ViewHolder {
        public TextView titleText;
        public TextView subTitleText;
        public TextView feeText;
    }
}
