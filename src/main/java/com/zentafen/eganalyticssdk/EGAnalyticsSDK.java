/*
 * Acts as the per-application analytics entry point: getInstance keeps one instance per
 * application Context in a synchronized static map, and the private constructor reads manifest
 * meta-data, builds an immutable map of device properties, loads shared preferences for the
 * persisted first-day, first-start, distinct id and remote config values, registers activity
 * lifecycle callbacks and starts a TimeCount whose finish calls track(). Each public track variant
 * funnels into trackEvent, which takes any pending EventTimer for the event name and then, on the
 * EGThreadPool, validates property keys and types, merges device info, timing, identity and caller
 * properties into one JSON message and enqueues it on AnalyticsMessages. Remote configuration is
 * fetched by pullSDKConfigFromServer, persisted by setSDKRemoteConfig and applied from the cache
 * by applySDKConfigFromCache into a static field that every instance shares. Many interface
 * methods have empty bodies or return fixed values.
 */
package com.zentafen.eganalyticssdk;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.zentafen.eganalyticssdk.aop.EGActivitLifecycleCallbacks;
import com.zentafen.eganalyticssdk.aop.ScreenAutoTracker;
import com.zentafen.eganalyticssdk.base.IEGAnalyticsSDK;
import com.zentafen.eganalyticssdk.base.ISwitchBackgroundCallBack;
import com.zentafen.eganalyticssdk.exceptions.InvalidDataException;
import com.zentafen.eganalyticssdk.utils.EGLog;
import com.zentafen.eganalyticssdk.utils.EGUtils;
import com.zentafen.eganalyticssdk.utils.JSONUtils;
import com.zentafen.eganalyticssdk.utils.SharedPreferencesLoader;
import com.zentafen.eganalyticssdk.utils.TimeCount;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EGAnalyticsSDK implements IEGAnalyticsSDK, TimeCount.TimeCountListen {

    /**
     * Sent as sdk_version inside the device properties of every track event.
     */
    static final String VERSION = "1.0";

    private static final String TAG = EGAnalyticsSDK.class.getSimpleName();

    /**
     * Persisted first-day state, created from the shared preferences future and handed to the
     * activity lifecycle callbacks.
     */
    private final PersistentFirstDay mFirstDay;

    /**
     * Persisted first-start state, handed to the activity lifecycle callbacks together with
     * mFirstDay.
     */
    private final PersistentFirstStart mFirstStart;

    /**
     * Static, so one value governs logging for every instance; the constructor sets it to true and
     * disableDebugMode sets it to false.
     */
    public static Boolean ENABLE_LOG = false;

    /**
     * Read from manifest meta-data and null when that key is absent; it is only passed to the
     * lifecycle callbacks, since getMainProcessName returns null regardless.
     */
    private final String mMainProcessName;

    /**
     * Built once in the constructor and wrapped as unmodifiable; trackEvent copies it into a fresh
     * JSONObject for each event, so per-event edits never touch it.
     */
    private final Map<String, Object> mDeviceInfo;

    // The Mode which EGANALYTICS SDK works.
    private DebugMode mDebugMode;
    static Boolean SHOW_DEBUG_INFO_VIEW = true;
    private Context mContext;

    /**
     * Static, so one remote config is shared by all instances; isAutoTrackEnabled and
     * isSDKDisabled read it, while applySDKConfigFromCache and setSDKRemoteConfig (with isCache
     * true) replace it.
     */
    private static EGSDKRemoteConfig mSDKRemoteConfig;

    /**
     * Keyed by application Context and guarded by synchronizing on the map itself in both
     * getInstance overloads.
     */
    private static final Map<Context, EGAnalyticsSDK> sInstanceMap = new HashMap<>(); // 单例集合
    private static final SharedPreferencesLoader sPrefsLoader = new SharedPreferencesLoader();
    /**
     * Previous screen URL, reported as from_page by the next trackViewScreen call.
     */
    private String mLastScreenUrl;
    private JSONObject mLastScreenTrackProperties;
    private List<AutoTrackEventType> mAutoTrackEventTypeList;

    private ISwitchBackgroundCallBack mSwitchBackgroundCallBack;
    public ISwitchBackgroundCallBack getSwitchBackgroundCallBack() {
        return mSwitchBackgroundCallBack;
    }

    public void setSwitchBackgroundCallBack(ISwitchBackgroundCallBack callBack) {
        this.mSwitchBackgroundCallBack = callBack;
    }

    /**
     * May hold the /debug variant produced by setServerUrl; pullSDKConfigFromServer derives the
     * remote config URL from this value.
     */
    private String mServerUrl = ""; //服务器地址

    /**
     * 30 * 1000 = 30000 ms total for the send countdown started in the constructor.
     */
    private long millisInFuture = 30*1000; //总共30s的倒计时
    private long countDownInterval = 1*1000; //值改为1s
    /**
     * Never changed in the shown code, so the constructor always starts the countdown.
     */
    private boolean isStartTimeCount = true;

    /**
     * Replaced on every pullSDKConfigFromServer call and cleared once a 200 or 304 response
     * arrives.
     */
    private CountDownTimer mPullSDKConfigCountDownTimer; //拉取远程配置定时器
    /**
     * The server URL as the caller supplied it, restored by disableDebugMode to undo the /debug
     * rewrite.
     */
    private String mOriginServerUrl;

    private int isRoot = 0;

    /**
     * Set only by enableAutoTrack(); isAutoTrackEnabled falls back to it when remote config gives
     * no positive or zero mode.
     */
    private boolean mAutoTrack;
    /**
     * Taken from manifest meta-data; when true, pullSDKConfigFromServer returns at once.
     */
    private boolean mDisableDefaultRemoteConfig = false;

    /**
     * Timers keyed by event name; every access synchronizes on this map, and trackEvent removes
     * the entry it reads, so each timer applies to one event only.
     */
    private final Map<String, EventTimer> mTrackTimer;//普通类型事件的计时配置
    /**
     * Persisted anonymous id; reads and writes synchronize on this object.
     */
    private final PersistentDistinctId mDistinctId;
    private final PersistentRemoteSDKConfig mPersistentRemoteSDKConfig;

    /**
     * Added as user_id to the caller's properties for events whose name does not contain click_.
     */
    private String userId = "";
    /**
     * Sent as log_from on every event; read when the pooled task runs, not when track is called.
     */
    private String logFrom = "";

    /**
     * Accepts keys that start with a letter, underscore or $ followed by up to 99 letters, digits,
     * underscores or $, and rejects the listed reserved names in any case: page_id and
     * $screen_name pass, while Time, 2abc and a 101-character key fail.
     */
    private static final Pattern KEY_PATTERN = Pattern.compile(
            "^((?!^distinct_id$|^original_id$|^time$|^properties$|^id$|^first_id$|^second_id$|^users$|^events$|^event$|^user_id$|^date$|^datetime$)[a-zA-Z_$][a-zA-Z\\d_$]{0,99})$",
            Pattern.CASE_INSENSITIVE);

    /**
     * 获取SDK 实例，推荐使用单例模式
     * @param context Context;
     * @param serverURL 服务器完整地址
     * @param mode {@link DebugMode}
     * @return EGAnalyticsSDK
     */
    public static EGAnalyticsSDK getInstance(Context context, String serverURL, DebugMode mode) {
        // A null context yields a new EGAPIEmptyImplementation on every call; nothing is stored in
        // the map.
        if (context == null) {
            return new EGAPIEmptyImplementation();
        }

        synchronized (sInstanceMap) {
            //单例
            Context appContext = context.getApplicationContext();

            EGAnalyticsSDK instance = sInstanceMap.get(appContext);
            // An instance is created only when none exists and the basic configuration check
            // passes; a failed check stores nothing, so the next call tries again.
            if (null == instance && ConfigurationChecker.checkBasicConfiguration(appContext)) {
                // Only the first successful call's serverURL and mode take effect; later calls
                // return the cached instance and ignore these arguments.
                instance = new EGAnalyticsSDK(appContext, serverURL, mode);
                sInstanceMap.put(appContext, instance);
            }

            if (null != instance) {
                return instance;
            } else {
                return new EGAPIEmptyImplementation();
            }
        }
    }

    /**
     * Lookup-only variant: it never creates an instance, so the three-argument overload must have
     * succeeded first for the same app.
     */
    public static EGAnalyticsSDK getInstance(Context context) {
        if (context == null) {
            return new EGAPIEmptyImplementation();
        }

        synchronized (sInstanceMap) {
            Context appContext = context.getApplicationContext();

            EGAnalyticsSDK instance = sInstanceMap.get(appContext);

            if (null == instance) {
                Log.i(TAG, "The static method sharedInstance(mContext, serverURL, debugMode) should be called before calling sharedInstance()");
                return new EGAPIEmptyImplementation();
            }
            return instance;
        }
    }

    /**
     * Runs entirely under the mTrackTimer lock, so trackEvent and trackTimer on other threads wait
     * until the background callback and sendData have returned.
     */
    public void appEnterBackground() {
        synchronized (mTrackTimer) {
            try {
                Iterator iter = mTrackTimer.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    if (entry != null && !"AppEnd".equals(entry.getKey().toString())) {
                        EventTimer eventTimer = (EventTimer) entry.getValue();
                        if (eventTimer != null) {
                            double duration = eventTimer.getEventAccumulatedDuration() + (System.currentTimeMillis() - eventTimer.getStartTime());
                        }
                    }
                }
                // A missing callback is only logged; any exception from the callback is caught
                // below.
                if (getSwitchBackgroundCallBack() != null) {
                    getSwitchBackgroundCallBack().enterBackground();
                } else {
                    EGLog.d(TAG, "注意，ISwitchBackgroundCallBack对象为null");
                }
            } catch (Exception e) {
                EGLog.i(TAG, "appEnterBackground error:" + e.getMessage());
            }
            // Outside the try block, so cached data is still sent even when the callback throws.
            sendData(); // 进入后台时发送缓存的数据
        }
    }

    /**
     * Only notifies the callback; nothing is sent on entering the foreground.
     */
    public void appBecomeActive() {
        if (getSwitchBackgroundCallBack() != null) {
            getSwitchBackgroundCallBack().enterForeground();
        } else {
            EGLog.d(TAG, "注意，ISwitchBackgroundCallBack对象为null");
        }
    }

    // 定时发送事件，SDK自身触发
    @Override
    public void onTimeCountFinish() {
        // Called when the TimeCount started in the constructor finishes, turning that countdown
        // into a send of queued data.
        track();
    }

    // SDK提供一个供应用主动触本SDK的接口
    public void track() {
        if (null != mContext) {
            AnalyticsMessages msg = AnalyticsMessages.getInstance(mContext, mContext.getPackageName());
            msg.sendData();
        }
    }

    public String getServerUrl() {
        return mServerUrl;
    }

    /**
     * For EGAPIEmptyImplementation, which keeps no state.
     */
    EGAnalyticsSDK() {
        // Fields that must be final are set to null here, except mTrackTimer, which gets a real
        // map so code that synchronizes on it does not hit a null lock.
        mFirstDay = null;
        mFirstStart = null;
        mMainProcessName = null;
        mDeviceInfo = null;
        mTrackTimer = new HashMap<>();
        mDistinctId = null;
        mPersistentRemoteSDKConfig = null;
    }

    /**
     * 请保证 serverURL 的正确性，否则会发生数据丢失的情况！！！
     *
     * @param context Context
     * @param serverURL 服务器地址
     */
    private EGAnalyticsSDK(Context context, String serverURL, DebugMode debugMode) {
        // Stores both the working and the original server URL; setServerUrl and disableDebugMode
        // later make them differ or converge again.
        mContext = context;
        mServerUrl = serverURL;
        mOriginServerUrl = serverURL;
        mDebugMode = debugMode;
        // Logging is initialised before any other step so later steps can log; enableLog(true)
        // near the end then switches output on.
        EGLog.init(this); // 日志初始化
        mAutoTrackEventTypeList = new ArrayList<>();

        final String packageName = context.getApplicationContext().getPackageName();
        try {
            final ApplicationInfo appInfo = context.getApplicationContext().getPackageManager()
                    .getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            Bundle configBundle = appInfo.metaData;
            // Missing meta-data is treated as an empty Bundle, giving a null main process name and
            // false for DisableDefaultRemoteConfig.
            if (null == configBundle) {
                configBundle = new Bundle();
            }
            mMainProcessName = configBundle.getString("com.zentafen.eganalyticssdk.MainProcessName");
            mDisableDefaultRemoteConfig = configBundle.getBoolean("com.zentafen.eganalyticssdk.DisableDefaultRemoteConfig",
                    false); //可在AndroidManifest.xml的Application节点添加com.zentafen.eganalyticssdk.DisableDefaultRemoteConfig的meta信息来控制，默认为false
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // getInstance does not catch this, so a failed package lookup propagates to the caller
            // and no instance is cached.
            throw new RuntimeException("Can't configure EGAnalyticsSDK with package name " + packageName, e);
        }

        Map<String, Object> deviceInfo = new HashMap<>();
        {
            deviceInfo.put("sdk_version", VERSION);
            deviceInfo.put("imei", EGUtils.getIMEI(mContext));
            deviceInfo.put("ip", EGUtils.getNetIp());
            deviceInfo.put("battery_level", EGUtils.getBatteryLevel(mContext));
            // This value is replaced further down by the Android ID whenever that ID is non-empty.
            deviceInfo.put("device_id", EGUtils.getDeviceID(mContext));
            deviceInfo.put("mac", EGUtils.getMacAddress(mContext));
            deviceInfo.put("app_id", mContext.getApplicationContext().getPackageName());
            deviceInfo.put("is_crack", EGUtils.isRootAvailable());
            {
                deviceInfo.put("os", "Android");
                // A null release string is reported as UNKNOWN so the key is always present.
                deviceInfo.put("os_version", Build.VERSION.RELEASE == null ? "UNKNOWN" : Build.VERSION.RELEASE);

                // Empty or null model names become UNKNOWN; others are trimmed of surrounding
                // whitespace.
                if (TextUtils.isEmpty(Build.MODEL)) {
                    deviceInfo.put("device_model", "UNKNOWN");
                } else {
                    deviceInfo.put("device_model", Build.MODEL.trim());
                }
                try {
                    final PackageManager manager = context.getPackageManager();
                    final PackageInfo packageInfo = manager.getPackageInfo(context.getPackageName(), 0);
                    deviceInfo.put("app_version", packageInfo.versionName);
                } catch (final Exception e) {
                    // Failure to read the version name leaves app_version out and is logged only
                    // when debug mode is on.
                    if (debugMode != DebugMode.DEBUG_OFF) {
                        Log.i(TAG, "Exception getting app version name", e);
                    }
                }

                final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                try {
                    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        Point point = new Point();
                        if (windowManager != null) {
                            windowManager.getDefaultDisplay().getRealSize(point);
                        }
                    }
                } catch (Exception e) {
                    // This is ok, we'll have just constructed our DisplayMetrics the more traditional way
                }
                // Built from DisplayMetrics as width*height, for example 1080*1920.
                deviceInfo.put("screen_resolution", "" + displayMetrics.widthPixels + "*" + displayMetrics.heightPixels);

                String carrier = EGUtils.getCarrier(context);
                // operator is added only when a carrier name is available; trackEvent refreshes it
                // per event.
                if (!TextUtils.isEmpty(carrier)) {
                    deviceInfo.put("operator", carrier);
                }

                String androidID = EGUtils.getAndroidID(mContext);
                if (!TextUtils.isEmpty(androidID)) {
                    // Overwrites the device_id set above, so the Android ID takes precedence when
                    // present.
                    deviceInfo.put("device_id", androidID);
                }

            }
        }
        // Made read-only because every event copies from it and it is shared across threads of the
        // pool.
        mDeviceInfo = Collections.unmodifiableMap(deviceInfo);

        // Initialize the AnalyticsMessages
        AnalyticsMessages.getInstance(mContext, mContext.getApplicationContext().getPackageName());

        // The listener has an empty body, so loading finishes with no callback work.
        SharedPreferencesLoader.OnPrefsLoadedListener listener = new SharedPreferencesLoader.OnPrefsLoadedListener() {
            @Override
            public void onPrefsLoaded(SharedPreferences preferences) {

            }
        };


        // One preferences future is shared by every Persistent* object created below, all stored
        // under the same preferences name.
        Future<SharedPreferences> storedPreferences = sPrefsLoader.loadPreferences(context,
                "com.zentafen.eganalyticssdk.EGAnalyticsSDK", listener);
        mFirstDay = new PersistentFirstDay(storedPreferences);
        mFirstStart = new PersistentFirstStart(storedPreferences);
        // 注册 activity 生命周期回调接口，用于自动化采集，与开关无关
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            ((Application) mContext.getApplicationContext()).registerActivityLifecycleCallbacks(
                    new EGActivitLifecycleCallbacks(this, mFirstStart, mFirstDay, mMainProcessName));
        }

        // 取出DISTINCT ID的值
        mDistinctId = new PersistentDistinctId(storedPreferences, mContext);

        // Sets the static flag, so creating an instance turns logging on for every instance.
        enableLog(true);//开启日志

        if (isStartTimeCount){
            // 30000 ms total with a 1000 ms interval; this instance is the finish listener, so
            // onTimeCountFinish runs when it ends.
            TimeCount timeCount = new TimeCount(this,millisInFuture, countDownInterval); //倒计时结束后回调 onTimeCountFinish
            timeCount.setOnTimeCountFinish(this);
            timeCount.start();
        }
        mPersistentRemoteSDKConfig = new PersistentRemoteSDKConfig(storedPreferences);
        // Assigned last because it is final; the no-argument constructor also creates one so
        // synchronized blocks never see null.
        mTrackTimer = new HashMap<>();
    }

    @Override
    public boolean enableLog() {
        return ENABLE_LOG;
    }

    @Override
    public JSONObject getPresetProperties() {
        // Always a new empty object; no preset properties are exposed.
        return new JSONObject();
    }

    @Override
    public void setServerUrl(String originServerUrl) {
        try {
            mOriginServerUrl = originServerUrl;
            // An empty URL or DEBUG_OFF keeps the URL unchanged and forces debug mode and logging
            // off.
            if (TextUtils.isEmpty(originServerUrl) || mDebugMode == DebugMode.DEBUG_OFF) {
                mServerUrl = mOriginServerUrl;
                disableDebugMode();
                return;
            }

            Uri serverUrl = Uri.parse(originServerUrl);
            // A null path throws and is caught below; a path with no slash returns early, leaving
            // mServerUrl as it was while mOriginServerUrl already holds the new value.
            int serverUrlPathPos = serverUrl.getPath().lastIndexOf('/');
            if (serverUrlPathPos == -1) {
                return;
            }
            // Replaces the last path segment: with DEBUG_ONLY, a path of /api/sa gives lastIndexOf
            // 4 and becomes /api/debug, keeping scheme and host.
            String debugPath = serverUrl.getPath().substring(0, serverUrlPathPos) + "/debug";
            serverUrl = serverUrl.buildUpon().path(debugPath).build();
            mServerUrl = serverUrl.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否开启日志
     *
     * @param enableLog true: 开启
     */
    @Override
    public void enableLog(boolean enableLog) {
        // Writes the static flag, so the change applies to every instance.
        ENABLE_LOG = enableLog;
    }

    @Override
    @Deprecated
    public void enableAutoTrack() {
        mAutoTrack = true;
    }

    @Override
    public boolean isAutoTrackEnabled() {
        // A remote SDK disable outranks every other setting.
        if (isSDKDisabled()) {
            return false;
        }

        if (mSDKRemoteConfig != null) {
            // Remote mode 0 forces off and any positive mode forces on; a negative mode or no
            // remote config falls back to mAutoTrack.
            if (mSDKRemoteConfig.getAutoTrackMode() == 0) { //0，关闭所有的自动采集
                return false;
            } else if (mSDKRemoteConfig.getAutoTrackMode() > 0) {
                return true; //大于 0 开启自动采集
            }
        }
        return mAutoTrack;
    }

    /**
     * 忽略AutoTrack中的某个事件，可以忽略的事件包括
     * {@link AutoTrackEventType#APP_START}、
     * {@link AutoTrackEventType#APP_END}、
     * {@link AutoTrackEventType#APP_VIEW_SCREEN}、
     * {@link AutoTrackEventType#APP_CLICK}
     *
     * 注意：一次只能忽略一种自动追踪的事件类型
     *
     * @param eventType AutoTrack 的事件
     */
    @Override
    @Deprecated
    public void ignoreAutoTrackEventType(AutoTrackEventType eventType) {
        //防御性编程，防止用户使用过程中通过如下方式调用此方法：ignoreAutoTrackEventType(null);
        if (eventType == null) {
            return;
        }

        // Removes the type only when present, so ignoring one that is not listed does nothing.
        if (mAutoTrackEventTypeList.contains(eventType)) {
            mAutoTrackEventTypeList.remove(eventType);
        }
    }

    @Deprecated
    @Override
    public void ignoreAutoTrackEventType(List<AutoTrackEventType> eventTypeList) {
        //防御性编程，防止用户使用过程中调用类似如下方式导致NullPointerException的出现
        //通过如下方式调用此方法：ignoreAutoTrackEventType(null);
        if (eventTypeList == null) {
            return;
        }

        // Null elements are skipped, so a list such as [APP_START, null] still removes APP_START.
        for (AutoTrackEventType eventType : eventTypeList) {
            //防御性编程，跳过列表中的 null 元素
            if (eventType != null && mAutoTrackEventTypeList.contains(eventType)) {
                mAutoTrackEventTypeList.remove(eventType);
            }
        }
    }

    @Override
    public boolean isAutoTrackEventTypeIgnored(AutoTrackEventType eventType) {
        // Always false, whatever mAutoTrackEventTypeList contains.
        return false;
    }

    @Override
    public void ignoreAutoTrackActivities(List<Class<?>> activitiesList) {

    }

    @Override
    public void ignoreAutoTrackActivity(Class<?> activity) {
    }

    @Override
    public void enableAppHeatMapConfirmDialog(boolean enable) {

    }

    public boolean isAppHeatMapConfirmDialogEnabled() {
        return true;
    }

    @Override
    public String getAnonymousId() {
        // Locks on the same object as identify so a read never interleaves with a commit.
        synchronized (mDistinctId) {
            return mDistinctId.get();
        }
    }

    /**
     * 自定义匿名ID，请保证自定义ID的唯一性
     *
     * @param distinctId 自定义 ID
     */
    @Override
    public void identify(String distinctId) {
        try {
            // Validation errors are caught and printed, so an empty or over-long id is dropped
            // without notice and the previous id stays.
            assertDistinctId(distinctId);
            synchronized (mDistinctId) {
                mDistinctId.commit(distinctId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getLoginId() {
        // Always null, so trackEvent always falls back to the anonymous id for distinct_id.
        return null;
    }

    @Override
    public void login(String loginId) {

    }

    @Override
    public void logout() {

    }

    private void assertDistinctId(String loginId) throws InvalidDataException {
        // Accepts lengths 1 to 255: a 255-character id passes, while a 256-character id and the
        // empty string throw.
        if (loginId == null || loginId.length() < 1) {
            throw new InvalidDataException("The distinct_id or original_id or login_id is empty.");
        }

        if (loginId.length() > 255) {
            throw new InvalidDataException("The max length of distinct_id or original_id or login_id is 255.");
        }
    }

    @Override
    @Deprecated
    public void trackSignUp(String newDistinctId, JSONObject properties) {
        try {
            // newDistinctId is not used; this only sends an event named sign_up with the given
            // properties.
            this.trackEvent(EventType.TRACK_SIGNUP, "sign_up", properties, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @Deprecated
    public void trackSignUp(String newDistinctId) {

    }

    public void trackView(String eventName, JSONObject properties){
        try {
            // Same path as track but tagged TRACK_VIEW, which trackEvent also gives an event name.
            this.trackEvent(EventType.TRACK_VIEW, eventName, properties, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void trackInstallation(String eventName) {

    }

    @Override
    public void trackInstallation(String eventName, JSONObject properties) {

    }

    @Override
    public void trackInstallation(String eventName, JSONObject properties, boolean disableCallback) {

    }

    @Override
    public void track(String eventName, JSONObject properties) {
        try {
            this.trackEvent(EventType.TRACK, eventName, properties, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void track(String eventName, JSONObject properties, JSONObject params) {
        try {
            this.trackEvent(EventType.TRACK, eventName, properties, params, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void track(String eventName) {
        try {
            this.trackEvent(EventType.TRACK, eventName, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void trackEvent(final EventType eventType, final String eventName,
                            final JSONObject properties, final JSONObject customParams, final String distinctId) {
        EventTimer eventTimer;
        // The timer is taken and removed on the caller's thread, before the pooled task runs, so a
        // second track of the same name right after finds no timer.
        if (null != eventName) {
            synchronized (mTrackTimer) {
                //从已知的 eventTimer 列表中取出 eventTimer
                eventTimer = mTrackTimer.get(eventName);
                mTrackTimer.remove(eventName);
            }
        } else {
            eventTimer = null;
        }

        // Resolved on the caller's thread; mContext must be non-null here.
        AnalyticsMessages msg = AnalyticsMessages.getInstance(mContext, mContext.getPackageName());

        final EventTimer inn_eventTimer = eventTimer;
        final AnalyticsMessages inn_msg = msg;

        // All remaining work runs on the pool and every exception is caught inside, so callers
        // never see validation failures.
        EGThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // An invalid key or value throws InvalidDataException, caught by the general
                    // catch below, so the whole event is dropped.
                    assertPropertyTypes(eventType, properties);
                    JSONObject sendProperties;
                    if (eventType.isTrack()) {
                        // Track-type events start from a copy of device info; profile-type events
                        // start empty and any other type is discarded.
                        sendProperties = new JSONObject(mDeviceInfo);
                        // Device info holds the carrier under operator, never carrier, so this
                        // block runs for every track event and refreshes operator, with an empty
                        // string when no carrier is found.
                        if (TextUtils.isEmpty(sendProperties.optString("carrier"))) {
                            try {
                                String carrier = EGUtils.getCarrier(mContext);
                                if (TextUtils.isEmpty(carrier)) {
                                    sendProperties.put("operator", "");
                                } else {
                                    sendProperties.put("operator", carrier);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Network type and IP are read per event; ip overwrites the value captured
                        // at construction.
                        sendProperties.put("net_status", EGUtils.networkType(mContext));
                        sendProperties.put("ip",EGUtils.getNetIp());

                    } else if (eventType.isProfile()) {
                        sendProperties = new JSONObject();
                    } else {
                        return; //防止出现脏数据引起 crash
                    }

                    // Start and end times are added only when a timer was pending and its duration
                    // is positive; they are written into the caller's properties object.
                    if (null != inn_eventTimer) {
                        try {
                            Double eventDuration = Double.valueOf(inn_eventTimer.duration());
                            if (eventDuration > 0) {
                                properties.put("start_time",inn_eventTimer.getStartTime());
                                properties.put("end_time",inn_eventTimer.getEndTime());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    JSONObject messageProperties = new JSONObject();
                    try {
                        // A random track_id per message; the same value can occur for two events.
                        messageProperties.put("track_id", Math.abs(new Random().nextInt()));
                    } catch (Exception e) {
                    }

                    // Seconds since the epoch via integer division, for example 12345678 ms
                    // becomes 12345.
                    messageProperties.put("time", System.currentTimeMillis() / 1000);
                    messageProperties.put("track_type", eventType.getEventType());

                    //设置项目名，项目token
                    try {
                        // project and token, when present, are moved out of properties to the top
                        // level of the message.
                        if (sendProperties.has("project")) {
                            messageProperties.put("project", sendProperties.optString("project"));
                            sendProperties.remove("project");
                        }
                        if (sendProperties.has("token")) {
                            messageProperties.put("token", sendProperties.optString("token"));
                            sendProperties.remove("token");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // getLoginId always returns null, so this always takes the anonymous id from
                    // mDistinctId.
                    if (!TextUtils.isEmpty(getLoginId())){
                        messageProperties.put("distinct_id", getLoginId());
                    }else {
                        messageProperties.put("distinct_id", getAnonymousId());
                    }
                    messageProperties.put("properties", sendProperties);

                    // Only TRACK, TRACK_VIEW and TRACK_SIGNUP messages carry an event field.
                    if (eventType == EventType.TRACK || eventType == EventType.TRACK_VIEW) {
                        messageProperties.put("event", eventName);
                    } else if (eventType == EventType.TRACK_SIGNUP) {
                        messageProperties.put("event", eventName);
                    }
                    messageProperties.put("log_from", logFrom);
                    if (null != properties) {
                        // Events whose name contains click_, for example click_buy, get no
                        // user_id, while view_home does; this modifies the caller's JSONObject.
                        if (!eventName.contains("click_")) {//埋点中的点击事件则不需要
                            properties.put("user_id", userId);
                        }
                        if (null != customParams) {
                            // Custom params are nested under a params key inside event_detail.
                            properties.put("params", customParams);
                        }
                        // Caller properties travel as event_detail; without properties the message
                        // has no event_detail.
                        messageProperties.put("event_detail", properties);
                    }

                    //在线发送
                    inn_msg.enqueueMessage(eventType.getEventType(), messageProperties);
                    EGLog.i(TAG, "track event:\n"+ JSONUtils.formatJson(messageProperties.toString()));
                } catch (JSONException e) {
                    // JSON errors are reported as an InvalidDataException stack trace rather than
                    // thrown, and the event is lost.
                    new InvalidDataException("Unexpected property").printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void assertPropertyTypes(EventType eventType, JSONObject properties) throws InvalidDataException {
        // Null properties are valid and skip all checks.
        if (properties == null) {
            return;
        }
        for (Iterator<?> iterator = properties.keys(); iterator.hasNext(); ) {
            String key = (String) iterator.next();
            assertKey(key);

            try {
                Object value = properties.get(key);
                // Only String, Number, JSONArray, Boolean and Date pass; a nested JSONObject or
                // JSONObject.NULL throws and rejects the event.
                if (!(value instanceof String) && !(value instanceof Number) && !(value instanceof JSONArray)
                        && !(value instanceof Boolean) && !(value instanceof Date)) {
                    throw new InvalidDataException("The property value must be an instance of String/Number/Boolean/JSONArray."
                            + " [key='" + key + "', value='" + value.toString() + "']");
                } else if ("app_crashed_reason".equals(key)) {
                    // app_crashed_reason may be up to 16382 characters and skips the general limit
                    // below; longer values are only logged.
                    if (value instanceof String && ((String)value).length() > 16382 ){
                        EGLog.d(TAG,"The property value is too long. [key='" + key + "', value='" + value.toString() + "']");
                    }
                    continue;
                } else if (value instanceof String && ((String)value).length() > 8191 ){
                    EGLog.d(TAG,"The property value is too long. [key='" + key + "', value='" + value.toString() + "']");
                }
            } catch (JSONException e) {
                throw new InvalidDataException("Unexpected property key. [key='" + key + "']");
            }
        }
    }

    private void assertKey(String key) throws InvalidDataException {
        // An empty key fails here before the pattern check.
        if (key == null || key.length() < 1) {
            throw new InvalidDataException("The key is empty.");
        }
        if (!KEY_PATTERN.matcher(key).matches()) {
            throw new InvalidDataException("The key '" + key + "' is invalid.");
        }
    }

    /**
     * 开始给某一 Event 计时
     *
     * @param eventName String 事件名称
     * @deprecated 该接口已被废弃
     */
    @Override
    @Deprecated
    public void trackTimer(String eventName) {
        try {
            // Defaults the unit to milliseconds; any error is caught and printed.
            trackTimer(eventName, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始给某一 Event 计时，以 {@link TimeUnit} 为单位
     *
     * @param eventName String 事件名称
     * @param timeUnit  eventName的计时单位
     * @deprecated 该接口已被废弃
     */
    @Override
    @Deprecated
    public void trackTimer(String eventName, TimeUnit timeUnit) {
        try {
            synchronized (mTrackTimer) {
                // put replaces an existing timer of the same name, restarting its timing;
                // trackEvent later takes and removes it.
                mTrackTimer.put(eventName, new EventTimer(timeUnit));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void trackTimerBegin(String eventName) {

    }

    @Override
    public void trackTimerBegin(String eventName, TimeUnit timeUnit) {

    }

    @Override
    public void trackTimerEnd(String eventName) {

    }

    @Override
    public void trackTimerEnd(String eventName, JSONObject properties) {

    }

    @Override
    public void trackTimerStart(String eventName) {

    }

    @Override
    public void clearTrackTimer() {

    }

    @Override
    public JSONObject getLastScreenTrackProperties() {
        return new JSONObject();
    }

    @Override
    public String getLastScreenUrl() {
        return null;
    }

    @Override
    public void clearLastScreenUrl() {

    }

    @Override
    public void clearReferrerWhenAppEnd() {

    }

    public void trackViewScreen(String url, String title, JSONObject properties) {
        try {
            // Returns only when both URL and properties are missing; an empty URL with properties
            // still records a view named view_.
            if (TextUtils.isEmpty(url) && properties == null) {
                return;
            }

            JSONObject trackProperties = new JSONObject();

            // Stored by reference, so later edits by the caller show up here.
            mLastScreenTrackProperties = properties;

            // from_page is read before mLastScreenUrl is overwritten below; after visits to home
            // then cart, the second event reports from_page home.
            if (!TextUtils.isEmpty(mLastScreenUrl)) {
                trackProperties.put("from_page", mLastScreenUrl);
            }
            trackProperties.put("current_page", url);
            trackProperties.put("current_title", title);

            mLastScreenUrl = url;
            if (properties != null) {
                EGUtils.mergeJSONObject(properties, trackProperties);
            }
            // The event name is the URL with a view_ prefix, for example home gives view_home.
            trackView("view_"+url, trackProperties);
        } catch (JSONException e) {
            EGLog.i(TAG, "trackViewScreen:" + e);
        }
    }

    @Override
    public void trackViewScreen(String url, JSONObject properties) {
        try {
            if (TextUtils.isEmpty(url) && properties == null) {
                return;
            }

            JSONObject trackProperties = new JSONObject();

            mLastScreenTrackProperties = properties;

            if (!TextUtils.isEmpty(mLastScreenUrl)) {
                trackProperties.put("from_page", mLastScreenUrl);
            }
            trackProperties.put("current_page", url);

            mLastScreenUrl = url;
            if (properties != null) {
                EGUtils.mergeJSONObject(properties, trackProperties);
            }
            trackView("view_"+url, trackProperties);
        } catch (JSONException e) {
            EGLog.i(TAG, "trackViewScreen:" + e);
        }
    }

    @Override
    public void trackViewScreen(Activity activity) {
        if (null == activity) {
            return;
        }

        try {
            JSONObject properties = new JSONObject();
            // $screen_name passes KEY_PATTERN because $ is allowed as a first character.
            properties.put("$screen_name", activity.getClass().getCanonicalName());

            EGUtils.getScreenNameAndTitleFromActivity(properties, activity);

            // 当前 activity 实现了 ScreenAutoTracker 接口
            if (activity instanceof ScreenAutoTracker) {
                ScreenAutoTracker screenAutoTracker = (ScreenAutoTracker) activity;
                String currentUrl = screenAutoTracker.getScreenUrl();
                JSONObject otherProperties = screenAutoTracker.getTrackProperties();

                if (null != otherProperties) {
                    // Adds the activity's own tracking properties to the collected screen
                    // properties.
                    EGUtils.mergeJSONObject(otherProperties, properties);
                }

                trackViewScreen(currentUrl, properties);
            } else {
                track("view_my", properties);
            }
        } catch (Exception e) {
            EGLog.i(TAG, "trackViewScreen:" + e);
        }
    }

    @Override
    public void trackViewScreen(Fragment fragment) {
        if (null == fragment) {
            return;
        }

        try {
            JSONObject properties = new JSONObject();

            String fragmentName = fragment.getClass().getCanonicalName();
            // Activity title and prefix are used only on API 11 and above and only while the
            // fragment is attached to an activity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                Activity activity = fragment.getActivity();
                if (null != activity) {
                    String activityTitle = EGUtils.getActivityTitle(activity);
                    if (!TextUtils.isEmpty(activityTitle)) {
                        properties.put("$title", activityTitle);
                    }
                    // Produces names such as com.example.MainActivity|com.example.HomeFragment,
                    // telling apart the same fragment hosted in different activities.
                    fragmentName = String.format(Locale.CHINA,"%s|%s", activity.getClass().getCanonicalName(), fragmentName);
                }
            }

            properties.put("$screen_name", fragmentName);
            // Framework fragments are always sent as view_my.
            track("view_my", properties);
        } catch (Exception e) {
            EGLog.i(TAG, "trackViewScreen:" + e);
        }
    }

    @Override
    public void trackViewScreen(androidx.fragment.app.Fragment fragment) {
        if (null == fragment) {
            return;
        }

        try {
            JSONObject properties = new JSONObject();

            String fragmentName = fragment.getClass().getCanonicalName();
            // Support fragments need no API check; a detached fragment reports only its own class
            // name.
            FragmentActivity activity = fragment.getActivity();
            if (null != activity) {
                String activityTitle = EGUtils.getActivityTitle(activity);
                if (!TextUtils.isEmpty(activityTitle)) {
                    properties.put("$title", activityTitle);
                }
                fragmentName = String.format(Locale.CHINA, "%s|%s", activity.getClass().getCanonicalName(), fragmentName);
            }

            properties.put("$screen_name", fragmentName);
            track("view_my", properties);
        } catch (Exception e) {
            EGLog.i(TAG, "trackViewScreen:" + e);
        }
    }

    @Override
    public void registerSuperProperties(JSONObject superProperties) {

    }

    @Override
    public void unregisterSuperProperty(String superPropertyName) {

    }

    @Override
    public void clearSuperProperties() {

    }

    @Override
    public JSONObject getSuperProperties() {
        return new JSONObject();
    }

    @Override
    public void flush() {
        // do nothing
    }

    @Override
    public void flushSync() {
        // do nothing
    }

    @Override
    public void disableAutoTrack(AutoTrackEventType eventType) {

    }

    @Override
    public void disableAutoTrack(List<AutoTrackEventType> eventTypeList) {

    }

    @Override
    public void enableAutoTrack(List<AutoTrackEventType> autoTrackEventTypeList) {

    }

    /**
     * Same send as track() but resolves the package name through the application context.
     */
    public void sendData(){
        AnalyticsMessages msg = AnalyticsMessages.getInstance(mContext, mContext.getApplicationContext().getPackageName());
        msg.sendData();
    }

    /**
     * 重置拉取APP端配置的定时器
     */
    public void resetPullSDKConfigTimer(){
        // Any error from cancel is caught, and finally clears the field in every case so the next
        // pull builds a new timer.
        try {
            if(null!=mPullSDKConfigCountDownTimer){
                mPullSDKConfigCountDownTimer.cancel();
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            mPullSDKConfigCountDownTimer = null;
        }
    }
    /**
     * 从服务器端拉取 Android.conf
     */
    public void pullSDKConfigFromServer() {
        // The manifest flag disables remote config fetching completely.
        if (mDisableDefaultRemoteConfig) {
            return;
        }
        // A running pull timer is cancelled first, so at most one pull cycle is active per
        // instance.
        if (mPullSDKConfigCountDownTimer != null) {
            mPullSDKConfigCountDownTimer.cancel();
            mPullSDKConfigCountDownTimer = null;
        }

        //两分钟内每30秒发送一次网络请求拉取sdk远程配置
        mPullSDKConfigCountDownTimer = new CountDownTimer(2 * 60 * 1000, 30 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        HttpURLConnection connection = null;
                        InputStreamReader in = null;
                        try {
                            // Uses the current mServerUrl, which may be the /debug variant.
                            if (TextUtils.isEmpty(mServerUrl)) {
                                return;
                            }
                            // For a server URL whose path ends /api/sa, the request goes to
                            // /api/config/Android.conf on the same host, with ?v= appended when
                            // the cached config has a version; with no slash strUrl stays null and
                            // new URL throws, which is caught below.
                            int lastIndex = mServerUrl.lastIndexOf("/");
                            String strUrl = null;
                            if (lastIndex != -1) {
                                strUrl = mServerUrl.substring(0, lastIndex);
                                String v = null;
                                if (mSDKRemoteConfig != null) {
                                    v = mSDKRemoteConfig.getV();
                                }
                                //添加v参数
                                strUrl += "/config/Android.conf";
                                if (v != null) {
                                    strUrl = strUrl + "?v=" + v;
                                }
                            }

                            final URL url = new URL(strUrl);
                            connection = (HttpURLConnection) url.openConnection();
                            if (null == connection) {
                                return;
                            }
                            //获取返回结果
                            final int responseCode = connection.getResponseCode();

                            // 304 means unchanged: the timer stops and the stored config is left
                            // as is.
                            if (responseCode == 304) { //无变化
                                resetPullSDKConfigTimer();
                                return;
                            } else if (responseCode == 200) { //有变化
                                // Stopped before reading the body; any status other than 200 or
                                // 304 leaves the timer running so the next tick retries.
                                resetPullSDKConfigTimer();

                                in = new InputStreamReader(connection.getInputStream());
                                final BufferedReader bufferedReader = new BufferedReader(in);
                                final StringBuilder strRet = new StringBuilder();

                                String line;
                                while ((line = bufferedReader.readLine()) != null) {
                                    strRet.append(line);
                                }
                                EGSDKRemoteConfig config = EGUtils.toSDKRemoteConfig(strRet.toString());
                                // isCache false persists the config only; the shared
                                // mSDKRemoteConfig changes when applySDKConfigFromCache next runs.
                                setSDKRemoteConfig(config, false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                if (null != in) {
                                    in.close();
                                }
                                if (null != connection) {
                                    connection.disconnect();
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }).start();
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }


    /**
     * 读取缓存在 SharedPreference 的 SDK 配置信息，并作出相应的设置
     */
    public void applySDKConfigFromCache() {
        try {
            // Reads the persisted JSON; with nothing cached an empty config is used so the later
            // steps still run.
            EGSDKRemoteConfig config = EGUtils.toSDKRemoteConfig(mPersistentRemoteSDKConfig.get());
            if (config == null) {
                //如果本地没有缓存的配置，则使用一个空的 SDKRemoteConfig 对象
                config = new EGSDKRemoteConfig();
            }

            // A remote flag can turn debug mode off, which also disables logging and restores the
            // original server URL.
            if (config.isDisableDebugMode()) {
                disableDebugMode();
            }

            //设置应用自动采集列表
            List<AutoTrackEventType> autoTrackEventTypeList = config.getAutoTrackEventTypeList();
            if (autoTrackEventTypeList != null) {
                enableAutoTrack(autoTrackEventTypeList);
            }

            //如果当前版本的 SDK 被远程配置关闭，则触发一次 flush 操作
            if (config.isDisableSDK()) {
                try {
                    flush();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Assigned last, after the settings above are applied; being static, every instance
            // and isSDKDisabled see it at once.
            mSDKRemoteConfig = config;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setSDKRemoteConfig(EGSDKRemoteConfig sdkRemoteConfig, boolean isCache) {
        try {
            // The previous persisted config is read before the commit below, so DisableEGSDK is
            // tracked only on a transition from enabled to disabled, not on every fetch.
            if (sdkRemoteConfig.isDisableSDK()) {  //远程配置关闭 SDK 且之前未关闭时，发送一次 DisableEGSDK 事件
                EGSDKRemoteConfig old = EGUtils.toSDKRemoteConfig(mPersistentRemoteSDKConfig.get());
                if (old == null || !old.isDisableSDK()) {
                    track("DisableEGSDK");
                }
            }

            // Persisted as JSON so applySDKConfigFromCache can rebuild it later.
            mPersistentRemoteSDKConfig.commit(sdkRemoteConfig.toJson().toString());

            if (isCache) {
                mSDKRemoteConfig = sdkRemoteConfig;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets all three together: debug mode off, logging off for every instance and the server URL
     * back to the caller's original.
     */
    private void disableDebugMode() {
        mDebugMode = DebugMode.DEBUG_OFF;
        enableLog(false);
        mServerUrl = mOriginServerUrl;
    }

    public static boolean isSDKDisabled() {
        // With no remote config loaded, the SDK counts as enabled.
        if (mSDKRemoteConfig == null) {
            return false;
        }
        return mSDKRemoteConfig.isDisableSDK();
    }

    @Override
    public void clearGPSLocation() {

    }

    @Override
    public boolean enableGPSLocation() {
        return false;
    }

    @Override
    public void setGPSLocation(double latitude, double longitude) {

    }

    @Override
    public void profileDelete() {

    }

    @Override
    public void profileSet(String property, Object value) {

    }

    @Override
    public void profileSetOnce(String property, Object value) {

    }

    @Override
    public void profileSet(JSONObject properties) {

    }

    @Override
    public void profileSetOnce(JSONObject properties) {

    }

    @Override
    public void profileIncrement(String property, Number value) {

    }

    @Override
    public void profileIncrement(Map<String, ? extends Number> properties) {

    }

    @Override
    public void profileAppend(String property, Set<String> values) {

    }

    @Override
    public void profileAppend(String property, String value) {

    }

    @Override
    public void profileUnset(String property) {

    }

    @Override
    public boolean isDebugMode() {
        // Null-safe so the no-argument constructor's instance reports false.
        return mDebugMode != null && mDebugMode.isDebugMode();
    }

    public boolean isDebugWriteData() {
        return false;
    }

    @Override
    public int getFlushBulkSize() {
        // Fixed at 100; setFlushBulkSize does not change it.
        return 100;
    }

    @Override
    public int getFlushInterval() {
        return 0;
    }

    @Override
    public void setFlushInterval(int flushInterval) {

    }

    @Override
    public void setFlushBulkSize(int flushBulkSize) {

    }

    @Override
    public long getIntervalTime() {
        return 0;
    }

    @Override
    public void setMaxCacheSize(long maxCacheSize) {

    }

    @Override
    public long getMaxCacheSize() {
        return 0;
    }

    @Override
    public void trackAppCrash() {

    }

    @Override
    public void showUpWebView(WebView webView, boolean ignoreSSLError, boolean enableVerify) {

    }

    @Override
    public void showUpWebView(WebView webView, boolean ignoreSSLError) {

    }

    @Override
    public void showUpWebView(WebView webView, JSONObject jsonObject, boolean addEGANALYTICSJavaScriptInterface, boolean ignoreSSLError) {

    }

    @Override
    public void showUpWebView(WebView webView, boolean ignoreSSLError, JSONObject properties) {

    }

    @Override
    public void showUpX5WebView(Object webView) {

    }

    @Override
    public void showUpX5WebView(Object webView, boolean enableVerify) {

    }

    @Override
    public String getMainProcessName()
    {
        return null;
    }

    @Override
    public void trackEventFromH5(String eventInfo) {

    }

    @Override
    public void trackEventFromH5(String eventInfo, boolean isAutoTrack) {

    }

    @Override
    public boolean enableDebug() {
        return false;
    }

    /**
     * Debug模式选项
     */
    public enum DebugMode {
        /**
         * The first flag marks debug mode and the second whether debug data is also imported.
         */
        DEBUG_OFF(false, false),//关闭DEBUG模式
        DEBUG_ONLY(true, false),//打开DEBUG模式，但该模式下发送的数据仅用于调试，不进行数据导入
        DEBUG_AND_TRACK(true, true);//打开DEBUG模式，并将数据导入

        DebugMode(boolean debugMode, boolean debugWriteData) {
            this.debugMode = debugMode;
            this.debugWriteData = debugWriteData;
        }

        boolean isDebugMode() {
            return debugMode;
        }

        boolean isDebugWriteData() {
            return debugWriteData;
        }

        private final boolean debugMode;
        private final boolean debugWriteData;
    }

    /**
     * 自动采集的事件类型
     */
    public enum AutoTrackEventType {
        /**
         * Values are distinct powers of two, so a set of types fits in one int, for example
         * APP_START | APP_CLICK = 1 | 4 = 5.
         */
        APP_START("AppStart", 1),
        APP_END("AppEnd", 2),
        APP_CLICK("AppClick", 4),
        APP_VIEW_SCREEN("AppViewScreen", 8);

        AutoTrackEventType(String eventName, int eventValue) {
            this.eventName = eventName;
            this.eventValue = eventValue;
        }

        public static AutoTrackEventType autoTrackEventTypeFromEventName(String eventName) {
            // Matching is exact and case-sensitive: appstart or an empty name returns null.
            if (TextUtils.isEmpty(eventName)) {
                return null;
            }

            if ("AppStart".equals(eventName)) {
                return APP_START;
            } else if ("AppEnd".equals(eventName)) {
                return APP_END;
            } else if ("AppClick".equals(eventName)) {
                return APP_CLICK;
            } else if ("AppViewScreen".equals(eventName)) {
                return APP_VIEW_SCREEN;
            }

            return null;
        }

        String getEventName() {
            return eventName;
        }

        int getEventValue() {
            return eventValue;
        }

        private final String eventName;
        private final int eventValue;
    }

    /**
     * 设置发送数据的网络策略
     *
     * @param type 网络类型
     */
    @Override
    public void setFlushNetworkPolicy(int type) {
        // Delegates to the NetManager singleton; this instance keeps no copy of the policy.
        NetManager.getInstance().setFlushNetworkPolicy(type);
    }

    @Override
    public void trackFragmentAppViewScreen() {

    }

    @Override
    public boolean isTrackFragmentAppViewScreenEnabled() {
        return false;
    }

    @Override
    public boolean isActivityAutoTrackAppViewScreenIgnored(Class<?> activityName) {
        // Not handled
        return false;
    }

    @Override
    public boolean isActivityAutoTrackAppClickIgnored(Class<?> activity) {
        // Always true, whatever activity is passed.
        return true;
    }

    @Override
    public boolean isHeatMapActivity(Class<?> activity) {
        return false;
    }

    @Override
    public void addHeatMapActivities(List<Class<?>> heatMapActivities) {
    }

    @Override
    public void addHeatMapActivity(Class<?> heatMapActivity) {
    }

    @Override
    public boolean isHeatMapEnabled() {
        return false;
    }

    @Override
    public void enableHeatMap() {

    }

    @Override
    public void setViewProperties(View view, JSONObject properties) {
    }

    @Override
    public void setViewFragmentName(View view, String fragmentName) {
    }

    @Override
    public void setViewID(View view, String viewID) {
    }

    @Override
    public void setViewID(AlertDialog alertDialog, String viewID) {
    }

    @Override
    public void setViewID(Dialog dialog, String viewID) {
    }

    @Override
    public void setViewActivity(View view, Activity activity) {
    }

    @Override
    public void ignoreView(View view) {
    }

    @Override
    public void ignoreViewType(Class view) {

    }

    @Override
    public List<Class>  getIgnoredViewTypeList() {
        return new ArrayList<>();
    }

    @Override
    public boolean isButterknifeOnClickEnabled() {
        return false;
    }

    @Override
    public void enableReactNativeAutoTrack() {

    }

    @Override
    public boolean isReactNativeAutoTrackEnabled() {
        return false;
    }

    @Override
    public void enableTrackScreenOrientation(boolean screenOrientationEnabled) {
    }

    @Override
    public String getScreenOrientation() {
        return null;
    }

    @Override
    public void resumeTrackScreenOrientation() {
    }

    @Override
    public void stopTrackScreenOrientation() {
    }

    @Override
    @Deprecated
    public String getDistinctId() {
        return null;
    }

    @Override
    public void resetAnonymousId() {
    }

    /**
     * Read when each pooled event task runs, so an event tracked just before this call may already
     * carry the new value.
     */
    public void setLogFrom(String logFrom) {
        this.logFrom = logFrom;
    }
    /**
     * Like logFrom, read at task run time; events named with click_ never receive it.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
