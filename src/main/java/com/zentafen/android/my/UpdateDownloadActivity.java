/*
 * Downloads the update package to a fresh local file and then starts installing it, showing the
 * percent and sizes as it goes. onCreate prepares the target file first, and only when that yields
 * a path are the views built and a FileDownloader started with this activity as its listener. The
 * progress and completion callbacks update the bar and info text, and completion turns the cancel
 * button into an install button through a Boolean tag. Cancelling or a failure hands control back
 * to UpdateDialogActivity with the same content and isMust values and finishes this screen.
 */
package com.zentafen.android.my;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity2;
import com.zentafen.android.R;
import com.zentafen.android.config.ServerConfig;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.FileDownloader;
import com.zentafen.android.utils.PreferenceUtils;
import com.zentafen.android.utils.ToastUtil;

import java.io.File;
import java.io.IOException;

public class UpdateDownloadActivity extends BaseActivity2 implements
		View.OnClickListener, FileDownloader.DownloadListener {
	private String downloadUrl;
	private FileDownloader downloader;
	private String apkPath;
	private ProgressBar progressBar;
	private Button cancelButton;
	private TextView infoText;
	private Button phoneOrderButton;
	/**
	 * Copied from the intent and handed back to UpdateDialogActivity when the download is
	 * abandoned, so the dialog returns in the same mode.
	 */
	private boolean isMust = false;
	private String content;
	/**
	 * Set when the user cancels, so a failure callback after that shows no error and opens no
	 * second dialog.
	 */
	private boolean cancelled = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.update_download_pkg);
		if (!prepareApkFile()) {
			ToastUtil.show(getString(R.string.update_create_file_failed));
			finish();
		} else {
			initViews();
			startDownload();
		}
	}

	private boolean prepareApkFile() {
		content = getIntent().getStringExtra("content");
        isMust = getIntent().getBooleanExtra("isMust", false);
		downloadUrl = ServerConfig.BASE_URL + "/download/app.php";
		File apkFile = PreferenceUtils.getFile(this, CommonUtils.isSdcardAvailable(),
				"update", "update.apk");
		try {
			// Any package left by an earlier run is deleted, so the download starts from an empty
			// file. If creating the file throws, apkPath stays null and the method returns false,
			// which makes onCreate show a toast and finish.
			if (apkFile.exists()) {
				apkFile.delete();
			}
			apkFile.createNewFile();
			apkPath = apkFile.getAbsolutePath();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return !TextUtils.isEmpty(apkPath);
	}

	private void initViews() {
		progressBar = (ProgressBar) findViewById(R.id.download_progress);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		// The tag keyed by the button's own id records whether the download has finished: false
		// means the button cancels, true means it installs.
		cancelButton.setTag(R.id.btn_cancel, new Boolean(false));
		cancelButton.setOnClickListener(this);
		phoneOrderButton = (Button) findViewById(R.id.btn_phone_order);
		phoneOrderButton.setOnClickListener(this);
		infoText = (TextView) findViewById(R.id.download_info);
		infoText.setText(buildInfoText(0, 0f, 0f));
	}

	private void startDownload() {
		downloader = new FileDownloader(true);
		downloader.setUrl(downloadUrl);
		downloader.setSavePath(apkPath);
		downloader.setListener(this);
		downloader.prepare();
		downloader.start();
	}

	private void cancelDownload() {
		downloader.cancel();
	}

	private void dialPhone() {
		// 拨号：激活系统的拨号组件
		Intent intent; // 意图对象：动作 + 数据
		try {
			intent = new Intent();
			intent.setAction(Intent.ACTION_DIAL); // 设置动作
			Uri data = Uri.parse("tel:" + "5550100"); // 设置数据
			intent.setData(data);
			startActivity(intent); // 激活Activity组件
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
		case R.id.btn_cancel:
			if ((Boolean) cancelButton.getTag(R.id.btn_cancel)) {
				CommonUtils.installApk(this, apkPath);
			} else {
				cancelled = true;
				cancelDownload();
				openUpdateDialog(this, downloadUrl, content, isMust);
			}
			break;
		case R.id.btn_phone_order:
			dialPhone();
			break;
		default:
			break;
		}
	}
	
	private void openUpdateDialog(Context context, String downloadUrl,
			String content, boolean isMust) {
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("content", content);
		intent.putExtra("isMust", isMust);
		intent.setClass(context, UpdateDialogActivity.class);
		context.startActivity(intent);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed, so the only ways off this screen are the buttons or the
		// download callbacks.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onProgress(float progress) {
		// The float is truncated, so 99.9 shows as 99 until completion sets 100.
		updateProgress((int) progress);
	}

	@Override
	public void onDownloadComplete() {
		updateProgress(100);
		cancelButton.setTag(R.id.btn_cancel, new Boolean(true));
		cancelButton.setText("安装");
		// Installation starts right away, and the relabelled button lets the user start it again
		// later.
		CommonUtils.installApk(this, apkPath);
	}

	private void updateProgress(int progress) {
		progressBar.setProgress(progress);
		// The sizes come from the downloader's own counters, so this can only run after
		// startDownload has created it.
		float total = CommonUtils.toMegabytes(downloader.getTotalSize());
		float downloaded = CommonUtils.toMegabytes(downloader.getDownloadedSize());
		infoText.setText(buildInfoText(progress, total, downloaded));
	}

	private SpannableString buildInfoText(int percent, float total,
			float downloaded) {
		String info = String.format(getString(R.string.update_download_info),
				percent, downloaded, total);
		SpannableString spannable = new SpannableString(info);
		ForegroundColorSpan color = new ForegroundColorSpan(getResources()
				.getColor(R.color.cor_888888));
		// The colour span starts after the digits of the percent plus five more characters, so
		// only that leading part keeps the default colour. For 42 percent it starts at index 7,
		// and for 100 at index 8. A change to the format string needs this offset changed too.
		spannable.setSpan(color, String.valueOf(percent).length() + 5,
				spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannable;
	}

	@Override
	public void onDownloadFailed() {
		if (!cancelled) {
			ToastUtil.show(getString(R.string.update_download_failed));
			openUpdateDialog(this, downloadUrl, content, isMust);
		}
	}
}
