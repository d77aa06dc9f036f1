/*
 * Builds a full-screen dialog with an optional title, message and up to two buttons from an
 * inflated layout. Builder collects texts, listeners and the cancelable flag, then create inflates
 * the layout, hides each part whose text is empty and makes the builder the click listener of both
 * buttons. The static show overloads all end in the eight-argument one, which stores its dialog in
 * the shared static field so close can dismiss it from anywhere. Dialogs made through Builder.show
 * are not stored there.
 */
package com.zentafen.android.h5.View.CommonViews;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.commonutils.BaseClass.View.YdBaseDialog;
import com.zentafen.android.commonutils.CommonView.MyTextView;
import com.zentafen.android.commonutils.Utils.StringUtils;
import com.zentafen.android.h5.R;

public class YDH5Dialog extends YdBaseDialog {

    public YDH5Dialog(Context context, int theme) {
        super(context, theme);
    }

    private YDH5Dialog(Context context) {
        super(context);
    }

    /**
     * Shared by every caller of the static show methods. Each call overwrites it with the newest
     * dialog, even one that is never shown because its activity is finishing.
     */
    public static Dialog dialog;

    @Override
    public void show() {
        super.show();
        // The base show runs first, then the window is stretched to MATCH_PARENT in both
        // directions so the dialog layout spans the whole window rather than wrapping its content.
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(wl);

    }

    /**
     * Acts as both the builder and the click listener of the two buttons. onClick dismisses
     * createdDialog, which create sets, so a builder that creates several dialogs always dismisses
     * the latest one.
     */
    public static class Builder implements View.OnClickListener {
        private Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence left_button_text;
        private CharSequence right_button_text;
        private View.OnClickListener leftButtonClickListener;
        private View.OnClickListener rightButtonClickListener;
        private boolean cancelable = true;
        private Dialog createdDialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int message) {
            this.message = context.getText(message);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int title) {
            this.title = context.getText(title);
            return this;
        }


        public Builder setCancelable(boolean b) {
            this.cancelable = b;
            return this;
        }


        public Builder setLeftButton(CharSequence text, View.OnClickListener listener) {
            this.left_button_text = text;
            this.leftButtonClickListener = listener;
            return this;
        }

        public Builder setRightButton(CharSequence text, View.OnClickListener listener) {
            this.right_button_text = text;
            this.rightButtonClickListener = listener;
            return this;
        }

        /**
         * Returns the dialog without showing it. An empty left text hides the left button and the
         * crossline view, while an empty right text hides the whole right-button container. For
         * example, left "" with right "OK" leaves only the right button and no crossline.
         */
        private YDH5Dialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final YDH5Dialog dialog = new YDH5Dialog(context);
            createdDialog = dialog;
            View layout = inflater.inflate(R.layout.layout_yc_dialog, null);
            dialog.setContentView(layout);
            TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
            MyTextView tv_message = (MyTextView) layout.findViewById(R.id.tv_message);
            Button btn_left = (Button) layout.findViewById(R.id.btn_left);
            Button btn_right = (Button) layout.findViewById(R.id.btn_right);
            View vg_right_button = layout.findViewById(R.id.vg_right_button);
            View crossline = layout.findViewById(R.id.dialog_crossline);

            if (!TextUtils.isEmpty(left_button_text)) {
                btn_left.setText(left_button_text);
                btn_left.setVisibility(View.VISIBLE);
                btn_left.setOnClickListener(this);
            } else {
                btn_left.setVisibility(View.GONE);
                crossline.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(right_button_text)) {
                btn_right.setText(right_button_text);
                btn_right.setVisibility(View.VISIBLE);
                btn_right.setOnClickListener(this);
            } else {
                vg_right_button.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(title)) {
                // The title is parsed as HTML, so tags in it are rendered as styling, while the
                // message below is passed to setMText as a plain string.
                tv_title.setText(Html.fromHtml(title.toString()));
                tv_title.setVisibility(View.VISIBLE);
            } else {
                tv_title.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(message)) {
                tv_message.setMText(message.toString());
            } else {
                tv_message.setVisibility(View.GONE);
            }

            dialog.setContentView(layout);
            dialog.setCancelable(cancelable);
            return dialog;
        }

        /**
         * Unlike the static show methods, this path does not store the dialog in the static field,
         * so close() cannot reach it; keep the returned reference instead.
         */
        public YDH5Dialog show() {
            YDH5Dialog dialog = create();
            if (dialog instanceof Dialog) {
                VdsAgent.showDialog((Dialog)dialog) ;
            } else {
                dialog.show();
            }

            return dialog;
        }

        @Override
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            int id = v.getId();
            if (id == R.id.btn_left) {
                // Each button dismisses the dialog it belongs to before calling its listener. A new
                // dialog the listener opens through the static show methods therefore stays open.
                createdDialog.dismiss();
                if (leftButtonClickListener != null) {
                    leftButtonClickListener.onClick(v);
                }

            } else if (id == R.id.btn_right) {
                createdDialog.dismiss();
                if (rightButtonClickListener != null) {
                    rightButtonClickListener.onClick(v);
                }
            }
        }
    }

    public static void show(Context context, String title, String message) {
        // The arguments shift here: title fills the message slot of the six-argument overload and
        // message becomes the left button's label, with no right button. show(ctx, "Saved", "")
        // shows "Saved" with one left button labelled by R.string.ok, which only dismisses because
        // its listener is null.
        YDH5Dialog.show(context, title, StringUtils.isEmpty(message) ? context.getResources().getString(R.string.ok) : message, null, null, null);
    }

    public static void show(Context context, String message, String left_text, String right_text,
                            View.OnClickListener leftClick, View.OnClickListener rightClick) {
        YDH5Dialog.show(context, null, message, left_text, right_text, leftClick, rightClick, true);
    }

    public static void show(Context context, String title, String message, String left_text, String right_text,
                            View.OnClickListener leftClick, View.OnClickListener rightClick, boolean cancelable) {
        Builder builder = new Builder(context);
        builder.setLeftButton(left_text, leftClick);
        // The right button is added only when both its text and listener are given. The left
        // button is always passed on, and create hides it when its text is empty.
        if (right_text != null && rightClick != null) {
            builder.setRightButton(right_text, rightClick);
        }
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(cancelable);
        dialog = builder.create();
        // The dialog is built and stored before this check. For a finishing activity the static
        // field therefore holds a dialog that was never shown, and close() skips it.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        if (dialog instanceof Dialog) {
            VdsAgent.showDialog(dialog) ;
        } else {
            dialog.show();
        }
    }

    /**
     * 关闭dialog
     */
    public static void close() {
        // Dismisses only the dialog from the last static show call, and only while it is showing,
        // so repeated calls do nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
