/*
 * Application object for the main process. Its onCreate runs the app-wide setup in a fixed order,
 * then keeps shared state that screens reach through the static instance. It publishes the
 * main-thread Handler, the screen size, two remembered locations read from preferences (plus alias
 * names for them), a preference store, and per-key object cache files written with Java
 * serialization into the app's private files directory. Login state and tokens are read from the
 * network layer's store, and booking screens park lists and ids here. Fields set in onCreate stay
 * null or zero until it reaches them, and stay so in other processes, where onCreate returns
 * early.
 */
package com.zentafen.android;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.LocationManager;
import android.os.Handler;
import android.telephony.TelephonyManager;
import androidx.multidex.MultiDex;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import cn.shuzilm.core.Main;

import com.baidu.location.YCLngLatEntity;
import com.baidu.mapapi.SDKInitializer;
import com.facebook.stetho.Stetho;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.zentafen.android.BaseData.BaseDataConfig;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.business.model.UserManager;
import com.zentafen.android.common.CommonHelper;
import com.zentafen.android.config.WebUrls;
import com.zentafen.android.image.YCImageDownloader;
import com.zentafen.android.lockscreen.utils.LockPreferences;
import com.zentafen.android.messagebus.lib.MessageBus;
import com.zentafen.android.lockscreen.utils.LockScreenHelper;
import com.zentafen.android.model.AllCarEntity;
import com.zentafen.android.model.OrderEntry;
import com.zentafen.android.model.PriceEntry;
import com.zentafen.android.network.utils.NetSharePreference;
import com.zentafen.android.oauth.OAuthToken;
import com.zentafen.android.receive.ReceiverManager;
import com.zentafen.android.utils.AnalyticsHelper;
import com.zentafen.android.utils.BitMapManager;
import com.zentafen.android.utils.CacheManager;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.LaunchManager;
import com.zentafen.android.utils.LogUtils;
import com.zentafen.android.utils.SharedPrefUtils;
import com.zentafen.util.location.LocationAPI;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;

import elmevel.core.MapSdkManager;
import elmevel.map.entity.YCCoordType;
import elmevel.map.entity.YCLatLngPoi;

public class ZentafenApplication extends Application {

    static final String TAG = ZentafenApplication.class.getSimpleName();

    /**
     * Set in onCreate from the main looper. It is volatile so other threads see the published
     * Handler.
     */
    public static volatile Handler mainHandler;

    /**
     * Assigned in onCreate after the device SDK and WebUrls setup, and never in a process other
     * than the main one.
     */
    public static ZentafenApplication instance;

    private boolean loggedIn;

    private ComponentName serviceComponent;

    /**
     * Plain holder for a time value: 0 until setTimestamp is called, in whatever unit callers
     * store.
     */
    private long timestamp = 0;
    private int screenWidth;
    private int screenHeight;
    /**
     * ready turns true partway through onCreate, after the analytics setup. initialized and
     * statusFlag are not changed in this class.
     */
    public static boolean initialized = false;
    public static boolean ready = false;
    public static boolean statusFlag = false;
    private ReceiverManager receiver;
    private CacheManager cacheManager;
    private CommonHelper commonHelper;
    //启动标志位
    boolean firstRun = true;
    /**
     * Created late in onCreate. Until then it is null, and so is every getter that returns it.
     */
    private YCSharedPreferences preferences;

    public LockScreenHelper lockScreenHelper;
    /**
     * Where the device was last located, restored from preferences in onCreate. lastShowLocation
     * is the location the screens show, and isSameRegion compares the two.
     */
    public static YCLngLatEntity lastLocation;

