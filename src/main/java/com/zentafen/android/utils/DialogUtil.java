/*
 * Builds and shows a one-button AlertDialog at once. The title line appears only for a non-empty
 * title, and cancelable decides whether back or an outside tap can dismiss it.
 */
package com.zentafen.android.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * A message with one button; the listener, if any, hears the confirm.
 */
public class DialogUtil {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public static void showDialog(Context context, String title, String message, boolean cancelable,
                                  final OnConfirmListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message).setCancelable(cancelable)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissing by back or an outside tap never calls the listener; only the
                        // button does.
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    }
                });
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.show();
    }
}
