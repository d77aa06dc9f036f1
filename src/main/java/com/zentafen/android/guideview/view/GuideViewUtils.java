package com.zentafen.android.guideview.view;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The collect-driver guide of the order page is shown once: the first call answers true, later
 * calls false.
 */
public class GuideViewUtils {

    public static boolean shouldShowGuide(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("guide_prefs", Context.MODE_PRIVATE);
        if (prefs.getBoolean("collect_guide_shown", false)) {
            return false;
        }
        prefs.edit().putBoolean("collect_guide_shown", true).apply();
        return true;
    }
}
