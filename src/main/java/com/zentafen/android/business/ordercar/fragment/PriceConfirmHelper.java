/*
 * Builds an alert with the chosen driver's name, the car type and a price line. Confirming hands
 * the order to ConfirmDialog.decide; cancelling only closes the dialog.
 */
package com.zentafen.android.business.ordercar.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.business.ordercar.ConfirmDialog;
import com.zentafen.android.business.ordercar.UserDecideActivity;

/**
 * Asks the user to accept the price of the chosen car before the choice is sent.
 */
public class PriceConfirmHelper {

    /**
     * Created with the class; the helper has no fields, so this one object serves every caller.
     */
    private static final PriceConfirmHelper INSTANCE = new PriceConfirmHelper();

    public static PriceConfirmHelper getInstance() {
        return INSTANCE;
    }

    public void showPriceConfirm(final Activity activity, final BOrderEntity order) {
        // A finishing activity gets no dialog, so nothing is decided.
        if (activity.isFinishing()) {
            return;
        }
        // A positive minimum charge shows as a starting fare, so 15 gives 起步价15元; zero or less
        // shows the fare-by-trip text.
        String price = order.minimumCharge > 0 ? "起步价" + order.minimumCharge + "元" : "按实际行程计价";
        new AlertDialog.Builder(activity)
                .setMessage(order.driverName + " " + order.carType + "\n" + price)
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The activity must be a UserDecideActivity, because it is cast here.
                        ConfirmDialog.decide((UserDecideActivity) activity, order);
                    }
                })
                .show();
    }
}
