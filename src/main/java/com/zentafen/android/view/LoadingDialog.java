package com.zentafen.android.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A spinner with a message; its listener hears when the spinner goes away, by the user or by code.
 */
public class LoadingDialog extends ProgressDialog {

    public interface OnDismissListener {
        void dismissLoading();
    }

    public LoadingDialog(Context context, final OnDismissListener listener) {
        super(context);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    listener.dismissLoading();
                }
            }
        });
    }
}
