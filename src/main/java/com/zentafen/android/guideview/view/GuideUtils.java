package com.zentafen.android.guideview.view;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers which hints of the main page the user has seen: the red point on "my" shows until
 * "my" is opened once, the banner arrow pulses the first three times the banner is shown.
 */
public class GuideUtils {

    private static final String PREFS = "guide_prefs";
    private static final int ARROW_ANIMATION_TIMES = 3;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean shouldShowMyRedPoint(Context context) {
        return !prefs(context).getBoolean("my_red_point_shown", false);
    }

    public static void markMyRedPointShown(Context context) {
        prefs(context).edit().putBoolean("my_red_point_shown", true).apply();
    }

    public static void markBannerGuideShown(Context context) {
        SharedPreferences p = prefs(context);
        p.edit().putInt("banner_guide_count", p.getInt("banner_guide_count", 0) + 1).apply();
    }

    public static boolean shouldShowArrowAnimation(Context context) {
        return prefs(context).getInt("banner_guide_count", 0) <= ARROW_ANIMATION_TIMES;
    }
}
