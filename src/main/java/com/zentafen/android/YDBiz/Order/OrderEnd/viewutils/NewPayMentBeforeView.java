/*
 * Builds the pre-payment end-of-trip panel: the constructor inflates a layout, binds its views,
 * attaches the click listener to the detail row, then fills the payable amount and fee list from
 * the order handed to the superclass. While filling, it may show a one-button dialog with the
 * order's pay-failure text. That dialog is skipped when EndTripMianmiShareUtils already holds the
 * order id, and the id is added only after the dialog is shown.
 */
package com.zentafen.android.YDBiz.Order.OrderEnd.viewutils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.R;
import com.zentafen.android.commonutils.UiUtils.dialog.YCCommonSingleDialog;
import com.zentafen.android.commonutils.Utils.MathUtils;

public class NewPayMentBeforeView extends ATripEndView implements View.OnClickListener  {
	//付款前界面

	private LayoutInflater mInflater;
	private LinearLayout detailLy;
	private EndTripListItemView endTripListItemView;

	private TextView tv_should_pay;
	private View mView;

	/**
	 * createView runs only after super(...) returns, because it reads mContext and
	 * mBorBOrderEntity.
	 */
	public NewPayMentBeforeView(Context mContext, OrderInfo mOrderEntity) {
		super(mContext ,mOrderEntity);
		createView();
	}

	@Override
	public void createView() {
		mInflater = LayoutInflater.from(mContext);
		mView = mInflater.inflate(R.layout.payment_before_view_new, null);
		initView(mView);
		initClick();
		initData();
	}
	private void initView(View mContentView) {
		tv_should_pay = (TextView) mContentView.findViewById(R.id.tv_should_pay);
		detailLy = (LinearLayout) mContentView.findViewById(R.id.endtrip_order_detail_ly);
		endTripListItemView = (EndTripListItemView) mContentView.findViewById(R.id.endtrip_order_content_list);
	}

	private void initClick() {
		detailLy.setOnClickListener(this);
	}


	private void initData() {

		// The amount string comes from MathUtils.roundDown2PointStr, and the pay_util resource
		// string is passed alongside it as the unit.
		redTextView(tv_should_pay, MathUtils.roundDown2PointStr(mBorBOrderEntity.getPayAmount()),mContext.getResources().getString(R.string.pay_util));
		endTripListItemView.setData(mBorBOrderEntity.main_fee_data);

		showMmPayFailedDialog(mBorBOrderEntity.serviceOrderId, mBorBOrderEntity.nspay_fail_desc);

	}

	@Override
	public View getView() {
		return mView;
	}

	@Override
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		if (v.getId() == R.id.endtrip_order_detail_ly) {
			showCostDetails();
		}
	}

	private void showMmPayFailedDialog(String orderId , String hint) {

		// TextUtils.isEmpty is true for both null and "", so orders without failure text never
		// reach the dialog.
		if (TextUtils.isEmpty(hint)) {
			return;
		}
        if (EndTripMianmiShareUtils.getInstance().has(orderId)) {
            return;
        }

		// The dialog needs a live Activity. The id is recorded only inside this branch, so a
		// skipped show leaves the order eligible on a later attempt.
		if (mContext != null && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
			YCCommonSingleDialog dialog = new YCCommonSingleDialog();
			dialog.show(mContext,"",hint,mContext.getString(R.string.txt_btn_dialog_ikonw),new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
				}
			});

            EndTripMianmiShareUtils.getInstance().add(orderId);
		}
	}
}
