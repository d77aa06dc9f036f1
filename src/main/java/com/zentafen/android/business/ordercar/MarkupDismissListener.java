/*
 * Closes the surcharge notice dialog on click. The dismiss is skipped when the activity is
 * finishing, so the dialog is not touched while its window is going away.
 */
package com.zentafen.android.business.ordercar;

import android.app.Dialog;
import android.view.View;

/**
 * "知道了" of the surcharge notice closes it.
 */
public class MarkupDismissListener implements View.OnClickListener {

    private final UserDecideActivity activity;
    private final Dialog dialog;

    public MarkupDismissListener(UserDecideActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isFinishing()) {
            dialog.dismiss();
        }
    }
}
