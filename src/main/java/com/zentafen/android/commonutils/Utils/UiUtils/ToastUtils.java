package com.zentafen.android.commonutils.Utils.UiUtils;

import android.content.Context;
import android.widget.Toast;

/**
 * Same as the UiUtils toast helper: a short Toast built from the application context.
 */
public class ToastUtils {

    public static void show(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
