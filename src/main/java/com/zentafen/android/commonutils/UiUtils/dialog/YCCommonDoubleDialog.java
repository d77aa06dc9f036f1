/*
 * Builds a non-cancelable two-button dialog from a fixed layout and keeps the dialog it last
 * showed. show first closes any dialog this instance is still showing, then fills in the title,
 * content and button texts. Each button closes the dialog before calling its own listener, so a
 * listener may open a new dialog through the same instance.
 */
package com.zentafen.android.commonutils.UiUtils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zentafen.android.R;

/**
 * 双按钮对话框：标题（为空时不显示）、内容、左右两个按钮。
 */
public class YCCommonDoubleDialog {

    /**
     * Only the latest dialog is tracked; close and each show act on it.
     */
    private Dialog dialog;

    /**
     * Shows the dialog; a button click closes it and then runs that button's listener.
     */
    public Dialog show(Context context, String title, String content, String leftText, String rightText,
                       final View.OnClickListener leftListener, final View.OnClickListener rightListener) {
        close();
        dialog = new Dialog(context, R.style.CommonDialog_common_a);
        dialog.setContentView(R.layout.dialog_common_double_common_a);
        TextView titleView = (TextView) dialog.findViewById(R.id.dialog_common_title);
        titleView.setText(title);
        // A null or empty title is set to GONE, so it takes no space instead of leaving a blank
        // row.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) dialog.findViewById(R.id.dialog_common_content)).setText(content);
        TextView left = (TextView) dialog.findViewById(R.id.dialog_common_left);
        TextView right = (TextView) dialog.findViewById(R.id.dialog_common_right);
        left.setText(leftText);
        right.setText(rightText);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing before the listener runs means a listener that calls show again finds
                // nothing open, and its new dialog is not dismissed afterwards.
                close();
                if (leftListener != null) {
                    leftListener.onClick(v);
                }
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
                if (rightListener != null) {
                    rightListener.onClick(v);
                }
            }
        });
        // The back key does not dismiss this dialog; only the two buttons or close do.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public void close() {
        // isShowing prevents dismissing a dialog that is already gone. Calling close repeatedly,
        // or before any show, does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
