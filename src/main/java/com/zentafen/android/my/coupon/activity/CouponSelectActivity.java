/*
 * Lets the user pick a coupon for an order passed in the intent. Coupons come either from the
 * intent or from the available-coupons endpoint queried with the order id and, for company orders,
 * the company id. filterCoupons keeps only coupons owned by the user on a personal order, or by
 * the company on a company order, and adds them to the list. refreshView then puts usable coupons
 * first, rebuilds the adapter, switches between the list and the empty text, and decides whether
 * to show an estimated fee. A broadcast receiver is registered only between onResume and onPause.
 * Any touch-down within a second of the last accepted one is swallowed.
 */
package com.zentafen.android.my.coupon.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.my.coupon.adapter.CouponSelectAdapter;
import com.zentafen.android.my.coupon.entity.CouponAvailableEntity;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.LoadingDialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import elmevel.map.entity.YCLatLng;

public class CouponSelectActivity extends BaseActivity implements View.OnClickListener {

    private TextView emptyText;
    private ListView listView;

    private CouponSelectAdapter adapter;
    private List<CouponAvailableEntity> coupons = new ArrayList<CouponAvailableEntity>();
    /**
     * Id of the coupon already chosen, with -1 when none was passed. It is handed to the adapter
     * only when the list has rows.
     */
    private long selectedId = -1;

    private int startType = 2;
    private boolean isSelf;

    /**
     * Package-visible input to filterCoupons. Nothing in this class fills it.
     */
    List<CouponAvailableEntity> availableCoupons = new ArrayList<CouponAvailableEntity>();
    private List<CouponAvailableEntity> selectedCoupons = new ArrayList<CouponAvailableEntity>();

