/*
 * Asks the user, during order creation, to bind a credit card, and reports the outcome to the
 * caller through the activity result. The right button skips with RESULT_OK, and back closes
 * without a result. The add button opens CreditAddSecondActivity for a result, and only RESULT_OK
 * from that request makes this screen return RESULT_OK too. The checkbox stores a preference, and
 * initView builds a coupon tip from the current user's counts.
 */
package com.zentafen.android.my.credit;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.constant.IntentKeys;
import com.zentafen.android.utils.CreditCardPromptUtils;

public class OrderToAddCreditCardActivity extends BaseActivity implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	/**
	 * Tags the add-card request so that onActivityResult forwards only its own RESULT_OK.
	 */
	private int requestCode = 255;
	public static String sourceExtraKey = "source_from_order_to_add_credit_card_activity";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_order_to_add_credit);
		initView();
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {

		titleView.setText("验证信用卡提示");

		leftImage.setImageResource(R.drawable.xml_btn_back_arrow_bg);
		leftImage.setVisibility(View.VISIBLE);
		leftImage.setOnClickListener(this);

		rightButton.setText("跳过");
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setOnClickListener(this);

		((CheckBox) findViewById(R.id.cb_next_time_action))
				.setOnCheckedChangeListener(this);
		findViewById(R.id.btn_add_credit_card).setOnClickListener(this);

		TextView mTvCouponTip = (TextView) findViewById(R.id.tv_coupon_tip);
		SpannableString span = null;
		// There are three cases. No coupons with amount "0" hides the tip. A count with amount "0"
		// shows only the count. Anything else shows both count and amount, even when the count is
		// 0.
		if (BusinessMyEntity.getUserInfo().coupon_cnt == 0
				&& "0".equals(BusinessMyEntity.getUserInfo().coupon_amount)) {
			mTvCouponTip.setVisibility(View.GONE);
		} else if (BusinessMyEntity.getUserInfo().coupon_cnt != 0
				&& "0".equals(BusinessMyEntity.getUserInfo().coupon_amount)) {
			String tipTxt = "您共有" + BusinessMyEntity.getUserInfo().coupon_cnt
					+ "张优惠券";
			span = new SpannableString(tipTxt);
			// Index 3 is just past "您共有", so the span colours the count, for example "2" in
			// "您共有2张优惠券".
			span.setSpan(new ForegroundColorSpan(Color.parseColor("#ec4949")),3,tipTxt.indexOf("张优惠券"),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		} else {
			String tipTxt = "您共有" + BusinessMyEntity.getUserInfo().coupon_cnt
					+ "张优惠券，累计可节省"
					+ BusinessMyEntity.getUserInfo().coupon_amount
					+ "元";

			span = new SpannableString(tipTxt);
			span.setSpan(new ForegroundColorSpan(Color.parseColor("#ec4949")),3,tipTxt.indexOf("张优惠券，累计可节省"),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

			// The marker text is 10 characters long, so adding 10 lands on the amount. For count 2
			// and amount "15" the spans cover indices 3–4 and 14–16, colouring "2" and "15".
			span.setSpan(new ForegroundColorSpan(Color.parseColor("#ec4949")),tipTxt.indexOf("张优惠券，累计可节省") + 10, tipTxt.indexOf("元"),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		}

		mTvCouponTip.setText(span);

	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
		case R.id.button_right:
			setResult(RESULT_OK);

			finish();
			break;

		case R.id.image_left:
			finish();
			break;
		case R.id.btn_add_credit_card:

			com.umeng.analytics.MobclickAgent.onEvent(ZentafenApplication.getAppContext(), "book_credit");
			Intent bindCreditIt = new Intent(OrderToAddCreditCardActivity.this,
					CreditAddSecondActivity.class);
			bindCreditIt.putExtra(IntentKeys.EXTRA_TYPE, 1);

			startActivityForResult(bindCreditIt, requestCode);

			break;
		}

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		// The stored flag is the inverse of the checkbox, so ticking the box saves false under
		// show_bind_credit_card_when_create_order.
		CreditCardPromptUtils.putBoolean(this,
				"show_bind_credit_card_when_create_order",
				"show_bind_credit_card_when_create_order", !isChecked);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == this.requestCode && resultCode == RESULT_OK) {

			setResult(RESULT_OK);
			finish();
		}

	}
}
