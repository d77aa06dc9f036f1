/*
 * Customer-service screen whose three rows open a FAQ web page, a contact dialog or the feedback
 * screen, each tap first logging an analytics event. A LockScreenHelper is registered while the
 * views are set up and unregistered in onDestroy, so it stays registered for the activity's
 * lifetime.
 */
package com.zentafen.android.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.common.CommonWebViewActivity;
import com.zentafen.android.lockscreen.utils.LockScreenHelper;
import com.zentafen.android.view.CustomerServiceDialog;

public class LinkManActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Created on the first contact tap and reused for every later tap, so repeated taps show the
	 * same dialog.
	 */
	private CustomerServiceDialog serviceDialog;
	private LockScreenHelper lockScreenHelper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_linkman);
		initViews();
	}

	@Override
	protected void initViews() {
		titleText.setText("联系客服");
		leftImage.setImageResource(R.drawable.xml_btn_back_arrow_bg);
		leftImage.setVisibility(View.VISIBLE);
		leftImage.setOnClickListener(this);
		lockScreenHelper = new LockScreenHelper(this);
		lockScreenHelper.register();

		findViewById(R.id.tv_faq).setOnClickListener(this);
		findViewById(R.id.tv_contact_us).setOnClickListener(this);
		findViewById(R.id.tv_user_feedback).setOnClickListener(this);
	}

	@Override
	protected void initData() {

	}

	@Override
	public void onClick(View view) {
		NBSEventTrace.onClickEvent(view);
		// Only the FAQ case fills this bundle, passing the page address and title as extras under
		// "url" and "title".
		Bundle bundle = null;
		switch (view.getId()) {
		case R.id.tv_faq:
			MobclickAgent.onEvent(this, "service_FAQ");
			Intent webIntent = new Intent(this, CommonWebViewActivity.class);
			bundle = new Bundle();
			bundle.putString("url",
					"http://www.carservice.example/cms/page/2013/11/18172653.html");
			bundle.putString("title", "常见问题");
			webIntent.putExtras(bundle);
			startActivity(webIntent);
			break;

		case R.id.tv_contact_us:
			MobclickAgent.onEvent(this, "service_contact");
			if (serviceDialog == null) {
				serviceDialog = new CustomerServiceDialog(this, "10100000");
			}
			serviceDialog.show();
			break;

		case R.id.tv_user_feedback:
			MobclickAgent.onEvent(this, "service_userback");
			openFeedback();
			break;
		case R.id.image_left:
			finish();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// The null check covers a destroy in which initViews never created the helper.
		if (lockScreenHelper != null) {
			lockScreenHelper.unregister();
		}
		super.onDestroy();
	}

	private void openFeedback() {
		Intent intent = new Intent();
		intent.setClass(context, UserFeedBackActivity.class);
		startActivity(intent);
	}
}
