/*
 * Shows the user's coupon count and savings amount held by UserManager, lists coupons page by page
 * from the server, and redeems a typed code. onCreate sets up the views, then init updates the
 * summary and asks for the first page only when the stored count is above zero. List, redeem and
 * rules requests each go through ApiRequestTask with a callback that receives this activity. page
 * and loading are the state shared by these requests and the list callbacks.
 */
package com.zentafen.android.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.business.entity.Coupon;
import com.zentafen.android.business.entity.UserManager;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.http.task.ApiRequestTask;
import com.zentafen.android.utils.ProgressDialogUtils;
import com.zentafen.android.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优惠券页面
 */
public class CouponActivity extends BaseActivity implements View.OnClickListener, XListView.XListViewListener {

    private TextView couponCountView;
    private TextView amountView;
    private EditText codeInput;

    /**
     * Shared with CouponAdapter, which reads this list directly.
     */
    List<Coupon> coupons = new ArrayList<Coupon>();
    XListView couponList;
    CouponAdapter adapter;

    private ViewGroup couponExistsLayout;
    ViewGroup noDataView;
    ViewGroup errorView;
    private ImageView noDataImage;
    private TextView noDataText;

    /**
     * Page numbers start at 1, and onRefresh resets to 1.
     */
    int page = 1;
    boolean loading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupon_main);
        initViews();
        init();
    }

    protected void init() {
        updateSummary();
        // couponCount is held as a string; a non-numeric value makes parseInt throw, and a count
        // of zero sends no request.
        if (Integer.parseInt(UserManager.getInstance().couponCount) > 0) {
            onRefresh();
        }
    }

    protected void initViews() {
        titleView.setText("优惠券");
        leftImage.setOnClickListener(this);
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setImageResource(R.drawable.xml_btn_back_arrow_bg);
        
        rightImage.setOnClickListener(this);
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setImageResource(R.drawable.title_right_introduction_selector);
        
        couponExistsLayout = (ViewGroup) findViewById(R.id.layout_coupon_exists);
        amountView = (TextView) findViewById(R.id.tv_coupon_amount);
        couponCountView = (TextView) findViewById(R.id.tv_coupon_count);
        codeInput = (EditText) findViewById(R.id.et_input_coupon_code);
        codeInput.clearFocus();
        findViewById(R.id.tv_duihuan).setOnClickListener(this);

        noDataView = (ViewGroup) findViewById(R.id.vg_no_data);
        errorView = (ViewGroup) findViewById(R.id.vg_net_error);
        noDataImage = (ImageView) findViewById(R.id.iv_no_data);
        noDataText = (TextView) findViewById(R.id.tv_no_data);
        errorView.setOnClickListener(this);

        noDataImage.setImageResource(R.drawable.icon_no_coupon);
        noDataText.setText("您没有优惠券");

        couponList = (XListView) findViewById(R.id.lv_coupon_list);
        couponList.setAdapter(adapter = new CouponAdapter(this, coupons));
        couponList.setXListViewListener(this);
        couponList.setPullLoadEnable(false);
        couponList.setHeaderBackground(0);
        couponList.setFooterBackground(0);
    }

    /**
     * 更新优惠券数量与可节省金额
     */
    final void updateSummary() {
        // Both values are parsed from strings held by UserManager, so a non-numeric value throws
        // NumberFormatException.
        double amount = Double.parseDouble(UserManager.getInstance().couponAmount);
        int count = Integer.parseInt(UserManager.getInstance().couponCount);
        if (count == 0) {
            couponExistsLayout.setVisibility(View.GONE);
        } else {
            couponExistsLayout.setVisibility(View.VISIBLE);
        }

        couponCountView.setText(count + "");
        // The double is printed through %s, e.g. 15.0 shows 可为您节省 15.0元.
        amountView.setText(String.format("可为您节省 %s元", amount));
        // The no-data view appears only when both amount and count are below 1; otherwise the list
        // and error views are left as they are.
        if (amount < 1 && count < 1) {
            couponList.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends a GET with no parameters; the reply goes to CouponRulesCallback.
     */
    final void loadCouponRules() {
        ProgressDialogUtils.show(this, "");
        ApiRequestTask task = new ApiRequestTask(new CouponRulesCallback(this));
        Map<String, String> params = new HashMap<String, String>();
        task.setRequestParams(ApiUrls.COUPON_RULES, params);
        task.execute(new String[] { "get" });
    }

    /**
     * 读取我的优惠券
     */
    public void loadCoupons() {
        // Set before the request so onRefresh and onLoadMore skip new requests while this one is
        // out.
        loading = true;
        ProgressDialogUtils.show(this, "");
        ApiRequestTask task = new ApiRequestTask(new CouponListCallback(this));

        Map<String, String> params = new HashMap<String, String>();
        params.put("page", page + "");
        task.setRequestParams(ApiUrls.COUPON_LIST, params);
        task.execute(new String[] { "get" });
    }

    @Override
    public void onRefresh() {
        if (!loading) {
            page = 1;
            loadCoupons();
        }
    }

    @Override
    public void onLoadMore() {
        // Uses the current page value unchanged.
        if (!loading) {
            loadCoupons();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tv_duihuan:
            exchangeCoupon();
            break;
        case R.id.vg_net_error:
            // The retry calls loadCoupons directly, so it skips the loading check and keeps the
            // current page.
            loadCoupons();
            break;
        case R.id.image_left:
            finish();
            break;
        case R.id.image_right:
            // An analytics event is recorded before the introduction page opens.
            MobclickAgent.onEvent(this, "coupon_info");
            startActivity(new Intent(this, CouponIntroductionActivity.class));
            break;
        }
    }

    /**
     * 兑换优惠券
     */
    public void exchangeCoupon() {
        String code = codeInput.getText().toString().trim();
        // The code is trimmed first, so input of only spaces counts as empty and no request is
        // sent.
        if (code.equals("")) {
            showMessage("请输入兑换码");
            return;
        }

        ProgressDialogUtils.show(this, "数据加载中请稍候");
        ApiRequestTask task = new ApiRequestTask(new ExchangeCouponCallback(this));
        Map<String, String> params = new HashMap<String, String>();
        params.put("code", code);
        task.setRequestParams(ApiUrls.COUPON_EXCHANGE, params);
        task.execute(new String[] { "post" });
    }
}
