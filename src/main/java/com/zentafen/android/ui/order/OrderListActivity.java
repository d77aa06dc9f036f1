/*
 * Shows all orders as a paged list, fetching ten at a time through CommonService and appending
 * each page to the orders list that backs the adapter. initData sends the request, and the results
 * come back through onCommonSuccess or onCommonFail. List and footer changes are posted to
 * mHandler rather than made in place. A footer row acts as a load-more button that advances offset
 * and requests the next page, and a failure rolls that step back. Tapping an order opens its
 * details, and the title bar's next button opens OrderMainActivity with a placeholder ID.
 */
package com.zentafen.android.ui.order;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.model.OrderEntry;
import com.zentafen.android.net.service.CommonService;
import com.zentafen.android.ui.BaseActivity;
import com.zentafen.android.ui.OrderMainActivity;
import com.zentafen.android.ui.adapter.OrderListAdapter;
import com.zentafen.android.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderListActivity extends BaseActivity implements View.OnClickListener,
        CommonService.CommonCallback, AdapterView.OnItemClickListener {
    private static final String TAG = OrderListActivity.class.getSimpleName();
    private static final int MSG_INIT_SUCCESS = 100010;
    /**
     * This is not a message code: createListFooter assigns it as the footer's view ID, so onClick
     * can recognise footer taps.
     */
    private static final int LOAD_DATA = 100030;
    private static final int MSG_VIEW_LOADING = 10041;
    private static final int MSG_HIDE_LOADING = 10042;
    private static final int MSG_VIEW_GONE = 10043;
    /**
     * This is a zero-based page index, not a row count; initData multiplies it by pageSize, so
     * after two footer taps it is 2 and the request starts at row 20.
     */
    private int offset = 0;
    private ListView mListView;
    private LinearLayout mLayout;
    private LinearLayout.LayoutParams mParams;
    private TextView mLoadText;
    private int pageSize = 10;
    private List<OrderEntry> orders;
    private OrderListAdapter adapter;
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParentTitle();
        setContentView(R.layout.order_list);
        createListFooter();
        orders = new ArrayList<>();
        mListView = (ListView) findViewById(R.id.list);
        // The footer is attached before setAdapter, which older ListView versions require, and it
        // stays hidden until a page reports results.
        mListView.addFooterView(mLayout);
        mLayout.setVisibility(View.GONE);

        adapter = new OrderListAdapter(this, orders);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
        // The handler is created on the main thread in onCreate, so its messages run there; the
        // service callbacks go through it to change the footer and notify the adapter.
        mHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_VIEW_LOADING:
                        mLoadText.setText("加载更多");
                        mLayout.setVisibility(View.VISIBLE);
                        break;
                    case MSG_INIT_SUCCESS:
                        adapter.notifyDataSetChanged();
                        break;
                    case MSG_VIEW_GONE:
                        mLayout.setVisibility(View.GONE);
                        break;
                    case MSG_HIDE_LOADING:
                        mListView.removeFooterView(mLayout);
                        break;
                    default:
                        break;
                }
            }

        };

        initData();

    }

    /**
     * Builds the load-more row in code, with LOAD_DATA as its ID and this activity as its click
     * listener; mLoadText switches between the label set in the handler and the one set in
     * onClick.
     */
    private void createListFooter() {
        mLayout = new LinearLayout(this);
        mLayout.setMinimumHeight(60);
        mLayout.setGravity(Gravity.CENTER);
        mLayout.setOrientation(LinearLayout.HORIZONTAL);
        mLayout.setId(LOAD_DATA);
        mLayout.setOnClickListener(this);
        mParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mLayout.removeAllViews();
        mLoadText = new TextView(this);
        mLoadText.setText("加载中...");
        mLayout.setPadding(0, 20, 0, 40);
        mLayout.addView(mLoadText, mParams);

    }

    private void initData() {
        CommonService service = new CommonService(this, this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("type", "all");
        // offset counts pages, so page 1 with pageSize 10 sends offset 10 and limit 10.
        params.put("offset", offset * pageSize);
        params.put("limit", pageSize);
        service.setRequestParams("http://open.service.example/order/list", params);
        service.start();
    }

    @Override
    protected void initView() {
        mBtnNext.setVisibility(View.VISIBLE);
        mBtnBack.setVisibility(View.GONE);
        mBtnNext.setOnClickListener(this);
        mBtnNext.setText("完成");
        mBtnNext.setBackgroundResource(R.drawable.xml_btn_common);
        mTvTitle.setText("全部订单");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_next:
                Bundle mBundle = new Bundle();
                mBundle.putLong("order_id", Long.MAX_VALUE);
                mBundle.putBoolean("is_load_order", false);
                parent.startSubActivity(R.id.order,
                        OrderMainActivity.class, mBundle);
                // 添加时，需要传入特殊的ID
                break;
            // A footer tap advances the page before requesting it and shows the loading label
            // again; onCommonFail undoes the increment if the request fails.
            case LOAD_DATA:
                offset += 1;
                initData();
                mLoadText.setText("加载中...");
                break;
            default:
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        // Back is handed to the parent container and reported as handled by returning true, so
        // this handler does not finish the activity itself.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            parent.onSubKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    @Override
    public void onCommonSuccess(JSONObject result) {
        if (null != result) {
            Logger.d(TAG, result);
            try {
                JSONArray data = result.getJSONArray("data");
                int jsonLength = data.length();
                // Both non-empty branches show the load-more footer, so any page with at least one
                // row keeps it visible, even a short page such as 7 rows; only an empty page hides
                // it.
                if (jsonLength != 0 && jsonLength >= 10) {
                    mHandler.sendEmptyMessage(MSG_VIEW_LOADING);
                } else if (jsonLength != 0 && jsonLength < 10) {
                    mHandler.sendEmptyMessage(MSG_VIEW_LOADING);
                } else {
                    mHandler.sendEmptyMessage(MSG_VIEW_GONE);
                }
                Logger.d(TAG, "count:" + jsonLength);
                for (int i = 0; i < jsonLength; i++) {
                    OrderEntry re = OrderEntry.parseJSONObject(data
                            .getJSONObject(i));
                    orders.add(re);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.e(TAG, e.getMessage());
            }
            // This is sent even after a JSON error, so rows parsed before the failure are still
            // shown.
            mHandler.sendEmptyMessage(MSG_INIT_SUCCESS);
        }
    }

    @Override
    public void onCommonFail(String error) {
        // Steps back the page taken by the footer tap, so the next tap asks for the same page
        // again; offset never goes below zero.
        if (offset > 0) {
            offset -= 1;
        }
        displayMsg(error);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Logger.d(TAG, adapter.getItem(position));
        OrderEntry entry = (OrderEntry) adapter.getItem(position);
        Bundle mBundle = new Bundle();
        // Only the entry's service order ID is passed on, under the key order_id.
        mBundle.putSerializable("order_id", entry.getServiceOrderId());
        startActivity(OrderDetailsActivity.class, mBundle);
        overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
    }

}
