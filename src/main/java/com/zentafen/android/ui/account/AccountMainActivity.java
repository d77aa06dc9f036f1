/*
 * onCreate binds the four text fields and routes six rows to onClick. initView sets the title and
 * starts a CommonService request for the user's data, with this activity as callback.
 * onCommonSuccess parses the answer into a PassengerInfoEntity and fills name, phone, balance and
 * coupon count, while onCommonFail shows the message.
 */
package com.zentafen.android.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.model.PassengerInfoEntity;
import com.zentafen.android.net.service.CommonService;
import com.zentafen.android.ui.BaseActivity;
import com.zentafen.android.utils.CommonUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The account tab of HomeActivity: the user's name, phone, balance and coupons from the server, and
 * the account's pages (info, credit card, coupons, common addresses and contacts). Logging out
 * clears the user's data and tells the order tab.
 */
public class AccountMainActivity extends BaseActivity implements View.OnClickListener,
		CommonService.CommonCallback {

	/**
	 * Filled only by onCommonSuccess; until the answer arrives they keep the layout's text.
	 */
	private TextView mTvName, mTvPhone, mTvBalance, mTvCoupon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initParentTitle();
		setContentView(R.layout.account_main);
		mTvName = (TextView) findViewById(R.id.account_name);
		mTvPhone = (TextView) findViewById(R.id.account_phone);
		mTvBalance = (TextView) findViewById(R.id.account_balance);
		mTvCoupon = (TextView) findViewById(R.id.account_coupon_count);
		findViewById(R.id.account_info).setOnClickListener(this);
		findViewById(R.id.account_card).setOnClickListener(this);
		findViewById(R.id.account_coupon).setOnClickListener(this);
		findViewById(R.id.account_address).setOnClickListener(this);
		findViewById(R.id.account_contact).setOnClickListener(this);
		findViewById(R.id.account_logout).setOnClickListener(this);
	}

	@Override
	protected void initView() {
		mTvTitle.setText("我的快行");
		mBtnBack.setVisibility(View.GONE);
		mBtnNext.setVisibility(View.GONE);
		Map<String, Object> params = new HashMap<String, Object>();
		// The request carries only the user id, put as an Object because the parameter map holds
		// objects.
		params.put("user_id", ZentafenApplication.getApplication().getUserId_2());
		CommonService service = new CommonService(this, this);
		service.setRequestParams("http://open.ridehail.example/user", params);
		// start sends the request; the answer comes back to this activity through onCommonSuccess
		// or onCommonFail.
		service.start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.account_info:
			startActivity(EditAccountInfoActivity.class, null);
			break;
		case R.id.account_card:
			startActivity(CCardInfoActivity.class, null);
			break;
		case R.id.account_coupon:
			startActivity(CouponActivity.class, null);
			break;
		case R.id.account_address:
			startActivity(CommonAddressActivity.class, null);
			break;
		case R.id.account_contact:
			startActivity(CommonContactActivity.class, null);
			break;
		case R.id.account_logout:
			// The user's data is cleared before the broadcast, so receivers of the logout action
			// run after the clearing.
			ZentafenApplication.getApplication().clearUserData(true);
			sendBroadcast(new Intent("com.zentafen.android.user.logout"));
			// Checks the R.id.edaocome button in the parent's tools group, which switches the
			// shown tab away from this one.
			parent.tools.check(R.id.edaocome);
			break;
		default:
			break;
		}
	}

	@Override
	public void onCommonSuccess(JSONObject obj) {
		PassengerInfoEntity passenger = PassengerInfoEntity.parsePassengerInfo(obj);
		mTvName.setText(passenger.getName());
		mTvPhone.setText(passenger.getCellphone());
		// Balance goes through CommonUtil.formatDouble and coupons through String.valueOf; setText
		// with a raw int would be read as a resource id.
		mTvBalance.setText(CommonUtil.formatDouble(passenger.getAmount()));
		mTvCoupon.setText(String.valueOf(passenger.getCoupon_count()));
	}

	@Override
	public void onCommonFail(String message) {
		// On failure only the message is shown; the fields keep whatever they held.
		displayMsg(message);
	}
}
