/*
 * Builds the settings screen, routing the back arrow and every settings row to one click handler
 * by view id. The lock-screen row is shown only on API 22 (LOLLIPOP_MR1) and below. Clicks either
 * start another activity (FAQ web page, protocol, feedback, app market), show a dialog (contact,
 * logout confirm), or broadcast an update-check request. The lock-screen helper is registered when
 * the toggle is set up or first used, and unregistered in onDestroy. The stored lock-screen flag
 * changes only after the helper accepts the change.
 */
package com.zentafen.android.my;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.common.CommonWebViewActivity;
import com.zentafen.android.lockscreen.utils.LockScreenHelper;
import com.zentafen.android.lockscreen.manager.LockScreenSettings;
import com.zentafen.android.my.protocol.MoreProtocolActivity;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.ToastUtil;
import com.zentafen.android.view.ContactDialog;
import com.zentafen.android.view.DialogUtil;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private final String TAG = SettingActivity.class.getSimpleName();
    private LinearLayout lockScreenLayout;
    private LockScreenHelper lockScreenController;//锁屏
    private TextView lockScreenText;//锁定屏文字
    private ImageView lockScreenImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // initViews looks up child views, so it must run after setContentView has inflated the
        // layout.
        initViews();
    }

    @Override
    protected void initViews() {
        titleView.setText("设置");
        leftImageView.setImageResource(R.drawable.xml_btn_back_arrow_bg);
        leftImageView.setVisibility(View.VISIBLE);
        leftImageView.setOnClickListener(this);
        lockScreenText = (TextView) findViewById(R.id.tv_close_lock_screen);
        lockScreenLayout = (LinearLayout) findViewById(R.id.ly_close_lock_screen);
        lockScreenImage = (ImageView) findViewById(R.id.imgv_close_lock_screen);
        // Above API 22 the whole lock-screen row is hidden and no helper is created, so
        // lockScreenController stays null unless toggleLockScreen builds it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            lockScreenLayout.setVisibility(View.GONE);
        } else {
            lockScreenController = new LockScreenHelper(this);
            // Registered here and unregistered in onDestroy; the icon then reflects the persisted
            // flag, the open icon when enabled and the closed one otherwise.
            lockScreenController.register();
            lockScreenImage.setOnClickListener(this);
            lockScreenImage.setImageResource(LockScreenSettings.isEnabled() ? R.drawable.lock_screen_open_icon : R.drawable.lock_screen_close_icon);
        }
        findViewById(R.id.tv_faq).setOnClickListener(this);
        findViewById(R.id.tv_contact_us).setOnClickListener(this);
        findViewById(R.id.tv_protocol).setOnClickListener(this);
        findViewById(R.id.tv_mark_app).setOnClickListener(this);
        findViewById(R.id.vg_check_update).setOnClickListener(this);
        findViewById(R.id.tv_user_feedback).setOnClickListener(this);
        findViewById(R.id.btn_logout).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_current_version))
                .setText("当前版本 v" + CommonUtils.getVersionName(this));
    }

    @Override
    protected void initData() {

    }

    private ContactDialog contactDialog;

    @Override
    public void onClick(View v) {
        // The click is passed to the tracing agent before dispatch, so every branch below is
        // recorded.
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.imgv_close_lock_screen:
                toggleLockScreen();
                break;
            case R.id.btn_logout:
                showLogoutDialog();
                break;
            case R.id.image_left:
                finish();
                break;
            case R.id.tv_faq:
                Intent intent = new Intent(this, CommonWebViewActivity.class);
                Bundle extras = new Bundle();
                // CommonWebViewActivity reads the page address and title from these two extras,
                // "url" and "title".
                extras.putString("url", "http://www.rides.example/cms/page/2013/11/18172653.html");
                extras.putString("title", "常见问题");
                intent.putExtras(extras);
                startActivity(intent);
                break;
            case R.id.tv_contact_us:
                // The dialog is built on the first tap and reused afterwards, so the same instance
                // is shown each time.
                if (null == contactDialog) {
                    contactDialog = new ContactDialog(SettingActivity.this, "400 - 0000 - 000");
                }
                contactDialog.show();
                break;
            case R.id.tv_user_feedback:
                openUserFeedback();
                break;
            case R.id.tv_protocol:
                Intent protocolIntent = new Intent(this, MoreProtocolActivity.class);
                startActivity(protocolIntent);
                break;
            case R.id.tv_mark_app:
                try {
                    // The market URI names this app's package. If no installed app handles
                    // ACTION_VIEW for it, startActivity throws ActivityNotFoundException and a
                    // toast is shown instead of crashing.
                    Uri uri = Uri
                            .parse("market://details?id=" + getPackageName());
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
                    marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(marketIntent);
                } catch (ActivityNotFoundException e) {
                    showToast("目前您没有安装可评价市场");
                }
                break;
            case R.id.vg_check_update:
                // 检查更新
                ToastUtil.show(this, "正在检测版本更新...");
                // This screen does not check for updates itself; it only broadcasts this action
                // with showToast set to true, and a receiver registered for the action does the
                // work.
                Intent updateIntent = new Intent("com.zentafen.android.NetErrorBroadCastRecever.checkUpdateAction");
                updateIntent.putExtra("showToast", true);
                sendBroadcast(updateIntent);
                break;
            default:
                break;
        }
    }

    private void toggleLockScreen() {
        // Creates and registers the helper on first use when initViews did not, so onDestroy has a
        // registration to undo.
        if (null == lockScreenController) {
            lockScreenController = new LockScreenHelper(this);
            lockScreenController.register();
        }
        // The target state is the inverse of the stored flag: stored true gives false, stored
        // false gives true.
        boolean isEnabled = !LockScreenSettings.isEnabled();
        // The flag and icon are updated only when the helper reports success; on failure both keep
        // their old state, so the next tap asks for the same change again.
        if (lockScreenController.setLockScreenEnabled(isEnabled)) {
            LockScreenSettings.setEnabled(isEnabled);
            lockScreenImage.setImageResource(isEnabled ? R.drawable.lock_screen_open_icon : R.drawable.lock_screen_close_icon);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregister only when a helper was created; above API 22 it may never have been.
        if (null != lockScreenController)
            lockScreenController.unregister();
        super.onDestroy();
    }


    private void openUserFeedback() {
        Intent intent = new Intent();
        intent.setClass(context, UserFeedBackActivity.class);
        startActivity(intent);
    }

    public void showLogoutDialog() {
        // Null is passed for the first listener; the logout itself runs in LogoutConfirmListener,
        // which receives this activity, once the user confirms.
        DialogUtil.showConfirmDialog(SettingActivity.this, "您确定要注销并退出吗？", "取消", "确定", null, new LogoutConfirmListener(SettingActivity.this));
    }


}
