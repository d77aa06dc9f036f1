/*
 * Stores the red-dot and first-time flags plus a time length in private SharedPreferences, each
 * value in its own preferences file named after its key. Setters write with commit, so the value
 * is saved before the call returns. Getters fall back to defaults when nothing was stored.
 */
package com.zentafen.android.my.my.guider;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class GuideViewShared {
    public static final String REDPOINTKEY = "red_point_key";
    public static final String MYREDPOINTKEY = "my_red_point_key";
    public static final String ISFIRSTTIME = "is_first_time";
    public static final String TIMELENGTH = "time_length";

    /**
     * Only ever turns the flag off; allowRedPoint reads the same file and key and returns true
     * until this has run.
     */
    public static void offRedPoint(Activity activity) {
        activity.getSharedPreferences(REDPOINTKEY, Activity.MODE_PRIVATE)
                .edit()
                .putBoolean(REDPOINTKEY, false)
                .commit();
    }

    public static boolean allowRedPoint(Context context) {
        SharedPreferences shared = context.getSharedPreferences(REDPOINTKEY, Activity.MODE_PRIVATE);
        return shared.getBoolean(REDPOINTKEY, true);
    }

    public static void setMyRedPointVisibility(Activity activity, boolean bool) {
        activity.getSharedPreferences(MYREDPOINTKEY, Activity.MODE_PRIVATE)
                .edit()
                .putBoolean(MYREDPOINTKEY, bool)
                .commit();
    }

    public static void setIsFirstTime(Activity activity, boolean bool) {
        activity.getSharedPreferences(ISFIRSTTIME, Activity.MODE_PRIVATE)
                .edit()
                .putBoolean(ISFIRSTTIME, bool)
                .commit();
    }


    public static boolean getIsFirstTime(Activity activity) {
        SharedPreferences shared = activity.getSharedPreferences(ISFIRSTTIME, Activity.MODE_PRIVATE);
        // Defaults to true, so a fresh install counts as the first time until
        // setIsFirstTime(activity, false) is called.
        return shared.getBoolean(ISFIRSTTIME, true);
    }

    public static void setTimeLength(Activity activity, Long timelength) {
        activity.getSharedPreferences(TIMELENGTH, Activity.MODE_PRIVATE)
                .edit()
                .putLong(TIMELENGTH, timelength)
                .commit();
    }

    public static Long getTimeLength(Activity activity) {
        SharedPreferences shared = activity.getSharedPreferences(TIMELENGTH, Activity.MODE_PRIVATE);
        // Returns 0 when no length was ever stored.
        return shared.getLong(TIMELENGTH, 0);
    }


}
