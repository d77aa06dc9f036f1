package com.zentafen.android.business.ordercar;

import android.content.DialogInterface;

/**
 * "不取消": the dialog closes and the waiting goes on.
 */
public class DismissAction implements DialogInterface.OnClickListener {

    public DismissAction(UserDecideActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
