/*
 * Settings hub of the my-section, where each row leads to the account-safety screen, preference
 * lists, web pages, the about screen, an update check or a logout confirmation. Every click goes
 * through one onClick switch on the view id, which logs analytics events before it navigates. The
 * middle title text stays hidden until the scroll view's listener shows it. When the
 * account-safety screen returns RESULT_OK for REQEUST_CODE_LOGOUT_SUCCESS, this screen closes as
 * well.
 */
package com.zentafen.android.my.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.commonutils.BaseClass.Activity.YDTitleActivity;
import com.zentafen.android.commonutils.CommonView.ScrollViewTitle;
import com.zentafen.android.commonutils.CommonView.YDDialog;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.Utils.NetUtil;
import com.zentafen.android.config.Eganalytics.Eganalytics;
import com.zentafen.android.my.R;
import com.zentafen.android.my.favor.BlackDriversActivity;
import com.zentafen.android.my.favor.CollectedDriversActivity;
import com.zentafen.android.my.favor.FavouriteAddressActivity;
import com.zentafen.android.my.favor.MyFavouriteActivity;
import com.zentafen.android.my.utils.UserCenter;

/**
 * 更多页面
 */
public class MoreActivity extends YDTitleActivity implements View.OnClickListener {

    /**
     * Public extra key carried by the update-check broadcast, where it is set to true.
     */
    public static final String EXTRA_SHOW_TOAST = "EXTRA_SHOW_TOAST";

    private ScrollViewTitle scroll;
    private View titleView;

    @Override
    public void onCreate(Bundle bundle){
        super.onCreate(bundle);
        setContentView(R.layout.activity_more);
        initData();
        initView();
    }


