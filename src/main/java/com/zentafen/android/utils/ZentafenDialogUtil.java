package com.zentafen.android.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.zentafen.android.network.oauth.OAuthManager;

/**
 * The notice that the login is no longer valid: its button drops the session and has the main
 * page open the login.
 */
public class ZentafenDialogUtil {

    public static void showReLoginDialog(final Activity activity, boolean cancelable) {
        if (activity.isFinishing()) {
            return;
        }
        final String message = "您的登录已失效，请重新登录";
        new AlertDialog.Builder(activity).setMessage(message).setCancelable(cancelable)
                .setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        OAuthManager.handleAuthFailure(message);
                        activity.finish();
                    }
                }).show();
    }
}
