/*
 * Shows the coupon usage instructions under a title bar whose back arrow closes the page.
 */
package com.zentafen.android.my;

import android.os.Bundle;
import android.view.View;

import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;

public class CouponIntroductionActivity extends BaseActivity implements View.OnClickListener{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_introduction);
        titleView.setText("优惠券使用说明");
        leftImage.setOnClickListener(this);
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setImageResource(R.drawable.xml_btn_back_arrow_bg);
    }
    

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // image_left is the back arrow made visible in onCreate; any other id is ignored.
            case R.id.image_left:
                finish();
                break;

            default:
                break;
        }
    }
}
