/*
 * Gives code that has no Context of its own the application instance to use as a global Context.
 */
package com.zentafen.android.commonutils.Utils;

import android.content.Context;

import com.zentafen.android.ZentafenApplication;

/**
 * 全局 Context，取自 Application。
 */
public class ContextHolder {

    public static Context getContext() {
        return ZentafenApplication.getInstance();
    }
}
