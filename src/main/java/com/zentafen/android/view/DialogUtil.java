/*
 * Static forwards to DialogUtils. showAlert and showMessage make the same call, and
 * showConfirmDialog maps left to the negative button and right to the positive one.
 */
package com.zentafen.android.view;

import android.content.Context;
import android.content.DialogInterface;

/**
 * A message with one button that closes it, or a question with two.
 */
public class DialogUtil {

    public static void showAlert(Context context, String message, String button) {
        DialogUtils.showAlert(context, message, button);
    }

    /**
     * Same as showAlert: a cancelable dialog whose one button has no listener.
     */
    public static void showMessage(Context context, String message, String button) {
        DialogUtils.showAlert(context, message, button);
    }

    public static void showConfirmDialog(Context context, String message, String left, String right,
                                         DialogInterface.OnClickListener leftListener,
                                         DialogInterface.OnClickListener rightListener) {
        DialogUtils.showConfirmDialog(context, message, left, right, leftListener, rightListener);
    }
}
