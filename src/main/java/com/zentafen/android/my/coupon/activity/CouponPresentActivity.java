/*
 * Screen for choosing a coupon to give to someone. The recipient is a PersonInfo passed as a
 * serializable extra keyed by this class's simple name, and a "To:" line shows that person's name.
 * Without a recipient or a name the screen finishes. A refresh only records its time, so no
 * coupons are fetched in this class, and the back button is the only handled click.
 */
package com.zentafen.android.my.coupon.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.business.model.PersonInfo;
import com.zentafen.android.my.coupon.adapter.CouponListAdapter;
import com.zentafen.android.my.coupon.entity.CouponEntity;
import com.zentafen.android.utils.LoadingDialogUtil;
import com.zentafen.android.view.XListView;

import java.util.ArrayList;
import java.util.List;

public class CouponPresentActivity extends BaseActivity implements View.OnClickListener, XListView.XListViewListener {

    /**
     * Both constants hold the same string. presentResultKey is read as a long start time in
     * onCreate.
     */
    public static String presentResultKey = "_present_result";
    public static String presentResultExtra = "_present_result";

    private XListView listView;
    private CouponListAdapter adapter;
    private List<CouponEntity> coupons = new ArrayList<CouponEntity>();
    private TextView toText;
    private TextView tipText;
    private Button sendButton;

    private PersonInfo person;
    private long startTime = 0;
    private long lastRefreshTime = System.currentTimeMillis();

    private int page = 1;

    /**
     * The handler is built with this activity. Nothing in this class posts to it.
     */
    Handler handler = new CouponPresentHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupon_present);
        initViews();

        Intent intent = getIntent();
        // The recipient is assigned inside the condition, so person is set before its name is
        // checked.
        if (intent != null && (person = (PersonInfo) intent.getSerializableExtra(CouponPresentActivity.class.getSimpleName())) != null
                && !TextUtils.isEmpty(person.name)) {
            toText.setText("To: " + person.name);

            LoadingDialogUtil.showLoading(this, "数据加载中...");
            onRefresh();

        } else {
            // finish() does not return from onCreate, so the start-time extra below is still read.
            finish();
        }
        if (intent != null) {
            startTime = intent.getLongExtra(presentResultKey, 0);
        }
    }

    @Override
    protected void initViews() {
        titleText.setText("选择优惠券");
        leftButton.setOnClickListener(this);

        toText = (TextView) findViewById(R.id.coupon_present_to);

        listView = (XListView) findViewById(R.id.coupon_present_list);
        listView.setAdapter(adapter = new CouponListAdapter(this, coupons, true));
        listView.setXListViewListener(this);
        // Pull-to-refresh is off, so onRefresh only runs when called directly, as in onCreate.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);

        tipText = (TextView) findViewById(R.id.coupon_present_tip);
        sendButton = (Button) findViewById(R.id.coupon_present_btn);
        sendButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onRefresh() {
        lastRefreshTime = System.currentTimeMillis();
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        switch (view.getId()) {

        case R.id.button_left:
            finish();
            break;
        }
    }

}
