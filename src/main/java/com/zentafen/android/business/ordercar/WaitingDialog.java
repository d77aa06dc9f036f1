package com.zentafen.android.business.ordercar;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.zentafen.android.business.model.BOrderEntity;

/**
 * Shown while the chosen driver is being given the order; it cannot be closed by the user.
 */
public class WaitingDialog extends ProgressDialog {

    public WaitingDialog(Context context, DialogInterface.OnDismissListener listener, BOrderEntity order) {
        super(context);
        setCancelable(false);
        setOnDismissListener(listener);
        setMessage(order.driverName == null ? "正在为您确认司机..." : "正在等待" + order.driverName + "师傅确认...");
    }

    public void showWaiting() {
        show();
    }
}
