/*
 * Every static helper funnels into the private show, which builds an AlertDialog from an optional
 * title, the message and up to two buttons, stores it in currentDialog and shows it. The overloads
 * differ only in the arguments they fix. One-button forms pass the text as the right (positive)
 * button with no left, and most default cancelable to true. The constructor only applies the
 * caller's theme to a plain Dialog.
 */
package com.zentafen.android.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * A dialog with a theme of the caller's choice, and the app's message and confirm dialogs. The
 * dialog shown last is kept in currentDialog.
 */
public class DialogUtils extends Dialog {

    /**
     * Static and overwritten on every show, so it holds only the latest dialog, even after that
     * dialog is dismissed, along with that dialog's context.
     */
    public static Dialog currentDialog;

    public DialogUtils(Context context, int theme) {
        super(context, theme);
    }

    public static void showAlert(Context context, String message, String button) {
        showAlert(context, message, button, null);
    }

    public static void showAlert(Context context, String message, String button, DialogInterface.OnClickListener listener) {
        // One button: the text goes in the right slot, so it shows as the positive button. A null
        // listener lets it just close the dialog.
        show(context, null, message, null, null, button, listener, true);
    }

    public static void showAlert(Context context, String message, String button, DialogInterface.OnClickListener listener,
                                 boolean cancelable) {
        // Same as above, but the caller decides whether back and outside touches may cancel.
        show(context, null, message, null, null, button, listener, cancelable);
    }

    public static void showAlertDialog(Context context, String message, String button) {
        showAlert(context, message, button, null);
    }

    public static void showAlertDialog(Context context, String message, String left, String right,
                                       DialogInterface.OnClickListener leftListener,
                                       DialogInterface.OnClickListener rightListener, boolean cancelable) {
        // left and right become the negative and positive buttons in show, and either may be empty
        // to drop that button.
        show(context, null, message, left, leftListener, right, rightListener, cancelable);
    }

    public static void showNoticeDialog(Context context, String message, String button, DialogInterface.OnClickListener listener) {
        showAlert(context, message, button, listener);
    }

    public static void showMessageDialog(Context context, String message, String button) {
        showAlert(context, message, button, null);
    }

    public static void showDialog(Context context, String message, String button) {
        showAlert(context, message, button, null);
    }

    public static void showDialog(Context context, String message, String button, DialogInterface.OnClickListener listener) {
        showAlert(context, message, button, listener);
    }

    public static void showDialog(Context context, String message, String left, String right,
                                  DialogInterface.OnClickListener leftListener,
                                  DialogInterface.OnClickListener rightListener) {
        show(context, null, message, left, leftListener, right, rightListener, true);
    }

    public static void showDialog(Context context, String title, String message, String left, String right,
                                  DialogInterface.OnClickListener leftListener,
                                  DialogInterface.OnClickListener rightListener) {
        // The title is passed through but only set when non-empty.
        show(context, title, message, left, leftListener, right, rightListener, true);
    }

    public static void showConfirmDialog(Context context, String message, String left, String right,
                                         DialogInterface.OnClickListener leftListener,
                                         DialogInterface.OnClickListener rightListener) {
        show(context, null, message, left, leftListener, right, rightListener, true);
    }

    public static void showConfirmDialog(Context context, String message, String left, String right,
                                         DialogInterface.OnClickListener leftListener,
                                         DialogInterface.OnClickListener rightListener, boolean cancelable) {
        show(context, null, message, left, leftListener, right, rightListener, cancelable);
    }

    public static void showConfirmDialog(Context context, String title, String message, String left, String right,
                                         DialogInterface.OnClickListener leftListener,
                                         DialogInterface.OnClickListener rightListener) {
        show(context, title, message, left, leftListener, right, rightListener, true);
    }

    /**
     * The left button is the negative one, the right button the positive one; a button without
     * text is left out. A button without listener just closes the dialog.
     */
    private static void show(Context context, String title, String message, String left,
                             DialogInterface.OnClickListener leftListener, String right,
                             DialogInterface.OnClickListener rightListener, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A null or empty title leaves the builder's title unset.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        // If both left and right are empty the dialog has no buttons. If it is also not
        // cancelable, the user has no way to close it.
        if (!TextUtils.isEmpty(left)) {
            builder.setNegativeButton(left, leftListener);
        }
        if (!TextUtils.isEmpty(right)) {
            builder.setPositiveButton(right, rightListener);
        }
        // false stops both the back key and outside touches from cancelling.
        builder.setCancelable(cancelable);
        // The field is replaced before show, so an earlier dialog stays open but is no longer
        // referenced here.
        currentDialog = builder.create();
        currentDialog.show();
    }
}
