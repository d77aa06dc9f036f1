/*
 * Shows the page named by the "url" extra in a WebView with UTF-8 as the default encoding and the
 * largest text size. The custom title bar shows only the back button, which finishes the activity.
 * A missing or empty url logs an error and finishes before any layout is set.
 */
package com.zentafen.android.ui.more;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zentafen.android.R;
import com.zentafen.android.ui.BaseActivity;
import com.zentafen.android.utils.Logger;

/**
 * 显示网络信息的界面.
 */
public class NetActivity extends BaseActivity implements View.OnClickListener{

	private static final String TAG = NetActivity.class.getSimpleName();
	
	private WebView mContent;
	private String title;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		String url = this.getIntent().getStringExtra("url");
		title = this.getIntent().getStringExtra("title");
		
		// Returning right after finish() skips the title feature and the layout, so nothing is
		// built for a page that cannot be loaded.
		if(url == null || "".equals(url)){
			Logger.e(TAG, "url is null.");
			finish();
			return;
		}
		// The custom title feature is requested before setContentView and set after it, the order
		// the window requires.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.more_net);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		
		initTitle();
		
		mContent = (WebView) findViewById(R.id.content);
		
		mContent.getSettings().setDefaultTextEncodingName("UTF-8");
		mContent.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
		mContent.loadUrl(url);
	}
	
	
	/* (non-Javadoc)
	 * @see com.zentafen.android.ui.BaseActivity#initView()
	 */
	@Override
	protected void initView() {
		mBtnBack.setVisibility(View.VISIBLE);
		mBtnNext.setVisibility(View.GONE);
		mBtnNext.setText(title);
	}
	
	
	// 点击事件回调函数
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.nav_back:
			finish();
			break;
		}
	}
}
