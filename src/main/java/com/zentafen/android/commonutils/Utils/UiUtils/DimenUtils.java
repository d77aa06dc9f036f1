/*
 * Alias that forwards to DensityUtils.dp2px, with the same rounding.
 */
package com.zentafen.android.commonutils.Utils.UiUtils;

import android.content.Context;

public class DimenUtils {

    public static int dpToPx(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }
}
