/*
 * Shows a fixed coupon-explanation layout under a title bar. The back icon and the system back key
 * both finish it with the same slide-right animation, and initData, initView and onFinish are left
 * empty.
 */
package com.zentafen.android.my.coupon;

import android.os.Bundle;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.commonutils.BaseClass.Activity.YDTitleActivity;
import com.zentafen.android.my.R;

public class CouponIntroductionActivity extends YDTitleActivity implements  View.OnClickListener{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_introduction);
        mBtnTitleMiddle.setText(R.string.couponIntroduceName);
        mImgLeft.setOnClickListener(this);
        mImgLeft.setVisibility(View.VISIBLE);
        mImgLeft.setImageResource(R.drawable.icon_back_black);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The back icon is the only view given this listener, and any other id is ignored.
        if (v.getId() == R.id.image_left) {
            finish();
            overridePendingTransition(R.anim.anim_push_right_out, R.anim.anim_push_right_in);
        }
    }
    @Override
    public void onBackPressed() {
    	finish();
    	overridePendingTransition(R.anim.anim_push_right_out, R.anim.anim_push_right_in);
    };
    @Override
    protected void onFinish() {

    }
}
