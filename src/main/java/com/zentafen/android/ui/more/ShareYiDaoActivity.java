/*
 * The text message path opens an smsto: composer with the share text as body and leaves sending to
 * the user. The Weibo path reads the stored token and shows a sign-in hint when it is empty.
 * Otherwise it posts the share text as a status update and reports success or the exception's
 * message.
 */
package com.zentafen.android.ui.more;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.weibo.net.Weibo;
import com.weibo.net.WeiboException;
import com.weibo.net.WeiboParameters;
import com.zentafen.android.R;
import com.zentafen.android.ui.BaseActivity;
import com.zentafen.android.utils.WeiBoUtil;

/**
 * Recommends the app to friends: by text message, or as a Weibo post with the saved Weibo token.
 * The "from" extra is 1 when the Weibo sign-in has just been granted; the post is then sent at once.
 */
public class ShareYiDaoActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * One text serves both paths: the SMS body and the Weibo status.
	 */
	private static final String SHARE_TEXT = "我正在用快行用车，随叫随到，推荐给你：http://download.example/download/app.php";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView and setFeatureInt after it; Android
		// throws if a feature is requested once content is set.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.more_share);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		initTitle();
		findViewById(R.id.share_sms).setOnClickListener(this);
		findViewById(R.id.share_weibo).setOnClickListener(this);
		// Any other value, or no extra (default 0), leaves the post to the Weibo button.
		if (getIntent().getIntExtra("from", 0) == 1) {
			shareToWeibo();
		}
	}

	@Override
	protected void initView() {
		mBtnBack.setVisibility(View.VISIBLE);
		mBtnBack.setBackgroundResource(R.drawable.xml_btn_back);
		mBtnBack.setOnClickListener(this);
		mBtnNext.setVisibility(View.GONE);
		mTvTitle.setText("推荐给好友");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.nav_back:
			finish();
			break;
		case R.id.share_sms:
			// ACTION_SENDTO with an empty smsto: address lets the messaging app ask for the
			// recipient.
			Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
			intent.putExtra("sms_body", SHARE_TEXT);
			startActivity(intent);
			break;
		case R.id.share_weibo:
			shareToWeibo();
			break;
		default:
			break;
		}
	}

	private void shareToWeibo() {
		String token = WeiBoUtil.getSharedPreferences(this, WeiBoUtil.key_fileName, WeiBoUtil.key_token);
		// Only an empty token stops here; any other stored value is sent as the access token.
		if ("".equals(token)) {
			showDialog("请先登录新浪微博");
			return;
		}
		WeiboParameters params = new WeiboParameters();
		params.add("access_token", token);
		params.add("status", SHARE_TEXT);
		try {
			// Success is reported only when request returns without a WeiboException; its return
			// value is not read.
			new Weibo().request(this, Weibo.SERVER + "statuses/update.json", params, "POST", token);
			displayMsg("分享成功");
		} catch (WeiboException e) {
			showDialog("分享失败：" + e.getMessage());
		}
	}
}
