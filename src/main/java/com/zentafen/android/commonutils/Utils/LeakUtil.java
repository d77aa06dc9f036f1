/*
 * Uses reflection on InputMethodManager to null out three view fields that hold a view belonging
 * to the given context, so that context can be collected after it is destroyed.
 */
package com.zentafen.android.commonutils.Utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * 解除 InputMethodManager 对已销毁 Activity 的引用。
 */
public class LeakUtil {

    public static void fixInputMethodManagerLeak(Context destContext) {
        if (destContext == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Each field is tried on its own. A field missing on this platform, or any other
        // reflective failure, is swallowed, and the loop goes on to the next name.
        String[] fields = {"mCurRootView", "mServedView", "mNextServedView"};
        for (String name : fields) {
            try {
                Field f = imm.getClass().getDeclaredField(name);
                f.setAccessible(true);
                Object obj = f.get(imm);
                // A field is cleared only when its view's context is the very same object as
                // destContext. Views from other contexts are left in place.
                if (obj instanceof View && ((View) obj).getContext() == destContext) {
                    f.set(imm, null);
                }
            } catch (Throwable ignored) {
            }
        }
    }
}
