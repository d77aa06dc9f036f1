/*
 * Builds the end-of-trip panel for orders with a payment doubt, switching between an after-payment
 * layout and a before-payment one according to the type code passed in. createView inflates the
 * layout, binds views, fills data for that type, binds and shows the comment view for the order,
 * then wires the detail row. Tapping the detail row logs two analytics events and opens the cost
 * details. Type codes other than 8, 9, 16 and 17 leave both doubt sections and the amount as the
 * layout defines them, but still bind the comment view.
 */
package com.zentafen.android.YDBiz.Order.OrderEnd.viewutils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.Comment.View.CommentForEndTripView;
import com.zentafen.android.R;
import com.zentafen.android.commonutils.Utils.MathUtils;
import com.zentafen.android.config.Eganalytics.Eganalytics;

public class NewPayMentDoubtView extends WithCommentEndView implements View.OnClickListener {

	private TextView tv_already_pay;
	private TextView tv_should_pay;
	private LinearLayout detailLy;
	private EndTripListItemView endTripListItemView;

	private TextView tv_doubt_title;
	private TextView tv_doubt_time;
	private TextView tv_doubt_tip;
	private LinearLayout doubt_after_ly;
	private LinearLayout doubt_before_ly;

	private ActivityPositionListView activityPositionListView;

	private int type;
	
	/**
	 * type must be assigned before createView, because initData switches on it.
	 */
	public NewPayMentDoubtView(Context mContext, OrderInfo mOrderEntity,int type) {
		super(mContext ,mOrderEntity);
		this.type = type;
		createView();
	}

	@Override
	public void createView() {
		// mView is the inherited field that getView returns.
		mView = LayoutInflater.from(mContext).inflate(R.layout.pay_doubt_view_new, null);
		initView();
		initData();
		initClick();
	}


	private void initView() {

		tv_already_pay = (TextView) mView.findViewById(R.id.tv_already_pay);
		tv_should_pay = (TextView) mView.findViewById(R.id.tv_should_pay);
		detailLy = (LinearLayout) mView.findViewById(R.id.endtrip_order_detail_ly);
		endTripListItemView = (EndTripListItemView) mView.findViewById(R.id.endtrip_order_content_list);
		activityPositionListView = (ActivityPositionListView) mView.findViewById(R.id.activity_position_data_ly);
		doubt_after_ly = (LinearLayout) mView.findViewById(R.id.doubt_after_ly);
		doubt_before_ly = (LinearLayout) mView.findViewById(R.id.doubt_before_ly);

		tv_doubt_title = (TextView) mView.findViewById(R.id.tv_doubt_title);
		
		tv_doubt_tip = (TextView) mView.findViewById(R.id.tv_doubt_tip);
		tv_doubt_time = (TextView) mView.findViewById(R.id.tv_doubt_time);
		comment_ly = (CommentForEndTripView) mView
				.findViewById(R.id.comment_ly);
		// This cast requires mContext to be an Activity; any other Context throws
		// ClassCastException here.
		comment_ly.setActivity((Activity) mContext);
	}

	private void initClick() {
		detailLy.setOnClickListener(this);
	}

	private void initData() {
		// Codes 8, 16 and 17 share the after-payment layout and differ only in the doubt texts.
		// Code 9 uses the before-payment layout.
		switch (type){
			case 8:
				updateManDoubtForAfter(type);
				break;

			case 9:
				updateManDoubtForBefore();
				break;

			case 16:
			case 17:
				updateManDoubtForAfter(type);
				break;
		}

		// The presenter is bound to the order before the comment view is shown.
		comment_ly.bindPresenter(mBorBOrderEntity);
		if (!((Object) comment_ly instanceof Dialog)) {
            comment_ly.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) comment_ly);
        }
	}


	/**
	 * 更新支付后疑义相关的界面
	 */
	private void updateManDoubtForAfter(int status) {
		
		// A positive corporateId replaces the paid label with a fixed corporate-settlement text.
		// Otherwise the layout's own label stays.
		if (mBorBOrderEntity.corporateId > 0) {
			tv_already_pay.setText("企业账户结算");
		}
		// Unlike the before-payment path, this shows getFloatAmount formatted by
		// MathUtils.digitConversion, not getPayAmount.
		redTextView(tv_should_pay, MathUtils.digitConversion(mBorBOrderEntity.getFloatAmount()),mContext.getResources().getString(R.string.pay_util));
		endTripListItemView.setData(mBorBOrderEntity.main_fee_data);

		doubt_after_ly.setVisibility(View.VISIBLE);
		doubt_before_ly.setVisibility(View.GONE);
		
		final OrderInfo.AbnormalResultBean result = mBorBOrderEntity.getAbnormal_result();
		// Example: status 16 hides the title and shows the before_handle_doubt tip with the submit
		// time. Status 8 does the same with the sys_doubt tip.
		switch (status){
			case 16:
				tv_doubt_title.setVisibility(View.GONE);
				tv_doubt_tip.setText(R.string.before_handle_doubt);
				if(result != null){
					tv_doubt_time.setText(result.getSubmit_time());
				}
				break;
			case 17:
				// With a null result, status 17 changes none of the title, tip or time views.
				if(result != null){
					tv_doubt_title.setVisibility(View.VISIBLE);
					tv_doubt_title.setText(result.getResult());
					tv_doubt_tip.setText(result.getDesc());
					tv_doubt_time.setText(result.getEnd_time());
				}
				break;
				
			case 8:
				tv_doubt_title.setVisibility(View.GONE);
				tv_doubt_tip.setText(R.string.sys_doubt);
				if(result != null){
					tv_doubt_time.setText(result.getSubmit_time());
				}
				break;
				
			default:
				break;
		}

		activityPositionListView.setData(mBorBOrderEntity.getActivityPositionDatas());
	}


	/**
	 * 更新缴款的界面
	 */
	private void updateManDoubtForBefore() {
		tv_already_pay.setText("需支付");
		redTextView(tv_should_pay, MathUtils.roundDown2PointStr(mBorBOrderEntity.getPayAmount()),mContext.getResources().getString(R.string.pay_util));
		endTripListItemView.setData(mBorBOrderEntity.main_fee_data);

		doubt_after_ly.setVisibility(View.GONE);
		doubt_before_ly.setVisibility(View.VISIBLE);
		// The before-payment layout gets null here rather than the order's activity positions.
		activityPositionListView.setData(null);
	}


	@Override
	public View getView() {
		return mView;
	}

	@Override
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		if (v.getId() == R.id.endtrip_order_detail_ly) {
			// Both events are logged before the cost details open. The second is sent only when
			// mContext is non-null.
			MobclickAgent.onEvent(mContext, "trip_end_costdetail");
			if (mContext != null) {
				Eganalytics.getStatisticalData(mContext, "FeeQuery", "RouteFinish", "RouteFinish_RouteFinish_FeeQuery_click", "RouteFinish", "click");
			}
			showCostDetails();
		}
	}
}
