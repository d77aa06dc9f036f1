/*
 * Full-screen popup that shows a sheet of options over an activity: an optional set-first-priority
 * row, a close action and a cancel action. The constructor inflates the layout and calls the
 * overridable initView, which binds the rows and registers this popup as their click listener.
 * onClick then sends cancel to dismiss and the other two actions to the
 * OnSetNonSecrectPayListener, when one was given. show starts enter animations on the background
 * and content views and then displays the window. dismiss runs the exit animations first and
 * closes the window only when the fade-out ends.
 */
package com.zentafen.android.my.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.my.R;

public class NonSecrectPayPop extends PopupWindow implements View.OnClickListener {

    protected Activity context;

    /**
     * Read by initView during construction, so it must be assigned before initView runs; it
     * decides whether the first-priority row is visible.
     */
    protected boolean isShowSetFirstPrior = true;


    protected OnSetNonSecrectPayListener onSetNonSecrectPayListener;

    protected TextView tv_set_first_prior;
    protected View view_bg;
    protected View vg_content;
    protected RelativeLayout lay_set_first_prior;
    protected boolean isGoneNonSecrectPay;
    protected TextView tv_close_mianmi;

    public NonSecrectPayPop(Activity context, boolean isShowSetFirstPrior, OnSetNonSecrectPayListener onSetNonSecrectPayListener) {
        this.context = context;
        this.onSetNonSecrectPayListener = onSetNonSecrectPayListener;
        this.isShowSetFirstPrior = isShowSetFirstPrior;
        View pop = LayoutInflater.from(context).inflate(R.layout.layout_non_secrectpay_pop_view, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(pop);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        // initView is called from the constructor, so a subclass override runs before the
        // subclass's own constructor body; it can rely only on context and the fields assigned
        // above.
        initView(pop);
    }

    public NonSecrectPayPop(Activity context, boolean isShowSetFirstPrior, boolean isGoneNonSecrectPay, OnSetNonSecrectPayListener onSetNonSecrectPayListener) {
        this(context, isShowSetFirstPrior, onSetNonSecrectPayListener);
        this.isGoneNonSecrectPay = isGoneNonSecrectPay;
        // The delegated constructor has already run initView, so tv_close_mianmi exists here. This
        // call comes after any override of initView and replaces the visibility that override set.
        tv_close_mianmi.setVisibility(isGoneNonSecrectPay ? View.GONE : View.VISIBLE);
    }


    protected void initView(View pop) {
        lay_set_first_prior = (RelativeLayout) pop.findViewById(R.id.lay_set_first_prior);
        lay_set_first_prior.setVisibility(isShowSetFirstPrior ? View.VISIBLE : View.GONE);
        tv_set_first_prior = (TextView) pop.findViewById(R.id.tv_set_first_prior);
        tv_close_mianmi = (TextView) pop.findViewById(R.id.tv_close_mianmi);


        tv_set_first_prior.setOnClickListener(this);
        tv_close_mianmi.setOnClickListener(this);

        pop.findViewById(R.id.tv_cancel).setOnClickListener(this);

        view_bg = pop.findViewById(R.id.view_bg);
        vg_content = pop.findViewById(R.id.vg_content);
    }

    /**
     * 动画显示pop
     */
    public void show() {
        view_bg.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_fade_in));
        vg_content.startAnimation(AnimationUtils.loadAnimation(context, R.anim.translate_bottom_in));
        // The decor view serves as the anchor; with MATCH_PARENT width and height and CENTER
        // gravity at offset 0,0, the popup covers the whole window.
        View parent = context.getWindow().getDecorView();
        // This object is always a PopupWindow, so the VdsAgent.showAtLocation branch is the one
        // taken.
        if (!(this instanceof PopupWindow)) {
            super.showAtLocation(parent, Gravity.CENTER, 0, 0);
        } else {
            VdsAgent.showAtLocation((PopupWindow) this, parent, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * 动画关闭pop
     */
    @Override
    public void dismiss() {
        // The window has to stay attached while the exit animations play, so the real dismissal
        // waits for onAnimationEnd of the background fade-out. The content slide-out runs at the
        // same time but is not waited on.
        Animation animPopOut = AnimationUtils.loadAnimation(context, R.anim.pop_fade_out);
        animPopOut.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Calls PopupWindow.dismiss directly; calling this class's dismiss here would
                // start the exit animations again.
                NonSecrectPayPop.super.dismiss();
            }
        });
        view_bg.startAnimation(animPopOut);
        vg_content.startAnimation(AnimationUtils.loadAnimation(context, R.anim.translate_bottom_out));
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_set_first_prior) {
            if (onSetNonSecrectPayListener != null) {
                onSetNonSecrectPayListener.onSetFirstPriorForNonSecrectPay();
            }
        } else if (id == R.id.tv_close_mianmi) {
            if (onSetNonSecrectPayListener != null) {
                onSetNonSecrectPayListener.onCloseNonSecrectPay();
            }
        }
    }


    /**
     * Callbacks for the two non-cancel actions; onClick checks the listener for null, so it may be
     * left out.
     */
    public static interface OnSetNonSecrectPayListener {

        public void onSetFirstPriorForNonSecrectPay();

        public void onCloseNonSecrectPay();
    }


}
