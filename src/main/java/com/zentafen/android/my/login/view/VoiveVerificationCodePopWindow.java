/*
 * Full-screen popup about voice verification codes. The constructor stores the activity, sizes the
 * window, inflates the layout and makes the popup focusable while ignoring outside touches. show
 * anchors it at the bottom of the activity's decor view unless the activity is finishing or the
 * popup is already showing, and the layout's bt_login button simply dismisses it.
 */
package com.zentafen.android.my.login.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.my.R;

public class VoiveVerificationCodePopWindow extends PopupWindow implements View.OnClickListener {


    View bt_login;
    public Activity mActivity;

    public boolean isActivityFinishing() {
        // Because the field's type is Activity, this is false only when mActivity is null.
        if (mActivity instanceof Activity) {
            return mActivity.isFinishing();
        } else {
            return false;
        }
    }

    public void show() {
        if (isActivityFinishing() || isShowing()) {
            return;
        }
        View view = mActivity.getWindow().getDecorView();
        VdsAgent.showAtLocation(this, view, Gravity.BOTTOM, 0, 0);
    }

    public void hide() {
        this.dismiss();
    }

    public VoiveVerificationCodePopWindow(Activity mActivity) {
        // Assigned before initView, because inflation uses the activity as its context.
        this.mActivity = mActivity;
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        initView();
        this.setOutsideTouchable(false);
        this.setFocusable(true);

        // Sets an empty bitmap drawable as the window background.
        this.setBackgroundDrawable(new BitmapDrawable());
    }

    public void initView() {
        View parentView = LayoutInflater.from(mActivity).inflate(R.layout.popwindow_voice_verification_code, null);
        setContentView(parentView);
        bt_login = parentView.findViewById(R.id.bt_login);
        bt_login.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.bt_login) {
            this.dismiss();
        }
    }
}
