/*
 * Coupon home screen. It shows a count-and-balance summary taken from cached user info and a paged
 * coupon list fetched through CouponApi. It also lets the user exchange a typed code and links to
 * credit verification and the coupon introduction page. The list is only requested when user info
 * reports at least one coupon; otherwise the no-data view is shown. List, exchange and status
 * results arrive through callback objects built with this activity. Backing out goes to the main
 * page unless the screen was opened with a non-empty "from" extra.
 */
package com.zentafen.android.my.coupon.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.Biz.FunctionBiz.MainPage.View.YCMainPageActivity;
import com.zentafen.android.R;
import com.zentafen.android.api.coupon.CouponApi;
import com.zentafen.android.api.user.CancelConfirmDialog;
import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.constant.IntentKeys;
import com.zentafen.android.my.coupon.adapter.CouponListAdapter;
import com.zentafen.android.my.coupon.entity.CouponEntity;
import com.zentafen.android.my.credit.CreditAddSecondActivity;
import com.zentafen.android.network.request.RequestParams;
import com.zentafen.android.utils.LoadingDialogUtil;
import com.zentafen.android.utils.LogUtils;
import com.zentafen.android.view.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券主页
 */
public class CouponActivity extends BaseActivity implements View.OnClickListener, XListView.XListViewListener {

    private static final String TAG = CouponActivity.class.getSimpleName();

    ViewGroup noDataView;
    ViewGroup netErrorView;
    CouponListAdapter adapter;
    XListView listView;
    /**
     * This list is passed to the adapter in initViews, so any change made to it is what the
     * adapter displays.
     */
    List<CouponEntity> coupons = new ArrayList<CouponEntity>();

    private TextView couponNumberText;
    private LinearLayout couponExistsLayout;
    private Button creditVerifyButton;

    private ImageView noDataIcon;
    private TextView noDataText;

    private String fromSource;

    private EditText codeInput;

