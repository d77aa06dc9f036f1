/*
 * Shows a list layout under the custom title bar, titled for frequent contacts. Back and next
 * buttons are both shown and share one listener, in which back finishes the activity. The ListView
 * is only looked up here.
 */
package com.zentafen.android.ui.account;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import com.zentafen.android.R;
import com.zentafen.android.ui.BaseActivity;

/**
 * 常用联系人
 *
 */
public class CommonContactActivity extends BaseActivity implements View.OnClickListener {
	@SuppressWarnings("unused")
	private final static String TAG = CommonContactActivity.class.getSimpleName();
	
	private ListView mListView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// requestWindowFeature must come before setContentView and setFeatureInt after it for the
		// custom title to apply.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		this.setContentView(R.layout.listview);
		
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		
		initTitle();
		
		mListView = (ListView) this.findViewById(R.id.list);
	}

	@Override
	protected void initView() {
		mBtnBack.setVisibility(View.VISIBLE);
		mBtnBack.setOnClickListener(this);
		mBtnNext.setVisibility(View.VISIBLE);
		mBtnNext.setOnClickListener(this);
		mTvTitle.setText("常用联系人");
	}

	/**
	 * Only the back id has a case; other clicks fall through without effect.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.nav_back:
			finish();
			break;
		
		default:
			break;
		}
	}
}
