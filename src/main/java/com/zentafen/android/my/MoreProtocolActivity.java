/*
 * Lists the user agreements. Tapping a row opens CommonWebViewActivity with that agreement's title
 * and page address, and the back arrow closes the screen.
 */
package com.zentafen.android.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.common.CommonWebViewActivity;

public class MoreProtocolActivity extends BaseActivity implements View.OnClickListener{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_protocol);
		initViews();
	}

	@Override
	protected void initViews() {
		titleText.setText("用户协议");
		leftImage.setImageResource(R.drawable.xml_btn_back_arrow_bg);
		leftImage.setVisibility(View.VISIBLE);
		leftImage.setOnClickListener(this);
		
		findViewById(R.id.ll_more_pro_first).setOnClickListener(this);
		findViewById(R.id.ll_more_pro_second).setOnClickListener(this);
		findViewById(R.id.ll_more_pro_third).setOnClickListener(this);
		findViewById(R.id.vg_test_drive).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		
	}

	@Override
	public void onClick(View view) {
		NBSEventTrace.onClickEvent(view);
		// Every agreement row goes through openProtocol, so the web view screen gets the same
		// extras whichever row was tapped.
		switch(view.getId()){
		case R.id.ll_more_pro_first:
			openProtocol("会员注册协议", "http://www.carservice.example/cms/page/2013/11/18173142.html ");
			break;
		case R.id.ll_more_pro_second:
			openProtocol("用车服务协议", "http://www.carservice.example/cms/page/2013/11/18173549.html ");
			break;
		case R.id.vg_test_drive:
			openProtocol("试驾业务服务协议", "http://www.carservice.example/app/scsjyydlfwxy.html");
			break;
		case R.id.ll_more_pro_third:
			openProtocol("支付授权协议", "http://www.carservice.example/cms/page/2013/11/18174612.html");
			break;
		case R.id.image_left:
			finish();
			break;
		}
	}
	/**
	 * Puts the title and address into one Bundle under "title" and "url", the same keys
	 * LinkManActivity uses for its FAQ page, then starts the web view screen.
	 */
	private void openProtocol(String title, String url) {
		Intent intent = new Intent(MoreProtocolActivity.this, CommonWebViewActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("title", title);
		bundle.putString("url", url);
		intent.putExtras(bundle);
		startActivity(intent);
	}
}
