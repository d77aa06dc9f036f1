/*
 * Two dialogs are handled. Every overload that takes a message shows the common library's shared
 * LoadingDialog, while the listener overload keeps its own dialog in listenedDialog so the caller
 * hears when it closes. dismiss closes both, which is why the listener overload and showResult
 * call it first. showResult then shows a toast and runs its listener on the main thread after
 * RESULT_DELAY.
 */
package com.zentafen.android.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zentafen.android.commonutils.CommonView.LoadingDialog;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.R;

/**
 * 加载中对话框（同一时间一个）。showResult 显示结果提示，1.5 秒后执行 TimerTaskListener。
 */
public class LoadingDialogUtil {

    /**
     * State values for showResult; any value other than LOADING_STATE_SUCCESS picks the failure
     * text.
     */
    public static final int LOADING_STATE_SUCCESS = 1;
    public static final int LOADING_STATE_FAIL = 2;

    /**
     * Milliseconds between the result toast and the listener.
     */
    private static final long RESULT_DELAY = 1500;

    public interface TimerTaskListener {
        void run();
    }

    public static void show(Context context) {
        // The cast picks the String overload; a bare null would be ambiguous with the listener
        // overload.
        show(context, (String) null);
    }

    public static void show(Context context, String msg) {
        LoadingDialog.showDialog(context, msg);
    }

    /**
     * At most one listened dialog exists; a new one replaces the old after dismiss has closed it.
     */
    private static com.zentafen.android.view.LoadingDialog listenedDialog;

    /** A loading dialog whose listener hears when it goes away, by the user or by dismiss(). */
    public static void show(Context context, com.zentafen.android.view.LoadingDialog.OnDismissListener listener) {
        // Closes any earlier dialog first, so its listener still hears of it and it is not left on
        // screen.
        dismiss();
        listenedDialog = new com.zentafen.android.view.LoadingDialog(context, listener);
        listenedDialog.setMessage(context.getString(R.string.loading_common_a));
        listenedDialog.show();
    }

    public static void showLoading(Context context) {
        show(context, (String) null);
    }

    public static void showLoading(Context context, String msg) {
        show(context, msg);
    }

    public static void showDefaultLoading(Context context) {
        show(context, (String) null);
    }

    public static void showProgress(Context context) {
        show(context, (String) null);
    }

    /**
     * Safe to call with nothing shown; it closes the shared dialog and the listened one.
     */
    public static void dismiss() {
        LoadingDialog.closeDialog();
        if (listenedDialog != null) {
            if (listenedDialog.isShowing()) {
                listenedDialog.dismiss();
            }
            // Cleared so a later dismiss does not touch a dialog already closed.
            listenedDialog = null;
        }
    }

    public static void dismissLoading() {
        dismiss();
    }

    /**
     * Replaces the loading dialog with the result text (a default text per state when empty) and
     * runs the listener 1.5 s later.
     */
    public static void showResult(Context context, String msg, int state, final TimerTaskListener listener) {
        dismiss();
        String text = msg;
        if (text == null || text.length() == 0) {
            // Empty text: state 1 gives the success string, 2 or anything else the failure string.
            text = context.getString(state == LOADING_STATE_SUCCESS ? R.string.loading_success_common_a : R.string.loading_fail_common_a);
        }
        YDToastUtils.showCenterToast(context, text);
        // Handler on the main looper, so the listener runs on the main thread; it is not cancelled
        // if the screen closes during the delay.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.run();
                }
            }
        }, RESULT_DELAY);
    }
}
