package com.zentafen.android.business.ordercar;

import android.content.DialogInterface;

/**
 * "不取消" after an error: the dialog closes, the order stays.
 */
public class ErrorCancelAction implements DialogInterface.OnClickListener {

    public ErrorCancelAction(UserDecideActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
