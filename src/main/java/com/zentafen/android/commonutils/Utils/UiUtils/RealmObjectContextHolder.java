/*
 * Shows a short Toast built from the application context, so the Toast keeps no reference to an
 * Activity.
 */
package com.zentafen.android.commonutils.Utils.UiUtils;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示文字（短 Toast）
 */
public class RealmObjectContextHolder {

    public static void show(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
