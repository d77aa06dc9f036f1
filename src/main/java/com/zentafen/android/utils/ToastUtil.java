/*
 * Shows short toasts. The message-only and resource-id versions take their context from
 * ContextHolder and funnel into the Context version.
 */
package com.zentafen.android.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.zentafen.android.commonutils.Utils.ContextHolder;

/**
 * 短 Toast；不带 Context 的版本用应用 Context。
 */
public class ToastUtil {

    public static void show(String msg) {
        show(ContextHolder.getContext(), msg);
    }

    public static void show(int resId) {
        Context context = ContextHolder.getContext();
        // getString runs on the holder's context before the null check below, so this version
        // needs that context to be set.
        show(context, context.getString(resId));
    }

    public static void show(Context context, String msg) {
        // A null context or a null or empty message shows nothing, and the toast is built on the
        // application context.
        if (context != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
