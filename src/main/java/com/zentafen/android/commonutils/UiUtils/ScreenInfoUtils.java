/*
 * Reads the display size in pixels from the context's resources, and brings up the soft keyboard
 * for a view.
 */
package com.zentafen.android.commonutils.UiUtils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ScreenInfoUtils {

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void showKeyboard(View view) {
        // Focus comes first because the input method shows for the focused view. SHOW_IMPLICIT
        // asks for the keyboard without forcing it, and a missing service does nothing.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
