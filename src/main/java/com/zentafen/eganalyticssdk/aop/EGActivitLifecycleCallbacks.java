/*
 * Feeds activity lifecycle events into the analytics SDK. A count of started activities drives the
 * app-level calls. The start that lifts the count from zero calls appBecomeActive. The stop that
 * returns it to zero calls stopTrackScreenOrientation, resetPullSDKConfigTimer and
 * appEnterBackground, then flushes. Each stop of an activity that auto-tracking covers records a
 * view-screen event whose from_page and from_title come from the previously recorded activity.
 * Each resume starts a timer named view_ plus the screen URL.
 */
package com.zentafen.eganalyticssdk.aop;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.zentafen.eganalyticssdk.EGAnalyticsSDK;
import com.zentafen.eganalyticssdk.EGAutoTrackAppViewScreenUrl;
import com.zentafen.eganalyticssdk.PersistentFirstDay;
import com.zentafen.eganalyticssdk.PersistentFirstStart;
import com.zentafen.eganalyticssdk.utils.EGLog;
import com.zentafen.eganalyticssdk.utils.EGUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class EGActivitLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = EGActivitLifecycleCallbacks.class.getSimpleName();
    private final EGAnalyticsSDK egAnalyticsSDK;
    private final PersistentFirstStart mFirstStart;
    private final PersistentFirstDay mFirstDay;
    private static final SimpleDateFormat mIsFirstDayDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private final String mMainProcessName;

    private boolean resumeFromBackground = false;
    /**
     * Activities currently between onActivityStarted and onActivityStopped; its 0 to 1 and 1 to 0
     * transitions mark the app as a whole becoming visible or hidden. It is a boxed Integer, and
     * == 0 unboxes it, so values rather than references are compared.
     */
    private Integer startedActivityCount = 0;
    private final Object mActivityLifecycleCallbacksLock = new Object();
    /**
     * Class name and title of the last activity whose view-screen was tracked on stop, sent as
     * from_page and from_title with the next one; empty strings before the first.
     */
    private String lastActivityName = "";
    private String lastActivityTitle = "";

    public EGActivitLifecycleCallbacks(EGAnalyticsSDK eGAnalyticsSDK, PersistentFirstStart mFirstStart, PersistentFirstDay mFirstDay, String mainProcessName) {
        this.egAnalyticsSDK = eGAnalyticsSDK;
        this.mFirstStart = mFirstStart;
        this.mFirstDay = mFirstDay;
        this.mMainProcessName = mainProcessName;
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // 可视化全埋点
        Uri data = null;
        // Any exception while reading the launching intent's data URI is printed and swallowed, so
        // activity creation is not disturbed from here.
        try {
            if (activity != null) {
                Intent intent = activity.getIntent();
                if (intent != null) {
                    data = intent.getData();
                }
            }
            // The literal comes first, so a URI without a host compares false instead of throwing.
            if (data != null && "heatmap".equals(data.getHost())) {
                data.getQueryParameter("feature_code");
                data.getQueryParameter("url");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Checked before incrementing, so only the start that finds no other started activity
        // calls appBecomeActive: counts 0 to 1 trigger it, 1 to 2 do not.
        if (startedActivityCount == 0) {
            egAnalyticsSDK.appBecomeActive();
        }
        startedActivityCount ++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        try {
            synchronized (mActivityLifecycleCallbacksLock) {
                startedActivityCount--;

                // Android starts the next activity before stopping the previous one, so moving
                // from A to B runs the count 1, 2, 1; only a stop that leaves no started activity
                // runs the background steps.
                if (startedActivityCount == 0) {
                    try {
                        egAnalyticsSDK.stopTrackScreenOrientation();
                        egAnalyticsSDK.resetPullSDKConfigTimer();
                        egAnalyticsSDK.appEnterBackground();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A separate try keeps flush running even when one of the calls above throws.
                    try {
                        egAnalyticsSDK.flush();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sits outside the counter block in its own try, so a failure in the background handling
        // does not skip view-screen tracking.
        try {
            boolean isIgnored = egAnalyticsSDK.isActivityAutoTrackAppViewScreenIgnored(activity.getClass());
            boolean enableAutoTrack = egAnalyticsSDK.isAutoTrackEnabled() && !isIgnored && !egAnalyticsSDK.isAutoTrackEventTypeIgnored(EGAnalyticsSDK.AutoTrackEventType.APP_VIEW_SCREEN);
            if (enableAutoTrack) {
                try {
                    JSONObject properties = new JSONObject();
                    properties.put("from_page", lastActivityName);
                    properties.put("from_title", lastActivityTitle);

                    // The screen URL comes from the activity's own getScreenUrl first, then the
                    // EGAutoTrackAppViewScreenUrl annotation, then the class name; the annotation
                    // branch passes no title.
                    if (activity instanceof ScreenAutoTracker) {
                        ScreenAutoTracker screenAutoTracker = (ScreenAutoTracker) activity;
                        String screenUrl = screenAutoTracker.getScreenUrl();
                        EGAnalyticsSDK.getInstance(activity).trackViewScreen(screenUrl, getCurrentScreenNameAndTitleFromActivity(activity), properties);
                    } else {
                        EGAutoTrackAppViewScreenUrl autoTrackAppViewScreenUrl = activity.getClass().getAnnotation(EGAutoTrackAppViewScreenUrl.class);
                        if (autoTrackAppViewScreenUrl != null) {
                            String screenUrl = autoTrackAppViewScreenUrl.url();
                            if (TextUtils.isEmpty(screenUrl)) {
                                // An empty annotation url falls back to the canonical name, which
                                // differs from getName for nested classes, e.g. Outer.Inner
                                // instead of Outer$Inner.
                                screenUrl = activity.getClass().getCanonicalName();
                            }
                            EGAnalyticsSDK.getInstance(activity).trackViewScreen(screenUrl, properties);
                        } else {
                            String screenUrl = activity.getClass().getName();
                            EGAnalyticsSDK.getInstance(activity).trackViewScreen(screenUrl, getCurrentScreenNameAndTitleFromActivity(activity), properties);
                        }
                    }
                } catch (Exception e) {
                    EGLog.i(TAG, e);
                }

                // Set after the try, so it changes even when tracking threw, and the next stop
                // reports this activity as from_page.
                lastActivityName = activity.getClass().getName();
                lastActivityTitle = getCurrentScreenNameAndTitleFromActivity(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取 Activity 的 title
     */
    public static String getCurrentScreenNameAndTitleFromActivity(Activity activity) {
        // Returns the first non-empty of the activity title, the toolbar title on API 11 and
        // above, and the manifest label; a null activity gives an empty string.
        if (activity == null) {
            return "";
        }
        String currentTitle = "";
        // Any exception, such as toString on a null title or an unknown component in
        // getActivityInfo, is printed and the value found so far is returned.
        try {
            currentTitle = activity.getTitle().toString();
            if (currentTitle != null && !currentTitle.equals("")) {
                return currentTitle;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                String toolbarTitle = EGUtils.getToolbarTitle(activity);
                if (!TextUtils.isEmpty(toolbarTitle)) {
                    currentTitle = toolbarTitle;
                }
            }
            if (TextUtils.isEmpty(currentTitle)) {
                // 尝试解析 Label
                PackageManager packageManager = activity.getPackageManager();
                if (packageManager != null) {
                    ActivityInfo activityInfo = packageManager.getActivityInfo(activity.getComponentName(), 0);
                    if (activityInfo != null) {
                        currentTitle = activityInfo.loadLabel(packageManager).toString();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentTitle;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Checks only the event-type setting, not isAutoTrackEnabled or the per-activity ignore
        // list used on stop; a class app.MainActivity yields timer view_app.MainActivity, in
        // seconds.
        if (!egAnalyticsSDK.isAutoTrackEventTypeIgnored(EGAnalyticsSDK.AutoTrackEventType.APP_VIEW_SCREEN)) {
            String activityName;
            if (activity instanceof ScreenAutoTracker) {
                ScreenAutoTracker screenAutoTracker = (ScreenAutoTracker) activity;
                activityName = screenAutoTracker.getScreenUrl();
            } else {
                activityName = activity.getClass().getName();
            }
            EGAnalyticsSDK.getInstance(activity).trackTimer("view_" + activityName, TimeUnit.SECONDS);
        }
    }

    /**
     * Pause, save-state and destroy need no work here but must exist to satisfy
     * Application.ActivityLifecycleCallbacks.
     */
    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
