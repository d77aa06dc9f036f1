/*
 * Lets the user choose one coupon for an order from a list passed in the launch Intent and hands
 * the chosen id back. onCreate reads the preselected id, coupon list, start type, isSelf flag and
 * card info from the extras, prepares the coupons through CouponSelectAdapter.prepareCoupons, then
 * builds the list and shows either it or the empty view. Leaving by back puts the adapter's
 * selected id into the same Intent under this class's simple name and returns it with
 * RESULT_CANCELED. A broadcast receiver is registered in onResume and unregistered in onPause.
 */
package com.zentafen.android.my;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.business.entity.CreditCardInfo;
import com.zentafen.android.business.entity.OrderCoupon;
import com.zentafen.android.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *  选择优惠券
 */
public class CouponSelectActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 优惠券列表
     */
    private List<OrderCoupon> coupons = new ArrayList<OrderCoupon>();
    private ListView couponList;
    private TextView emptyView;
    private CouponSelectAdapter adapter;
    /**
     * -1 means no coupon is preselected.
     */
    private long selectedId = -1;
    private Intent intent;
    
    private int startType = 2;

    private boolean isSelf;
    private CreditCardInfo borderEntity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        if (intent == null) {
            finish();
        }else{
            selectedId = intent.getLongExtra(CouponSelectActivity.class.getSimpleName(), -1);
            // The list is null when the extra is missing; updateView then treats it as empty.
            coupons = (ArrayList<OrderCoupon>) intent.getSerializableExtra(OrderCoupon.class.getSimpleName());
            startType = intent.getIntExtra("start_type", 2);
            isSelf = intent.getBooleanExtra("isSelf", true);
            borderEntity = (CreditCardInfo) intent.getSerializableExtra("borderentity_key");
            setContentView(R.layout.coupon_select);
            if (coupons != null && coupons.size() > 0) {
                // Both branches pass the isSelf value, which defaults to true, to prepareCoupons.
                if (isSelf) {
                    CouponSelectAdapter.prepareCoupons(coupons, true);
                }else {
                    CouponSelectAdapter.prepareCoupons(coupons, false);
                }
            }
            initViews();
            updateView();
        }
        
    }

    protected void initViews() {
        titleView.setText("选择优惠券");
        leftButton.setOnClickListener(this);
        rightButton.setBackgroundResource(R.drawable.title_right_introduction_selector);
        rightButton.setOnClickListener(this);
        
        leftButton.setBackgroundResource(R.drawable.xml_btn_back_arrow_bg);
        leftButton.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.VISIBLE);
        
        emptyView = (TextView) findViewById(R.id.coupon_select_empty);
        couponList = (ListView) findViewById(R.id.coupon_select_list);
        couponList.setAdapter(adapter = new CouponSelectAdapter(this, coupons, borderEntity));
    }
    
    protected void updateView() {
        
        int count = 0;
        if (coupons != null && (count = coupons.size()) > 0) {
            // The preselected id is applied only when there are coupons to show.
            adapter.setSelectedId(selectedId);
        }
        
        // A null or empty list counts as 0 and shows the empty view.
        couponList.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_left:
                onBackPressed();
                break;
            case R.id.button_right:
                startActivity(new Intent(this, CouponIntroductionActivity.class));
                break;
        }
    }
    
    @Override
    public void onBackPressed() {
        // The launching Intent is reused, so the caller gets its own extras back with the selected
        // id under the same key the preselected id was read from.
        intent.putExtra(CouponSelectActivity.class.getSimpleName(), adapter.getSelectedId());
        setResult(RESULT_CANCELED, intent);
        finish();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so the receiver only listens while this page
        // is in the foreground.
        CommonUtils.unregisterReceiver(this, receiver);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        CommonUtils.registerReceiver(this, receiver);
    }
    
    BroadcastReceiver receiver = new OrderStateReceiver(this);
}