    /**
     * requestCoupons sends whatever value this holds. onRefresh resets it to 1, and nothing in
     * this class changes it otherwise.
     */
    int page = 1;
    /**
     * Set by requestCoupons. While it is true, onRefresh and onLoadMore do nothing.
     */
    boolean loading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupon_main);

        initViews();
        initData();

        // Read after initData, which does not use it. Only the back-arrow and back-key handlers
        // depend on it.
        fromSource = getIntent().getStringExtra("from");
    }

    @Override
    protected void initData() {
        // With zero coupons no request is made, and updateCouponInfo switches to the no-data view
        // instead.
        if (BusinessMyEntity.getUserInfo().coupon_cnt > 0) {
            listView.setVisibility(View.GONE);
            LoadingDialogUtil.showLoading(this);
            onRefresh();
        }
        updateCouponInfo();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initViews() {
        noDataView = (ViewGroup) findViewById(R.id.vg_no_data);
        netErrorView = (ViewGroup) findViewById(R.id.vg_net_error);

        noDataIcon = (ImageView) findViewById(R.id.iv_no_data);
        noDataText = (TextView) findViewById(R.id.tv_no_data);

        listView = (XListView) findViewById(R.id.lv_coupon_list);
        couponNumberText = (TextView) findViewById(R.id.couponNumber);
        couponExistsLayout = (LinearLayout) findViewById(R.id.layout_coupon_exists);
        creditVerifyButton = (Button) findViewById(R.id.creditVerify);
        creditVerifyButton.setOnClickListener(this);

        titleText.setText(R.string.couponTitile);
        leftImage.setOnClickListener(this);
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setImageResource(R.drawable.xml_btn_back_arrow_bg);
        rightButton.setOnClickListener(this);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setTextColor(getResources().getColor(R.color.cor_585858));
        rightButton.setText(R.string.couponTitleIntroduce);

        codeInput = (EditText) findViewById(R.id.et_input_coupon_code);
        // Keeps the code field from taking focus when the screen opens.
        codeInput.clearFocus();

        findViewById(R.id.tv_duihuan).setOnClickListener(this);

        netErrorView.setOnClickListener(this);

        noDataIcon.setImageResource(R.drawable.icon_no_coupon);
        noDataText.setText(R.string.couponNo);

        listView.setAdapter(adapter = new CouponListAdapter(this, coupons));
        listView.setXListViewListener(this);
        // Load-more starts disabled; nothing in this class turns it on.
        listView.setPullLoadEnable(false);
        listView.setHeaderBackground(0);
        listView.setFooterBackground(0);
    }

    /**
     * Rebuilds the summary from cached user info and does not contact the server. It is also run
     * after credit verification returns.
     */
    final void updateCouponInfo() {
        int couponNumber = BusinessMyEntity.getUserInfo().coupon_cnt;

        if (couponNumber == 0) {
            couponExistsLayout.setVisibility(View.GONE);
        } else {
            couponExistsLayout.setVisibility(View.VISIBLE);

        }
        String balance = BusinessMyEntity.getUserInfo().coupon_amount;
        // The split takes a regex, so the dot is escaped. Example: "25.50" gives "25" and "30"
        // stays "30". split always returns at least one element, so index 0 always exists.
        String[] coupons = balance.split("\\.");
        if (coupons.length > 0) {
            balance = coupons[0];
        }

        // The formatted string receives the count first and the truncated balance second, with two
        // spaces appended.
        couponNumberText.setText(String.format(getResources().getString(R.string.couponNumberAndBalance), couponNumber, balance)
                + "  ");
        LogUtils.info(TAG, "bind_card_status:" + BusinessMyEntity.getUserInfo().bind_card_status);
        // Status 2 hides the verify button; every other value shows it.
        if (BusinessMyEntity.getUserInfo().bind_card_status == 2) {
            creditVerifyButton.setVisibility(View.GONE);
        } else {
            creditVerifyButton.setVisibility(View.VISIBLE);
        }

        // Zero coupons hides both the list and the network-error view so that only the no-data
        // view remains.
        if (couponNumber < 1) {
            listView.setVisibility(View.GONE);
            netErrorView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows CancelConfirmDialog with a CouponStatusCallback bound to this activity. Nothing in
     * this class calls it.
     */
    final void loadCouponStatus() {
        CancelConfirmDialog.show(this, false, new CouponStatusCallback(this));
    }

    @SuppressLint("SimpleDateFormat")
    public void requestCoupons() {
        loading = true;
        RequestParams params = new RequestParams();
        params.put("page", "" + page);
        CouponApi.request(this, true, params, new CouponListCallback(this));
    }

    @Override
    public void onRefresh() {
        if (!loading) {
            page = 1;
            requestCoupons();
        }
    }

    @Override
    public void onLoadMore() {
        if (!loading) {
            requestCoupons();
        }
    }

    @Override
    public void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        Intent intent;
        switch (view.getId()) {
        case R.id.tv_duihuan:
            exchangeCoupon();
            break;
        case R.id.image_left:
            // With no source given, the main page is started before this screen finishes, so going
            // back still leads somewhere.
            if(fromSource == null || fromSource.isEmpty()){
                intent = new Intent(this, YCMainPageActivity.class);
                startActivity(intent);
            }
            finish();
            break;
        case R.id.button_right:
            MobclickAgent.onEvent(this, "coupon_info");
            intent = new Intent(this, CouponIntroductionActivity.class);
            startActivity(intent);
            break;
        case R.id.creditVerify:
            intent = new Intent(this, CreditAddSecondActivity.class);
            intent.putExtra(IntentKeys.CREDIT_ADD_TYPE, 1);
            // Request code 1 is the one onActivityResult checks to refresh the summary.
            startActivityForResult(intent, 1);
            break;
        case R.id.vg_net_error:
            // Tapping the error view retries with the current page instead of resetting to page 1.
            LoadingDialogUtil.showLoading(this);
            netErrorView.setVisibility(View.GONE);
            requestCoupons();
            break;
        default:
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtils.debug(TAG, "onActivityResult-->requestCode:" + requestCode + ",resultCode:" + resultCode);
        // Only a successful verification refreshes the summary. The coupon list is not reloaded.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            LogUtils.debug(TAG, "SHOW_REQUEST");
            updateCouponInfo();
        }
    }

    @Override
    public void onBackPressed() {
        if(fromSource == null || fromSource.isEmpty()){
            Intent intent = new Intent(this, YCMainPageActivity.class);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Uses the same CouponApi.request as the list, with a "code" parameter instead of "page", and
     * its result goes to CouponExchangeCallback.
     */
    public void exchangeCoupon() {

        // A blank or whitespace-only code shows a prompt and sends nothing. A code that passes is
        // sent trimmed.
        if ((codeInput.getText().toString().trim()).equals("")) {
            showToast(getResources().getString(R.string.inputExchange));

        } else {

            RequestParams params = new RequestParams();
            params.put("code", codeInput.getText().toString().trim());
            CouponApi.request(this, true, params, new CouponExchangeCallback(this));

        }

    }

}
