package com.zentafen.android.business.ordercar;

import android.content.DialogInterface;

/**
 * The error of the shortcut order was acknowledged: the shortcut order is dropped, back to the main page.
 */
public class ErrorDialogListener implements DialogInterface.OnClickListener {

    private final ShortcutOrderCarActivity activity;

    public ErrorDialogListener(ShortcutOrderCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.backToMainPage();
    }
}
