/*
 * Keeps one process-wide Baidu LocationClient that delivers a fix about every 3 s while started,
 * caches recent fixes and turns them into YCLatLngPoi results for callers. A getLatestLocation
 * request is posted to a serial dispatch queue. handleLatestLocation then does one of three
 * things: it answers from the newest cached fix, parks the sequence id in waiting_request until
 * the next location callback, or fails the request after 30 s. A usable fix is matched to a
 * service region from the local city list, or else through a reverse-geocode request. The result
 * is stored in MapCurrentInfo and sent to weakly held listeners on the UI thread. Screen on/off
 * and app close, sleep and wake bus events start and stop the client. findPoiByLatLng is a
 * separate static path for an arbitrary point; it sends two geo requests that share one
 * cancellable tag.
 */
package com.zentafen.android.YDBiz.Order.HomePage.Location;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.ConfigModel.CityEntry;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.Geo.YDLocationExtraInfoiEntity;
import com.zentafen.android.apilib.entity.Geo.YDLocationPoiEntity;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.geo.GeoServiceImpl;
import com.zentafen.android.commonutils.UiUtils.CommonEvent;
import com.zentafen.android.commonutils.UiUtils.ScreenObserverUtil;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.Utils.ContextHolder;
import com.zentafen.android.commonutils.Utils.DispatchQueue;
import com.zentafen.android.commonutils.Utils.FileUtils.FileLog;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.config.Eganalytics.Eganalytics;
import com.zentafen.android.lbs.Entity.YCCoordType;
import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.Entity.YCLatLngPoi;
import com.zentafen.android.lbs.Entity.YCRegion;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;
import com.zentafen.android.lbs.YcMapUtils.MapUtils;
import com.zentafen.android.my.utils.UserCenter;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

/**
 * 打车定位管理器
 *
 */

public class YCLocationManager {

    private static final String TAG = YCLocationManager.class.getSimpleName();

    /**
     * These two values prefix request tags: the current-location path uses LOCATION_TAG and
     * findPoiByLatLng uses MOVE_MAP_TAG, so each path cancels only its own last request.
     */
    public static final String LOCATION_TAG = "location";
    public static final String MOVE_MAP_TAG = "move_map";

    /**
     * Scan span in milliseconds passed to setScanSpan, so a started client calls onReceiveLocation
     * roughly every 3 s.
     */
    private static final int SCAN_INTERVAL = 3000;

    /**
     * One counter serves both tag prefixes, and incrementAndGet gives each request a new suffix.
     * For example, a location request tagged location1 followed by a map request gets move_map2.
     */
    private static AtomicInteger currentRequestId = new AtomicInteger(0);

    /**
     * Maps each tag prefix to the full tag of its most recent request, for example move_map7;
     * cancelLastPoiRequest reads it.
     */
    private static final ConcurrentHashMap<String, String> lastRequestTags = new ConcurrentHashMap<>();

    /**
     * Holds the bus subscription made in registerRxBus; it is null after unRegisterRxBus.
     */
    private CompositeSubscription mSubscription;
    /**
     * Serial queue that runs getLatestLocation work off the caller's thread, one request after
     * another.
     */
    private DispatchQueue dispatchQueue = new DispatchQueue("process_location_data");

    /**
     * 缓存的定位结果
     */
    private LinkedList<LocationEntity> locationList = new LinkedList<>();

    /**
     * 同步锁
     */
    private Object lock = new Object();

    /**
     * 定位结果监听队列
     */
    private ArrayList<WeakReference<YCLocationInterface.LocationPoiListener>> poi_listeners = new ArrayList<>();

    /**
     * FIFO of sequence ids for requests that arrived before a usable fix. Each location callback
     * polls exactly one id, so one fix answers at most one waiting request even if several are
     * queued.
     */
    private Queue<String> waiting_request = new LinkedList<>();

    /**
     * Millis of the last client start, reset to 0 on stop. handleLatestLocation uses it to stop
     * waiting for a first fix after 30 s.
     */
    private static volatile long SET_UP_TIME;

    /**
     * 定位结果监听队列
     */
    private ArrayList<WeakReference<YCLocationInterface.LocationCurrentListener>> currentLocationListener = new ArrayList<>();

    /**
     * 定位客户端
     */
    private LocationClient mLocClient;

    /**
     * 定位配置项
     */
    private LocationClientOption mLocClientOption;


    /**
     * 是否已经唤醒
     */
    private boolean isWakeUp = false;

    /**
     * 网络状态接收
     */
    private NetworkChangedReceiver networkChangedReceiver;

    /**
     * 屏幕锁屏唤醒状况监听
     */
    private ScreenObserverUtil screenObserver;


    /**
     * 保存地理位置信息的最大量
     */
    private static final int CACHE_POI_SIZE = 200;

    /**
     * Set when either callback of the first findPoiByLatLng request runs. A new call proceeds only
     * when the clock is strictly later than this value.
     */
    private static long lastSuccessFindLocationInfoTime;

    /**
     * Holder idiom: class initialization creates the instance once, on the first getInstance call.
     * The constructor, with its client and receivers, runs at that moment.
     */
    private static class InstanceHolder {

        public static YCLocationManager instance = new YCLocationManager();

    }

