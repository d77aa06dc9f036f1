/*
 * Guarantee screen for users who already have a credit card. It fills the base activity's setup
 * hooks with its own layout, title and button. Pressing the submit button calls
 * confirmOrder(true), and isAssure is set to true for the base class.
 */
package com.zentafen.android.YDBiz.Order.OrderCreate.windcontrol;

import android.view.View;
import android.widget.Button;

import com.zentafen.android.R;

public class OrderCarWindControlAssureActivity extends OrderCarWindControlBaseActivity {

    /**
     * 我要用车按钮
     */
    private Button submitBtn;

    @Override
    protected void setContentView() {
        this.setContentView(R.layout.activity_windcontrol_assure_hascredit, false);

    }

    @Override
    protected void initTitleView() {
        super.initTitleView();
        mBtnTitleMiddle.setText(R.string.guarantee_use_car);
    }

    @Override
    protected void initContentView() {
        submitBtn = (Button) findViewById(R.id.btn_ordercar_submit);
    }

    @Override
    protected void initContentData() {
        // Marks this screen as a guarantee flow for the base class.
        isAssure = true;
    }

    @Override
    protected void setAction() {
        // The title is registered as a click target, but onClick only handles the submit button,
        // so title clicks fall through to the default case.
        mBtnTitleMiddle.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_ordercar_submit://确认下单
                confirmOrder(true);
                break;
            default:
                break;
        }
    }

    /**
     * Empty because this screen starts no external payment and has no payment result to act on.
     */
    @Override
    protected void excusePayRes() {
    }

}
