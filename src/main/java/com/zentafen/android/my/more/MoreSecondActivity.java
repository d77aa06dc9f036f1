/*
 * Account-safety screen that shows the user's phone number, links to phone change and
 * social-account binding, and can show a cancellation entry. The user record is read from the
 * local database in initData before initView renders it, so initData has to run first. The
 * cancellation row appears only when the stored config enables it and supplies a URL, and it opens
 * a web page for result. A RESULT_OK from that page is passed up to the caller, and this screen
 * closes.
 */
package com.zentafen.android.my.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.ConfigModel.CancelEntranceBean;
import com.zentafen.android.BaseData.Model.UserModel.UserInfoBean;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.commonutils.BaseClass.Activity.YDTitleActivity;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.config.Eganalytics.Eganalytics;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.messagebus.configs.h5.CommonWebViewActivityConfig;
import com.zentafen.android.messagebus.lib.config.LeIntentConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.my.R;
import com.zentafen.android.my.modifyPhone.PhoneNumberModifyMainActvity;
import com.zentafen.android.my.snsbind.view.SnsBindActivity;
import com.zentafen.android.my.utils.UserCenter;

/**
 * 账号安全
 */
public class MoreSecondActivity extends YDTitleActivity implements View.OnClickListener {

    /**
     * Request code used both by the caller that opens this screen and by the cancellation page
     * this screen opens. Both onActivityResult handlers match on it.
     */
    public static final int REQEUST_CODE_LOGOUT_SUCCESS = 1000;

    private UserInfoBean userInfoBean;
    private SettingItemView logOutView;

    public static void intentThisActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MoreSecondActivity.class);

        // Started for result so that the caller, such as MoreActivity, can close itself when this
        // screen reports RESULT_OK.
        activity.startActivityForResult(intent, REQEUST_CODE_LOGOUT_SUCCESS);

        activity.overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
    }

    private SettingItemView chagnePhoneLy;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_more_second);
        // initData runs before initView because setPhoneNo reads userInfoBean. In the reverse
        // order the phone row would stay empty.
        initData();
        initView();
    }

    @Override
    protected void initData() {
        userInfoBean = UserCenter.getInstance().getUserInfoFromDB();
    }

    @Override
    protected void initView() {

        mBtnTitleMiddle.setText(R.string.my_account_safe_str);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mImgLeft.getLayoutParams();
        layoutParams.leftMargin = UIUtils.dip2px(this, 12);

        mImgLeft.setImageResource(R.drawable.icon_back_black);
        mImgLeft.setVisibility(View.VISIBLE);
        mImgLeft.setOnClickListener(this);

        findViewById(R.id.my_sns_bind).setOnClickListener(this);
        chagnePhoneLy = (SettingItemView) findViewById(R.id.ll_phonenumbercontainer);
        chagnePhoneLy.setOnClickListener(this);
        setPhoneNo();

        // The visibility and the click handling of this row are decided entirely by showLogOut.
        logOutView = (SettingItemView) findViewById(R.id.my_log_off_layout);
        showLogOut();
    }

    @Override
    protected void onFinish() {

    }

    @Override
    public void onClick(View v) {
        // Calls the analytics agent's click hook, then dispatches by view id. The cancellation row
        // has its own listener outside this switch.
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.image_left) {

            finish();
            overridePendingTransition(R.anim.anim_push_right_out, R.anim.anim_push_right_in);

        } else if (id == R.id.ll_phonenumbercontainer) {
            if(mContext != null){
                Eganalytics.getStatisticalData(mContext,"ModifyPhoneNum","set","my_set_ModifyPhoneNum_click","my","click");
            }
            openModifyPhone();

        } else if (id == R.id.my_sns_bind) {
            if(mContext != null){
                Eganalytics.getStatisticalData(mContext,"BindSocialAccount","set","my_set_BindSocialAccount_click","my","click");
            }
            startActivity(new Intent(getApplicationContext(), SnsBindActivity.class));
            overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
        }
    }

    private void setPhoneNo() {
        if (userInfoBean != null) {
            // Only the part after the area-code dash is shown, and an empty result leaves the row
            // without content.
            String phone = splitPhone(userInfoBean.getCellphone());
            if (!TextUtils.isEmpty(phone) && chagnePhoneLy != null) {
                chagnePhoneLy.addContentView(phone);
            }
        }
    }

    /**
     * Returns the second dash-separated piece, so "86-12345" gives "12345" and "a-b-c" gives "b".
     * "86-" splits into a single piece and is returned unchanged, as are null, empty or dash-free
     * input.
     */
    private String splitPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return phone;
        }
        if (phone.contains("-")) {
            String[] spilit = phone.split("-");
            if (spilit.length > 1) {
                phone = spilit[1];
            }
        }
        return phone;

    }

    /**
     * 打开修改手机号码
     */
    private void openModifyPhone() {
        // Opens the phone-change screen with no extras and no transition override.
        Intent intent = new Intent(this, PhoneNumberModifyMainActvity.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.anim_push_right_out, R.anim.anim_push_right_in);
    }

    /**
     * 显示注销入口
     */
    private void showLogOut() {
        CancelEntranceBean cancelEntranceBean = AssetsDataManager.getInstance().queryCancelEntranceBean();
        // The row is hidden when no config is stored, when is_show is 0 or when the URL is empty.
        // Any other is_show value shows it.
        if (cancelEntranceBean == null || cancelEntranceBean.getIs_show() == 0 || TextUtils.isEmpty(cancelEntranceBean.getH5_url())) {
            logOutView.setVisibility(View.GONE);
            return;

        }
        logOutView.setVisibility(View.VISIBLE);
        // The URL is captured as final for the click listener, so the row keeps the value read at
        // setup.
        final String h5_str = cancelEntranceBean.getH5_url();
        logOutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(mContext != null){
                    Eganalytics.getStatisticalData(mContext,"LogoutAccount","set","my_set_LogoutAccount_click","my","click");
                }
                CommonWebViewActivityConfig config = new CommonWebViewActivityConfig(
                        MoreSecondActivity.this).create(null, h5_str,
                        false);

                // The literal 1000 equals REQEUST_CODE_LOGOUT_SUCCESS, so the web page's result
                // lands in onActivityResult below.
                config.setRequestCode(1000);
                config.setIntentFlag(LeIntentConfig.IntentFlag.START_ACTIVITY_FOR_RESULT);
                LeMessageManager.getInstance().dispatchMessage(
                        MoreSecondActivity.this,
                        new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, config));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQEUST_CODE_LOGOUT_SUCCESS && resultCode == Activity.RESULT_OK) {
            // Passes RESULT_OK on to the caller before finishing, which makes MoreActivity close
            // too.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