    /**
     * 百度定位监听器
     */
    private BDLocationListener locationListener = new BDLocationListener() {

        // Runs for each result the client delivers. A result that is null, is neither a GPS nor a
        // network type, or fails MapUtils.validate is treated as a failure, and the oldest waiting
        // id is failed. A good fix is cached with its receipt time, pushed to track listeners and
        // used to answer the oldest waiting id. Locking on the manager shares the monitor of
        // handleLatestLocation, so the queue and the cache change under one lock.
        @Override
        public void onReceiveLocation(BDLocation location) {
            VdsAgent.onReceiveLocation(this, location);
            final BDLocation l = location;
            // saveLogFile returns an empty string for a null location. For the server, network and
            // criteria error types it also sends an analytics event.
            FileLog.w(TAG, TAG + saveLogFile(l));
            synchronized (YCLocationManager.this) {
                // location and l are the same reference. Null is tested first, so the
                // short-circuit keeps getLocType and getLatitude from running on null.
                if (l == null || ((l.getLocType() != BDLocation.TypeGpsLocation) && (l.getLocType() != BDLocation.TypeNetWorkLocation))
                        || !MapUtils.validate(location.getLatitude(), location.getLongitude())) {
                    // 直接获取上一次的回调接口
                    String sequence_id = waiting_request.poll();
                    // The cache is cleared only when a request was actually waiting. A later
                    // handleLatestLocation then finds no fix and waits or times out instead of
                    // answering from older data.
                    if (sequence_id != null) {
                        locationList.clear();
                        notifyErrorLocationListener(-1, sequence_id);
                    }
                } else {
                    // 保存缓存的地理对象
                    if (locationList.size() > CACHE_POI_SIZE) {
                        locationList.remove(0);
                    }
                    LocationEntity locationEntity = new LocationEntity();
                    locationEntity.location = l;
                    locationEntity.time = System.currentTimeMillis();
                    locationList.add(locationEntity);
                    notifyLocationTrackListener(l);
                    // 直接获取上一次的回调接口
                    String sequence_id = waiting_request.poll();
                    if (sequence_id != null) {
                        // handleLatestLocation now sees this fix as the newest entry, well under
                        // 30 s old, so it goes on to region resolution.
                        handleLatestLocation(String.valueOf(sequence_id));
                    }
                }
            }
        }
    };

    /**
     * Returns the newest cached fix, or null when the cache is empty, and never the whole list.
     * For example, with 3 entries it returns index 2.
     */
    public BDLocation getLocationList() {
        BDLocation bdLocation = null;
        int size = locationList.size();
        if (size > 0) {
            bdLocation = locationList.get(size - 1).location;
        }
        return bdLocation;
    }

    /**
     * 是否需要终止定位，主要是按灭屏的解锁和上锁的写的逻辑。
     */
    private ScreenObserverUtil.ScreenStateListener screenStateListener = new ScreenObserverUtil.ScreenStateListener() {
        // Location restarts only while the app is in the foreground; turning the screen on with
        // the app in the background leaves the client stopped.
        @Override
        public void onScreenOn() {
            if (YDCommonUtils.isAppOnForeground(ContextHolder.getContext())) {
                startLocation(0);
            }
        }

        // stopLocation returns early while isWakeUp is true, so a screen-off after a WakeAppEvent
        // keeps the client running.
        @Override
        public void onScreenOff() {
            stopLocation();
        }

        @Override
        public void onUserPresent() {

        }
    };

