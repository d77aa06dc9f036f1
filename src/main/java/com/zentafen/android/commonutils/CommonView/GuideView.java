/*
 * Full-screen, partly transparent overlay with one centred hint text, added to the activity's
 * decor view. show and showSecondStep set the hint from a string resource. They attach the overlay
 * only if it is not already attached, so one instance can step from the first hint to the second.
 * Any tap removes the overlay from its parent and then tells the gone listener.
 */
package com.zentafen.android.commonutils.CommonView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zentafen.android.R;

/**
 * 新手引导蒙层：盖在页面上显示一句提示，点击任意处消失并通知 OnGuideViewGoneListener。
 */
public class GuideView extends FrameLayout {

    public interface OnGuideViewGoneListener {
        void onGuideViewGone(GuideView guideView);
    }

    /**
     * The builder only holds the context. build makes a new overlay each time, with no listener
     * set.
     */
    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public GuideView build() {
            return new GuideView(context);
        }
    }

    private final TextView hint;
    private OnGuideViewGoneListener goneListener;

    private GuideView(Context context) {
        super(context);
        setBackgroundColor(0xb3000000);
        hint = new TextView(context);
        hint.setTextColor(Color.WHITE);
        hint.setTextSize(16);
        hint.setGravity(Gravity.CENTER);
        // The hint fills the width, so its centre gravity centres each line of text.
        addView(hint, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        // The listener sits on the whole frame, so a tap anywhere on the overlay, the hint
        // included, closes it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    public void setOnGuideViewGoneListener(OnGuideViewGoneListener listener) {
        goneListener = listener;
    }

    /** First guide step; topOffset moves the hint down from the centre (pixels). */
    public void show(Activity activity, int topOffset) {
        attach(activity, R.string.guide_step_one_common_a, topOffset);
    }

    public void showSecondStep(Activity activity, int topOffset) {
        attach(activity, R.string.guide_step_two_common_a, topOffset);
    }

    private void attach(Activity activity, int textRes, int topOffset) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        hint.setText(textRes);
        // The hint's params are the FrameLayout ones set in the constructor, so the cast holds.
        // The gravity moves to CENTER, and topMargin pushes the hint down by topOffset pixels.
        LayoutParams lp = (LayoutParams) hint.getLayoutParams();
        lp.gravity = Gravity.CENTER;
        lp.topMargin = topOffset;
        // The parent check stops a second step from adding the same view twice, which would throw.
        if (getParent() == null) {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setVisibility(VISIBLE);
    }

    private void hide() {
        setVisibility(GONE);
        // Removing the view lets a later show attach it again.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // The listener is told after the removal, so it can show the next step with this same
        // view.
        if (goneListener != null) {
            goneListener.onGuideViewGone(this);
        }
    }
}
