/*
 * Shows one shared, full-screen dialog at a time, either a message dialog with optional title and
 * one or two buttons, or an ok/cancel notify dialog. The static show and showNotify methods fill a
 * Builder, hide any dialog still held in mDialog, build a new YDDialog and store it in mDialog
 * before showing it. Builder inflates the layout and registers itself as the click listener for
 * the buttons. A click closes the shared dialog first and then runs the caller's listener. close()
 * dismisses whatever mDialog holds and clears it, so it works from anywhere without a dialog
 * reference.
 */
package com.zentafen.android.commonutils.CommonView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.commonutils.BaseClass.View.YdBaseDialog;
import com.zentafen.android.R;
import com.zentafen.android.commonutils.Utils.StringUtils;

import java.lang.ref.WeakReference;

public class YDDialog extends YdBaseDialog {

    /**
     * The one dialog these static methods currently manage; every show call replaces it and
     * close() clears it.
     */
    public static Dialog mDialog;

    public YDDialog(Context context, int theme) {
        super(context);
    }

    @Override
    public void show() {
        super.show();
        // Once the base class has shown the dialog, its window is resized to fill the screen in
        // both width and height.
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(p);
    }


    /**
     * Full form that the other message overloads delegate to; flag decides whether a touch outside
     * the dialog cancels it.
     */
    public static void show(Context context, String title, String msg,
                            String leftBtn, String rightBtn,
                            View.OnClickListener leftListener, View.OnClickListener rightListener, boolean flag) {
        WeakReference<Context> mContext = new WeakReference<Context>(context);
        // The weak reference is read at once here, so the Builder holds a strong reference to the
        // context for as long as it lives.
        Builder builder = new Builder(mContext.get());
        builder.setLeftButton(leftBtn, leftListener);

        // The right button is added only when both its text and its listener are given; otherwise
        // right_button_text stays null and create() hides the whole right-button area.
        if (rightBtn != null && rightListener != null) {
            builder.setRightButton(rightBtn, rightListener);
        }

        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setCancelable(false);

        // The previous dialog is hidden rather than dismissed, so its dismiss listener does not
        // run and cannot close the dialog that is about to replace it.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.hide();
            mDialog = null;
        }
        mDialog = builder.create();
        mDialog.setCanceledOnTouchOutside(flag);

