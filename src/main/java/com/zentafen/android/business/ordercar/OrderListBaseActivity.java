/*
 * Shows the user's orders in one list, with unfinished ones above history. They are loaded from
 * the order list endpoint on create and loaded again on resume when any refresh flag is set. A tap
 * goes through onItemClick, which maps the list position past the header view, stores the order in
 * both selection fields and then calls the subclass hook. openOrder maps an order's status to a
 * page and passes the order under "borderentity_key".
 */
package com.zentafen.android.business.ordercar;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.business.journey.SubscribeOrderDetailActivity;
import com.zentafen.android.business.journey.YopJourneyActivity;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.business.ordercar.tripend.EndTripActivity;
import com.zentafen.android.business.pay.CancelJourneyActivity;
import com.zentafen.android.business.pay.OrderConfirmActivity;
import com.zentafen.android.config.WebUrls;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.utils.LoadingDialogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The user's orders, unfinished ones first. A subclass decides what a tap on an order does
 * (selectedOrder / orderEntity is the tapped order); openOrder opens an order's page by its state.
 */
public abstract class OrderListBaseActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * The tapped order (both names are the same object).
     */
    protected BOrderEntity selectedOrder, orderEntity;
    protected int selectedPosition = -1, selectedIndex = -1;
    protected OrderAdapter orderAdapter;
    protected ListView listView;
    /**
     * Set by the trip screens when an order changed (complaint, comment, payment); the list
     * reloads when it shows again.
     */
    public static boolean refreshAfterComplain, refreshAfterComment, refreshAfterPay;
    /**
     * Backing list for the adapter; it is replaced in whole on each successful load and read by
     * position both in the adapter and in onItemClick.
     */
    private final List<BOrderEntity> orders = new ArrayList<BOrderEntity>();

    /**
     * The orders' rows; in select mode the selected row is marked.
     */
    public class OrderAdapter extends BaseAdapter {

        /**
         * Index into orders of the marked row, with -1 for none; it only changes a row's colour
         * while isSelectMode returns true.
         */
        private int selected = -1;

        public void setSelectedPosition(int position) {
            selected = position;
        }

        @Override
        public int getCount() {
            return orders.size();
        }

        @Override
        public Object getItem(int position) {
            return orders.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BOrderEntity order = orders.get(position);
            LinearLayout row = new LinearLayout(OrderListBaseActivity.this);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(30, 20, 30, 20);
            // Only the row set through setSelectedPosition gets the tint, and only in select mode;
            // every other row is white.
            row.setBackgroundColor(isSelectMode() && position == selected ? Color.parseColor("#fff2f0") : Color.WHITE);
            TextView time = new TextView(OrderListBaseActivity.this);
            time.setTextColor(Color.GRAY);
            // Falls back to expectStartTime when start_time is 0 or below. Both values are
            // seconds, so they are multiplied by 1000L in long arithmetic; for example, 90 seconds
            // becomes 90000 ms.
            long start = order.start_time > 0 ? order.start_time : order.expectStartTime;
            time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(start * 1000L)));
            row.addView(time);
            TextView route = new TextView(OrderListBaseActivity.this);
            route.setTextColor(Color.BLACK);
            // With no end position only the start is shown; otherwise the start and the end are
            // joined by an arrow.
            route.setText(TextUtils.isEmpty(order.endPosition) ? order.startPosition
                    : order.startPosition + " → " + order.endPosition);
            row.addView(route);
            return row;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list_business);
        initTitleBar();
        listView = (ListView) findViewById(R.id.order_list_business);
        // A non-selectable empty header sits at list position 0, so list positions run one ahead
        // of indexes into orders; onItemClick subtracts getHeaderViewsCount to undo that.
        listView.addHeaderView(new View(this), null, false);
        orderAdapter = new OrderAdapter();
        listView.setAdapter(orderAdapter);
        listView.setOnItemClickListener(this);
        // First load; later loads come only from onResume when a refresh flag is set.
        loadOrders();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flags are static and shared by all instances; they are cleared before the reload so
        // that one change causes one reload.
        if (refreshAfterComplain || refreshAfterComment || refreshAfterPay) {
            refreshAfterComplain = refreshAfterComment = refreshAfterPay = false;
            loadOrders();
        }
    }

    protected void initTitleBar() {
        titleView.setText("我的行程");
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * True when a tap selects an order instead of opening it.
     */
    protected boolean isSelectMode() {
        // Default for subclasses to override; while it returns false, no row is ever tinted.
        return false;
    }

    /**
     * False when the list only shows orders.
     */
    protected boolean isInteractive() {
        return true;
    }

    protected abstract void onOrderItemClick(AdapterView<?> parent, View view, int position, long id);

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // For example, a tap on the first order arrives as position 1 with one header and gives
        // index 0; a tap on the header gives -1 and is ignored.
        int index = position - listView.getHeaderViewsCount();
        if (index < 0 || index >= orders.size()) {
            return;
        }
        selectedOrder = orderEntity = orders.get(index);
        // The subclass gets the raw list position, not the index; the order itself is already in
        // selectedOrder and orderEntity.
        onOrderItemClick(parent, view, position, id);
    }

    /**
     * Opens the page that fits the order's state.
     */
    protected void openOrder(BOrderEntity order, int from) {
        Class<?> page;
        // For example, status 5 opens YopJourneyActivity. Any status outside 2 to 8, unknown
        // values included, falls to OrderConfirmActivity.
        switch (order.status) {
            case 2:
            case 3:
                page = SubscribeOrderDetailActivity.class;
                break;
            case 4:
            case 5:
            case 6:
                page = YopJourneyActivity.class;
                break;
            case 7:
                page = EndTripActivity.class;
                break;
            case 8:
                page = CancelJourneyActivity.class;
                break;
            default:
                page = OrderConfirmActivity.class;
                break;
        }
        Intent intent = new Intent(this, page);
        intent.putExtra("borderentity_key", order);
        // Only the booked-order detail page gets the extra title string.
        if (page == SubscribeOrderDetailActivity.class) {
            intent.putExtra("reserve_titl", "预订信息");
        }
        startActivity(intent);
    }

    private void loadOrders() {
        // The callback dismisses this dialog first, on success and on failure alike.
        LoadingDialogUtil.show(this, "");
        HttpRequestTask2 task = new HttpRequestTask2(new HttpRequestTaskListener() {
            @Override
            public void onResult(int flag, int rstCode, Object o) {
                LoadingDialogUtil.dismiss();
                // The reply may arrive after the screen has closed; nothing is touched then.
                if (isFinishing()) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(String.valueOf(o));
                    JSONObject result = json.optJSONObject("result");
                    if (json.optInt("ret_code") == 200 && result != null) {
                        // Cleared only on a 200 reply with a result object, so a failed reload
                        // keeps the orders already shown.
                        orders.clear();
                        // Unfinished orders are added before history; a missing array adds
                        // nothing.
                        add(result.optJSONArray("unfinished"));
                        add(result.optJSONArray("history"));
                        orderAdapter.notifyDataSetChanged();
                        if (orders.isEmpty()) {
                            showToast("暂无行程");
                        }
                        return;
                    }
                    // Uses the server's message when there is one and the default failure text
                    // otherwise; parse errors below always use the default text.
                    showToast(json.optString("ret_msg", "获取行程失败"));
                } catch (Exception e) {
                    showToast("获取行程失败");
                }
            }
        });
        // The parameter map is empty; the request is a GET to the order list path under the base
        // URL.
        task.setRequest(WebUrls.BASE_URL + "/order/list", new HashMap<String, String>());
        task.execute("get");
    }

    private void add(JSONArray list) {
        // The null check sits in the loop condition, so a missing array ends the loop at once;
        // items that parse to null are skipped.
        for (int i = 0; list != null && i < list.length(); i++) {
            BOrderEntity order = BOrderEntity.parseJSONObject(list.optJSONObject(i));
            if (order != null) {
                orders.add(order);
            }
        }
    }
}
