package com.zentafen.broadcastandlive.mediautils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A two-button question. The buttons run the given listeners and leave the dialog open; the
 * listeners close it through DialogUtils.dialog.
 */
public class DialogUtils {

    /** The dialog shown last. */
    public static Dialog dialog;

    public static void showConfirmDialog(Context context, String title, String message, String left, String right,
                                         boolean cancelable, View.OnClickListener leftListener,
                                         View.OnClickListener rightListener) {
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(left, null)
                .setNegativeButton(right, null)
                .setCancelable(cancelable)
                .create();
        dialog = alertDialog;
        alertDialog.show();
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(leftListener);
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(rightListener);
    }
}
