/*
 * Static coupon introduction page. onCreate sets the layout, the title and a back arrow that
 * finishes the screen. initViews and initData are left empty because all setup happens in
 * onCreate, which never calls them.
 */
package com.zentafen.android.my.coupon.activity;

import android.os.Bundle;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;

public class CouponIntroductionActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_introduction);
        titleText.setText(R.string.couponIntroduceName);
        leftImage.setOnClickListener(this);
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setImageResource(R.drawable.xml_btn_back_arrow_bg);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        switch (view.getId()) {
        case R.id.image_left:
            finish();
            break;
        }

    }

}
