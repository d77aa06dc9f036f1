/*
 * Variant of the option popup that always shows the first-priority row, with greyed text taken
 * from a string resource, hides the close action, and responds only to cancel.
 */
package com.zentafen.android.my.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.my.R;

public class NonSecrectPayPopExt extends NonSecrectPayPop implements View.OnClickListener {

    public NonSecrectPayPopExt(Activity context, boolean isShowSetFirstPrior, OnSetNonSecrectPayListener onSetNonSecrectPayListener) {
        super(context, isShowSetFirstPrior, onSetNonSecrectPayListener);
    }

    public NonSecrectPayPopExt(Activity context, boolean isShowSetFirstPrior,
                               boolean isGoneNonSecrectPay, OnSetNonSecrectPayListener onSetNonSecrectPayListener) {
        super(context, isShowSetFirstPrior, isGoneNonSecrectPay, onSetNonSecrectPayListener);
    }

    public NonSecrectPayPopExt(Activity context) {
        super(context, false, null);
        this.context = context;
    }

    @Override
    protected void initView(View pop) {
        super.initView(pop);
        // Runs inside the base constructor. With the four-argument constructor, the base class
        // sets the close action's visibility again afterwards from isGoneNonSecrectPay, which
        // overrides this GONE.
        tv_close_mianmi.setVisibility(View.GONE);
        lay_set_first_prior.setVisibility(View.VISIBLE);
        tv_set_first_prior.setVisibility(View.VISIBLE);
        tv_set_first_prior.setText(context.getResources().getString(R.string.no_secret_has_first));
        tv_set_first_prior.setTextColor(Color.parseColor("#c8c8c8"));
    }


    /**
     * Replaces the base routing, so taps on the first-priority row or the close action do nothing;
     * only cancel dismisses.
     */
    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

}