    private BOrderEntity order;
    private int price;
    private YCLatLng arrivePosition;
    private String fromSource;
    private Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        if (intent == null) {
            finish();
        } else {
            parseIntent(intent);
            setContentView(R.layout.coupon_select);
            initViews();
            initData();
        }

    }

    /**
     * Precondition: the "borderentity_key" extra must hold an order, because its expected arrival
     * position is read here and the order is used throughout.
     */
    private void parseIntent(Intent intent) {
        selectedId = intent.getLongExtra(CouponSelectActivity.class.getSimpleName(), -1);
        coupons = (ArrayList<CouponAvailableEntity>) intent.getSerializableExtra(CouponAvailableEntity.class.getSimpleName());
        startType = intent.getIntExtra("start_type", 2);
        isSelf = intent.getBooleanExtra("isSelf", true);
        order = (BOrderEntity) intent.getSerializableExtra("borderentity_key");
        price = intent.getIntExtra("price", 0);
        fromSource = intent.getStringExtra("from");
        arrivePosition = order.expectArrivePostion;
    }

    @Override
    protected void initViews() {
        titleText.setText("选择优惠券");

        leftButton.setOnClickListener(this);
        leftButton.setBackgroundResource(R.drawable.xml_btn_back_arrow_bg);
        leftButton.setVisibility(View.VISIBLE);

        rightButton.setOnClickListener(this);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setTextColor(getResources().getColor(R.color.cor_585858));
        rightButton.setText(R.string.couponTitleIntroduce);

        emptyText = (TextView) findViewById(R.id.coupon_select_empty);
        listView = (ListView) findViewById(R.id.coupon_select_list);
        moneyText = (TextView) findViewById(R.id.yugu_money);
        moneyLayout = (LinearLayout) findViewById(R.id.money);
    }

    private TextView moneyText;
    private LinearLayout moneyLayout;

    /**
     * Personal orders (corporateId 0) match the coupon owner against the user id as a string,
     * because user info holds it as text. Company orders match the owner numerically against
     * corporateId. Other ids add nothing, but the list is still redrawn.
     */
    final void filterCoupons() {
        if (availableCoupons.size() > 0) {
            if (order.corporateId == 0) {// 非企业单
                for (CouponAvailableEntity coupon : availableCoupons) {
                    if (String.valueOf(coupon.getUser_id()).equals(BusinessMyEntity.getUserInfo().user_id)) {
                        selectedCoupons.add(coupon);
                    }
                }
            } else if (order.corporateId > 0) {// 企业单
                for (CouponAvailableEntity coupon : availableCoupons) {
                    if (coupon.getUser_id() == order.corporateId) {
                        selectedCoupons.add(coupon);
                    }
                }
            }
        }
        updateCouponList();
    }

    /**
     * Appends to the existing list instead of replacing it. A null list from the intent becomes an
     * empty one first.
     */
    private void updateCouponList() {
        if (coupons == null) {
            coupons = new ArrayList<CouponAvailableEntity>();
        }
        if (selectedCoupons != null && selectedCoupons.size() > 0) {
            coupons.addAll(selectedCoupons);
        }
        refreshView();
    }

    private void requestCoupons() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("order_id", String.valueOf(order.serviceOrderId));
        if (order.corporateId > 0) {
            params.put("corp_id", String.valueOf(order.corporateId));
        }

        HttpRequestTask2 request = new HttpRequestTask2(new AvailableCouponsCallback(this));
        LoadingDialogUtil.showLoading(this, "");
        request.setRequest(ApiUrls.AVAILABLE_COUPONS, params);
        String[] methods = {"get"};
        // Runs through the monitoring library's AsyncTask wrapper when the request is an AsyncTask
        // and calls execute directly otherwise. Either way, the single argument is "get".
        if (!(request instanceof AsyncTask)) {
            request.execute(methods);
        } else {
            NBSAsyncTaskInstrumentation.execute((AsyncTask) request, methods);
        }
    }

    /**
     * Stable split by availability. Example: [A invalid, B valid, C invalid, D valid] becomes [B,
     * D, A, C].
     */
    private void refreshView() {
        List<CouponAvailableEntity> validCoupons = new ArrayList<CouponAvailableEntity>();
        List<CouponAvailableEntity> invalidCoupons = new ArrayList<CouponAvailableEntity>();
        for (int i = 0; i < coupons.size(); i++) {
            if (coupons.get(i).getIsVailable() > 0) {
                validCoupons.add(coupons.get(i));
            } else {
                invalidCoupons.add(coupons.get(i));
            }
        }
        validCoupons.addAll(invalidCoupons);
        coupons = validCoupons;

        // A new adapter is created on every refresh and keeps a reference to the reordered list.
        listView.setAdapter(adapter = new CouponSelectAdapter(this, coupons, order));

        int count = 0;
        if (coupons != null) {
            count = coupons.size();
            if (count > 0) {
                adapter.setSelectedCouponId(selectedId);
            }
        }

        listView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        emptyText.setVisibility(count > 0 ? View.GONE : View.VISIBLE);

        if (coupons != null && coupons.size() > 0) {// 存在优惠券显示优惠后金额
            boolean hasValidCoupon = false;
            for (int i = 0; i < coupons.size(); i++) {
                if (coupons.get(i).getIsVailable() > 0) {
                    hasValidCoupon = true;
                    break;
                }
            }

            if (!hasValidCoupon) {// 没有可用优惠券
                moneyLayout.setVisibility(View.GONE);
            } else {
                // After a trip, the original order amount is shown. Other screens show an estimate
                // only when a real destination is known.
                if ("EndTripActivity".equals(fromSource)) {
                    moneyText.setText(String.format(getString(R.string.end_trip_total_fee), CommonUtils.formatAmount(order.originAmount)));
                    moneyLayout.setVisibility(View.VISIBLE);
                } else {
                    String latlngStr = arrivePosition.getLatitude() + "," + arrivePosition.getLongitude();
                    // Latitude and longitude both printing as 0.0 counts as no destination, and
                    // the fee area is hidden.
                    if ("0.0,0.0".equals(latlngStr)) {
                        moneyLayout.setVisibility(View.GONE);
                    } else {
                        if ("UserDecideConfirmFragment".equals(fromSource)) {
                            // Replaces a %s placeholder in whatever the view currently shows. Once
                            // that text has been replaced, later calls find no placeholder and
                            // leave it unchanged.
                            moneyText.setText(moneyText.getText().toString().replace("%s", "" + this.price));
                        } else {
                            moneyText.setText(moneyText.getText().toString().replace("%s", "" + this.order.estimatePrice));
                        }
                        moneyLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

        }
    }

    @Override
    protected void initData() {
        // Coupons passed in the intent are shown without a network call. An empty or missing list
        // triggers the request.
        if (coupons != null && coupons.size() != 0) {
            refreshView();
        } else {
            requestCoupons();
        }
    }

    @Override
    public void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        Intent intent;
        switch (view.getId()) {
        case R.id.button_left:
            onBackPressed();
            break;
        case R.id.button_right:
            intent = new Intent(this, CouponIntroductionActivity.class);
            startActivity(intent);
            break;

        default:
            break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        CommonUtils.unregisterBroadcast(this, receiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CommonUtils.registerBroadcast(this, receiver);
    }

    BroadcastReceiver receiver = new CouponSelectReceiver(this);

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Swallowing the whole touch-down means the rest of that gesture never reaches the views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && isFastDoubleClick()) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Static, so the one-second window is shared by every instance of this screen.
     */
    private static long lastClickTime;

    /**
     * Example: with lastClickTime at 3000, a tap at 5000 passes and sets it to 5000. A tap at 5600
     * (600 ms later) is blocked without updating it. A tap at 6100 passes. A negative gap from the
     * clock moving back is treated as a new click.
     */
    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        long time = now - lastClickTime;
        if (time >= 0 && time <= 1000) {
            return true;
        } else {
            lastClickTime = now;
            return false;
        }
    }
}
