/*
 * Declares the SDK's public operations as methods only: event tracking and timers, identity and
 * profile updates, super properties, auto-tracking and heat-map switches, view tagging, WebView
 * setup, and flush and cache tuning. Many operations come as overload families that differ by
 * argument type or by optional properties. Deprecated members sit beside others that take the same
 * parameters.
 */
package com.zentafen.eganalyticssdk.base;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.zentafen.eganalyticssdk.EGAnalyticsSDK;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public interface IEGAnalyticsSDK {
    void addHeatMapActivities(List<Class<?>> activitiesList);

    void addHeatMapActivity(Class<?> activity);

    void clearGPSLocation();

    void clearLastScreenUrl();

    void clearReferrerWhenAppEnd();

    void clearSuperProperties();

    void clearTrackTimer();

    void disableAutoTrack(EGAnalyticsSDK.AutoTrackEventType autoTrackEventType);

    void disableAutoTrack(List<EGAnalyticsSDK.AutoTrackEventType> eventTypeList);

    void enableAppHeatMapConfirmDialog(boolean enable);

    /**
     * Deprecated no-argument form; the list overload below takes the event types to enable.
     */
    @Deprecated
    void enableAutoTrack();

    void enableAutoTrack(List<EGAnalyticsSDK.AutoTrackEventType> eventTypeList);

    boolean enableDebug();

    boolean enableGPSLocation();

    void enableHeatMap();

    void enableLog(boolean enable);

    /**
     * Overloaded by arity: the boolean form takes the flag, and this no-argument form returns one.
     */
    boolean enableLog();

    void enableReactNativeAutoTrack();

    void enableTrackScreenOrientation(boolean enable);

    void flush();

    void flushSync();

    String getAnonymousId();

    @Deprecated
    String getDistinctId();

    int getFlushBulkSize();

    int getFlushInterval();

    List<Class> getIgnoredViewTypeList();

    long getIntervalTime();

    JSONObject getLastScreenTrackProperties();

    String getLastScreenUrl();

    String getLoginId();

    String getMainProcessName();

    long getMaxCacheSize();

    JSONObject getPresetProperties();

    String getScreenOrientation();

    JSONObject getSuperProperties();

    void identify(String distinctId);

    void ignoreAutoTrackActivities(List<Class<?>> activitiesList);

    void ignoreAutoTrackActivity(Class<?> activity);

    /**
     * Deprecated pair with the same parameter shapes as the disableAutoTrack overloads, a single
     * event type or a list.
     */
    @Deprecated
    void ignoreAutoTrackEventType(EGAnalyticsSDK.AutoTrackEventType autoTrackEventType);

    @Deprecated
    void ignoreAutoTrackEventType(List<EGAnalyticsSDK.AutoTrackEventType> eventTypeList);

    void ignoreView(View view);

    void ignoreViewType(Class viewType);

    boolean isActivityAutoTrackAppClickIgnored(Class<?> activity);

    /**
     * Together with isAutoTrackEnabled and isAutoTrackEventTypeIgnored, these are the checks the
     * lifecycle callbacks combine on EGAnalyticsSDK before tracking a view-screen on stop.
     */
    boolean isActivityAutoTrackAppViewScreenIgnored(Class<?> activity);

    boolean isAutoTrackEnabled();

    boolean isAutoTrackEventTypeIgnored(EGAnalyticsSDK.AutoTrackEventType eventType);

    boolean isButterknifeOnClickEnabled();

    boolean isDebugMode();

    boolean isHeatMapActivity(Class<?> activity);

    boolean isHeatMapEnabled();

    boolean isReactNativeAutoTrackEnabled();

    boolean isTrackFragmentAppViewScreenEnabled();

    void login(String loginId);

    void logout();

    void profileAppend(String property, String value);

    void profileAppend(String property, Set<String> values);

    void profileDelete();

    void profileIncrement(String property, Number value);

    /**
     * The wildcard accepts a map of any Number subtype, such as Map<String, Integer> or
     * Map<String, Long>, which Map<String, Number> would reject.
     */
    void profileIncrement(Map<String, ? extends Number> properties);

    void profileSet(String property, Object value);

    void profileSet(JSONObject properties);

    void profileSetOnce(String property, Object value);

    void profileSetOnce(JSONObject properties);

    void profileUnset(String property);

    void registerSuperProperties(JSONObject superProperties);

    void resetAnonymousId();

    void resumeTrackScreenOrientation();

    void setFlushBulkSize(int flushBulkSize);

    void setFlushInterval(int flushInterval);

    void setFlushNetworkPolicy(int networkType);

    void setGPSLocation(double latitude, double longitude);

    void setMaxCacheSize(long maxCacheSize);

    void setServerUrl(String serverUrl);

    void setViewActivity(View view, Activity activity);

    void setViewFragmentName(View view, String fragmentName);

    void setViewID(Dialog view, String viewID);

    void setViewID(View view, String viewID);

    /**
     * The AppCompat AlertDialog is a Dialog subclass, so Java binds calls with it to this more
     * specific overload rather than the Dialog form.
     */
    void setViewID(AlertDialog view, String viewID);

    void setViewProperties(View view, JSONObject properties);

    /**
     * The four overloads order isSupportJellyBean and the properties differently, so the argument
     * order decides which one a call binds to.
     */
    void showUpWebView(WebView webView, JSONObject properties, boolean isSupportJellyBean, boolean enableVerify);

    void showUpWebView(WebView webView, boolean isSupportJellyBean);

    void showUpWebView(WebView webView, boolean isSupportJellyBean, JSONObject properties);

    void showUpWebView(WebView webView, boolean isSupportJellyBean, boolean enableVerify);

    /**
     * Takes the view as Object, so this interface compiles without the X5 WebView class on the
     * classpath.
     */
    void showUpX5WebView(Object x5WebView);

    void showUpX5WebView(Object x5WebView, boolean enableVerify);

    /**
     * The lifecycle callbacks call stopTrackScreenOrientation on EGAnalyticsSDK when the last
     * started activity stops.
     */
    void stopTrackScreenOrientation();

    void track(String eventName);

    void track(String eventName, JSONObject properties);

    void track(String eventName, JSONObject properties, JSONObject extraProperties);

    void trackAppCrash();

    void trackEventFromH5(String eventInfo);

    void trackEventFromH5(String eventInfo, boolean enableVerify);

    void trackFragmentAppViewScreen();

    void trackInstallation(String eventName);

    void trackInstallation(String eventName, JSONObject properties);

    void trackInstallation(String eventName, JSONObject properties, boolean disableCallback);

    @Deprecated
    void trackSignUp(String newDistinctId);

    @Deprecated
    void trackSignUp(String newDistinctId, JSONObject properties);

    /**
     * Deprecated; EGActivitLifecycleCallbacks calls trackTimer on EGAnalyticsSDK on each resume
     * with view_ plus the screen URL and TimeUnit.SECONDS.
     */
    @Deprecated
    void trackTimer(String eventName);

    @Deprecated
    void trackTimer(String eventName, TimeUnit timeUnit);

    void trackTimerBegin(String eventName);

    void trackTimerBegin(String eventName, TimeUnit timeUnit);

    void trackTimerEnd(String eventName);

    void trackTimerEnd(String eventName, JSONObject properties);

    void trackTimerStart(String eventName);

    void trackViewScreen(Activity activity);

    /**
     * android.app.Fragment and the androidx Fragment are unrelated types, so each needs its own
     * overload.
     */
    void trackViewScreen(Fragment fragment);

    void trackViewScreen(androidx.fragment.app.Fragment fragment);

    /**
     * The only view-screen form here that takes an explicit URL; the lifecycle callbacks call a
     * method of this shape when an EGAutoTrackAppViewScreenUrl annotation is present.
     */
    void trackViewScreen(String url, JSONObject properties);

    void unregisterSuperProperty(String superPropertyName);
}