        // For a finishing activity the new dialog is still stored in mDialog but never shown; a
        // later close() then does nothing, because isShowing() is false.
        if (mContext.get() instanceof Activity && ((Activity) mContext.get()).isFinishing()) {
            return;
        }

        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Log.i("hzz", "onDismiss");
                // Only this dialog's own dismissal; a newer dialog shown meanwhile stays open.
                if (dialog == mDialog) {
                    close();
                }
            }
        });

        // Every key event is reported as handled, so back and all other keys never reach the
        // dialog's own handling and cannot close it.
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                return true;
            }
        });
        if (!(mDialog instanceof Dialog)) {
            mDialog.show();
        } else {
            VdsAgent.showDialog(mDialog);
        }
    }

    public static void showNotify(Context context,
                                  View.OnClickListener okListener, View.OnClickListener cancelListener, boolean flag) {
        WeakReference<Context> mContext = new WeakReference<Context>(context);
        Builder builder = new Builder(mContext.get());
        builder.setOkButton(okListener);
        builder.setCancelButton(cancelListener);
        builder.setCancelable(false);

        if (mDialog != null && mDialog.isShowing()) {
            mDialog.hide();
            mDialog = null;
        }
        mDialog = builder.createNotifyDialog();
        mDialog.setCanceledOnTouchOutside(flag);

        if (mContext.get() instanceof Activity && ((Activity) mContext.get()).isFinishing()) {
            return;
        }

        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dialog == mDialog) {
                    close();
                }
            }
        });

        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                return true;
            }
        });
        if (!(mDialog instanceof Dialog)) {
            mDialog.show();
        } else {
            VdsAgent.showDialog(mDialog);
        }
    }

    /**
     * Passes a null title, so create() hides the title view.
     */
    public static void show(Context context, String msg,
                            String leftBtn, String rightBtn,
                            View.OnClickListener leftListener, View.OnClickListener rightListener, boolean flag) {
        show(context, null, msg, leftBtn, rightBtn, leftListener, rightListener, flag);
    }

    /**
     * Does nothing when no dialog is held or the held one is not showing; otherwise it dismisses
     * the dialog and drops the reference.
     */
    public static void close() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * 单按钮
     */
    public static void show(Context context, String msg, String leftBtn) {
        // An empty or missing button label falls back to the R.string.ok resource, so the single
        // button is always visible.
        if (StringUtils.isEmpty(leftBtn)) {
            leftBtn = context.getResources().getString(R.string.ok);
        }
        // Resolves to the overload without a title and with no right button or listener, so
        // touching outside cancels the dialog.
        show(context, msg, leftBtn, null, null, null);
    }

    /**
     * 单按钮
     */
    public static void show(Context context, String msg, String leftBtn, View.OnClickListener leftListener) {
        show(context, msg, leftBtn, null, leftListener, null);
    }

    /**
     * 单按钮
     */
    public static void show(Context context, String msg, String leftBtn, View.OnClickListener leftListener, boolean flag) {
        // The only single-button form that lets the caller choose whether touching outside cancels
        // the dialog.
        show(context, null, msg, leftBtn, null, leftListener, null, flag);
    }

    /**
     * Same as the full form without a title, with flag fixed to true.
     */
    public static void show(Context context, String msg,
                            String leftBtn, String rightBtn,
                            View.OnClickListener leftListener, View.OnClickListener rightListener) {
        show(context, null, msg, leftBtn, rightBtn, leftListener, rightListener, true);
    }

    /**
     * Same as the full form with flag fixed to true.
     */
    public static void show(Context context, String title, String msg,
                            String leftBtn, String rightBtn,
                            View.OnClickListener leftListener, View.OnClickListener rightListener) {
        show(context, title, msg, leftBtn, rightBtn, leftListener, rightListener, true);
    }

    /**
     * Collects texts and listeners, then builds either layout; the Builder itself is the click
     * handler for every button it wires up.
     */
    public static class Builder implements android.view.View.OnClickListener {
        private Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence left_button_text;
        private CharSequence right_button_text;
        /**
         * Defaults to true, but both static show paths set it to false before building.
         */
        private boolean cancelable = true;
        private View.OnClickListener leftButtonClickListener;
        private View.OnClickListener rightButtonClickListener;
        private View.OnClickListener okButtonClickListener;
        private View.OnClickListener cancelButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        public Builder setTitle(int title) {

            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setLeftButton(CharSequence text,
                                     View.OnClickListener listener) {
            this.left_button_text = text;
            this.leftButtonClickListener = listener;
            return this;
        }

        public Builder setOkButton(View.OnClickListener listener) {
            this.okButtonClickListener = listener;
            return this;
        }

        public Builder setCancelButton(View.OnClickListener listener) {
            this.cancelButtonClickListener = listener;
            return this;
        }

        public Builder setRightButton(CharSequence text,
                                      View.OnClickListener listener) {
            this.right_button_text = text;
            this.rightButtonClickListener = listener;
            return this;
        }

        @SuppressWarnings("deprecation")
        private YDDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final YDDialog dialog = new YDDialog(context, R.style.CustomDialogTheme);
            View layout = inflater.inflate(R.layout.layout_yc_dialog, null);

            dialog.setContentView(layout);

            TextView title_text = (TextView) layout.findViewById(R.id.tv_title);
            MyTextView message_text = (MyTextView) layout
                    .findViewById(R.id.tv_message);
            Button btn_left = (Button) layout.findViewById(R.id.btn_left);
            Button btn_right = (Button) layout.findViewById(R.id.btn_right);
            View view_right = layout.findViewById(R.id.vg_right_button);
            View crossline = layout.findViewById(R.id.dialog_crossline);

            // With no left label, the left button and the dialog_crossline view are both removed
            // from the layout.
            if (!TextUtils.isEmpty(left_button_text)) {
                btn_left.setText(left_button_text);
                btn_left.setVisibility(View.VISIBLE);
                btn_left.setOnClickListener(this);
            } else {
                btn_left.setVisibility(View.GONE);
                crossline.setVisibility(View.GONE);
            }

            // With no right label, the whole vg_right_button container is hidden, not just the
            // button inside it.
            if (!TextUtils.isEmpty(right_button_text)) {
                btn_right.setText(right_button_text);
                btn_right.setVisibility(View.VISIBLE);
                btn_right.setOnClickListener(this);
            } else {
                view_right.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(title)) {
                // The title is parsed as HTML, so markup in it is rendered rather than shown as
                // text.
                title_text.setText(Html.fromHtml(title.toString()));
                title_text.setVisibility(View.VISIBLE);
            } else {
                title_text.setVisibility(View.GONE);
            }

            // An empty message hides the message view, so a dialog built with only buttons shows
            // no message area.
            if (!TextUtils.isEmpty(message)) {
                message_text.setMText(message.toString());
            } else
                message_text.setVisibility(View.GONE);

            dialog.setContentView(layout);
            dialog.setCancelable(cancelable);

            return dialog;
        }

        @SuppressWarnings("deprecation")
        private YDDialog createNotifyDialog() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final YDDialog dialog = new YDDialog(context, R.style.CustomDialogTheme);
            View layout = inflater.inflate(R.layout.layout_yc_dialog_notify, null);

            dialog.setContentView(layout);

            Button btn_ok = (Button) layout.findViewById(R.id.btn_ok);
            Button btn_cancel = (Button) layout.findViewById(R.id.btn_cancel);

            btn_ok.setOnClickListener(this);
            btn_cancel.setOnClickListener(this);

            dialog.setContentView(layout);
            dialog.setCancelable(cancelable);

            return dialog;
        }

        /**
         * Finds the button by view id and closes the shared dialog before calling the matching
         * listener, so a listener that opens a new dialog through show() is not closed straight
         * after. A null listener just closes the dialog.
         */
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if (v.getId() == R.id.btn_left) {
                close();
                if (leftButtonClickListener != null) {
                    leftButtonClickListener.onClick(v);
                }
            } else if (v.getId() == R.id.btn_right) {
                close();
                if (rightButtonClickListener != null) {
                    rightButtonClickListener.onClick(v);
                }
            } else if (v.getId() == R.id.btn_ok) {
                close();
                if (okButtonClickListener != null) {
                    okButtonClickListener.onClick(v);
                }
            } else if (v.getId() == R.id.btn_cancel) {
                close();
                if (cancelButtonClickListener != null) {
                    cancelButtonClickListener.onClick(v);
                }
            }
        }
    }
}
