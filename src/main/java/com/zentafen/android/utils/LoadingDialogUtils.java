/*
 * Aliases for LoadingDialogUtil: both show forms open the shared loading dialog with the message,
 * and both hide forms close every dialog LoadingDialogUtil tracks.
 */
package com.zentafen.android.utils;

import android.content.Context;

public class LoadingDialogUtils {

    public static void show(Context context, String msg) {
        LoadingDialogUtil.show(context, msg);
    }

    public static void showLoading(Context context, String msg) {
        LoadingDialogUtil.show(context, msg);
    }

    public static void hideLoading() {
        LoadingDialogUtil.dismiss();
    }

    public static void dismiss() {
        LoadingDialogUtil.dismiss();
    }
}
