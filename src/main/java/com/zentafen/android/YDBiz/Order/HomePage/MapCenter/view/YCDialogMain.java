package com.zentafen.android.YDBiz.Order.HomePage.MapCenter.view;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zentafen.android.R;

/**
 * The map page's two-button prompt (GPS off, no location permission, start point far away). One
 * instance is kept per prompt, so isShow() keeps it from stacking.
 */
public class YCDialogMain {

    private Dialog mDialog;

    public boolean isShow() {
        return mDialog != null && mDialog.isShowing();
    }

    /**
     * A null or empty title hides the title line; each button closes the prompt, then runs its
     * listener.
     */
    public void show(Activity activity, String title, String msg, String leftBtn, String rightBtn,
                     final View.OnClickListener leftListener, final View.OnClickListener rightListener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        mDialog = new Dialog(activity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_yc_main_home);
        mDialog.setCancelable(false);
        TextView titleView = (TextView) mDialog.findViewById(R.id.tv_yc_dialog_title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        titleView.setText(title);
        ((TextView) mDialog.findViewById(R.id.tv_yc_dialog_msg)).setText(msg);
        setButton((TextView) mDialog.findViewById(R.id.tv_yc_dialog_left), leftBtn, leftListener);
        setButton((TextView) mDialog.findViewById(R.id.tv_yc_dialog_right), rightBtn, rightListener);
        mDialog.show();
    }

    private void setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }
}
