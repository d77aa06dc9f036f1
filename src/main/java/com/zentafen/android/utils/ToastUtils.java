/*
 * Forwards to ToastUtil, first turning a resource id into its string through ContextHolder's
 * context.
 */
package com.zentafen.android.utils;

import com.zentafen.android.commonutils.Utils.ContextHolder;

public class ToastUtils {

    public static void show(String msg) {
        ToastUtil.show(msg);
    }

    public static void show(int resId) {
        ToastUtil.show(ContextHolder.getContext().getString(resId));
    }
}
