/*
 * Shows an AlertDialog with the message and one button that only closes it. A null or finishing
 * activity shows nothing.
 */
package com.zentafen.android.commonutils.CommonView;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * 提示对话框：一条消息和一个关闭按钮。
 */
public class DialogHelper {

    public static void show(Activity activity, String message, String buttonText) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(buttonText, null).show();
    }
}
