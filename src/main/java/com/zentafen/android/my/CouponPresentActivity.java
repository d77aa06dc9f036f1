/*
 * Lets the user pick one of their coupons and give it to a contact passed in the launch Intent.
 * onCreate finishes when the Intent lacks a PresentContact with a non-empty name; otherwise it
 * shows the recipient, opens a loading dialog and calls onRefresh. The submit button reads the
 * adapter's selected coupon and, when its member id is positive, posts that id with the
 * recipient's cellphone through ApiRequestTask to a callback that receives this activity.
 */
package com.zentafen.android.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.business.entity.Coupon;
import com.zentafen.android.business.entity.PresentContact;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.http.task.ApiRequestTask;
import com.zentafen.android.utils.ProgressDialogUtils;
import com.zentafen.android.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 赠送优惠券
 */
public class CouponPresentActivity extends BaseActivity implements View.OnClickListener, XListView.XListViewListener {

    /**
     * 选中的优惠券ID的Intent参数键
     */
    public static String RESULT_EXTRA_KEY = "_present_result";
    /**
     * Holds the same string as RESULT_EXTRA_KEY.
     */
    public static String RESULT_ACTION = "_present_result";
    private PresentContact presentInfo;
    private TextView recipientView;
    private XListView couponList;
    private TextView tipView;
    private CouponAdapter adapter;
    private Button submitButton;

    private List<Coupon> coupons = new ArrayList<Coupon>();
    
    /**
     * 0 means no coupon is chosen; an id above 0 is needed before a gift request is sent.
     */
    long selectedCouponId = 0;
    
    private long startTime = System.currentTimeMillis();
    private int page = 1;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupon_present);
        initViews();
        Intent intent = getIntent();
        // The contact is read under the key of this class's simple name.
        if (intent != null && (presentInfo = 
                (PresentContact) intent.getSerializableExtra(CouponPresentActivity.class.getSimpleName())) != null 
                && !TextUtils.isEmpty(presentInfo.name)) {
            recipientView.setText("To: " + presentInfo.name);
            // onRefresh here only records the start time.
            ProgressDialogUtils.show(this, "数据加载中...");
            onRefresh();
        } else {
            // finish does not return from onCreate, so the extra read below still runs.
            finish();
        }
        
        if(intent != null){
        	// Preselected coupon id from the Intent, defaulting to 0.
        	selectedCouponId = intent.getLongExtra(RESULT_EXTRA_KEY, 0);
        }
    }

    /**
     * 初始化视图
     */
    protected void initViews() {
        titleView.setText("选择优惠券");
        leftButton.setOnClickListener(this);
        
        recipientView = (TextView) findViewById(R.id.coupon_present_to);
        couponList = (XListView) findViewById(R.id.coupon_present_list);
        couponList.setAdapter(adapter = new CouponAdapter(this, coupons, true));
        couponList.setXListViewListener(this);
        // Pull-to-refresh is switched off and pull-up loading is switched on.
        couponList.setPullRefreshEnable(false);
        couponList.setPullLoadEnable(true);
        
        tipView = (TextView) findViewById(R.id.coupon_present_tip);
        
        submitButton = (Button) findViewById(R.id.coupon_present_btn);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onRefresh() {
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onLoadMore() {
        
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.coupon_present_btn:
            	Coupon coupon = adapter.getSelectedCoupon();
            	// The selected coupon's member id overwrites selectedCouponId inside the
            	// condition; no selection or an id of 0 or below shows the message instead.
            	if(coupon != null && (selectedCouponId = coupon.getCouponMemberId()) > 0){
            		giftCoupon();
            	}else{
            		showMessage("您还没有选择优惠券");
            	}
                break;
            case R.id.button_left:
                finish();
                break;
        }
    }
    
    /**
     * 赠送优惠券
     */
    private void giftCoupon(){
    	ProgressDialogUtils.show(this, "赠送中，请稍候");
    	ApiRequestTask task = new ApiRequestTask(new PresentCouponCallback(this));
        Map<String, String> params = new HashMap<String, String>();
        params.put("coupon_member_id", selectedCouponId + "");
        // Removes the first +86 and then all spaces, e.g. +86 139 1234 5678 becomes 13912345678.
        params.put("cellphone", presentInfo.getCellphone().replaceFirst("\\+86", "").replaceAll(" ", ""));
        task.setRequestParams(ApiUrls.COUPON_PRESENT, params);
        task.execute(new String[]{"post"});
    }
    
    Handler handler = new PresentHandler(this);
}
