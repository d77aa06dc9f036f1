/*
 * Shows the about screen with two rows, one for the business licence and one for the
 * complaint-handling process, and each opens a web page after logging a statistics event. Leaving
 * by the back icon or the back key closes the screen with the slide-right animation.
 */
package com.zentafen.android.my.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.commonutils.BaseClass.Activity.YDTitleActivity;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.config.Eganalytics.Eganalytics;
import com.zentafen.android.my.R;

/**
 * 关于activity
 */
public class MoreAboutActivity extends YDTitleActivity implements View.OnClickListener {

    /**
     * Starts this screen from the given activity with the push-in animation. A null activity does
     * nothing.
     */
    public static void intentThisActivity(Activity activity) {
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, MoreAboutActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_about);
        // initData is empty here, and initView fills the title bar fields that the base class
        // declares.
        initData();
        initView();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        mBtnTitleMiddle.setText(R.string.my_about_us);

        // The cast assumes the back icon sits in a RelativeLayout. The icon gets a 12 dp left
        // margin, converted to pixels.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mImgLeft.getLayoutParams();
        layoutParams.leftMargin = UIUtils.dip2px(this, 12);
        mImgLeft.setImageResource(R.drawable.icon_back_black);
        mImgLeft.setVisibility(View.VISIBLE);
        mImgLeft.setOnClickListener(this);

        findViewById(R.id.ll_business_license).setOnClickListener(this);
        findViewById(R.id.ll_management_system).setOnClickListener(this);
    }

    @Override
    protected void onFinish() {

    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.anim_push_right_out, R.anim.anim_push_right_in);
    }

    @Override
    public void onClick(View v) {
        // Reports the click to the analytics agent before any branch runs.
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.image_left) {
            finish();
            overridePendingTransition(R.anim.anim_push_right_out, R.anim.anim_push_right_in);
        } else if (id == R.id.ll_business_license) {
            // The statistics event is skipped when mContext is null, but the page still opens.
            if(mContext != null){
                Eganalytics.getStatisticalData(mContext,"BusinessLicense","set","my_set_BusinessLicense_click","my","click");
            }
            // MoreURL.intentActivity dispatches the web-page message and ignores an empty URL.
            MoreURL.intentActivity(this, MoreURL.BUSINESS_LICENSE_URL);
        } else if (id == R.id.ll_management_system) {
            if(mContext != null){
                Eganalytics.getStatisticalData(mContext,"ManageSystem","set","my_set_ManageSystem_click","my","click");
            }
            MoreURL.intentActivity(this, MoreURL.PASSENGER_COMPLAINT_HANDLING_SYSTEM_URL);
        }
    }
}
