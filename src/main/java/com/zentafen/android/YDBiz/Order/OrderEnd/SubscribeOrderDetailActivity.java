/*
 * Shows the details of a booked order passed in under "borderentity_key" and closes at once if the
 * order is missing. initView sets up the title bar and finds the three section containers.
 * initData then fills them from the first three groups of the order's booking data and shows the
 * booking-time line. The cancel button and the reassignment tips stay visible only for orders with
 * status 2. A cancel tap is handed to CancelManager together with this class's simple name as the
 * source.
 */
package com.zentafen.android.YDBiz.Order.OrderEnd;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.OrderService.cancelorder.CancelManager;
import com.zentafen.android.commonutils.BaseClass.Activity.YCActivity;

import java.util.List;

/**
 * 预约单详情Activity
 *
 */

public class SubscribeOrderDetailActivity extends YCActivity implements View.OnClickListener {
    /**
     * Simple class name passed to CancelManager to identify where the cancel request came from.
     */
    public static final String CLASS_SOURCE = SubscribeOrderDetailActivity.class.getSimpleName();
    private OrderInfo orderEntity;
    private LinearLayout lay_reassign_tips;
    private LinearLayout ll_time_address;
    private LinearLayout ll_passenger_info;
    private LinearLayout ll_service_type;
    private TextView tv_book_car_time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.book_car_detail_activity);
        // Without an order the screen finishes before initView, so nothing below can touch a null
        // orderEntity.
        orderEntity = (OrderInfo) getIntent().getSerializableExtra("borderentity_key");
        if (orderEntity == null) {
            finish();
            return;
        }
        // initView must come first because initData writes rows into the containers looked up
        // there.
        initView();
        initData();
    }

    protected void initView() {
        // The title text is taken from the "reserve_titl" extra.
        String title = getIntent().getStringExtra("reserve_titl");
        mBtnTitleMiddle.setText(title);
        mBtnTitleLeft.setBackgroundResource(R.drawable.icon_back_black);
        mBtnTitleLeft.setVisibility(View.VISIBLE);
        mBtnTitleLeft.setOnClickListener(this);
        mBtnTitleRight.setOnClickListener(this);
        mBtnTitleRight.setVisibility(View.VISIBLE);
        mBtnTitleRight.setTextColor(getResources().getColor(R.color.cor_585858));
        mBtnTitleRight.setText(R.string.txt_cancel_order);
        lay_reassign_tips = (LinearLayout) findViewById(R.id.lay_reassign_tips);
        ll_time_address = (LinearLayout) findViewById(R.id.ll_time_address);
        ll_passenger_info = (LinearLayout) findViewById(R.id.ll_passenger_info);
        ll_service_type = (LinearLayout) findViewById(R.id.ll_service_type);
        tv_book_car_time = (TextView) findViewById(R.id.tv_book_car_time);

        // For any status other than 2, both the cancel button and the reassignment tips are
        // hidden. For status 2 both stay as the layout defines them.
        if (orderEntity.status != 2) {
            mBtnTitleRight.setVisibility(View.GONE);
            lay_reassign_tips.setVisibility(View.GONE);
        }
    }

    protected void initData() {

        // The booking data is a list of groups, and each group is a list of title/content rows. A
        // missing BookInfo is treated the same as having no data.
        List<List<OrderInfo.BookingInfoBean.BookInfo>> datalist = orderEntity.BookInfo != null ? orderEntity.BookInfo.getBookData() : null;
        if (datalist != null) {
            // Each of the three checks needs at least three groups, so with fewer groups no
            // section gets any rows, not even the first. For example, two groups leave all three
            // containers empty. Groups after index 2 are ignored.
            if (datalist.size() >= 3) {
                List<OrderInfo.BookingInfoBean.BookInfo> itembooklist = datalist.get(0);
                if (itembooklist != null) {
                    addInfoToView(itembooklist, ll_time_address);
                }
            }
            if (datalist.size() >= 3) {
                List<OrderInfo.BookingInfoBean.BookInfo> itembooklist = datalist.get(1);
                if (itembooklist != null) {
                    addInfoToView(itembooklist, ll_passenger_info);
                }
            }
            if (datalist.size() >= 3) {
                List<OrderInfo.BookingInfoBean.BookInfo> itembooklist = datalist.get(2);
                if (itembooklist != null) {
                    addInfoToView(itembooklist, ll_service_type);
                }
            }

        }

        // When BookInfo is null the time view keeps the visibility set in the layout.
        if (orderEntity.BookInfo != null) {
            OrderInfo.BookingInfoBean.OrderTimeBean data = orderEntity.BookInfo.getOrder_time();
            // Both parts must be non-empty; for example, title "Time" and content "10:00" display
            // as "Time:10:00".
            if (data != null && !TextUtils.isEmpty(data.getContent()) && !TextUtils.isEmpty(data.getTitle())) {
                tv_book_car_time.setText(data.getTitle() + ":" + data.getContent());
                tv_book_car_time.setVisibility(View.VISIBLE);
            } else {
                tv_book_car_time.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inflates one row per entry and appends it to the container. A null entry still adds a row
     * that keeps the layout's default text.
     */
    private void addInfoToView(List<OrderInfo.BookingInfoBean.BookInfo> lsit, LinearLayout container) {
        View lastRow = null;
        for (int i = 0; i < lsit.size(); i++) {
            OrderInfo.BookingInfoBean.BookInfo bookInfo = lsit.get(i);
            View bookdetail_item = LayoutInflater.from(this).inflate(R.layout.bookcar_detail_item, null);
            TextView tv_title = (TextView) bookdetail_item.findViewById(R.id.tv_title);
            TextView tv_content = (TextView) bookdetail_item.findViewById(R.id.tv_content);
            TextView tv_content_desc = (TextView) bookdetail_item.findViewById(R.id.tv_content_desc);
            View v_line = bookdetail_item.findViewById(R.id.v_line);
            if (bookInfo != null) {
                // For status-2 orders the 车型 row is skipped entirely. The continue skips both
                // addView and the lastRow update.
                if ("车型".equals(bookInfo.getTitle()) && orderEntity.status == 2)
                    continue;
                tv_title.setText(bookInfo.getTitle());
                tv_content.setText(bookInfo.getContent());
                if (TextUtils.isEmpty(bookInfo.getDesc())) {
                    tv_content_desc.setVisibility(View.GONE);
                } else {
                    tv_content_desc.setText(bookInfo.getDesc());
                    tv_content_desc.setVisibility(View.VISIBLE);
                }
            }
            // Hides the divider when the entry is last by index. That does not cover the case
            // where the last entry itself was skipped.
            if (i == lsit.size() - 1) {
                v_line.setVisibility(View.GONE);
            }
            container.addView(bookdetail_item);
            lastRow = bookdetail_item;
        }
        // Hides the divider of the last row actually added. For example, with entries [A, 车型] and
        // status 2 only A is added, and its divider is hidden here rather than at the index check.
        if (lastRow != null) {
            lastRow.findViewById(R.id.v_line).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // button_left and button_right are the base title buttons that initView wires to this
        // listener.
        switch (v.getId()) {
            case R.id.button_left:
                onBackPressed();
                break;
            case R.id.button_right:
                // The cancel flow, including any confirmation, is delegated to CancelManager.
                CancelManager.getOrderPrequit(this, orderEntity, CLASS_SOURCE);
                break;
            default:
                break;
        }
    }
}
