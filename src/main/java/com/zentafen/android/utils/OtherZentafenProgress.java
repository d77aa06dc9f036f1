/*
 * Shows and hides modal progress dialogs through one static AlertDialog that every method shares.
 * Each show method first dismisses the stored dialog if it is on screen. It then builds a new
 * dialog from a layout themed with AlertDialogCustom and stores it, so each new call replaces the
 * old dialog. The close methods dismiss whichever dialog was stored last.
 */
package com.zentafen.android.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zentafen.android.R;

public class OtherZentafenProgress {

    /**
     * Holds the last dialog created; the close methods leave it set, so a later close just
     * dismisses it again.
     */
    public static AlertDialog alertDialog = null;

    public static void showProgressOnlyCircle(Context context) {
        try {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
                alertDialog.cancel();
            }
        } catch (Exception e) {

        }

        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AlertDialogCustom));
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.only_circle_progress, null);

        builder.setView(view);
        alertDialog = builder.create();
        // Not cancelable, so back presses and outside touches leave the spinner up until
        // closeProgress or closedDialog is called.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    public static void showProgress(Context context, CharSequence message) {
        try {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
                alertDialog.cancel();
            }
        } catch (Exception e) {

        }

        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AlertDialogCustom));
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.tempdialog, null);

        TextView tv_view = (TextView) view.findViewById(R.id.textView1);
        // message must be non-null; an empty one is replaced by a built-in loading prompt, and the
        // text is wrapped in a white font tag for Html.fromHtml.
        String msg = "<font color=white>"
                + (message.equals("") ? "数据加载中请稍等" : message)
                + "</font>";
        tv_view.setText(Html.fromHtml(msg));

        builder.setView(view);
        alertDialog = builder.create();

        // Unlike the spinner, this dialog keeps the default cancelable setting.
        alertDialog.show();

    }

    public static void closeProgress() {
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog.cancel();
        }
    }

    public static void showDialog(Context ctx){
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog.cancel();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(ctx, R.style.AlertDialogCustom));
        LayoutInflater layoutInflater = LayoutInflater.from(ctx);
        // Same layout as showProgress, but its text view is left unset, so the layout's own text
        // shows.
        View view = layoutInflater.inflate(R.layout.tempdialog, null);

        TextView tv_view = (TextView) view.findViewById(R.id.textView1);
        builder.setView(view);
        alertDialog = builder.create();
        alertDialog.show();
    }

    public static void closedDialog(){
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog.cancel();
        }
    }
}
