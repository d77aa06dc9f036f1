/*
 * Hides the app-level EasyFloat window tagged "float" whenever it is showing, whatever
 * hasPermission is.
 */
package com.zentafen.android.Utils;

import com.lzf.easyfloat.EasyFloat;

public class AppFloatUtils {
    public static boolean isBookPage;
    public static boolean isFMFragment;

    public static void showFloat(boolean hasPermission) {
        if (EasyFloat.appFloatIsShow("float")) {
            EasyFloat.hideAppFloat("float");
        }
    }
}
