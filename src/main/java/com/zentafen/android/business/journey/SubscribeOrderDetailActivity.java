/*
 * Shows the details of a booked order passed in the intent under "borderentity_key", and for an
 * order whose status is 2 it offers cancellation. loadData fills three sections from the order's
 * book_info map, keyed 0 for time and address, 1 for passenger and 2 for service type, with one
 * inflated row for each entry, plus one order-time line. The cancel flow goes from onClick to
 * showCancelConfirm, whose listeners receive this activity. cancelOrder then shows a loading
 * dialog and calls OrderRequest.cancelOrder with a CancelOrderCallback that carries the order id.
 */
package com.zentafen.android.business.journey;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.business.model.BookInfo;
import com.zentafen.android.request.order.OrderRequest;
import com.zentafen.android.utils.LoadingDialogUtil;
import com.zentafen.android.utils.LogUtils;
import com.zentafen.android.view.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class SubscribeOrderDetailActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = SubscribeOrderDetailActivity.class
            .getSimpleName();
	BOrderEntity orderEntity;
    private ScrollView scrollView;
    private LinearLayout reassignTipsLayout;
    private LinearLayout timeAddressLayout;
    private LinearLayout passengerInfoLayout;
    private LinearLayout serviceTypeLayout;
    private TextView bookTimeView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.book_car_detail_activity);
		orderEntity = (BOrderEntity) getIntent().getSerializableExtra("borderentity_key");
        // initViews and loadData both dereference orderEntity, so the else branch keeps them from
        // running when the extra is absent.
        if(orderEntity == null){
            finish();
        }else{
            initViews();
            loadData();
        }
	}


	@Override
	protected void loadData() {
		// Only keys 0, 1 and 2 are read, and each goes to its own section. A missing key or a null
		// list leaves that section empty, and any other key is ignored.
		HashMap<Integer, ArrayList<BookInfo>> map = orderEntity.book_info;
		if (map != null) {
			if(map.containsKey(0)){
				ArrayList<BookInfo> info = map.get(0);
				if(info != null){
					addBookInfoViews(info, timeAddressLayout);
				}
			}
			if(map.containsKey(1)){
				ArrayList<BookInfo> info = map.get(1);
				if(info != null){
					addBookInfoViews(info, passengerInfoLayout);
				}
			}
			if(map.containsKey(2)){
				ArrayList<BookInfo> info = map.get(2);
				if(info != null){
					addBookInfoViews(info, serviceTypeLayout);
				}
			}
		}

        BookInfo book_time = orderEntity.order_time;
        // The line is shown only when both title and content are non-empty. A title "T" with
        // content "C" shows as "T:C".
        if(book_time != null && !TextUtils.isEmpty(book_time.getContent()) && !TextUtils.isEmpty(book_time.getTitle())) {
            bookTimeView.setText(book_time.getTitle()+":"+book_time.getContent());
            bookTimeView.setVisibility(View.VISIBLE);

        }else{
            bookTimeView.setVisibility(View.GONE);

        }
	}

	@Override
	protected void initViews() {
		String titl = getIntent().getStringExtra("reserve_titl");
		titleText.setText(titl);
        p_2.setBackgroundResource(R.drawable.xml_btn_back_arrow_bg);
        p_2.setVisibility(View.VISIBLE);
		p_2.setOnClickListener(this);
		r.setOnClickListener(this);
		r.setVisibility(View.VISIBLE);
		r.setTextColor(this.getResources().getColor(R.color.cor_585858));
		r.setText(R.string.txt_cancel_order);
        scrollView = (ScrollView)findViewById(R.id.sv_root_view);
        reassignTipsLayout = (LinearLayout)findViewById(R.id.lay_reassign_tips);
        timeAddressLayout = (LinearLayout)findViewById(R.id.ll_time_address);
        passengerInfoLayout = (LinearLayout)findViewById(R.id.ll_passenger_info);
        serviceTypeLayout = (LinearLayout)findViewById(R.id.ll_service_type);
        bookTimeView = (TextView)findViewById(R.id.tv_book_car_time);

        LogUtils.e("mylocation", "SubscribeOrderDetailActivity orderEntity.status:"+orderEntity.status);
        // Status 2 is the only state that keeps the cancel action and the reassign tips visible.
        // Any other status hides both.
        if(orderEntity.status != 2){
            r.setVisibility(View.GONE);
            reassignTipsLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Adds one inflated row to layout for each entry in info, in list order. A null entry still
     * adds a blank row.
     */
    private void addBookInfoViews(ArrayList<BookInfo> info, LinearLayout layout){

        for (int i=0; i< info.size(); i++ ){
            BookInfo bookInfo = info.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.bookcar_detail_item, null);
            TextView titleView = (TextView)view.findViewById(R.id.tv_title);
            TextView contentTextView = (TextView)view.findViewById(R.id.tv_content);
            TextView contentDescView = (TextView)view.findViewById(R.id.tv_content_desc);
            View lineView = view.findViewById(R.id.v_line);
            if(bookInfo != null){
               // With status 2, a row titled "车型" (vehicle type) is skipped entirely, with no view
               // added. For any other status every titled row is shown.
               if(!"车型".equals(bookInfo.getTitle()) || orderEntity.status != 2){
                       titleView.setText(bookInfo.getTitle());
                       contentTextView.setText(bookInfo.getContent());
                       if(TextUtils.isEmpty(bookInfo.getDesc())){
                           contentDescView.setVisibility(View.GONE);
                       }else{
                           contentDescView.setText(bookInfo.getDesc());
                           contentDescView.setVisibility(View.VISIBLE);
                       }
               }else{
                   continue;
               }
            }
            // Only the row at the final index hides its divider. If that last entry is skipped,
            // the row before it keeps its divider.
            if(i == info.size()-1){
                lineView.setVisibility(View.GONE);
            }
            layout.addView(view);
        }
    }

	@Override
	public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
		case R.id.button_right:
			showCancelConfirm();
			break;
		case R.id.button_left:
			onBackPressed();
			break;
		}
	}

	public void showCancelConfirm() {
		// Guards against opening a dialog on an activity that is already finishing.
		if(!isFinishing()) {
            DialogUtils.showDialog(SubscribeOrderDetailActivity.this,
					"现在取消服务不会扣除您的任何费用,确认要取消本次服务?",
					"不取消", "取消订车",
                    new CancelDialogConfirmListener(SubscribeOrderDetailActivity.this),
                    new CancelDialogDismissListener(SubscribeOrderDetailActivity.this));
		}
	}

	void cancelOrder(final long order_id,int index,boolean isStampShow) {
		LoadingDialogUtil.show(this, "正在取消行程...");
		// The order id is sent as its decimal string, and the callback also receives the numeric
		// id.
		OrderRequest.cancelOrder(String.valueOf(order_id),isStampShow,
				new CancelOrderCallback(SubscribeOrderDetailActivity.this, order_id));
	}

	/**
	 * Offers the same two choices as showCancelConfirm, but with the button labels in swapped
	 * positions. The caller supplies the message text.
	 */
	public void showConfirmDialog(String msg){
        DialogUtils.showDialog(SubscribeOrderDetailActivity.this,
				msg,
				"取消订车", "不取消",
                new ConfirmDialogConfirmListener(SubscribeOrderDetailActivity.this),
                new ConfirmDialogDismissListener(SubscribeOrderDetailActivity.this));
	}
}
