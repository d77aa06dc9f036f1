/*
 * Shows the same three services as ServiceTypeDialog and writes the chosen type code into the
 * shortcut request's order detail. When the host is CreateShortcutActivity, a changed type resets
 * its places and the service label shows the choice's name.
 */
package com.zentafen.android.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.zentafen.android.business.home.CreateShortcutActivity;
import com.zentafen.android.business.model.ShortcutRequest;

/**
 * Lets the user pick the service of a new shortcut (a car now, an airport pick-up or drop-off);
 * a new choice clears the chosen places.
 */
public class ShortcutTypePopup {

    private final Context context;
    private final ShortcutRequest request;

    public ShortcutTypePopup(Context context, ShortcutRequest request) {
        this.context = context;
        this.request = request;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setItems(ServiceTypeDialog.NAMES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The tapped index selects both the code here and the label below from
                        // ServiceTypeDialog's paired arrays.
                        String type = ServiceTypeDialog.TYPES[which];
                        // Reselecting the current type leaves the product type and the chosen
                        // places as they are.
                        if (!type.equals(request.orderDetail.productType)) {
                            request.orderDetail.productType = type;
                            if (context instanceof CreateShortcutActivity) {
                                ((CreateShortcutActivity) context).resetLocations();
                            }
                        }
                        // The label is set on every pick, whether or not the type changed.
                        if (context instanceof CreateShortcutActivity) {
                            ((CreateShortcutActivity) context).serviceTypeView.setText(ServiceTypeDialog.NAMES[which]);
                        }
                    }
                })
                .show();
    }
}
