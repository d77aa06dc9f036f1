package com.zentafen.android.business.ordercar;

import android.content.DialogInterface;

/**
 * "No network" was acknowledged: the shortcut order is dropped, back to the main page.
 */
public class NetErrorDialogListener implements DialogInterface.OnClickListener {

    private final ShortcutOrderCarActivity activity;

    public NetErrorDialogListener(ShortcutOrderCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.backToMainPage();
    }
}
