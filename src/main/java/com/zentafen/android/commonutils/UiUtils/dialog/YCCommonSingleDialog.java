/*
 * Shows a one-button dialog from a fixed layout, with the title hidden when it is empty.
 * Cancelability is fixed per instance by the constructor and defaults to false. show replaces any
 * dialog this instance still shows, and the button closes the dialog before its listener runs.
 */
package com.zentafen.android.commonutils.UiUtils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zentafen.android.R;

/**
 * 单按钮对话框：标题（为空时不显示）、内容、一个按钮。
 */
public class YCCommonSingleDialog {

    private Dialog dialog;
    private final boolean cancelable;

    public YCCommonSingleDialog() {
        // Defaults to a dialog that the back key cannot close.
        this(false);
    }

    /**
     * cancelable lets the back key close the dialog (without running the listener).
     */
    public YCCommonSingleDialog(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * Shows the dialog; the button closes it and then runs the listener.
     */
    public Dialog show(Context context, String title, String content, String buttonText,
                       final View.OnClickListener listener) {
        close();
        dialog = new Dialog(context, R.style.CommonDialog_common_a);
        dialog.setContentView(R.layout.dialog_common_single_common_a);
        TextView titleView = (TextView) dialog.findViewById(R.id.dialog_common_title);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) dialog.findViewById(R.id.dialog_common_content)).setText(content);
        // The only button is looked up under the dialog_common_right id.
        TextView button = (TextView) dialog.findViewById(R.id.dialog_common_right);
        button.setText(buttonText);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing first lets the listener call show again without the new dialog being
                // dismissed right after.
                close();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }

    public void close() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
