/*
 * Static shortcuts that open and close the app's loading indicators by forwarding to LoadingDialog
 * and LoadingCarDialog. Each show method has a close counterpart for the same dialog class.
 */
package com.zentafen.android.commonutils.CommonView;

import android.content.Context;
import android.text.TextUtils;

import com.zentafen.android.commonutils.UiUtils.CommonConfig;

public class YDProgress {

    public static void showProgress(Context context, CharSequence text) {
        // Empty or null text falls back to a fixed default label.
        if (TextUtils.isEmpty(text)) {
            text = "加载中...";
        }
        // A non-empty label from CommonConfig takes priority over the caller's text. For example,
        // with text "Saving" and an empty random label, "Saving" is shown.
        String label = CommonConfig.getRandomLoadingLabel();
        LoadingDialog.showDialog(context, TextUtils.isEmpty(label) ? text : label);
    }

    public static void showFullScreenProgress(Context context) {
        LoadingCarDialog.showDialog(context);
    }

    public static void showProgressWithBackListener(Context context,
                                                    LoadingDialog.OnDialogBackListener listener) {
        LoadingDialog.showDialogWithListener(context, listener);
    }

    public static void showProgressNoBack(Context context) {
        LoadingDialog.showDialogNoBack(context);
    }

    public static void closeProgress() {
        LoadingDialog.closeDialog();
    }

    public static void closeFullScreenProgress() {
        LoadingCarDialog.closeDialog();
    }
}
