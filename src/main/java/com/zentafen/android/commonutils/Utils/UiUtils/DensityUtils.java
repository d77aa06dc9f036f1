/*
 * Converts dp to pixels by multiplying by the display density and adding 0.5 before truncation.
 * For example, 10 dp at density 2.75 gives 27.5 + 0.5, which truncates to 28. The other two
 * methods are aliases.
 */
package com.zentafen.android.commonutils.Utils.UiUtils;

import android.content.Context;

public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }
}
