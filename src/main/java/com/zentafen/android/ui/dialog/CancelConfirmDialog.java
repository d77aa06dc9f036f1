package com.zentafen.android.ui.dialog;

import android.app.Activity;

import com.zentafen.android.net.api.Http;

/**
 * Loads what the callback names (a GET through Http), with the loading dialog unless told not to.
 */
public class CancelConfirmDialog {

    public static void show(Activity activity, Http.Callback callback) {
        show(activity, true, callback);
    }

    public static void show(Activity activity, boolean showLoading, Http.Callback callback) {
        Http.get(activity, showLoading, callback);
    }
}
