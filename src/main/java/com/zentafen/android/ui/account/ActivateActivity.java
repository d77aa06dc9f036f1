/*
 * Shows a screen for entering an activation code for the phone number passed in the "phone" extra.
 * If that extra is missing or empty, a message is shown and the activity closes before any layout
 * is set. Otherwise it builds the custom title layout and puts the number into the alert text.
 * Tapping the activate button or the title bar's next button sends the entered code through a
 * CommonService request, and any failure message is shown to the user.
 */
package com.zentafen.android.ui.account;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.net.service.CommonService;
import com.zentafen.android.ui.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ActivateActivity extends BaseActivity implements View.OnClickListener, CommonService.CommonCallback {
	private final static String TAG = ActivateActivity.class.getSimpleName();
	
	private Button mBtnActivate;
	private TextView mTvAlert;
	private EditText mEtCode;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// An absent or empty phone extra ends the activity here, so in that case none of the view
		// fields below are assigned.
		String  mobile = this.getIntent().getStringExtra("phone");
		if (mobile == null || "".equals(mobile)) {
			displayMsg("手机号不能为空");
			finish();
		} else {
			// requestWindowFeature must be called before setContentView, and setFeatureInt after
			// it, for the custom title layout to apply.
			requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
			this.setContentView(R.layout.account_activate);
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
			initTitle();
			
			mTvAlert = (TextView) this.findViewById(R.id.alert);
			// The phone number fills the format argument of the alert string resource.
			mTvAlert.setText(this.getString(R.string.text_account_activate_alert, mobile));
			
			mEtCode = (EditText) this.findViewById(R.id.authcode);
			
			mBtnActivate = (Button) this.findViewById(R.id.activate);
			mBtnActivate.setOnClickListener(this);
		}
	}

	/**
	 * Configures the title bar views inherited from BaseActivity: back and next are both shown,
	 * and next is relabelled to trigger activation.
	 */
	@Override
	protected void initView() {
		mBtnBack.setVisibility(View.VISIBLE);
		mBtnBack.setOnClickListener(this);
		mBtnNext.setVisibility(View.VISIBLE);
		mBtnNext.setOnClickListener(this);
		mBtnNext.setText(" 激活 ");
		mTvTitle.setText("注册示例出行网");
	}

	@Override
	public void onClick(View view) {
		// The activate button and the title next button lead to the same request; the next button
		// is matched by reference in default because its id has no case of its own.
		switch (view.getId()) {
		case R.id.nav_back:
			finish();
			break;
		case R.id.activate:
		    activate();
		    break;
		default:
			if (view == mBtnNext) {
				activate();
			}
			break;
		}
	}
	
	/**
	 * Sends the text exactly as typed, including an empty string, through a new CommonService with
	 * this activity passed for both arguments.
	 */
	private void activate() {
		String code = mEtCode.getText().toString();
		
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("", code);
		CommonService commonService = new CommonService(this, this);
		commonService.setRequestParams("http://www.rideapp.example/i/app/about.php", params);
		commonService.setShowMessage(R.string.hello);
		commonService.start();
	}

	@Override
	public void onCommonSuccess(JSONObject jsonObject) {
		
	}

	@Override
	public void onCommonFail(String message) {
		// The failure message is shown unchanged.
		displayMsg(message);
	}
}
