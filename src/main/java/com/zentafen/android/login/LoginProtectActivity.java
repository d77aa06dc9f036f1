/*
 * Shows the phone number passed in the launching intent and, when the verify button is pressed
 * with a network available, posts that number with type "login" to the send-code endpoint while a
 * loading dialog is up. The request's callback is built with this activity. goToSecondActivity
 * reuses the launching intent to open LoginProtectActivitySecond and finishes this screen. Leaving
 * through the back arrow or the back key blanks the stored access token and user id.
 */
package com.zentafen.android.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.net.http.HttpRequestTask;
import com.zentafen.android.utils.LoadingDialogUtil;
import com.zentafen.android.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class LoginProtectActivity extends BaseActivity implements View.OnClickListener {
	private Button verifyButton;
	private TextView tipText;
	private String phoneNumber;
	private final int firstCode = 0x001;

	private final int secondCode = 0x002;

	@Override
	protected void initViews() {
	}

	@Override
	protected void initData() {

	}

	public LoginProtectActivity() {
		handler = new LoginProtectHandler(this);
	}

	Handler handler;

	final void goToSecondActivity() {
		// Reusing the launching intent keeps every extra it already carries; a fresh intent is
		// built only when none exists.
		Intent intent = getIntent();
		if (intent == null) {
			intent = new Intent(this, LoginProtectActivitySecond.class);
		} else {
			intent.setClass(this, LoginProtectActivitySecond.class);
		}
		intent.putExtra("phoaneNumber", phoneNumber);
		startActivity(intent);
		// Finishing removes this screen from the back stack, so going back from the second screen
		// does not land here.
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_protect_activity);
		phoneNumber = getIntent().getStringExtra("phoneNumber");
		tipText = (TextView) findViewById(R.id.tv_tip_one);
		tipText.setText("您的手机号:" + phoneNumber);
		verifyButton = (Button) findViewById(R.id.btn_verify);
		verifyButton.setOnClickListener(this);

		titleText.setText("账号保护");
		backButton.setImageResource(R.drawable.xml_btn_back_arrow_bg);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		NBSEventTrace.onClickEvent(view);
		switch (view.getId()) {
		case R.id.btn_verify:
			// Connectivity is checked before the loading dialog appears, so no dialog is left open
			// for a request that is never sent.
			if (!NetworkUtils.isNetworkAvailable(this)) {
				Toast.makeText(this, getString(R.string.net_error), Toast.LENGTH_LONG).show();
				return;
			}
			LoadingDialogUtil.show(this, "正在获取验证码");
			requestVoiceCode(phoneNumber);
			break;
		case R.id.image_left:
			clearLoginInfo();
			finish();
			break;
		}
	}

	private void clearLoginInfo() {
		// Both values are set to empty strings on the application-wide user info object, which the
		// second screen clears in the same way.
		ZentafenApplication.getInstance().getUserInfo().setAccessToken("");
		ZentafenApplication.getInstance().getUserInfo().setUserId("");
	}

	@Override
	public void onBackPressed() {
		finish();
		clearLoginInfo();
	}

	private void requestVoiceCode(String number) {
		LoadingDialogUtil.show(LoginProtectActivity.this, "正在获取验证码");
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		params.add(new BasicNameValuePair("cellphone", number));

		params.add(new BasicNameValuePair("type", "login"));
		
		// The callback is given this activity so it can act on the screen once the reply arrives.
		HttpRequestTask task = new HttpRequestTask(this, new VoiceRequestCallback(
				LoginProtectActivity.this));
		task.setRequest(ApiUrls.URL_SEND_CODE, params);
		task.start();
	}
}
