/*
 * Lets the user edit a prefilled text and post it, with a picture, as a Weibo status. onCreate
 * runs initViews, which copies the "weibo_content" extra into the editor, and then initData, which
 * fills the image view from a URL extra, a resource-id extra or the share_logo drawable. The send
 * button reads the stored OAuth token, builds a StatusesAPI and uploads the text with the bitmap
 * the image view holds; ShareWeiboRequestListener receives the result. Cancelling through the left
 * button or the back key reports onShareResult(2, 1) to ShareManager before finishing.
 */
package com.zentafen.android.my;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.my.share.ShareManager;
import com.zentafen.android.utils.LoadingDialogUtil;

/**
 * 分享到微博界面
 */
public class ShareWeiboActivity extends BaseActivity implements View.OnClickListener {
	protected static final String TAG = ShareWeiboActivity.class
			.getSimpleName();
	ImageView imageView;
	EditText editText;
	String weiboContent;
	com.sina.weibo.sdk.openapi.legacy.StatusesAPI shareApi;
	com.sina.weibo.sdk.auth.Oauth2AccessToken weiboApi;
	//微博分享图片
	DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.showStubImage(R.drawable.share_logo)
			.showImageForEmptyUri(R.drawable.share_logo)
			.showImageOnFail(R.drawable.share_logo).build();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_activity);

		initViews();
		initData();
	}

	@Override
	protected void initViews() {

		titleText.setText("转发到微博");
		leftButton.setText("取消");
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(this);

		rightButton.setText("发送");
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setOnClickListener(this);
		editText = (EditText) findViewById(R.id.edit);
		imageView = (ImageView) findViewById(R.id.image);

		weiboContent = getIntent().getStringExtra("weibo_content");
		if (!TextUtils.isEmpty(weiboContent)) {
			editText.setText(weiboContent);
			// Moves the cursor to the end of the prefilled text, so typing adds to it.
			editText.setSelection(editText.getText().toString().length());
		}
	}

	/**
	 * 加载分享图片
	 */
	@Override
	protected void initData() {
		int resId = getIntent().getIntExtra("weibo_image_id", -1);

		// A non-empty URL extra wins over any resource id; both null and the empty string fall
		// through to the local bitmaps.
		if (getIntent().getStringExtra("weibo_image_url") != null
				&& !("").equals(getIntent().getStringExtra(
						"weibo_image_url"))) {
			ImageLoader.getInstance().displayImage(
					getIntent().getStringExtra("weibo_image_url"),
					imageView, displayOptions);
		} else {
			// -1 is the default returned when no "weibo_image_id" extra was passed, and in that
			// case the logo is decoded instead.
			if (-1 != resId) {
				imageView.setImageBitmap(NBSBitmapFactoryInstrumentation
						.decodeResource(getResources(), resId));
			} else {
				imageView.setImageBitmap(NBSBitmapFactoryInstrumentation
						.decodeResource(getResources(),
								R.drawable.share_logo));
			}
		}
	}

	@Override
	public void onClick(final View view) {
		NBSEventTrace.onClickEvent(view);
		switch (view.getId()) {
		case R.id.button_right:
			shareWeibo();
			break;

		case R.id.button_left:
			ShareManager.getInstance().onShareResult(2, 1);
			finish();
			break;

		default:
			break;
		}
	}

	/**
	 * 分享到微博
	 */
	private void shareWeibo() {
		LoadingDialogUtil.show(this, "发送中...");

		weiboApi = com.sina.weibo.sdk.auth.AccessTokenKeeper.readAccessToken(this);
		shareApi = new com.sina.weibo.sdk.openapi.legacy.StatusesAPI(this, "YOUR_WEIBO_APP_KEY",
				weiboApi);
		ShareWeiboRequestListener mShareListener = new ShareWeiboRequestListener(this);
		// If the user clears the editor, or leaves only spaces, the original extra is posted
		// instead.
		String text = editText.getText().toString().trim();
		if (TextUtils.isEmpty(text)) {
			text = getIntent().getStringExtra("weibo_content");
		}

		// Uploads the picture currently on screen, so an image loaded from the URL is sent as it
		// was loaded; with no drawable set, the logo is decoded again.
		BitmapDrawable bmpDrawable = ((BitmapDrawable) imageView.getDrawable());
		Bitmap bitmap = null;
		if (bmpDrawable != null) {
			bitmap = bmpDrawable.getBitmap();
		} else {
			bitmap = NBSBitmapFactoryInstrumentation.decodeResource(
					getResources(), R.drawable.share_logo);
		}
		shareApi.upload(text, bitmap, null, null, mShareListener);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first key-down of a press is handled, so holding back does not report the
		// result more than once.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			ShareManager.getInstance().onShareResult(2, 1);
			this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
