/*
 * Shows an update prompt whose text and mode come from the launching intent; handleIntent reads
 * them and updateViews applies them, both on creation and when a new intent arrives. In mandatory
 * mode ("isMust" true) the secondary button opens the dialer and back does not close the screen;
 * otherwise the screen closes like a normal dialog. The update button finishes this screen and
 * opens UpdateDownloadActivity with the "http_url" extra.
 */
package com.zentafen.android.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zentafen.android.BaseActivity2;
import com.zentafen.android.R;

public class UpdateDialogActivity extends BaseActivity2 {

	private String downloadUrl;
	private TextView contentText;
	private Button updateButton;
	Button cancelButton;
	String content;
	boolean isMust;
	private boolean dismissable = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.update_dialog);
		contentText = (TextView) findViewById(R.id.tv_update_content);
		updateButton = (Button) findViewById(R.id.btn_update);
		cancelButton = (Button) findViewById(R.id.btn_cancle);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// For a mandatory update this button never closes the screen; it only opens the
				// dialer with a fixed number.
				if (isMust) {
					Uri uri = Uri.parse("tel:5550100");
					if (uri != null) {
						Intent it = new Intent();
						it.setAction(Intent.ACTION_DIAL);
						it.setData(uri);
						startActivity(it);
					}
				} else {
					finish();
				}
			}
		});
		handleIntent(getIntent());
		updateViews();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handleIntent(intent);
		updateViews();
	}

	private void handleIntent(Intent intent) {
		content = intent.getStringExtra("content");
		downloadUrl = intent.getStringExtra("http_url");
		isMust = intent.getBooleanExtra("isMust", false);
	}

	private void updateViews() {
		if (isMust) {
			cancelButton.setText("电话订车");
			dismissable = false;
		} else {
			cancelButton.setText("稍后再说");
			dismissable = true;
		}
		contentText.setText(content);
		updateButton.setText("马上升级");
		// The listener reads downloadUrl only when clicked, so after onNewIntent it passes on the
		// latest URL.
		updateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				Intent intent = new Intent();
				intent.putExtra("http_url", downloadUrl);
				intent.setClass(UpdateDialogActivity.this,
						UpdateDownloadActivity.class);
				UpdateDialogActivity.this.startActivity(intent);
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// For a mandatory update the activity is not finished and the super handler is
			// skipped, so back does not dismiss it; returning dismissable (false then) reports the
			// key as unhandled.
			if (!isMust) {
				finish();
			}
			return dismissable;
		}
		return super.onKeyDown(keyCode, event);
	}

}