    /**
     * Configures GPS, high-accuracy mode, a 3 s scan span, bd09ll coordinates, direction, address,
     * description, a POI list and a 1000 ms timeout. The listener is registered before any start.
     * The client is not started here; the first start comes from startLocation. It also registers
     * the connectivity receiver, the screen observer and the bus subscription on the ContextHolder
     * context for the life of the singleton.
     */
    private YCLocationManager() {
        mLocClient = new LocationClient(ContextHolder.getContext());
        mLocClientOption = new LocationClientOption();
        mLocClientOption.setOpenGps(true);
        mLocClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        mLocClientOption.setScanSpan(SCAN_INTERVAL);
        mLocClientOption.setCoorType("bd09ll");
        mLocClientOption.setNeedDeviceDirect(true);
        mLocClientOption.setTimeOut(1000);
        mLocClientOption.setIsNeedAddress(true);
        mLocClientOption.setIsNeedLocationDescribe(true);
        mLocClientOption.setIsNeedLocationPoiList(true);
        mLocClient.registerLocationListener(locationListener);
        mLocClient.setLocOption(mLocClientOption);
        networkChangedReceiver = new NetworkChangedReceiver();
        ContextHolder.getContext().registerReceiver(networkChangedReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        screenObserver = new ScreenObserverUtil(ContextHolder.getContext());
        screenObserver.beginAction(screenStateListener);
        registerRxBus();
    }

    public static YCLocationManager getInstance() {
        return YCLocationManager.InstanceHolder.instance;
    }

    /**
     * 获取最新的定位信息
     */
    public void getLatestLocation() {
        // Posts with an empty sequence id, so listeners receive "" in onSuccess or onFailed.
        dispatchQueue.postRunnable(new Runnable() {
            @Override
            public void run() {
                handleLatestLocation("");
            }
        });
    }

    /**
     * 获取最新的定位信息
     *
     * @param sequence_id 指定该消息标志，定制获取的BDLocation信息，在{@link YCLocationInterface.LocationPoiListener#onSuccess(YCLatLngPoi, String)} 回调中可以获取
     */
    public void getLatestLocation(final String sequence_id) {
        // Posting keeps the caller from blocking on the synchronized handleLatestLocation. The id
        // comes back unchanged in the listener callbacks so the caller can recognise its answer.
        dispatchQueue.postRunnable(new Runnable() {
            @Override
            public void run() {
                handleLatestLocation(sequence_id);
            }
        });
    }

    /**
     * Decides how to answer one request. A stopped client is started and the id is queued for the
     * next callback. With a started client, a cached fix no older than 30 s is resolved through
     * findRegionByLocation, and an older fix fails with -1. With an empty cache, the id is queued
     * while the last start is under 30 s old and failed otherwise. Example: last fix at t=100000
     * and now t=131000 gives pastTime 31000 > 30000, so the request fails.
     */
    private synchronized void handleLatestLocation(String sequence_id) {
        final long currentTime = System.currentTimeMillis();
        // 当前定位器已经停止定位，该步骤转化成注册监听器，触发百度定位器重新定位，知道获取到结果或者失败了
        if (!mLocClient.isStarted()) {
            FileLog.w(TAG, "request loation from external ui, but location need to be set up");
            // startLocation sets SET_UP_TIME, so if the next callback is a failure and a later
            // request finds the cache empty, it waits rather than timing out at once.
            startLocation(0);
            waiting_request.add(sequence_id);
        } else {
            int size = locationList.size();
            if (size > 0) {
                LocationEntity locationEntity = locationList.get(size - 1);
                final BDLocation bdLocation = locationEntity.location;
                long pastTime = currentTime - locationEntity.time;
                if (pastTime > 30 * 1000) {
                    FileLog.w(TAG, "too many location point has been lost, so failed");
                    notifyErrorLocationListener(-1, sequence_id);
                } else {
                    FileLog.w(TAG, "start find region by location");
                    findRegionByLocation(bdLocation, sequence_id);
                }
            } else {
                // This branch is also reached after a failed fix cleared the cache. The 30 s are
                // measured from the last start, not from the cleared fix.
                if (currentTime - SET_UP_TIME > 30 * 1000) {
                    FileLog.w(TAG, "start location has been setup early , but dont receiver during 30s");
                    notifyErrorLocationListener(-1, sequence_id);
                } else {
                    FileLog.w(TAG, "start location has been setup early , we try again waiting receiver location");
                    // The id is answered only by the next callback; nothing here retries if no
                    // callback comes.
                    waiting_request.add(sequence_id);
                }
            }
        }
    }


    /**
     * 开始定位
     */
    public void startLocation(int errorCount) {
        // Uses lock, not the instance monitor. If the client is already started the call returns
        // at once, so repeated screen, bus and network triggers do not restart it. errorCount is
        // not read.
        synchronized (lock) {
            if (mLocClient != null) {
                if (mLocClient.isStarted()) {
                    return;
                }
                FileLog.w(TAG, TAG + "start location time is " + System.currentTimeMillis());
                mLocClientOption.setTimeOut(1000);
                // The option and listener are applied again because stopLocation unregisters the
                // listener.
                mLocClient.setLocOption(mLocClientOption);
                mLocClient.registerLocationListener(locationListener);
                mLocClient.start();
                // Recorded after start so handleLatestLocation can measure its 30 s wait from this
                // moment.
                SET_UP_TIME = System.currentTimeMillis();
            }
        }
    }

    /**
     * 停止位置定位
     */
    public void stopLocation() {
        // Between a WakeAppEvent and the next sleep or close event isWakeUp is true, and every
        // stop request is ignored.
        synchronized (lock) {
            if (isWakeUp) {
                return;
            }
            if (mLocClient != null && mLocClient.isStarted()) {
                FileLog.w(TAG, TAG + "stop location time is " + System.currentTimeMillis());
                mLocClient.unRegisterLocationListener(locationListener);
                mLocClient.stop();
                // With the value reset to 0, any empty-cache check made before the next start
                // exceeds 30 s.
                SET_UP_TIME = 0;
            }
        }
    }

    /**
     * 添加定位当前监听
     *
     * @param listener 定位当前监听
     */
    public void addLocationTrackListener(YCLocationInterface.LocationCurrentListener listener) {
        // Listeners are matched by observer tag, ignoring case. Removing first keeps one entry per
        // tag, so a new listener replaces an older one with the same tag.
        removeLocationTrackListener(listener);
        WeakReference<YCLocationInterface.LocationCurrentListener> weak_listener = new WeakReference<>(listener);
        currentLocationListener.add(weak_listener);
    }

    /**
     * 移除定位当前监听
     *
     * @param listener 定位当前监听
     */
    public void removeLocationTrackListener(YCLocationInterface.LocationCurrentListener listener) {
        // Only live referents are compared, and entries whose listener was collected stay in the
        // list. The loop breaks right after the first match, so iteration ends as soon as the list
        // changes.
        for (WeakReference<YCLocationInterface.LocationCurrentListener> weakReference : currentLocationListener) {
            if (weakReference != null && weakReference.get() != null) {
                YCLocationInterface.LocationCurrentListener weak_listener = weakReference.get();
                if (listener.getObserverTag().equalsIgnoreCase(weak_listener.getObserverTag())) {
                    currentLocationListener.remove(weakReference);
                    break;
                }
            }
        }
    }

    /**
     * 通知定位当前监听者，当前位置的刷新
     *
     * @param location 最新的地理位置
     */
    private void notifyLocationTrackListener(final BDLocation location) {
        // Delivery is posted to the UI thread, so track listeners run there, after this callback
        // has returned.
        YDCommonUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (WeakReference<YCLocationInterface.LocationCurrentListener> weakReference : currentLocationListener) {
                    if (weakReference != null && weakReference.get() != null) {
                        weakReference.get().onLocationFeed(location);
                    }
                }
            }
        });
    }

    /**
     * 添加定位监听
     */
    public void addLocationListener(YCLocationInterface.LocationPoiListener listener) {
        // 移除之前，再添加该定位
        removeLocationListener(listener);
        // Held weakly, so a listener that nothing else references stops receiving results even if
        // it is never removed.
        WeakReference<YCLocationInterface.LocationPoiListener> weak_listener = new WeakReference<>(listener);
        poi_listeners.add(weak_listener);
    }

    /**
     * 移除定位监听
     */
    public void removeLocationListener(YCLocationInterface.LocationPoiListener listener) {
        for (WeakReference<YCLocationInterface.LocationPoiListener> weakReference : poi_listeners) {
            if (weakReference != null && weakReference.get() != null) {
                YCLocationInterface.LocationPoiListener weak_listener = weakReference.get();
                if (listener.getObserverTag().equalsIgnoreCase(weak_listener.getObserverTag())) {
                    poi_listeners.remove(weakReference);
                    break;
                }
            }
        }
    }

    /**
     * 通知定位失败
     */
    private void notifyErrorLocationListener(final int errorCode, final String sequence_id) {
        // Every live POI listener receives the failure along with the sequence id, and callers
        // tell their own request apart by that id. The codes used in this class are -1 for a
        // missing or stale fix and 0 for a failed reverse geocode.
        YDCommonUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (WeakReference<YCLocationInterface.LocationPoiListener> weakReference : poi_listeners) {
                    if (weakReference != null && weakReference.get() != null) {
                        weakReference.get().onFailed(errorCode, sequence_id);
                    }
                }
            }
        });
    }

    /**
     * 通知定位成功
     */
    private void notifySuccessLocationListener(final YCLatLngPoi poi, final String sequence_id) {
        // As with failures, the result goes to every live listener, not only to the one that
        // asked.
        YDCommonUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (WeakReference<YCLocationInterface.LocationPoiListener> weakReference : poi_listeners) {
                    if (weakReference != null && weakReference.get() != null) {
                        weakReference.get().onSuccess(poi, sequence_id);
                    }
                }
            }
        });
    }

    /**
     * 根据字符串，判断匹配一个服务城市
     *
     * @param matchString 城市字符串，可能是全名，可以是简称
     * @return 服务城市
     */
    public static YCRegion findServiceRegionByContains(String matchString) {
        // Matches by substring: the first list entry whose name occurs inside matchString wins, so
        // a longer city string that contains a listed name still matches. A string containing 北京
        // returns a no-arg YCRegion without reading the list. Empty input, a null list or no match
        // gives null.
        if (!TextUtils.isEmpty(matchString)) {
            // 这里的 北京 contains 不能替换
            if (matchString.contains("北京")) {
                return new YCRegion();
            } else {
                List<CityEntry> allCity = AssetsDataManager.getInstance().queryAllCityEntry();
                if (allCity != null) {
                    for (CityEntry cityEntry : allCity) {
                        if (cityEntry != null && matchString.contains(cityEntry.getName())) {
                            return new YCRegion(cityEntry);
                        }
                    }
                }
            }
        }
        return null;
    }


    /**
     * 根据简称 匹配一个服务城市
     *
     * @param cityShort 城市 简称
     * @return 服务城市
     */
    public static YCRegion findServiceRegionByCityShort(String cityShort) {
        // Unlike the name lookup, a list entry must equal cityShort exactly. Only the bj check is
        // a substring test, and it returns a no-arg YCRegion.
        if (!TextUtils.isEmpty(cityShort)) {
            // 直接用city shorter 判断不会被其他内容误报
            if (cityShort.contains("bj")) {
                return new YCRegion();
            } else {
                List<CityEntry> allCity = AssetsDataManager.getInstance().queryAllCityEntry();
                if (allCity != null) {
                    for (CityEntry cityEntry : allCity) {
                        if (cityEntry != null && cityShort.equals(cityEntry.getCity_short())) {
                            return new YCRegion(cityEntry);
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 取消最近的一次 逆地址库 请求
     *
     * @param tag 请求标识前缀
     */
    public static void cancelLastPoiRequest(String tag) {
        // The id counter is shared by both tags. This cancels the most recent request issued
        // under the given tag.
        String requestTag2 = lastRequestTags.containsKey(tag) ? lastRequestTags.get(tag) : tag + currentRequestId.get();
        // The stored value is the full tag given to RequestCallBack when that request was made. If
        // the prefix was never used, the fallback is the prefix plus the current counter; for
        // example, counter 5 gives location5.
        YDNetworkUtils.getInstance().cancelRequestWithTag(requestTag2);
    }

    /**
     * 获取手机型号
     *
     * @return 手机型号
     */
    private static String getMobileType() {
        // Returns the URL-encoded device model, or "" if UTF-8 encoding throws.
        String result = "";
        try {
            String modelString = Build.MODEL;
            result = URLEncoder.encode(modelString, "UTF-8");
        } catch (UnsupportedEncodingException unsupportedEncodingException) {
            unsupportedEncodingException.printStackTrace();
        }
        return result;
    }

    /**
     * 请求某个经纬度的具体 经纬度信息，由于对于某个固定的信息，该地址信息可能不在服务范畴内，因此这里需要做隔多久的接口请求
     * {@link YCLocationInterface.LatLngInfoListener}
     *
     * @param latLng             经纬度信息
     * @param cityCode           城市编码
     * @param latLngInfoListener 结果回调
     */
    public static synchronized void findPoiByLatLng(YCLatLng latLng, String cityCode, YCLocationInterface.LatLngInfoListener latLngInfoListener) {
        // A null listener ends the call before any cancel or request. The method is static
        // synchronized, so calls are serialized on the class.
        if (latLngInfoListener == null) {
            return;
        }
        //只有当前时间晚于上一次响应时间才做请求
        if (System.currentTimeMillis() <= lastSuccessFindLocationInfoTime) {
            // A call made at or before the millisecond of the last first-request callback returns
            // without sending anything or calling the listener.
            return;
        }
        //取消最近一次还没有结束的请求;
        cancelLastPoiRequest(MOVE_MAP_TAG);
        //数据埋点数据统计
        HashMap<String, Object> eganalytics_map;
        // Both callbacks below capture the same map, so keys put by one response can appear in the
        // other's analytics record.
        eganalytics_map = new HashMap<>();
        String userid = UserCenter.getInstance().getUserId();
        if (!TextUtils.isEmpty(userid))
            eganalytics_map.put("user_userid", userid);

        //请求唯一标志符，规定在经纬度地库请求模块的唯一性
        String requestId = MOVE_MAP_TAG + currentRequestId.incrementAndGet();
        // Both requests below carry requestId, so the next findPoiByLatLng call cancels the pair
        // with one tag.
        lastRequestTags.put(MOVE_MAP_TAG, requestId);
        Logger.i("popo", "request tag:" + requestId);
        //先发起普通逆地址查找 getLocationAroundCar  getLocation
        GeoServiceImpl.getInstance().getLocation(TextUtils.isEmpty(cityCode) ? "" : cityCode,
                latLng.getLongitude(), latLng.getLatitude(), latLng.getType().getValue(),
                latLng.getType().getValue(), MapCurrentInfo.getInstance().getCurrentLocation().getPoi().getLocationType(),
                "" + MapCurrentInfo.getInstance().getCurrentLocation().getPoi().getRadius(), YCLocationManager.getMobileType(),
                "baidu".equals(latLng.getType().getValue()) ? "bmap" : latLng.getType().getValue(), new RequestCallBack<YDLocationPoiEntity>(requestId) {
                    // A 200 result is parsed and delivered with false. Any other code goes to
                    // onFailed with the server code and message, and a null result gives code 8.
                    // In every branch the last-response time is reset first.
                    @Override
                    public void onNext(BaseResult<YDLocationPoiEntity> locationPoiEntityBaseResult) {
                        Logger.i("popo", "getLocationAroundCar result:" + getTag());
                        super.onNext(locationPoiEntityBaseResult);
                        Logger.i("popo", TAG + "getLocationAroundCar .findPoiByLatLng.getLocation.onNext");
                        //收到响应之后重置一下时间
                        lastSuccessFindLocationInfoTime = System.currentTimeMillis();
                        if (locationPoiEntityBaseResult != null && locationPoiEntityBaseResult.getRetCode() == 200) {
                            latLngInfoListener.onSuccess(YCLatLngInfoEntity.parseLocationInfo(locationPoiEntityBaseResult.getResult()), false);
                            //成功埋点
                            eganalytics_map.put("user_longitude", locationPoiEntityBaseResult.getResult().getData().getLocation_info().getLng());
                            eganalytics_map.put("user_latitude", locationPoiEntityBaseResult.getResult().getData().getLocation_info().getLat());
                            eganalytics_map.put("user_location_interface", "map/geocodelocation");
                            Eganalytics.getListStatisticalData(ContextHolder.getContext(), eganalytics_map, "userlog_map_slide");
                        } else {
                            if (locationPoiEntityBaseResult != null) {
                                latLngInfoListener.onFailed(locationPoiEntityBaseResult.getRetCode(), locationPoiEntityBaseResult.getRetMsg());
                                //埋点
                                eganalytics_map.put("user_location_error_retcode", locationPoiEntityBaseResult.getRetCode());
                                eganalytics_map.put("user_location_error_retmsg", locationPoiEntityBaseResult.getRetMsg());
                                eganalytics_map.put("user_location_interface", "map/geocodelocation");
                            } else {
                                latLngInfoListener.onFailed(8, "");
                                //埋点
                                eganalytics_map.put("user_location_error_retcode", "0x0008");
                                eganalytics_map.put("user_location_error_retmsg", "");
                                eganalytics_map.put("user_location_interface", "map/geocodelocation");
                            }
                            Eganalytics.getListStatisticalData(ContextHolder.getContext(), eganalytics_map, "userlog_map_slide");
                        }
                    }

                    // Transport failures report code 4 with the throwable's message, reset the
                    // same timestamp and record one analytics event.
                    @Override
                    public void onError(Throwable e) {
                        Logger.i("popo", "getLocationAroundCar back error:" + getTag());
                        super.onError(e);
                        latLngInfoListener.onFailed(4, e.getMessage());
                        Logger.i("popo", TAG + "getLocationAroundCar .findPoiByLatLng.getLocation.onError");
                        //出错了，重置一下时间
                        lastSuccessFindLocationInfoTime = System.currentTimeMillis();
                        //请求失败的错误码记录
                        eganalytics_map.put("user_location_error_retcode", "0X0004");
                        eganalytics_map.put("user_location_error_retmsg", e.getMessage());
                        eganalytics_map.put("user_location_interface", "map/geocodelocation");
                        Eganalytics.getListStatisticalData(ContextHolder.getContext(), eganalytics_map, "userlog_map_slide");
                    }
                });
        //再发起newGetLocation接口数据  getLocationExtraInfo
        GeoServiceImpl.getInstance().getLocationExtraInfo(TextUtils.isEmpty(cityCode) ? "" : cityCode,
                latLng.getLongitude(), latLng.getLatitude(), latLng.getType().getValue(),
                latLng.getType().getValue(), MapCurrentInfo.getInstance().getCurrentLocation().getPoi().getLocationType(),
                "" + MapCurrentInfo.getInstance().getCurrentLocation().getPoi().getRadius(), YCLocationManager.getMobileType(),
                "baidu".equals(latLng.getType().getValue()) ? "bmap" : latLng.getType().getValue(), new RequestCallBack<YDLocationExtraInfoiEntity>(requestId) {
                    // A 200 result from the second request is delivered with true, so the listener
                    // can tell this extra info from the base result. Other codes and errors
                    // produce no callback and leave lastSuccessFindLocationInfoTime unchanged.
                    @Override
                    public void onNext(BaseResult<YDLocationExtraInfoiEntity> YDLocationExtraInfoiEntityBaseResult) {
                        Logger.i("popo", "getLocation back result:" + getTag());
                        super.onNext(YDLocationExtraInfoiEntityBaseResult);
                        Logger.i("popo", TAG + "getLocation .findPoiByLatLng.getLocation.onNext");
                        if (YDLocationExtraInfoiEntityBaseResult != null && YDLocationExtraInfoiEntityBaseResult.getRetCode() == 200) {
                            latLngInfoListener.onSuccess(YCLatLngInfoEntity.parseLocationInfo(YDLocationExtraInfoiEntityBaseResult.getResult()), true);
                            //成功埋点
                            String userid1 = UserCenter.getInstance().getUserId();
                            if (!TextUtils.isEmpty(userid1))
                                eganalytics_map.put("user_userid", userid1);
                            eganalytics_map.put("user_longitude", YDLocationExtraInfoiEntityBaseResult.getResult().getData().getLocation_info().getLng());
                            eganalytics_map.put("user_latitude", YDLocationExtraInfoiEntityBaseResult.getResult().getData().getLocation_info().getLat());
                            eganalytics_map.put("user_location_interface", "map/location");
                            Eganalytics.getListStatisticalData(ContextHolder.getContext(), eganalytics_map, "userlog_map_slide");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.i("popo", "getLocation back error:" + getTag());
                        super.onError(e);
                        //如果请求失败，不做处理
                        Logger.i("popo", TAG + "getLocation .findPoiByLatLng.getLocation.onError");
                    }
                });
    }

    /**
     * When the fix's city string matches a service city, the POI is built from the fix itself with
     * no network call. An empty or unmatched city falls back to reverse geocoding. A null location
     * returns without notifying anyone, so that request gets no callback.
     */
    private void findRegionByLocation(final BDLocation location, String sequence_id) {
        if (location == null) {
            return;
        }
        if (!TextUtils.isEmpty(location.getCity())) {
            YCRegion locationAtCity = findServiceRegionByContains(location.getCity());
            if (locationAtCity != null) {
                // 其实逆地址裤的对象和百度的BDLocation是一样的，这里需要重新组装一次
                YCLatLngPoi latLngPoi = createYCLatLngPoi(location, locationAtCity);
                handleLocationPoi(latLngPoi, sequence_id);
            } else {
                findLocationPoiByLatLng(location, sequence_id);
            }
        } else {
            findLocationPoiByLatLng(location, sequence_id);
        }
    }

    private YCLatLngPoi createYCLatLngPoi(BDLocation location, YCRegion locationAtCity) {
        YCLatLngPoi result = new YCLatLngPoi(
                new YCLatLng(location.getLatitude(), location.getLongitude(), YCCoordType.BAIDU),
                location.getAddrStr(), location.getStreet() + location.getStreetNumber()).set(locationAtCity, false);
        // Coordinates are tagged BAIDU, and the name is the street and street number concatenated.
        // Direction, the network location type and the radius are then copied from the fix.
        result.direction = location.getDirection();

        // 增加返回定位标识，GPS网络
        result.setLocationType(location.getNetworkLocationType());

        result.setRadius(location.getRadius());
        return result;
    }


    /**
     * 生成一个Poi信息
     *
     * @param ycLatLng
     * @param street
     * @param name
     * @param ycRegion
     * @return Poi信息
     */
    public YCLatLngPoi createYCLatlngPoi(YCLatLng ycLatLng, String street, String name, YCRegion ycRegion) {
        // Builds a POI the same way as the private helper, but from values the caller supplies;
        // direction, location type and radius are left unset.
        YCLatLngPoi ycLatLngPoi = null;
        ycLatLngPoi = new YCLatLngPoi(ycLatLng, street, name).set(ycRegion, false);
        return ycLatLngPoi;
    }

    private void handleLocationPoi(YCLatLngPoi poi, String sequence_id) {
        // The POI is stored as the current location before notifying, so a listener reading
        // MapCurrentInfo in onSuccess sees the new value. findPoiByLatLng reads its radius and
        // location type from the same place.
        YDCommonUtils.getCallInfo();
        Logger.i("popo", "set last location in YCBaiduLocationManager:" + poi);
        MapCurrentInfo.getInstance().getCurrentLocation().set(poi);
        notifySuccessLocationListener(poi, sequence_id);
    }

    private void findLocationPoiByLatLng(BDLocation location, final String sequence_id) {
        YCLatLng latLng = new YCLatLng(location.getLatitude(), location.getLongitude(), YCCoordType.BAIDU);


        // 取消最近的一次 逆地址库 请求
        cancelLastPoiRequest(LOCATION_TAG);

        // The previous location-tag request is cancelled before the new one is tagged, so only the
        // latest resolve keeps a live request.
        String requestTag = LOCATION_TAG + currentRequestId.incrementAndGet();
        lastRequestTags.put(LOCATION_TAG, requestTag);

        // Sends city code "0". The location type comes from the fix's network type through
        // transformLocationType, unlike findPoiByLatLng, which reads it from MapCurrentInfo.
        GeoServiceImpl.getInstance().getLocation("0",
                latLng.getLongitude(), latLng.getLatitude(), latLng.getType().getValue(),
                latLng.getType().getValue(), YCLatLngPoi.transformLocationType(location.getNetworkLocationType()),
                "" + MapCurrentInfo.getInstance().getCurrentLocation().getPoi().getRadius(), YCLocationManager.getMobileType(),
                "baidu".equals(latLng.getType().getValue()) ? "bmap" : latLng.getType().getValue(), new RequestCallBack<YDLocationPoiEntity>(requestTag) {
                    // A non-200 code or a missing result or data fails with code 0. A good
                    // response is parsed into a POI and goes through handleLocationPoi, like a
                    // locally matched fix.
                    @Override
                    public void onNext(BaseResult<YDLocationPoiEntity> locationPoiEntityBaseResult) {
                        if (locationPoiEntityBaseResult == null || locationPoiEntityBaseResult.getRetCode() != 200 || locationPoiEntityBaseResult.getResult() == null || locationPoiEntityBaseResult.getResult().getData() == null) {
                            notifyErrorLocationListener(0, sequence_id);
                            return;
                        }
                        YCLatLngInfoEntity latLngInfoEntity = YCLatLngInfoEntity.parseLocationInfo(locationPoiEntityBaseResult.getResult());
                        YCLatLngPoi latLngPoi = latLngInfoEntity.toLatLngPoi();
                        Logger.i("popo", "location parse success result:" + latLngPoi);
                        handleLocationPoi(latLngPoi, sequence_id);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.i("popo", "location parse error");
                        //定位监听返回
                        notifyErrorLocationListener(0, sequence_id);
                    }
                });
    }

    /**
     * Builds multi-line text of the fix for FileLog. GPS fixes add speed, satellites, altitude,
     * direction and address; network fixes add address and operator. The three error types also
     * send one analytics event under userlog_map_location with status and reason, while other
     * types are only logged.
     */
    private String saveLogFile(BDLocation location) {
        //定位埋点
        HashMap<String, Object> eganalytics_map = new HashMap<>();
        String userid = UserCenter.getInstance().getUserId();
        if (!TextUtils.isEmpty(userid))
            eganalytics_map.put("user_userid", userid);
        if (null == location) {
            return "";
        }
        StringBuffer sb = new StringBuffer(256);
        sb.append("time : ");
        sb.append(location.getTime());
        sb.append("\nerror code : ");
        sb.append(location.getLocType());
        sb.append("\nlatitude : ");
        sb.append(location.getLatitude());
        sb.append("\nlontitude : ");
        sb.append(location.getLongitude());
        sb.append("\nradius : ");
        sb.append(location.getRadius());
        if (location.getLocType() == BDLocation.TypeGpsLocation) {
            sb.append("\nspeed : ");
            sb.append(location.getSpeed());
            sb.append("\nsatellite : ");
            sb.append(location.getSatelliteNumber());
            sb.append("\nheight : ");
            sb.append(location.getAltitude());
            sb.append("\ndirection : ");
            sb.append(location.getDirection());
            sb.append("\naddr : ");
            sb.append(location.getAddrStr());
            sb.append("\ndescribe : ");
            sb.append("gps定位成功");

        } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
            sb.append("\naddr : ");
            sb.append(location.getAddrStr());
            //运营商信息
            sb.append("\noperationers : ");
            sb.append(location.getOperators());
            sb.append("\ndescribe : ");
            sb.append("网络定位成功");

        } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
            sb.append("\ndescribe : ");
            sb.append("离线定位成功，离线定位结果也是有效的");

        } else if (location.getLocType() == BDLocation.TypeServerError) {
            sb.append("\ndescribe : ");
            sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
            //埋点数据
            eganalytics_map.put("user_location_status", BDLocation.TypeServerError);
            eganalytics_map.put("user_location_reason", "服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
            Eganalytics.getListStatisticalData(ContextHolder.getContext(), eganalytics_map, "userlog_map_location");
        } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
            sb.append("\ndescribe : ");
            sb.append("网络不同导致定位失败，请检查网络是否通畅");
            //埋点数据
            eganalytics_map.put("user_location_status", BDLocation.TypeNetWorkException);
            eganalytics_map.put("user_location_reason", "网络不同导致定位失败，请检查网络是否通畅");
            Eganalytics.getListStatisticalData(ContextHolder.getContext(), eganalytics_map, "userlog_map_location");
        } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
            sb.append("\ndescribe : ");
            sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
            //埋点数据
            eganalytics_map.put("user_location_status", BDLocation.TypeCriteriaException);
            eganalytics_map.put("user_location_reason", "无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
            Eganalytics.getListStatisticalData(ContextHolder.getContext(), eganalytics_map, "userlog_map_location");
        }
        return sb.toString();
    }

    /**
     * 注册RxBus事件信号
     */
    public void registerRxBus() {
        // A subscription is added only when none exists, so calling this again after the
        // constructor does not stack duplicate handlers.
        if (null == mSubscription)
            mSubscription = new CompositeSubscription();
        if (!mSubscription.hasSubscriptions())
            mSubscription.add(RxBus.getInstance().toObserverable().flatMap(new Func1<Object, Observable<Object>>() {
                // isWakeUp changes in flatMap, before the observeOn hop, so a sleep event clears
                // the flag before its stopLocation runs. Sleep events are delayed 2000 ms, and any
                // other bus object becomes an empty stream that never reaches the subscriber.
                @Override
                public Observable<Object> call(Object o) {
                    if (o instanceof CommonEvent.CloseAppEvent) {
                        isWakeUp = false;
                        return Observable.just(o);
                    } else if (o instanceof CommonEvent.SleepAppEvent) {
                        isWakeUp = false;
                        return Observable.just(o).delay(2000, TimeUnit.MILLISECONDS);
                    } else if (o instanceof CommonEvent.WakeAppEvent) {
                        isWakeUp = true;
                        return Observable.just(o);
                    }
                    return Observable.empty();
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
                // Runs on the main thread: close and sleep stop the client, and wake starts it.
                // isWakeUp is already false for close and sleep, so the wake flag does not block
                // these stops.
                @Override
                public void call(Object o) {
                    if (o instanceof CommonEvent.CloseAppEvent) {
                        CommonEvent.CloseAppEvent close = (CommonEvent.CloseAppEvent) o;
                        stopLocation();
                    } else if (o instanceof CommonEvent.SleepAppEvent) {
                        stopLocation();
                    } else if (o instanceof CommonEvent.WakeAppEvent) {
                        startLocation(0);
                    }
                }
            }, new Action1<Throwable>() {
                // Stream errors are ignored here. Under Rx semantics an error ends the stream, so
                // later bus events would no longer arrive.
                @Override
                public void call(Throwable throwable) {
                }
            }));
    }


    /**
     * 取消所有登记的的事件订阅
     */
    public void unRegisterRxBus() {
        // The CompositeSubscription is unsubscribed and dropped; the next registerRxBus builds a
        // fresh one.
        if (null != mSubscription && mSubscription.hasSubscriptions()) {
            mSubscription.unsubscribe();
        }
        mSubscription = null;
    }

    /**
     * 重新启动百度定位
     */
    public void restartLocation() {
        // Stops and then starts so the client begins a new session. While isWakeUp is true the
        // stop is skipped, so startLocation finds the client running and returns.
        FileLog.w(TAG, "net work changed , location need to be restarted");
        if (mLocClient != null && mLocClient.isStarted()) {
            stopLocation();
        }
        startLocation(0);
    }


    /**
     * One cached fix together with the wall-clock millis when it was received.
     * handleLatestLocation measures its 30 s limit from this receipt time, not from the fix's own
     * time string.
     */
    class LocationEntity {
        BDLocation location;
        long time;
    }
}
