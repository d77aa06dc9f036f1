/*
 * Static helpers that show short messages on login screens. Every variant builds a Toast centred
 * on screen and shows it through VdsAgent.showToast. Most inflate a custom layout and write the
 * message into its tvTitleToast text view, while showToastBottom restyles the platform's default
 * toast view instead. The message variants show nothing when the text is null or empty.
 */
package com.zentafen.android.my.login.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.my.R;

/**
 * 登录页面Toast
 */
public class LoginToast {

    /**
     * 提示
     * @param context
     * @param msg
     */
    public static void showToast(Context context, java.lang.String msg) {
        // Delegates to the verification style, so a null or empty message produces no toast.
        showVerificationToast(context, msg);
    }

    /**
     * 提示
     * @param context
     * @param msg
     */
    public static void showToastBottom(Context context, java.lang.String msg) {
        // Uses the platform's default toast view, which is why padding, width and background are
        // adjusted on getView() afterwards; the gravity set next centres it, whatever the method
        // name says.
        Toast toast = Toast.makeText(context, msg,
                Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER,0,0);
        // Both paddings are 20dp converted to pixels for the given context.
        int pv = UIUtils.dip2pxLe(context,20);
        int ph = UIUtils.dip2pxLe(context, 20);
        //设置padding
        toast.getView().setPadding(ph, pv, ph, pv);
        //设置模板宽度
        toast.getView().setMinimumWidth(UIUtils.dip2pxLe(context, 240));
        toast.getView().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.toast_bg));
         VdsAgent.showToast(toast);
    }
    /**
     * 验证码Toast
     * @param context
     * @param msg
     */
    public static void showVerificationToast(Context context, String msg){
        // Guarding here means callers may pass null or empty text safely; nothing is inflated in
        // that case.
        if(!TextUtils.isEmpty(msg)){
            // The layout is inflated without a parent because it becomes the toast's own view.
            View view = LayoutInflater.from(context).inflate(R.layout.toast_verifaictation, null);
            TextView textView = (TextView) view.findViewById(R.id.tvTitleToast);
            textView.setText(msg);
            Toast toast = new Toast(context);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.setView(view);
            VdsAgent.showToast(toast);
        }
    }

    /**
     * 登陆成功Toast
     * @param context
     * @param msg
     */
    public static void showLoginSuccessToast(Context context, String msg){
        if(!TextUtils.isEmpty(msg)){
            View view = LayoutInflater.from(context).inflate(R.layout.toast_login_success, null);
            TextView textView = (TextView) view.findViewById(R.id.tvTitleToast);
            textView.setText(msg);
            Toast toast = new Toast(context);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.setView(view);
            VdsAgent.showToast(toast);
        }
    }
    /**
     * 登陆成功Toast
     * @param context
     */
    public static void showLoginSuccessToast(Context context){
            // No text is set here, so the toast shows whatever the toast_login_success layout
            // contains by default.
            View view = LayoutInflater.from(context).inflate(R.layout.toast_login_success, null);
            Toast toast = new Toast(context);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.setView(view);
            VdsAgent.showToast(toast);
    }
}
