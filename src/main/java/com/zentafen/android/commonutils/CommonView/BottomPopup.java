/*
 * Builds a menu popup that rises from the bottom, on top of MenuObjectPopupBase, with title, item
 * and bottom rows made as text views by MenuObjectUtils. Showing slides the content container up
 * from the bottom while the background fades in. Hiding reverses both and dismisses the window
 * only when the background fade-out ends, so the animations play before the window goes away.
 */
package com.zentafen.android.commonutils.CommonView;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.R;
import com.zentafen.android.commonutils.UiUtils.MenuObjectUtils;

/**
 * 功能描述: 从底部往上弹出的
 * 用于充当弹框展示的平台,
 * 设置了布局文件，供继承弹框调用
 */

public class BottomPopup extends MenuObjectPopupBase {
    public BottomPopup(Context context) {
        super(context);
    }

    @Override
    public void showPopupAnim(Context context, PopupWindow popupWindow) {
        mContainerLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.translate_bottom_in));
        mBackgroud.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_fade_in));
        // The window is shown, centered over the activity's decor view with no offset, only when
        // the context is an Activity; for any other context the animations start but nothing is
        // shown here.
        if (context instanceof Activity) {
            View parentView = ((Activity) context).getWindow().getDecorView();
            VdsAgent.showAtLocation(popupWindow,parentView, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public View getBottomView(Context context, MenuObjectPopupBase.MenuObject menuObject) {
        return MenuObjectUtils.getBottomTextView(context, menuObject);
    }

    @Override
    public View getItemView(Context context, MenuObjectPopupBase.MenuObject menuObject) {
        return MenuObjectUtils.getItemTextView(context, menuObject);
    }

    @Override
    public View getTitleView(Context context, MenuObjectPopupBase.MenuObject menuObject) {
        return MenuObjectUtils.getTitleTextView(context, menuObject);
    }

    @Override
    public void dismissPopupAnim(Context context, final PopupWindow popupWindow) {
        mContainerLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.translate_bottom_out));
        Animation out = AnimationUtils.loadAnimation(context, R.anim.pop_fade_out);
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Dismissal waits on the background fade rather than the slide-out, so dismissing
                // popupWindow directly would cut the exit animation short.
                popupWindow.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mBackgroud.startAnimation(out);
    }
}
