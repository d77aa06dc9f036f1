/*
 * Settings screen for the lock-screen switches, user agreements, rating the app, update checks and
 * logout. Two icons mirror LockScreenSettings: the lock switch shows open or closed, and the map
 * switch shows a disabled image whenever the lock screen is off. toggleLockScreen asks
 * LockScreenHelper to change the lock state and saves it only on success. updateLockScreenState
 * then recomputes the map flag and icon from the saved settings. The helper is registered in
 * initViews and unregistered in onDestroy.
 */
package com.zentafen.android.my;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.lockscreen.utils.LockScreenHelper;
import com.zentafen.android.lockscreen.utils.LockScreenSettings;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.LoadingDialogUtil;
import com.zentafen.android.utils.NetworkUtils;
import com.zentafen.android.utils.ToastUtil;
import com.zentafen.android.view.DialogUtils;

public class MoreActivity extends BaseActivity implements View.OnClickListener {

	// 锁屏设置
	private ImageView closeLockIcon;
	private ImageView mapLockIcon;
	private LockScreenHelper lockScreenHelper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more);
		initViews();
	}

	@Override
	protected void initViews() {
		titleText.setText("更多");
		leftImage.setImageResource(R.drawable.xml_btn_back_arrow_bg);
		leftImage.setVisibility(View.VISIBLE);
		leftImage.setOnClickListener(this);

		// 锁屏设置
		closeLockIcon = (ImageView) findViewById(R.id.imgv_close_lock_screen);
		mapLockIcon = (ImageView) findViewById(R.id.imgv_show_lock_screen_map);
		lockScreenHelper = new LockScreenHelper(this);
		lockScreenHelper.register();

		closeLockIcon.setOnClickListener(this);
		closeLockIcon.setImageResource(LockScreenSettings.isLockScreenEnabled() ? R.drawable.order_driver_selectable_open
				: R.drawable.order_driver_selectable_close);
		mapLockIcon.setOnClickListener(this);
		// Applies the same rule as updateLockScreenState, so the icon matches the stored settings
		// when the screen opens.
		if (!LockScreenSettings.isLockScreenEnabled()) {
			mapLockIcon.setImageResource(R.drawable.lock_screen_disable_icon);
		} else {
			mapLockIcon.setImageResource(LockScreenSettings.isShowMapEnabled() ? R.drawable.order_driver_selectable_open
					: R.drawable.order_driver_selectable_close);
		}

		findViewById(R.id.tv_protocol).setOnClickListener(this);
		findViewById(R.id.tv_mark_app).setOnClickListener(this);
		findViewById(R.id.vg_check_update).setOnClickListener(this);
		findViewById(R.id.btn_logout).setOnClickListener(this);

		((TextView) findViewById(R.id.tv_current_version))
				.setText("当前版本 v" + CommonUtils.getVersionName(this));
	}

	@Override
	protected void initData() {
		
	}

	@Override
	public void onClick(View view) {
		NBSEventTrace.onClickEvent(view);
		Intent marketIntent = null;
		switch (view.getId()) {
		// 锁屏设置
		case R.id.imgv_close_lock_screen:
			toggleLockScreen();
			break;
		case R.id.imgv_show_lock_screen_map:
			// Passing the current lock state means the map flag can become true only while the
			// lock screen is enabled.
			updateLockScreenState(!LockScreenSettings.isShowMapEnabled(),
					LockScreenSettings.isLockScreenEnabled());
			break;

		case R.id.tv_protocol:
			startActivity(new Intent(this, MoreProtocolActivity.class));
			break;
		
		case R.id.vg_check_update:
			// Without a network, only the toast is shown and the loading dialog is never opened.
			if (!NetworkUtils.isNetworkAvailable(this)) {
				ToastUtil.show(R.string.network_unavailable);
				break;
			}
			LoadingDialogUtil.show(this, "正在检测版本更新...");
			// The update check is requested by broadcast rather than run here, with a "showToast"
			// extra of true.
			Intent checkUpdateIntent = new Intent(
					"com.zentafen.android.NetErrorBroadCastRecever.checkUpdateAction");
			checkUpdateIntent.putExtra("showToast", true);
			sendBroadcast(checkUpdateIntent);
			break;
		case R.id.tv_mark_app:
			try {
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				marketIntent = new Intent(Intent.ACTION_VIEW, uri);
				marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(marketIntent);
			} catch (ActivityNotFoundException exception) {
				showToast("目前您没有安装可评价市场");
			}
			break;
		case R.id.btn_logout:
			showLogoutDialog();
			break;
		case R.id.image_left:
			finish();
			break;
		}
	}

	///////////////////////////////////// 锁屏设置
	/////////////////////////////////////
	private void toggleLockScreen() {
		// Recreates and registers the helper if it is missing, because the toggle goes through it.
		if (lockScreenHelper == null) {
			lockScreenHelper = new LockScreenHelper(this);
			lockScreenHelper.register();
		}
		boolean on = !LockScreenSettings.isLockScreenEnabled();
		// If the helper reports failure, neither the stored setting nor the lock icon changes.
		boolean result = lockScreenHelper.setLockScreenEnabled(on);
		if (result) {
			LockScreenSettings.setLockScreenEnabled(on);
			closeLockIcon.setImageResource(on ? R.drawable.order_driver_selectable_open : R.drawable.order_driver_selectable_close);
		}
        // Each toggle clears the map flag. With lock and map both on, turning lock off stores map
        // as false and shows the disabled icon, and turning lock back on leaves map off.
        updateLockScreenState(false, LockScreenSettings.isLockScreenEnabled());
	}

	/**
	 * Stores switchMap && enable, so (true, false) saves false. The icon then follows the stored
	 * lock setting, not the enable argument.
	 */
	private void updateLockScreenState(boolean switchMap, boolean enable) {
		LockScreenSettings.setShowMapEnabled(switchMap && enable);
		if (!LockScreenSettings.isLockScreenEnabled()) {
			mapLockIcon.setImageResource(R.drawable.lock_screen_disable_icon);
		} else {
			mapLockIcon
					.setImageResource(LockScreenSettings.isShowMapEnabled() ? R.drawable.order_driver_selectable_open
							: R.drawable.order_driver_selectable_close);
		}
	}

	@Override
	protected void onDestroy() {
		if (lockScreenHelper != null) {
			lockScreenHelper.unregister();
		}
		super.onDestroy();
	}

	/**
	 * Only the confirm button gets a listener, LogoutListener; cancel passes null.
	 */
	public void showLogoutDialog() {
		DialogUtils.showConfirmDialog(this, "您确定要注销并退出吗？", "取消",
				"确定", null, new LogoutListener(this));
	}

}