    @Override
    protected void initView() {
        // 去除上面的分割线
        findViewById(R.id.title_split).setVisibility(View.GONE);

        // The middle title starts hidden, and the scroll listener below toggles its visibility.
        mBtnTitleMiddle.setText("设置");
        mBtnTitleMiddle.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mImgLeft.getLayoutParams();
        layoutParams.leftMargin = UIUtils.dip2px(this, 12);
        mImgLeft.setImageResource(R.drawable.icon_back_black);
        mImgLeft.setVisibility(View.VISIBLE);
        mImgLeft.setOnClickListener(this);

        findViewById(R.id.my_account_safe_ly).setOnClickListener(this);

        // Every row registers this activity as its listener, so onClick dispatches by view id.
        findViewById(R.id.layout_my_prefer_env).setOnClickListener(this);
        findViewById(R.id.layout_my_prefer_address).setOnClickListener(this);
        findViewById(R.id.layout_my_prefer_driver).setOnClickListener(this);
        findViewById(R.id.layout_black_drivers).setOnClickListener(this);
        findViewById(R.id.my_problem_feedback).setOnClickListener(this);
        findViewById(R.id.tv_protocol_ly).setOnClickListener(this);
        findViewById(R.id.ll_about_us).setOnClickListener(this);

        // The update row is kept as a SettingItemView so that addContentView can show the
        // installed version name behind a "v" prefix.
        SettingItemView vCheckUpdate = (SettingItemView) findViewById(R.id.vg_check_update);
        vCheckUpdate.setOnClickListener(this);

        findViewById(R.id.btn_logout).setOnClickListener(this);

        String versionName = YDCommonUtils.getCurrentVersionName(this);
        vCheckUpdate.addContentView("当前版本 v" + versionName);

        scroll = (ScrollViewTitle) findViewById(R.id.conflictScroll);
        titleView = findViewById(R.id.more_title);
        // The listener is bound to titleView. It shows the middle title on onHide and hides it
        // again on onShow.
        scroll.setListener(new ScrollViewTitle.ObserverViewListener() {

            @Override
            public void onHide() {
                if(mBtnTitleMiddle != null) mBtnTitleMiddle.setVisibility(View.VISIBLE);
            }

            @Override
            public void onShow() {
                if(mBtnTitleMiddle != null) mBtnTitleMiddle.setVisibility(View.GONE);
            }
        }, titleView);
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.image_left) {
            // The back icon and the back key log the same return event and close with the
            // slide-right animation.
            if(mContext != null){
                Eganalytics.getStatisticalData(mContext,"return","set","my_set_return_click","my","click");
            }
            finish();
            overridePendingTransition(R.anim.anim_push_right_out, R.anim.anim_push_right_in);

        } else if (id == R.id.my_account_safe_ly) {
            // Opened for result with REQEUST_CODE_LOGOUT_SUCCESS, which onActivityResult below
            // checks.
            MoreSecondActivity.intentThisActivity(this);

        } else if (id == R.id.layout_my_prefer_env) {
            // Each preference row records its own MobclickAgent event before it opens its list
            // screen through intentNewActivity.
            MobclickAgent.onEvent(this, "preference_uescar");
            intentNewActivity(MyFavouriteActivity.class);
        } else if (id == R.id.layout_my_prefer_address) {
            MobclickAgent.onEvent(this, "preference_address");
            intentNewActivity(FavouriteAddressActivity.class);
        } else if (id == R.id.layout_my_prefer_driver) {
            MobclickAgent.onEvent(this, "preference_collect");
            intentNewActivity(CollectedDriversActivity.class);
        } else if (id == R.id.layout_black_drivers) {
            MobclickAgent.onEvent(this, "preference_blacklist");
            intentNewActivity(BlackDriversActivity.class);
        } else if (id == R.id.my_problem_feedback) {
            MoreURL.intentActivity(this, MoreURL.FEED_BACK_URL);
        } else if (id == R.id.tv_protocol_ly) {
            if(mContext != null){
                Eganalytics.getStatisticalData(mContext,"UserDeal","set","my_set_UserDeal_click","my","click");
            }
            MobclickAgent.onEvent(this, "more_agreement");
            MoreURL.intentActivity(this, MoreURL.USER_PROTOCOL_URL);
        } else if (id == R.id.ll_about_us) {
            MoreAboutActivity.intentThisActivity(this);
        } else if (id == R.id.vg_check_update) {
            // Without a network only a toast is shown. Otherwise a progress dialog appears and the
            // check is requested by broadcast with EXTRA_SHOW_TOAST set to true, so the update
            // work runs wherever that action is received.
            if (!NetUtil.isNetAvaliable(this)) {
                YDToastUtils.showToast(this, R.string.network_unavailable);
            } else {
                YDProgress.showProgress(this, "正在检测版本更新...");
                Intent intent = new Intent("com.labelcoffee.client.action.ACTION_CHECK_UPDATE");
                intent.putExtra(EXTRA_SHOW_TOAST, true);
                sendBroadcast(intent);
            }

        } else if (id == R.id.btn_logout) {
            if(mContext != null){
                Eganalytics.getStatisticalData(mContext,"LogOut","set","my_set_LogOut_click","my","click");
            }
            // logout only opens a confirmation dialog, and nothing is cleared until the user
            // confirms.
            logout();
        }
    }

    /**
     * 跳转新页面
     *
     * @param cls
     */
    private void intentNewActivity(Class<?> cls) {
        // A null class is ignored. Otherwise the screen opens with the push-in animation used for
        // forward navigation.
        if (cls == null) {
            return;
        }
        Intent intent = new Intent(this, cls);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void logout() {
        // The dialog's first button has no listener. Confirming calls UserCenter's logout with
        // argument 1, finishes this screen and then closes the dialog.
        YDDialog.show(MoreActivity.this, "您确定要注销并退出吗？", "取消", "确定", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                UserCenter.getInstance().logout(1);
                finish();
                YDDialog.close();
            }
        });
    }

    @Override
    protected void initData(){}

    @Override
    protected void onFinish(){}

    @Override
    public void onBackPressed() {
        if(mContext != null){
            Eganalytics.getStatisticalData(mContext,"return","set","my_set_return_click","my","click");
        }
        finish();
        overridePendingTransition(R.anim.anim_push_right_out, R.anim.anim_push_right_in);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Page timing for "more" starts here and ends in onPause, so each resume-pause pair counts
        // as one visit.
        MobclickAgent.onPageStart("more");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("more");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // MoreSecondActivity returns RESULT_OK after its cancellation web page hands back the same
        // request code, so closing here unwinds both screens.
        if (requestCode == MoreSecondActivity.REQEUST_CODE_LOGOUT_SUCCESS && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }
}
