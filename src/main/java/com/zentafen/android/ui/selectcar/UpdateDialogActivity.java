/*
 * Shows an update prompt in a title-less, shrunken window and sends the user to a download page or
 * a phone line. The mode comes from the must_update extra, is read once in onCreate and is kept in
 * must_update. That field then steers the button handlers, the back key and onDestroy. With 0 the
 * prompt is optional, and the update button, the cancel button and the back key each finish it.
 * Any other value keeps the prompt open after the link is opened, turns cancel into a call,
 * ignores back, and broadcasts an action on teardown.
 */
package com.zentafen.android.ui.selectcar;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.ui.BaseActivity;
import com.zentafen.android.utils.Logger;

public class UpdateDialogActivity extends BaseActivity {

	/**
	 * 0 means the update is optional and any other value means it is forced; it stays 0 when the
	 * intent carries no such extra.
	 */
	private int must_update = 0;
	private TextView version_name;
	private TextView update_content;
	private Button btn_cancle;
	private Button btn_update;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before setContentView, because window features cannot be requested once content
		// is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.update_dialog);

		WindowManager m = getWindowManager();
		Display d = m.getDefaultDisplay();
		WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
		// Sizes the window from the display: a 1080x1920 display gives a window 972 wide and 864
		// high.
		p.height = (int) (d.getHeight() * 0.45);
		p.width = (int) (d.getWidth() * 0.9);
		getWindow().setAttributes(p);

		Intent intent = getIntent();
		String upgrade_text = intent.getStringExtra("upgrade_text");
		must_update = intent.getIntExtra("must_update", 0);
		version_name = (TextView) findViewById(R.id.tv_version_name);
		update_content = (TextView) findViewById(R.id.tv_update_content);
		update_content.setText(upgrade_text);
		btn_cancle = (Button) findViewById(R.id.btn_cancle);
		btn_update = (Button) findViewById(R.id.btn_update);
		if (must_update == 0) {
			version_name.setText("示例出行有新版本，是否需要更新？");
			btn_cancle.setText("取消");
		} else {
			version_name.setText("为了给您提供更好的服务，请更新到最新版本!");
			btn_cancle.setText("电话订车");
		}

		// Opens the download page in whatever handles ACTION_VIEW; the prompt closes afterwards
		// only in optional mode.
		btn_update.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Uri uri = Uri
						.parse("http://download.example/download/app.php");
				Logger.d("UpdateDialogActivity",
						"http://download.example/download/app.php");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
				if (must_update == 0) {
					finish();
				}
			}
		});

		btn_cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// In forced mode this button places a call through ACTION_CALL instead of closing,
				// so the prompt stays up.
				if (must_update != 0) {
					Intent intentTel = new Intent(Intent.ACTION_CALL,
							Uri.parse("tel:400-000-0000"));
					startActivity(intentTel);
				} else {
					finish();
				}

			}
		});

	}
	
	/**
	 * Left empty; all view setup happens in onCreate.
	 */
	@Override
	protected void initView() {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Returning false without calling super swallows back in forced mode. Otherwise finish
			// runs and control falls through to the default handling.
			if (must_update != 0)
				return false;
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only a forced prompt announces its teardown, through this action broadcast to any
		// registered receiver.
		if (must_update != 0) {
			Intent intent = new Intent();
			intent.setAction("com.zentafen.android.update");
			sendBroadcast(intent);
		}

	}

}
