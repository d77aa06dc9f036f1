/*
 * Converts between dp, sp and pixels using the context's display metrics, reports the screen size,
 * and offers a process-wide double-click check.
 */
package com.zentafen.android.commonutils.UiUtils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 尺寸换算与屏幕信息
 */
public class UIUtils {

    private static final long MULTI_CLICK_INTERVAL = 800;
    /**
     * Starts at 0, so the first call sees a huge gap and returns false. The value is shared by
     * every caller in the process.
     */
    private static long lastClickTime;

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds non-negative results. At density 2.75, 10dp is
        // 27.5 + 0.5 = 28.0, which gives 28px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2pxLe(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int px2dip(Context context, float px) {
        // Same rounding in reverse: 28px at density 2.75 is about 10.18, plus 0.5 is 10.68,
        // truncated to 10dp.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float sp2px(Context context, float sp) {
        // scaledDensity includes the user's font scale, and the float result is not rounded.
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * True when called again within 800ms of the previous call.
     */
    public static synchronized boolean isMultiClick() {
        long now = System.currentTimeMillis();
        // The time is stored on every call, including calls reported as multi-clicks, so a steady
        // stream of taps 500ms apart keeps returning true.
        boolean multi = now - lastClickTime < MULTI_CLICK_INTERVAL;
        lastClickTime = now;
        return multi;
    }
}
