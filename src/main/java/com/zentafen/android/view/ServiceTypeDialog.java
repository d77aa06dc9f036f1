/*
 * Offers three services in a list dialog and writes the chosen service's type code into the
 * shortcut entity. When the host is CreateShortcutActivity, a changed type clears the chosen
 * places and the choice's name goes into its service label.
 */
package com.zentafen.android.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.zentafen.android.business.CreateShortcutActivity;
import com.zentafen.android.business.model.QuickCarEntityOld;

/**
 * Lets the user pick the service of a shortcut: a car now ("1"), an airport pick-up ("7") or
 * drop-off ("8"). A new choice clears the chosen places.
 */
public class ServiceTypeDialog {

    /**
     * NAMES and TYPES are paired by index, so entry 1 pairs the second name with "7".
     * ShortcutTypePopup reads both arrays too, so their order and lengths must stay matched.
     */
    static final String[] NAMES = {"马上用车", "接机", "送机"};
    static final String[] TYPES = {"1", "7", "8"};

    private final Context context;
    private final QuickCarEntityOld quickCarEntity;

    public ServiceTypeDialog(Context context, QuickCarEntityOld quickCarEntity) {
        this.context = context;
        this.quickCarEntity = quickCarEntity;
    }

    public void showDialog() {
        new AlertDialog.Builder(context)
                .setItems(NAMES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only a type that differs from the stored one is written and clears the
                        // places, so picking the same service again keeps them.
                        if (!TYPES[which].equals(quickCarEntity.content.product_type_id)) {
                            quickCarEntity.content.product_type_id = TYPES[which];
                            if (context instanceof CreateShortcutActivity) {
                                ((CreateShortcutActivity) context).clearLocations();
                            }
                        }
                        // The label is updated even when the type did not change.
                        if (context instanceof CreateShortcutActivity) {
                            ((CreateShortcutActivity) context).serviceTypeView.setText(NAMES[which]);
                        }
                    }
                })
                .show();
    }
}
