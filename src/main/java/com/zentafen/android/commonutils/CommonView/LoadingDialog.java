/*
 * Keeps at most one loading dialog in the static instance. The static show methods either reuse a
 * showing dialog, updating its message and back-key behaviour, or build a new one. closeDialog
 * dismisses the dialog and clears the instance. The three public variants differ only in message,
 * back listener and whether back closes the dialog. Both static methods synchronize on the class.
 */
package com.zentafen.android.commonutils.CommonView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.zentafen.android.R;

/**
 * 加载中对话框：同一时间只有一个。返回键默认关闭它；带监听时先通知监听；NoBack 版本忽略返回键。
 */
public class LoadingDialog extends Dialog {

    public interface OnDialogBackListener {
        void onKeyBackListener4Dialog();
    }

    private static LoadingDialog instance;

    private OnDialogBackListener backListener;
    private boolean backEnabled = true;

    private LoadingDialog(Context context) {
        super(context, R.style.LoadingDialog);
        setContentView(R.layout.loading_dialog_common_a);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Other keys pass through. A back key-down is consumed, so only the key-up acts.
                if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
                // The NoBack variant swallows back completely and leaves the dialog up.
                if (!backEnabled) {
                    return true;
                }
                // The listener runs before the dialog closes.
                if (backListener != null) {
                    backListener.onKeyBackListener4Dialog();
                }
                // closeDialog also clears the static instance, which a plain dismiss would not.
                closeDialog();
                return true;
            }
        });
    }

    public static void showDialog(Context context, CharSequence message) {
        show(context, message, null, true);
    }

    public static void showDialogWithListener(Context context, OnDialogBackListener listener) {
        show(context, null, listener, true);
    }

    public static void showDialogNoBack(Context context) {
        show(context, null, null, false);
    }

    private static synchronized void show(Context context, CharSequence message, OnDialogBackListener listener, boolean backEnabled) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        // A dialog that is not showing is replaced rather than reused, so the new one is bound to
        // the current context.
        if (instance == null || !instance.isShowing()) {
            instance = new LoadingDialog(context);
        }
        // The listener and back mode are overwritten on every call, so on a reused dialog the
        // latest caller's settings win.
        instance.backListener = listener;
        instance.backEnabled = backEnabled;
        TextView text = (TextView) instance.findViewById(R.id.loading_dialog_message);
        // A null or empty message falls back to the default loading string.
        text.setText(TextUtils.isEmpty(message) ? context.getString(R.string.loading_common_a) : message);
        if (!instance.isShowing()) {
            try {
                instance.show();
            } catch (Exception e) {
                // If show throws, the instance is dropped so the next call builds a fresh dialog.
                instance = null;
            }
        }
    }

    public static synchronized void closeDialog() {
        if (instance != null) {
            try {
                if (instance.isShowing()) {
                    instance.dismiss();
                }
            } catch (Exception ignored) {
            } finally {
                // The instance is cleared even when dismiss throws, so the next show starts fresh.
                instance = null;
            }
        }
    }
}
