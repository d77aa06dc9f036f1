/*
 * Aliases for LoadingDialogUtil: each show form opens the shared loading dialog with its message,
 * null in the one-argument form, and each dismiss form closes every dialog LoadingDialogUtil
 * tracks.
 */
package com.zentafen.android.utils;

import android.content.Context;

public class ProgressDialogUtils {

    public static void show(Context context) {
        // The cast picks the String overload over the listener one.
        LoadingDialogUtil.show(context, (String) null);
    }

    public static void show(Context context, String msg) {
        LoadingDialogUtil.show(context, msg);
    }

    public static void showProgressDialog(Context context, String msg) {
        LoadingDialogUtil.show(context, msg);
    }

    public static void dismiss() {
        LoadingDialogUtil.dismiss();
    }

    /**
     * context is not used; it closes the same dialogs as dismiss().
     */
    public static void dismiss(Context context) {
        LoadingDialogUtil.dismiss();
    }

    public static void dismissProgressDialog() {
        LoadingDialogUtil.dismiss();
    }
}
