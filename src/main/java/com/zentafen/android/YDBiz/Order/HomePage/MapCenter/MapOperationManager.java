/*
 * Turns map camera events, location results and RxBus ReceiverLocationPoint messages into
 * BaseOperation objects. These are stored in operationMap under their sequence, and operation_id
 * names the one that later events go to. Each add method that passes the mode check first flags
 * every stored operation as cancelled and then registers a new one, so older operations stay in
 * the map but stop posting. Camera callbacks forward start, processing and finish to the current
 * operation; on finish it either resolves its point or, for a drag, takes the final position. init
 * must run before bus messages and location results are received, and cleanUp reverses it.
 */
package com.zentafen.android.YDBiz.Order.HomePage.MapCenter;

import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.YDBiz.Order.HomePage.Location.YCLocationInterface;
import com.zentafen.android.YDBiz.Order.HomePage.Location.YCLocationManager;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.Utils.ContextHolder;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.Entity.YCLatLngPoi;
import com.zentafen.android.lbs.YcMapController.Map.listener.OnMapCameraChangeListener;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class MapOperationManager {
    /**
     * Makes init idempotent; cleanUp resets it so that init can register again.
     */
    public volatile boolean isInit = false;
    /**
     * Sequence of the current operation, or an empty string when the mode blocked its creation;
     * the camera callbacks look operations up by this key.
     */
    public volatile String operation_id;
    /**
     * Plain HashMap filled by the add methods. Entries are only cancelled, never removed, until
     * cleanUp clears the whole map.
     */
    private Map<String, BaseOperation> operationMap = new HashMap<>();
    private YCLocationInterface.LocationPoiListener locationPoiListener;
    private OnMapCameraChangeListener mapChangedListener;
    //订阅事件
    private CompositeSubscription mSubscription;
    //当前修改到的地图，默认设置普通模式
    private MapContract.MAP_MODEL current_mode = MapContract.MAP_MODEL.NORMAL;
    /**
     * Together with mCallBackRecommendAddr, decides whether a drag that ends on a recommended
     * address is ignored.
     */
    boolean isShowHomePage = true;
    private CallBackRecommendAddr mCallBackRecommendAddr;
    /**
     * City short passed to each new OtherPointOperation.
     */
    private String currentShowCityEn;

    public void setCurrentShowCityEn(String currentShowCityEn) {
        this.currentShowCityEn = currentShowCityEn;
    }

    public void setOnCallBackRecommendAddr(CallBackRecommendAddr callBackRecommendAddr) {
        this.mCallBackRecommendAddr = callBackRecommendAddr;
    }

    public void setShowHomePage(boolean showHomePage) {
        isShowHomePage = showHomePage;
    }

    private static class InstanceHolder {
        public static MapOperationManager instance = new MapOperationManager();
    }

    /**
     * The holder class is loaded, and the instance built, on the first call.
     */
    public static MapOperationManager getInstance() {
        return MapOperationManager.InstanceHolder.instance;
    }

    public MapOperationManager() {

        locationPoiListener = new YCLocationInterface.LocationPoiListener() {
            @Override
            public void onSuccess(YCLatLngPoi poi, String operationId) {
                // Only results tagged with a sequence are routed, and the point goes to its
                // operation only when that operation is a HandlePointOperation.
                if (TextUtils.isEmpty(operationId))
                    return;
                BaseOperation operation = operationMap.get(operationId);
                if (operation != null && operation instanceof HandlePointOperation) {
                    operation.handleOperation(poi.getLatlng());
                }
            }

            @Override
            public void onFailed(int errorCode, String operationId) {
                if (TextUtils.isEmpty(operationId))
                    return;
                BaseOperation operation = operationMap.get(operationId);
                // Any operation type receives the failure, as an OperationError with code 0.
                if (operation != null) {
                    operation.deliverError(new OperationError("location error", 0));
                }
            }

            @Override
            public String getObserverTag() {
                return MapCenter.TAG;
            }
        };
    }

    public void init() {
        if (isInit)
            return;
        registerRxBus();
        YCLocationManager.getInstance().addLocationListener(locationPoiListener);
        isInit = true;
    }

    public OnMapCameraChangeListener getMapChangedListener() {
        // Built once and reused, so every caller gets the same listener.
        if (mapChangedListener == null)
            mapChangedListener = new OnMapCameraChangeListener() {
                @Override
                public void onMapStatusChangeStart(YCLatLng position, float zoom, boolean isTouch) {
                    Logger.i(MapCenter.TAG,"start latlng is "+position.toString()+"  zoom is "+zoom+" is Touch "+isTouch);
                    // A touch start begins a new drag: addMoveOperation cancels all stored
                    // operations, and the new MoveMapOperation becomes current. The call goes
                    // through getInstance, so the operation lands in the shared manager.
                    if (isTouch) {
                        /** 手势造成 ONStart事件*/
                        Logger.i(MapCenter.TAG,"move map start ...");

                        Logger.i(MapCenter.TAG,"start latlng is "+position.toString()+"  zoom is "+zoom+" is Touch "+isTouch+" sequenceid is "+operation_id);
                        operation_id = MapOperationManager.getInstance().addMoveOperation();

                    } else {
                        /** 非手势造成 ONStart事件*/
                        BaseOperation operation = operationMap.get(operation_id);
                        // A move not caused by touch only reports a start on the current
                        // operation. It stays silent when that operation is an OtherPointOperation
                        // from either search source.
                        if (operation == null) {
                            return;
                        } else if (operation instanceof OtherPointOperation ) {
                            OtherPointOperation other = (OtherPointOperation) operation;
                            if (other.msource_point.ordinal() == MovePoiFromTypes.BY_SEARCH_ADDRESS.ordinal()
                                    || other.msource_point.ordinal() == MovePoiFromTypes.BY_SEARCH_ADDRESS_COMMONT.ordinal()) {
                                return;
                            }
                        }


                        operation.deliverMoveMapStart();
                    }

                }

                @Override
                public void onMapStatusChange(YCLatLng postion, float zoom) {
                    Logger.i(MapCenter.TAG,"onMapStatusChange latlng is "+postion.toString()+"  zoom is "+zoom+" is Touch "+"");
                    BaseOperation operation = operationMap.get(operation_id);
                    if (operation == null) {
                        return;
                    }
                    operation.deliverMoveMapProcessing();
                }

                @Override
                public void onMapStatusChangeFinish(YCLatLng postion, float zoom) {
                }

                @Override
                public void onMapStatusChangeFinish(YCLatLng postion, float zoom, boolean isTouch) {
                    Logger.i(MapCenter.TAG,"Finish latlng is "+postion.toString()+"  zoom is "+zoom+" is Touch "+isTouch);
                    // In ROUNLIE mode nothing is resolved when the camera stops.
                    if (current_mode.ordinal() == MapContract.MAP_MODEL.ROUNLIE.ordinal()) {
                        return;
                    }

                    BaseOperation operation = operationMap.get(operation_id);
                    if (operation == null)
                        return;


                    // Example drag: the touch start creates a MoveMapOperation, each change posts
                    // processing, and the touch finish posts finish and hands it the final
                    // position. Any other stop posts finish and asks the operation to resolve its
                    // own point.
                    if (operation instanceof OtherPointOperation) {
                        operation.deliverMoveMapFinish();
                        operation.handleResolve();
                    } else {
                        if (isTouch && operation instanceof MoveMapOperation) {
                            // The drag ends here without posting finish or handling the position.
                            if (isShowHomePage && mCallBackRecommendAddr != null && mCallBackRecommendAddr.hasNestRAddr(postion)) {
                                return;//当前处于首页并且点在页面上点击事件将不处理
                            }
                            operation.deliverMoveMapFinish();
                            operation.handleOperation(postion);

                            // Counted as a map drag analytics event only after the operation has
                            // taken the position.
                            MobclickAgent.onEvent(ContextHolder.getContext(), "hp_map_drag");
                        } else {
                            operation.deliverMoveMapFinish();
                            operation.handleResolve();
                        }
                    }

                }
            };
        return mapChangedListener;
    }

    /**
     * 取消所有的操作
     * 所有操作 的 cancle 只是设置标识位
     */
    private void cancleAllOperationInQueue() {
        YDCommonUtils.getCallInfo();
        int size = operationMap.size();
        if (size == 0)
            return;

        // Operations that are already cancelled are flagged again, which changes nothing; their
        // pending callbacks still run but post nothing.
        for (BaseOperation operation : operationMap.values()) {
            operation.cancel();
        }

    }

    private String addPointOperation() {
        // In ROUNLIE no point operation starts, and the empty id becomes operation_id.
        if (current_mode.ordinal() == MapContract.MAP_MODEL.ROUNLIE.ordinal()) {
            return "";
        }
        cancleAllOperationInQueue();
        HandlePointOperation operation = new HandlePointOperation();
        operationMap.put(operation.getSequence(), operation);
        return operation.getSequence();
    }

    private String addOtherPointOperation(MapCenter.ReceiverLocationPoint point) {
        if (current_mode.ordinal() == MapContract.MAP_MODEL.ROUNLIE.ordinal()) {
            return "";
        }
        cancleAllOperationInQueue();
        OtherPointOperation operation = new OtherPointOperation(currentShowCityEn);
        // Here the point is handed over before the operation is stored, and callers set
        // operation_id from the return value.
        operation.handleOperation(point);
        operationMap.put(operation.getSequence(), operation);
        return operation.getSequence();
    }

    private void addReFreshPointOperation(MapCenter.ReceiverLocationPoint point) {
        if (current_mode.ordinal() == MapContract.MAP_MODEL.ROUNLIE.ordinal()) {
            return;
        }
        cancleAllOperationInQueue();
        RefreshPointOperation operation = new RefreshPointOperation();
        // This one sets operation_id itself and stores the operation before passing it the point.
        operation_id = operation.getSequence();
        operationMap.put(operation_id, operation);
        operation.handleOperation(point);
    }

    private String addRouteLineOperation(MapCenter.ReceiverLocationPoint point) {
        // The reverse gate: route lines are only built outside NORMAL, and its caller does not
        // make the returned id current.
        if (current_mode.ordinal() == MapContract.MAP_MODEL.NORMAL.ordinal()) {
            return "";
        }
        cancleAllOperationInQueue();
        RouteLineOperation operation = new RouteLineOperation();
        operation.handleOperation(point);
        operationMap.put(operation.getSequence(), operation);
        return operation.getSequence();

    }

    public String addMoveOperation() {
        if (current_mode.ordinal() == MapContract.MAP_MODEL.ROUNLIE.ordinal()) {
            return "";
        }
        cancleAllOperationInQueue();
        MoveMapOperation operation = new MoveMapOperation();
        operationMap.put(operation.getSequence(), operation);
        return operation.getSequence();
    }


    public void cleanUp() {
        // Leaves mapChangedListener and operation_id alone, so a listener already attached to the
        // map still looks up ids in the now empty map and returns early.
        isInit = false;
        operationMap.clear();
        YCLocationManager.getInstance().removeLocationListener(locationPoiListener);
        unRegisterRxBus();
    }

    public interface CallBackRecommendAddr {
        boolean hasNestRAddr(YCLatLng yLatlng);
    }

    /**
     * 注册订阅者
     */
    public void registerRxBus() {
        // hasSubscriptions stops a second init from subscribing to the bus twice.
        if (mSubscription == null) {
            mSubscription = new CompositeSubscription();
        }
        if (!mSubscription.hasSubscriptions()) {
            Subscription subscription = RxBus.getInstance().toObserverable()
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Object>() {
                        @Override
                        public void call(Object o) {
                            // Only ReceiverLocationPoint messages are handled. A NORMAL page with
                            // BY_REFRESH_POINT becomes a refresh operation. Any other NORMAL
                            // source becomes an other-point operation, made current here. Any
                            // other page type becomes a route line operation.
                            if (o instanceof MapCenter.ReceiverLocationPoint) {
                                MapCenter.ReceiverLocationPoint point = (MapCenter.ReceiverLocationPoint) o;
                                if (point != null) {
                                    if (point.pageType.ordinal() == MapContract.MAP_MODEL.NORMAL.ordinal()) {
                                        if (point.msource_point.ordinal() == MovePoiFromTypes.BY_REFRESH_POINT.ordinal()) {
                                            addReFreshPointOperation(point);
                                        } else {
                                            String id = addOtherPointOperation(point);
                                            operation_id = id;
                                        }
                                    } else {
                                        addRouteLineOperation(point);
                                    }

                                } else {
                                    Logger.d(MapCenter.TAG, "there is no received point");
                                }
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Errors are only printed; in RxJava an onError call ends this
                            // subscription.
                            throwable.printStackTrace();
                        }
                    });
            mSubscription.add(subscription);
        }
    }

    /**
     * 解除订阅者
     */
    public void unRegisterRxBus() {
        if (mSubscription != null && mSubscription.hasSubscriptions()) {
            mSubscription.unsubscribe();
        }
        // An unsubscribed CompositeSubscription drops anything added to it later, so it is
        // discarded and registerRxBus builds a new one.
        mSubscription = null;
    }

    public void requestLocationOperation() {
        if (current_mode.ordinal() == MapContract.MAP_MODEL.ROUNLIE.ordinal()) {
            return;
        }
        // The new HandlePointOperation's sequence is sent with the request so that
        // locationPoiListener can route the result back to it.
        operation_id = addPointOperation();
        YCLocationManager.getInstance().getLatestLocation(operation_id);
    }


    /**
     * Changing the mode does not cancel operations already stored.
     */
    public void setCurrent_mode(MapContract.MAP_MODEL current_mode) {
        this.current_mode = current_mode;
    }
}