    public static YCLngLatEntity lastShowLocation;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Returns null before onCreate sets instance, and in any process where onCreate returned
     * early.
     */
    public static final ZentafenApplication getInstance() {
        return instance;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /**
     * A null intent is ignored. The component is built once and reused, and any intent is
     * redirected to ZentafenService.
     */
    public void startZentafenService(Intent intent) {

        if (intent != null) {
            if (serviceComponent == null) {
                serviceComponent = new ComponentName(this, ZentafenService.class);
            }

            intent.setComponent(serviceComponent);
            startService(intent);
        }
    }

    /** The old screens' name for the app's cache manager. */
    public static CacheManager getCache() {
        // Throws NullPointerException before instance is set. It returns null until onCreate has
        // built the CacheManager.
        return instance.cacheManager;
    }

    public CacheManager getCacheManager() {
        return cacheManager;
    }

    /**
     * Configures the image loader: threads two steps below normal priority, one cached size per
     * image in memory, and disk file names made from an MD5 of the image URI. Newest requests run
     * first (LIFO), debug logs are written, and images are fetched by YCImageDownloader.
     * ImageLoader display calls need this to have run first.
     */
    public void initImageLoader(Context context) {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context).threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs()
                .imageDownloader(new YCImageDownloader(getApplicationContext()))
                .build();
        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);
    }

    /**
     * Reads the package's signing certificates and passes the first to checkCertificate. A missing
     * package is printed and swallowed, so startup continues.
     */
    private void verifySignature() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            Signature sign = signatures[0];
            checkCertificate(sign);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the signature bytes as an X.509 certificate and encodes it again. A parse failure is
     * printed and swallowed, and nothing is returned or stored.
     */
    private void checkCertificate(Signature signature) {
        try {
            CertificateFactory certificate = CertificateFactory.getInstance("X.509");
            X509Certificate localCertificate = (X509Certificate) certificate
                    .generateCertificate(new ByteArrayInputStream(signature.toByteArray()));
            localCertificate.getEncoded();
        } catch (CertificateException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化数盟 SDK
     */
    private void initDeviceSdk(Context context) {
        SharedPreferences sharedPreferences = getSharedPreferences(getPackageName() + "_dna", Context.MODE_PRIVATE);
        // onCreate calls this before WebUrls.init and before instance is set.
        Main.go(getApplicationContext(), WebUrls.getChannel(context), null);
    }

    public String getDnaDeviceId(){
        // Reads device_id from the package's _dna preference file. When the key is absent it
        // returns the four-letter string NULL, not null.
        return getSharedPreferences(getPackageName() + "_dna", Context.MODE_PRIVATE).getString("device_id", "NULL");
    }

    private String deviceUuid;

    public String getDeviceUuid() {
        return deviceUuid;
    }

    /**
     * Keeps the stored device_uuid unless it is empty or parses as the number zero, then writes
     * the result back with commit. Example: a stored "0" or "000" parses to 0 and is replaced by a
     * new uuid. A non-numeric uuid makes parseLong throw, which is ignored, so that uuid is kept.
     */
    private void initDeviceUuid(YCSharedPreferences preferences) {
        this.deviceUuid = preferences.getPreferences().getString("device_uuid", "");
        if (TextUtils.isEmpty(this.deviceUuid)) {
            this.deviceUuid = CommonUtils.createUuid();
        }
        try {
            long l = Long.parseLong(this.deviceUuid);
            if(l==0){
                this.deviceUuid = CommonUtils.createUuid();
            }
        }catch (Exception e){
        }
        preferences.getPreferences().edit().putString("device_uuid", this.deviceUuid).commit();
    }

    public YCSharedPreferences getYCSharedPreferences() {
        return preferences;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Only the process named com.zentafen.android runs the setup. getProcessName gives null
        // when the pid is not listed, and equalsIgnoreCase(null) is false, so such a process also
        // returns here with every field left unset.
        if (!"com.zentafen.android".equalsIgnoreCase(getProcessName(this, android.os.Process.myPid()))) {
            return;
        }

        // Stetho enables dumpapp and the WebKit inspector so the app can be inspected from
        // developer tools.
        Stetho.Initializer initializer = Stetho.newInitializerBuilder(this)
                .enableDumpapp(Stetho.defaultDumperPluginsProvider(this))
                .enableWebKitInspector(Stetho.defaultInspectorModulesProvider(this))
                .build();
        Stetho.initialize(initializer);

        initDeviceSdk(getApplicationContext());
        WebUrls.init(getApplicationContext());

        // instance becomes visible only here, so the two calls above would get null from
        // getInstance.
        instance = this;
        // Handler bound to the main looper, used by postOnMainThread and removeFromMainThread.
        mainHandler = new Handler(getApplicationContext().getMainLooper());
        // The local store: config data from the assets, user data and common data.
        BaseDataConfig.init(this, AssetsDataManager.ASSETS_CONFIG_DATA_FILE_NAME, getCurrentVersion(), false, true);
        // The message bus: registers each screen config (the Static classes listed in assets/static.txt).
        MessageBus.getInstance().init(this);
        com.zentafen.android.my.utils.UserCenter.getInstance().init(this);
        lockScreenHelper = new LockScreenHelper(this);
        LockPreferences.init(this);

        SDKInitializer.initialize(this); //baidu map

        MapSdkManager.getInstance(this).init();

        try {
            // An encoding failure is printed and setup continues.
            new AnalyticsHelper().init(this, "YOUR_APP_KEY");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        ready = true;
        commonHelper = new CommonHelper();
        // CommonHelper and ReceiverManager are created here and released in onTerminate.
        commonHelper.init(this);
        receiver = new ReceiverManager();
        receiver.register();

        // loggedIn is set true on every start without checking a stored login. isLogin reads the
        // network layer's store instead.
        loggedIn = true;

        // The CacheManager exists only from here on. getCache and getCacheManager return null
        // before this line.
        cacheManager = new CacheManager();

        if (firstRun) {
            firstRun = false;
            LaunchManager.getInstance().start();
        }
        BitMapManager.init();
        //初始化图片缓存
        initImageLoader(getApplicationContext());

        verifySignature();

        preferences = new YCSharedPreferences(this);
        // preferenceListener is already set: field initialisers run when the object is
        // constructed, before onCreate. onTerminate unregisters it.
        preferences.getPreferences().registerOnSharedPreferenceChangeListener(preferenceListener);

        {
            // device_uuid lives in this store, so this call must follow the store's creation. A
            // stored login user id starts a background UserInfoLoader thread; an empty id starts
            // none.
            initDeviceUuid(preferences);
            String userID = SharedPrefUtils.getString(this, "sp_login_user_id", "user_id");
            LogUtils.info("QWC", "ZentafenApplication_userid----" + userID);
            if (!TextUtils.isEmpty(userID))
                new Thread(new UserInfoLoader(this, userID)).start();
        }

        // Both locations are rebuilt from the preference store and then read their saved values.
        // The alias fields assigned below point at these same two objects, not at copies.
        lastLocation = YCLngLatEntity.instanceLastLocation(preferences.getPreferences());
        lastLocation.readLastInfo();


        lastShowLocation = YCLngLatEntity.instanceLastShow(preferences.getPreferences());
        lastShowLocation.readLastInfo();
        realLocation = locationInfo = lastLocation;
        currentLocation = appLocation = appInstance = cityInfo = mapConfig = locationConfig = lastShowLocation;

        // The screen size is read once here from the default display. It reflects the orientation
        // at startup and is not updated on rotation.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
        com.zentafen.android.letv.LetvHelper.init(this);

    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    /**
     * Scans the running processes for the pid and returns that process's name. It returns null
     * when the list is null or no entry has that pid.
     */
    public static String getProcessName(Context context, int pid) {

        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = mActivityManager.getRunningAppProcesses();
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
            return null;
        }

        return null;
    }


    private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = new SharedPreferenceListener(this);

    public void setCurrentVersion(int currentVersion) {
        // Stored in the currentVer preference file. getCurrentVersion returns 0 until a value is
        // set, and onCreate passes that value to BaseDataConfig.init.
        getSharedPreferences("currentVer", MODE_PRIVATE).edit().putInt("currentVerKey", currentVersion).commit();
    }

    public int getCurrentVersion(){
        return getSharedPreferences("currentVer", MODE_PRIVATE).getInt("currentVerKey" , 0);
    }

    public boolean isSameRegion() {
        // True only when lastLocation has a POI with a region and that region equals the shown
        // location's region by equals.
        return lastLocation.getPoi() != null && lastLocation.getPoi().getRegion() != null && lastLocation.getPoi().getRegion().equals(lastShowLocation.getPoi().getRegion());
    }

    /** Set by the map panel once it has handled the app's first start. */
    public static boolean isFirstStartUp = false;

    private boolean onChatActivity;

    public boolean isOnChatActivity() {
        return onChatActivity;
    }

    public void setOnChatActivity(boolean onChatActivity) {
        this.onChatActivity = onChatActivity;
    }

    /**
     * Brings the home page to the front, closing the screens above it.
     */
    public void backToMain() {
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the Application
        // context, not from an activity.
        startActivity(new Intent(this, com.zentafen.android.YDBiz.Order.HomePage.MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    private boolean pendingFlag = false;
    private boolean foreground = false;

    public boolean isForeground() {
        return foreground;
    }

    public void setForeground(boolean foreground) {
        this.foreground = foreground;
    }

    private long sessionStart;

    public long getSessionStart() {
        return sessionStart;
    }

    /**
     * Does nothing unless logout is true. Clearing the main store also removes device_uuid and
     * cover_version. deviceUuid keeps its value in memory until the next onCreate finds the key
     * empty and makes a new uuid.
     */
    public void clearUserData(boolean logout) {
        if (logout) {
            preferences.getPreferences().edit().clear().commit();
            preferences.getPreferencesNotification().edit().clear().commit();
            BusinessMyEntity.getUserInfo().clearUserInfo();
        }
    }

    public boolean deleteCacheFile(String file) {
        // Returns false when no file exists under the key's derived name.
        return this.deleteFile(cacheFileName(file));
    }

    /**
     * Returns null when the file is missing or reading fails. An InvalidClassException, raised
     * when the stored class no longer matches, deletes the file, so the next read returns null at
     * once. Closing a stream that never opened throws NullPointerException, which the empty catch
     * absorbs.
     */
    public Serializable readCacheFile(String file) {
        String name = this.cacheFileName(file);
        if (!this.cacheFileExists(name)) {
            return null;
        } else {
            FileInputStream fis = null;
            ObjectInputStream ois = null;
            Serializable s = null;
            try {
                fis = this.openFileInput(name);
                ois = new ObjectInputStream(fis);
                LogUtils.info("QWC", "读取文件成功");
                s = (Serializable)ois.readObject();
            } catch (FileNotFoundException e) {
                LogUtils.info("QWC", "文件没有找到");
            } catch (Exception e) {
                e.printStackTrace();
                if (e instanceof InvalidClassException) {
                    LogUtils.info("QWC", "序列化失败删除文件");
                    this.getFileStreamPath(name).delete();
                }
            } finally {
                try {
                    ois.close();
                } catch (Exception ignored) {
                }
                try {
                    fis.close();
                } catch (Exception ignored) {
                }
            }

            return s;
        }
    }

    /**
     * Serializes s into the private file for the key, replacing any earlier file (mode 0 is
     * MODE_PRIVATE). It returns true only once writeObject and flush succeed, and errors on close
     * are ignored. Anything in s that is not serializable makes writeObject throw, and false is
     * returned.
     */
    public boolean writeCacheFile(Serializable s, String file) {
        ObjectOutputStream oos = null;
        FileOutputStream fos = null;
        boolean saved = false;
        String name = this.cacheFileName(file);

        try {
            fos = this.openFileOutput(name, 0);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(s);
            oos.flush();
            LogUtils.info("QWC", "存储成功");
            saved = true;
        } catch (Exception e) {
            LogUtils.info("QWC", "存储失败");
            e.printStackTrace();
        } finally {
            try {
                oos.close();
            } catch (Exception ignored) {
            }
            try {
                fos.close();
            } catch (Exception ignored) {
            }
        }
        return saved;
    }

    /**
     * Looks in the app's private files directory, where openFileInput and openFileOutput place
     * these files.
     */
    private boolean cacheFileExists(String fileName) {
        boolean exit = false;
        File data = this.getFileStreamPath(fileName);
        if (data.exists()) {
            exit = true;
        }
        LogUtils.info("QWC", "==文件==" + fileName + "==存在====" + exit);
        return exit;
    }

    /**
     * Maps a key to "cache" plus its String.hashCode, so "a" (hash 97) becomes cache97 and a
     * negative hash keeps its minus sign. Keys with equal hash codes share one file, and a null
     * key throws.
     */
    private String cacheFileName(String file) {
        String name = "cache" + file.hashCode();
        return name;
    }

    /**
     * Undoes onCreate's registrations: the preference listener, LaunchManager, the helper and the
     * receiver.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        preferences.getPreferences().unregisterOnSharedPreferenceChangeListener(preferenceListener);
        LaunchManager.getInstance().stop();
        commonHelper.release(this);
        receiver.unregister();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install runs here, before onCreate, so classes in secondary dex files can load
        // during setup on platforms without native multidex.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * A delay of 0 posts at once; any other value posts after that many milliseconds. Both paths
     * need mainHandler, which exists only after onCreate.
     */
    public static void postOnMainThread(Runnable runnable, long millis) {
        if (millis == 0)
            mainHandler.post(runnable);
        else
            mainHandler.postDelayed(runnable, millis);
    }

    /**
     * Removes only pending posts of this same Runnable object; one that has already run is
     * unaffected.
     */
    public static void removeFromMainThread(Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
    }

    /** The older screens' names for getInstance. */
    public static ZentafenApplication getApplication() {
        return instance;
    }

    public static ZentafenApplication getApp() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    /**
     * Other generations of screens name the two locations differently: realLocation and
     * locationInfo are lastLocation, the others lastShowLocation. onCreate sets them all at once.
     */
    public static YCLngLatEntity realLocation, locationInfo;
    public static YCLngLatEntity currentLocation, appLocation, appInstance, cityInfo, mapConfig, locationConfig;

    /** Set by the launcher screen when a home-screen shortcut opened it. */
    public static boolean launchedFromShortcut = false;

    /** The shown location, for screens that read it as ZentafenApplication.instance. */
    public YCLatLngPoi getPoi() {
        return lastShowLocation.getPoi();
    }

    /**
     * Latitude, longitude and coordinate type come from lastShowLocation, the shown location, not
     * from lastLocation.
     */
    public double getLatitude() {
        return lastShowLocation.getLatitude();
    }

    public double getLongitude() {
        return lastShowLocation.getLongitude();
    }

    public YCCoordType getCoordinateType() {
        return lastShowLocation.getCoordinateType();
    }

    public static String getCityNameShort() {
        return lastShowLocation.getPoi().getEnShort();
    }

    public static String getCityNameHan() {
        return lastShowLocation.getPoi().getRegion().cn;
    }

    public static String getCityName() {
        return getCityNameHan();
    }

    /** True when the shown city is the one the device is in. */
    public boolean isCurrentCity() {
        return isSameRegion();
    }

    /** True once lastLocation holds a fix rather than just a city. */
    public boolean hasLocation() {
        return lastLocation.getPoi() != null && !lastLocation.getPoi().isCityPoi();
    }

    /**
     * True when the app may read the location and a GPS or network provider is switched on.
     */
    public boolean isLocationEnabled() {
        boolean permitted = checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return permitted && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public boolean isLocationAvailable() {
        return isLocationEnabled();
    }

    private LocationAPI locationManager;

    /**
     * Made on first use and shared. LocationAPI posts its timeouts on the looper of the thread
     * that made it, so the first call must come from a looper thread.
     */
    public LocationAPI getLocationManager() {
        if (locationManager == null) {
            locationManager = new LocationAPI(this);
        }
        return locationManager;
    }

    /** The older screens' names for the preference store. */
    public YCSharedPreferences getConfig() {
        return preferences;
    }

    public YCSharedPreferences getUserConfig() {
        return preferences;
    }

    public YCSharedPreferences getAppConfig() {
        return preferences;
    }

    public YCSharedPreferences getPreferences() {
        return preferences;
    }

    public YCSharedPreferences getAccount() {
        return preferences;
    }

    public YCSharedPreferences getUserInfo() {
        return preferences;
    }

    public YCSharedPreferences getUserSession() {
        return preferences;
    }

    public YCSharedPreferences getUserState() {
        return preferences;
    }

    /**
     * Returns the raw SharedPreferences behind the store, unlike the getters above, which return
     * the wrapper.
     */
    public SharedPreferences getPrefereces() {
        return preferences.getPreferences();
    }

    /** The city config and prices that the oldest screens download. */
    public SharedPreferences getCityPreferces() {
        return getSharedPreferences("city_preferences", MODE_PRIVATE);
    }

    /** Kept next to the config it versions; 0 until one is stored. */
    public int getCityConfigVersion() {
        return getCityPreferces().getInt("config_version", 0);
    }

    public void setCityConfigVersion(int version) {
        getCityPreferces().edit().putInt("config_version", version).commit();
    }

    public UserManager getUserManager() {
        return UserManager.getInstance();
    }

    /** Login state, user id and tokens come from the network layer's store. */
    public boolean isLogin() {
        // These read NetSharePreference on each call, so they follow logins made after startup,
        // unlike the loggedIn field.
        return NetSharePreference.getInstance().getUserLogin();
    }

    public String getUserId_2() {
        return NetSharePreference.getInstance().getUserID();
    }

    public String getToken() {
        return NetSharePreference.getInstance().getAccessToken();
    }

    public String getUserToken() {
        return getToken();
    }

    public NetSharePreference getOAuthToken() {
        return NetSharePreference.getInstance();
    }

    /**
     * The token secret of the oldest screens: the secret the login hands on beside the access
     * token, which the network layer keeps as the refresh token ("" until a user logs in).
     */
    public String getTokenSecret() {
        return NetSharePreference.getInstance().getRefreshToken();
    }

    /**
     * The stored token for signing the oldest requests, or null when there is none; they then go
     * out signed by the consumer key alone.
     */
    public OAuthToken getAuthToken() {
        // Example: token abc, secret xyz and user 42 give
        // oauth_token=abc&oauth_token_secret=xyz&user_id=42. The values are joined as they are,
        // with no URL encoding.
        if (TextUtils.isEmpty(getToken())) {
            return null;
        }
        return new OAuthToken("oauth_token=" + getToken() + "&oauth_token_secret=" + getTokenSecret()
                + "&user_id=" + getUserId_2());
    }

    /** The same device id the network layer sends as device_token. */
    public String getDeviceToken() {
        return NetSharePreference.getInstance().getDeviceIdDu();
    }

    public String getUuid() {
        // Same value as getDeviceUuid, fixed when onCreate ran.
        return deviceUuid;
    }

    /**
     * Hands an in-app message, such as a received push, to ZentafenService, which handles these
     * actions.
     */
    public void sendLocalBroadcast(Intent intent) {
        startZentafenService(intent);
    }

    // The older screens' names for the cache files.
    public Serializable getCache(String key) {
        return readCacheFile(key);
    }

    public Serializable readCache(String key) {
        return readCacheFile(key);
    }

    public Serializable getCacheObject(String key) {
        return readCacheFile(key);
    }

    public Serializable readObject(String key) {
        return readCacheFile(key);
    }

    public boolean putCache(Serializable s, String key) {
        return writeCacheFile(s, key);
    }

    public boolean saveCache(Serializable s, String key) {
        return writeCacheFile(s, key);
    }

    public void setChatShowing(boolean showing) {
        setOnChatActivity(showing);
    }

    /** The order whose chat is open; 0 when none is. */
    private long chatOrderId;

    public long getChatOrderId() {
        return chatOrderId;
    }

    public long getOnChatOrderId() {
        return chatOrderId;
    }

    public void setChatOrderId(long chatOrderId) {
        this.chatOrderId = chatOrderId;
    }

    /** The order whose trip-end screen is open; 0 when none is. */
    private long currentOrderId;

    public long getCurrentOrderId() {
        return currentOrderId;
    }

    public void setCurrentOrderId(long currentOrderId) {
        this.currentOrderId = currentOrderId;
    }

    // The credit card being bound.
    private String bankCode;
    private String cardNo;
    private String showCardNo;

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setShowCardNo(String showCardNo) {
        this.showCardNo = showCardNo;
    }

    // State the oldest booking screens hand to each other.
    private OrderEntry orderEntry = new OrderEntry();
    /** The located city's Chinese name; null until a location or city config sets it. */
    private String lat_city;
    private List<PriceEntry> carRankList;
    private List<PriceEntry> listPrice;
    private List<String> corporates;
    private List<String> couponNames;
    private List<AllCarEntity> easygoAllCarEntity;
    /** Which home tab the booking started from: 1 car selection, 2 orders, 0 otherwise. */
    private int markWhereComeFrom;
    private boolean markIsHunpaiRecharge;
    /**
     * firstLoadSystem starts true and changes only through its setter.
     */
    private boolean firstLoadSystem = true;

    public OrderEntry getOrderEntry() {
        return orderEntry;
    }

    public String getLat_city() {
        return lat_city;
    }

    public void setLat_city(String lat_city) {
        this.lat_city = lat_city;
    }

    public List<PriceEntry> getCarRankList() {
        return carRankList;
    }

    public void setCarRankList(List<PriceEntry> carRankList) {
        this.carRankList = carRankList;
    }

    public List<PriceEntry> getListPrice() {
        return listPrice;
    }

    public void setListPrice(List<PriceEntry> listPrice) {
        this.listPrice = listPrice;
    }

    public void setCorporates(List<String> corporates) {
        this.corporates = corporates;
    }

    public void setCouponNames(List<String> couponNames) {
        this.couponNames = couponNames;
    }

    public void setEasygoAllCarEntity(List<AllCarEntity> easygoAllCarEntity) {
        this.easygoAllCarEntity = easygoAllCarEntity;
    }

    public int getMarkWhereComeFrom() {
        return markWhereComeFrom;
    }

    public void setMarkWhereComeFrom(int markWhereComeFrom) {
        this.markWhereComeFrom = markWhereComeFrom;
    }

    public boolean getMarkIsHunpaiRecharge() {
        return markIsHunpaiRecharge;
    }

    public void setMarkIsHunpaiRecharge(boolean markIsHunpaiRecharge) {
        this.markIsHunpaiRecharge = markIsHunpaiRecharge;
    }

    public boolean isFirstLoadSystem() {
        return firstLoadSystem;
    }

    public void setFirstLoadSystem(boolean firstLoadSystem) {
        this.firstLoadSystem = firstLoadSystem;
    }

    /** The version of the welcome cover last downloaded; 0 before the first. */
    public int getCover_version() {
        // Kept in the main store, so clearUserData with logout resets it to 0.
        return preferences.getPreferences().getInt("cover_version", 0);
    }

    public void setCover_version(int coverVersion) {
        preferences.getPreferences().edit().putInt("cover_version", coverVersion).commit();
    }

    public TelephonyManager getTelephonyManager() {
        return (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
    }

    /** Booking screens watch the network state only when this is on; no setting turns it off. */
    public boolean isNetStateEnabled() {
        return true;
    }

    public boolean isNetworkMonitorEnabled() {
        return isNetStateEnabled();
    }
}
