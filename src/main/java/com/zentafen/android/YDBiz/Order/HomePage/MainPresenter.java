/*
 * Runs the home screen's non-map work for an IMainView. It keeps the current city region and sends
 * callback-based requests for new-user coupons, home bottom activities, the latest app version,
 * protocol signing state and audio tag and album lists. Results go to the view, to a dialog
 * manager, or to the shared PlayConstant store. The constructor seeds the city from
 * MapCurrentInfo. init() then creates the dialog manager, subscribes to RxBus, starts the trace
 * upload service and registers a receiver, and onDestroy() undoes the last three. Bus events and
 * two broadcast actions share the same update-dialog and city handling, and request tags let
 * unRegisterRxBus() cancel pending calls.
 */
package com.zentafen.android.YDBiz.Order.HomePage;

import com.zentafen.android.YDInitUtils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.ConfigModel.AppVersion;
import com.zentafen.android.BaseData.Model.ConfigModel.CityEntry;
import com.zentafen.android.BaseData.Model.ConfigModel.ConfigProtocol;
import com.zentafen.android.BaseData.Model.FmModel.AlbumModel;
import com.zentafen.android.BaseData.Model.OrderModles.SelectCityBean;
import com.zentafen.android.BaseData.Model.RealmDataChangeMessag;
import com.zentafen.android.BaseData.YDRealManage.UserDataRealmManage;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.MapContract;
import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.MapOperationManager;
import com.zentafen.android.YDBiz.Order.HomePage.UserProtocol.UserProtocolEvent;
import com.zentafen.android.YDBiz.passengertrace.PassengerTraceUploadService;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.order.GetHomeBottomActivitiesResult;
import com.zentafen.android.apilib.entity.order.HomeBottomActivitiesEntity;
import com.zentafen.android.apilib.entity.order.NewPeopleCouponEntity;
import com.zentafen.android.apilib.entity.update.AppForceUpdateInfo;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.config.ConfigServiceImpl;
import com.zentafen.android.apilib.service.home.HomeServiceImpl;
import com.zentafen.android.apilib.service.update.UpdateServiceImpl;
import com.zentafen.android.commonutils.UiUtils.ActivityControl;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.lbs.Entity.YCLatLngPoi;
import com.zentafen.android.lbs.Entity.YCRegion;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;
import com.zentafen.android.messagebus.configs.my.VerificationLoginActivityConfig;
import com.zentafen.android.messagebus.event.MBMyEvent;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.my.login.LoginActivity;
import com.zentafen.android.my.login.SendMessageInit;
import com.zentafen.android.my.my.MyInfoActivity;
import com.zentafen.android.my.utils.UserCenter;
import com.zentafen.android.vupdate.RespEvent;
import com.zentafen.android.vupdate.Utils.UpdateUtils;
import com.zentafen.android.vupdate.event.UpdateEvent;
import com.zentafen.broadcastandlive.PlayConstant;
import com.zentafen.broadcastandlive.bean.AudioTagBean;
import com.zentafen.eganalyticssdk.EGAnalyticsSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for the home page; it is created with the activity context and view, and init() must
 * be called before events are handled.
 */
public class MainPresenter {
    /**
     * Cast to MainActivity in the bottom-activity, refresh and city-selection paths, so it must be
     * that activity for those calls to work.
     */
    private Context mContext;
    private IMainView mIMainVIew;

    private static final String TAG = MainPresenter.class.getSimpleName();

    /**
     * Each request is created with one of these tags; unRegisterRxBus cancels coupon, bottom,
     * version, force-update and protocol requests by tag, while the FM, album and recommend tags
     * are not cancelled there.
     */
    private static final String TAG_COUPON = MainPresenter.class.getSimpleName() + "TAG_COUPON";
    private static final String TAG_BOTTOM_MSG = MainPresenter.class.getSimpleName() + "TAG_BOTTOM_MSG";
    private static final String TAG_LAST_VERSION = MainPresenter.class.getSimpleName() + "TAG_LAST_VERSION";
    private static final String TAG_FM_TAGS = MainPresenter.class.getSimpleName() + "TAG_FM_TAGS";
    private static final String TAG_ALBUM_TAGS = MainPresenter.class.getSimpleName() + "TAG_ALBUM_TAGS";
    private static final String TAG_RECOMMEND_TAGS = MainPresenter.class.getSimpleName() + "TAG_Recommend_TAGS";
    private static final String TAG_APP_FORCE_UPDATEINFO_VERSION = MainPresenter.class.getSimpleName() + "TAG_APP_FORCE_UPDATEINFO_VERSION";
    private static final String TAG_USER_PROTOCOL = MainPresenter.class.getSimpleName() + "TAG_USER_PROTOCOL";

    /**
     * Null until registerRxBus and set back to null by unRegisterRxBus, so the next registration
     * builds a fresh composite.
     */
    private CompositeSubscription mSubscription;
    /**
     * Set when the user backs out of the protocol page; from then on showUserAgreementNew returns
     * at once for the life of this presenter.
     */
    private boolean fromUserAgreementBack;
    /**
     * Last bottom-activities response kept for equality checks, so the view is refreshed only when
     * the server data changes.
     */
    private GetHomeBottomActivitiesResult getHomeBottomActivitiesResult;

    /**
     * Keeps repeated force-update broadcasts from starting overlapping info requests; onNext,
     * onError and onCompleted each clear it.
     */
    private boolean isRequestingGetAppForceInfo;

    //当前所在城市
    private YCRegion mCurrentYCRegion;
    /**
     * Created lazily and reused, so unRegisterReceivers removes the same instance that was
     * registered.
     */
    private MainReceiver mainReceiver;

    /**
     * Actions handled by MainReceiver; on Android 13 and later it is registered as not exported,
     * so only broadcasts from this app reach it.
     */
    public static final String ACTION_SHOW_UPLOAD = "com.labelcoffee.client.action.ACTION_SHOW_UPLOAD";
    public static final String ACTION_CHECK_UPDATE = "com.labelcoffee.client.action.ACTION_CHECK_UPDATE";
    //系统弹窗 管理
    private MainDialogShowManger mainDialogShowManger;


    /**
     * If a located city exists, the shown city is first set to its short code, and the region is
     * then taken from the shown city's poi. Because handleCurrentCity only fills an empty region,
     * this call sets mCurrentYCRegion.
     */
    public MainPresenter(Context context, IMainView view) {
        mContext = context;
        mIMainVIew = view;

        // 当前展示城市为最新获取城市
        if (MapCurrentInfo.getInstance().getCurrentLocationCityRegion() != null) {
            MapCurrentInfo.getInstance().getCurrentShowCity().set(MapCurrentInfo.getInstance().getCurrentLocationCityRegion().enShort);
        }
        if (MapCurrentInfo.getInstance().getCurrentShowCity() != null) {
            handleCurrentCity(MapCurrentInfo.getInstance().getCurrentShowCity().getPoi());
        }
    }

    /**
     * The dialog manager is built first because the version check and receiver paths call
     * showUpdateDialog, which flags it. checkIssuingConpons reads the short code of the region set
     * in the constructor.
     */
    public void init() {
        mainDialogShowManger = new MainDialogShowManger(mContext);
        registerRxBus();
        checkVersionUpdate(false);
        startUpLoadService();
        checkIssuingConpons();

        registerReceivers();
    }

    /**
     * One filter covers both actions; the Android 13 branch passes RECEIVER_NOT_EXPORTED, and
     * older versions use the plain overload.
     */
    private void registerReceivers() {
        if (mainReceiver == null) {
            mainReceiver = new MainReceiver();
        }
        IntentFilter ifilter = new IntentFilter();
        ifilter.addAction(ACTION_SHOW_UPLOAD);
        ifilter.addAction(ACTION_CHECK_UPDATE);
        if (mContext != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mContext.registerReceiver(mainReceiver, ifilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                mContext.registerReceiver(mainReceiver, ifilter);
            }
        }
    }

    /**
     * Must follow registerReceivers, since the platform throws IllegalArgumentException when
     * unregistering a receiver that is not registered; the field itself is kept.
     */
    private void unRegisterReceivers() {
        if (mainReceiver != null) {
            if (mContext != null) {
                mContext.unregisterReceiver(mainReceiver);
            }
        }
    }

    private final class MainReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts are ignored without an intent or a view, so late broadcasts after the
            // view is gone do nothing.
            if (intent == null || mIMainVIew == null) {
                return;
            }
            String action = intent.getAction();
            if (ACTION_SHOW_UPLOAD.equals(action)) {
                // A broadcast carrying the force flag triggers a server lookup, unless one is
                // already in flight; otherwise a serialized RespEvent in "data" is shown directly.
                if (intent.hasExtra("isForceUpdateFromRequestHeader") && !isRequestingGetAppForceInfo) {
                    isRequestingGetAppForceInfo = true;
                    UpdateServiceImpl.getInstance().getAppForceUpdateInfo(new RequestCallBack<AppForceUpdateInfo>(TAG_APP_FORCE_UPDATEINFO_VERSION) {
                        @Override
                        public void onNext(BaseResult<AppForceUpdateInfo> baseResult) {
                            super.onNext(baseResult);
                            isRequestingGetAppForceInfo = false;
                            // Only a 200 code with a result opens the dialog; the RespEvent is
                            // just a holder whose url, text and must flag are passed on.
                            if (baseResult != null && baseResult.getRetCode() == 200 && baseResult.getResult() != null) {
                                boolean update = false;
                                RespEvent respEvent = new RespEvent(update, "update");
                                respEvent.http_url = baseResult.getResult().getUpgrade_app_url();
                                respEvent.content = baseResult.getResult().getUpgrade_text();
                                // The must flag makes the dialog a mandatory upgrade for this
                                // path, whatever the server returned.
                                respEvent.isMust = true;//强制升级
                                showUpdateDialog(mContext, respEvent.http_url, respEvent.content, respEvent.isMust);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            isRequestingGetAppForceInfo = false;
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            isRequestingGetAppForceInfo = false;
                        }
                    });
                } else if (intent.hasExtra("data")) {
                    // The extra is read back as a RespEvent, and its own isMust decides whether
                    // the upgrade is mandatory.
                    RespEvent updateData = (RespEvent) intent.getSerializableExtra("data");
                    showUpdateDialog(mContext, updateData.http_url, updateData.content, updateData.isMust);
                }
            } else if (ACTION_CHECK_UPDATE.equals(action)) {
                // A missing EXTRA_SHOW_TOAST counts as true, which takes the two-argument check
                // path in checkVersionUpdate.
                checkVersionUpdate(intent.getBooleanExtra("EXTRA_SHOW_TOAST", true));
            }
        }

    }

    /**
     * 是否给新用户发券
     */
    private void checkIssuingConpons() {
        // A logged-in user is queried with type "2" and gets the coupon list dialog; otherwise
        // type "1" is sent and a login dialog may appear. Both requests use the current region's
        // short code.
        if (UserCenter.getInstance().isLogin()) {
            HomeServiceImpl.getInstance().getNewPeopleCoupon(String.valueOf(2), mCurrentYCRegion.enShort, new RequestCallBack<NewPeopleCouponEntity>(TAG_COUPON) {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                }

                @Override
                public void onNext(BaseResult<NewPeopleCouponEntity> result) {
                    super.onNext(result);
                    if (result != null && result.getResult() != null) {
                        NewPeopleCouponEntity newPeopleCouponEntity = result.getResult();
                        if (newPeopleCouponEntity != null) {
                            List<NewPeopleCouponEntity.CouponListBean> couponListBean = newPeopleCouponEntity.getCouponList();
                            // The dialog is shown only when the list has at least one coupon; an
                            // empty or null list shows nothing.
                            if (couponListBean != null && couponListBean.size() > 0) {
                                mIMainVIew.showNewPeopleCouponDialogFragment(couponListBean, newPeopleCouponEntity.getImage(), newPeopleCouponEntity.getBackgroundcolor());
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
        } else {
            HomeServiceImpl.getInstance().getNewPeopleCoupon(String.valueOf(1), mCurrentYCRegion.enShort, new RequestCallBack<NewPeopleCouponEntity>(TAG_COUPON) {
                @Override
                public void onNext(BaseResult<NewPeopleCouponEntity> result) {
                    super.onNext(result);
                    if (result != null && result.getResult() != null) {
                        // Without an image URL there is nothing to show, so the login prompt is
                        // skipped.
                        if (TextUtils.isEmpty(result.getResult().getImage())) return;
                        mIMainVIew.showNewPeopleLoginDialogFragment(result.getResult().getImage());
                        return;
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                }
            });
        }
    }

    /*
     * 获取首页底部活动数据
     * */
    public void loadHomeBottomOperatingActivitiesData() {
        // The city code comes from the shown city region and falls back to "bj" when no region is
        // set.
        HomeServiceImpl.getInstance().getHomeBottomOperatingActivities(MapCurrentInfo.getInstance().getCurrentShowCityRegion() == null ? "bj" : MapCurrentInfo.getInstance().getCurrentShowCityRegion().enShort, new RequestCallBack<HashMap<String, ArrayList<HomeBottomActivitiesEntity>>>(TAG_BOTTOM_MSG) {
            @Override
            public void onNext(BaseResult<HashMap<String, ArrayList<HomeBottomActivitiesEntity>>> result) {
                super.onNext(result);
                // The activity's status variables are reset on success and on error before
                // anything else happens.
                if (mContext != null) {
                    ((MainActivity) mContext).resetVariablesStatus();
                }
                // Other return codes leave the stored result and view unchanged.
                if (result.getRetCode() == 200) {
                    // The cast assumes the service returns its own GetHomeBottomActivitiesResult
                    // subclass.
                    GetHomeBottomActivitiesResult getHomeBottomActivitiesResult = (GetHomeBottomActivitiesResult) result;

                    Logger.e("cexo", "MainPresenter.loadHomeBottomOperatingActivitiesData():" + !getHomeBottomActivitiesResult.equals(MainPresenter.this.getHomeBottomActivitiesResult) );
                    // The first response always differs from the null field, so it always
                    // refreshes; identical later responses are skipped.
                    if (!getHomeBottomActivitiesResult.equals(MainPresenter.this.getHomeBottomActivitiesResult)) {
                        MainPresenter.this.getHomeBottomActivitiesResult = getHomeBottomActivitiesResult;
                        refreshHomeBottomActivityData();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mContext != null) {
                    ((MainActivity) mContext).resetVariablesStatus();
                }
                super.onError(e);
            }
        });
    }

    /*
     * 刷新底部活动数据
     * */
    public void refreshHomeBottomActivityData() {
        // Does nothing without a view or context, since the activity key is read from the context.
        if (mIMainVIew == null || mContext == null) {
            return;
        }
        // Entries are picked by the activity's main key as a string. Before the first response the
        // view receives null.
        mIMainVIew.refreshHomeBottomActivitiesView(getHomeBottomActivitiesResult == null ? null : getHomeBottomActivitiesResult.getHomeBottomActivitiesEntities(String.valueOf(((MainActivity) mContext).getMainKey())));
    }


    public void onDestroy() {
        stopUploadService();
        unRegisterRxBus();
        unRegisterReceivers();
    }

    /*
        region 选择城市相关
     */
    public void handleCurrentCity(YCLatLngPoi poi) {
        // Only the first assignment takes effect; later calls leave the region alone, so changes
        // must go through setCurrentYCRegion.
        if (mCurrentYCRegion == null) {
            mCurrentYCRegion = poi.getRegion();
        }
    }


    public void setCurrentYCRegion(YCLatLngPoi poi) {
        // A null poi clears only the presenter's region and leaves the shared shown city as it
        // was.
        if (poi == null) {
            mCurrentYCRegion = null;
            return;
        }
        mCurrentYCRegion = poi.getRegion();

        MapCurrentInfo.getInstance().getCurrentShowCity().set(poi);
    }

    public void setCurrentYCRegion(YCRegion region) {
        // Unlike the poi overload, a null region is ignored and the current region is kept.
        if (region == null) {
            return;
        }
        mCurrentYCRegion = region;
        // The region is wrapped in a new YCLatLngPoi so the shared shown city stays in step with
        // the presenter.
        MapCurrentInfo.getInstance().getCurrentShowCity().set(new YCLatLngPoi(region));
    }

    // 是否选择了其他城市
    public boolean hasOtherCity(YCRegion checkRegion) {
        // Returns false when no region is known yet. Otherwise it is true only for a region not
        // equal to the current one, so passing the current region gives false.
        if (mCurrentYCRegion != null) {
            return !mCurrentYCRegion.equals(checkRegion);
        }
        return false;
    }

    /*
     * 检查版本更新
     * @param: isShowToast
     * */
    public void checkVersionUpdate(boolean isShowToast) {
        String cityCode = null;
        try {
            // Any exception while reading the located city, such as no located region, is
            // swallowed and leaves cityCode null for the "bj" fallback.
            cityCode = MapCurrentInfo.getInstance().getCurrentLocationCityRegion().enShort;
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(cityCode)) {
            cityCode = "bj";
        }
        ConfigServiceImpl.getInstance().getLatestVersion(cityCode, new RequestCallBack<AppVersion>(TAG_LAST_VERSION) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onNext(BaseResult<AppVersion> baseResult) {
                super.onNext(baseResult);
                if (baseResult != null) {
                    // When no toast is wanted, the fetched AppVersion is handed to UpdateUtils;
                    // with a toast the two-argument overload is called without the result.
                    if (!isShowToast) {
                        UpdateUtils.checkUpdateForFragment(mContext, isShowToast, baseResult.getResult());
                    } else {
                        UpdateUtils.checkUpdateForFragment(mContext, true);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public void getFMTags() {
        // On success the tag list replaces the one in PlayConstant; a null list or null result
        // keeps the stored list.
        ConfigServiceImpl.getInstance().getFmTags(1, 0, new RequestCallBack<List<AudioTagBean>>(TAG_FM_TAGS) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                Log.d("123", "============onCompleted=========");
            }

            @Override
            public void onNext(BaseResult<List<AudioTagBean>> baseResult) {
                super.onNext(baseResult);
                if (baseResult != null) {
                    List<AudioTagBean> list = baseResult.getResult();
                    if (list != null) {
                        PlayConstant.getInstance().setTagList(list);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("123", "============error=========" + e.toString());
            }
        });
    }

    /**
     * Results are stored per tag_id. A null data list or an error stores null for that tag, while
     * a null result stores nothing.
     */
    public void getAlbumList(final int tag_id, int sort, int count, int calc_dimension) {
        ConfigServiceImpl.getInstance().getAlbumList(tag_id, 0, 10, 0,
                new RequestCallBack<AlbumModel>(TAG_ALBUM_TAGS) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onNext(BaseResult<AlbumModel> baseResult) {
                        super.onNext(baseResult);
                        if (baseResult != null) {
                            AlbumModel data = baseResult.getResult();
                            if (data.data != null) {
                                PlayConstant.getInstance().setXimalayaiveAlbumListBeans(tag_id, data.data);
                            } else {
                                PlayConstant.getInstance().setXimalayaiveAlbumListBeans(tag_id, null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        PlayConstant.getInstance().setXimalayaiveAlbumListBeans(tag_id, null);
                    }
                });
    }

    /**
     * Same flow as getAlbumList, but into the recommend store, and a null result also stores null
     * for the tag.
     */
    public void getRecommendList(final int tag_id, int sort, int count, int calc_dimension) {
        ConfigServiceImpl.getInstance().getRecommendList(tag_id, 0, 10, 0,
                new RequestCallBack<AlbumModel>(TAG_RECOMMEND_TAGS) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onNext(BaseResult<AlbumModel> baseResult) {
                        super.onNext(baseResult);
                        if (baseResult != null) {
                            AlbumModel data = baseResult.getResult();
                            if (data.data != null) {
                                PlayConstant.getInstance().setXimalayaiveRecommendsAlbumListBeans(tag_id, data.data);
                            } else {
                                PlayConstant.getInstance().setXimalayaiveRecommendsAlbumListBeans(tag_id, null);
                            }
                        } else {
                            PlayConstant.getInstance().setXimalayaiveRecommendsAlbumListBeans(tag_id, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        PlayConstant.getInstance().setXimalayaiveRecommendsAlbumListBeans(tag_id, null);
                    }
                });
    }


    // 服务调用
    public void startUpLoadService() {
        Intent passengerTrace = new Intent(mContext, PassengerTraceUploadService.class);
        // From Android 8 a background start must use startForegroundService, after which the
        // service has to call startForeground within the platform's time limit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mContext.startForegroundService(passengerTrace);
        } else {
            mContext.startService(passengerTrace);
        }
    }

    /**
     * Stops the same service class that startUpLoadService started, using an equal explicit
     * intent.
     */
    public void stopUploadService() {
        Intent passengerTrace = new Intent(mContext, PassengerTraceUploadService.class);
        mContext.stopService(passengerTrace);
    }


    /*
        rxBus相关
     */

    /*
     * 注册
     * */
    public void registerRxBus() {
        // Subscribes only when the composite is empty, so repeated calls do not add duplicate
        // handlers. Events are observed on the main thread because the handler touches the view.
        if (mSubscription == null) {
            mSubscription = new CompositeSubscription();
        }
        if (!mSubscription.hasSubscriptions()) {
            mSubscription.add(RxBus.getInstance().toObserverable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Object>() {
                                   @Override
                                   public void call(Object eventBase) {
                                       onEventHandleRxBus(eventBase);
                                   }
                               },
                            new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    // The error handler only logs; after onError, RxJava ends this
                                    // subscription, so no further bus events arrive until it is
                                    // registered again.
                                    Logger.i("HomePageActivity", "----rx throwable---->>");
                                }
                            }));
        }
    }

    /*
     * 处理rx消息
     * */
    public void onEventHandleRxBus(Object eventBase) {
        // Dispatches by event type; each branch handles one event class.
        if (eventBase instanceof SelectCityBean) {
            SelectCityBean selectCityBean = (SelectCityBean) eventBase;
            // Only selections tagged with fromAct 7 are handled here.
            if (selectCityBean != null && selectCityBean.getFromAct() == 7) {
                CityEntry cityEntry;
                if ((cityEntry = selectCityBean.getmCityEntry()) != null) {
                    // The city changes only when the chosen short code differs from the city the
                    // activity is showing.
                    if (!cityEntry.getCity_short().equals(((MainActivity) mContext).getCurrentShowCityEn())) {
                        mIMainVIew.startChangeCurrCityByCity(cityEntry);
                    }
                }
            }
        } else if (eventBase instanceof MyInfoActivity.EditUserImg) {
            mIMainVIew.setUserHeadLeftImg();
        } else if (eventBase instanceof MBMyEvent.LoginEvent) {

            // the push connection is made again, now as the signed-in user
            YDInitUtils.getInstance().initMc();
            // The argument is false after login and true after logout.
            mIMainVIew.refreshUIByLoginorLogout(false);
            // Runs the coupon check again so the logged-in request type "2" is sent.
            checkIssuingConpons();
        } else if (eventBase instanceof MBMyEvent.LogoutEvent) {
            MBMyEvent.LogoutEvent logoutEvent = (MBMyEvent.LogoutEvent) eventBase;
            // Stored user data and login preferences are cleared before the push connection is
            // rebuilt, so it reconnects without the old user, then the UI and navigation follow.
            UserDataRealmManage.getInstance().delete();
            YDSharePreference.getInstance().userLoginOut();
            YDInitUtils.getInstance().initMc();

            mIMainVIew.refreshUIByLoginorLogout(true);
            logoutToSpecifyTypePage(mContext, logoutEvent.getType(), logoutEvent.getMessages());
        } else if (eventBase instanceof RealmDataChangeMessag) {
            RealmDataChangeMessag realmDataChangeMessag = (RealmDataChangeMessag) eventBase;
            int message = realmDataChangeMessag.getMessage();
            // Only messages 1 and 2 carry a city list; the menu refreshes only if that list
            // contains the current region's short code.
            if (message == 1 || message == 2) {
                List<String> cities = realmDataChangeMessag.getCities();
                if (cities != null) {
                    if (cities.contains(mCurrentYCRegion.enShort)) {
                        mIMainVIew.refreshMenuDataByCurrShowCity();
                    }
                }
            }
        } else if (eventBase instanceof RespEvent) {
            RespEvent responseModel = (RespEvent) eventBase;
            // An update pushed on the bus opens the same dialog as the broadcast path.
            showUpdateDialog(mContext, responseModel.http_url, responseModel.content, responseModel.isMust);
        } else if (eventBase instanceof UpdateEvent.UpdateDialogDestoryEvent) {
            //升级弹窗关闭时，判断是否需要弹出欲告知
            if (mainDialogShowManger != null) {
                // Clearing the update flag first lets the dialog manager show a protocol dialog it
                // held back while the update dialog was open.
                mainDialogShowManger.setShowUpdate(false);
                mainDialogShowManger.showUserProtocolDialogWithCache();
            }
        } else if (eventBase instanceof UserProtocolEvent.UserProtocolBackEvent) {
            //从用户协议返回：地图恢复普通模式并关闭页面
            fromUserAgreementBack = true;
            // The flag set here stops any later showUserAgreementNew call from requesting the
            // protocol again.
            MapOperationManager.getInstance().setCurrent_mode(MapContract.MAP_MODEL.NORMAL);
            mIMainVIew.closeActivity();
        } else if (eventBase instanceof SendMessageInit.SetUserId) {
            // The sign-up event always carries is_enc "0".
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("is_enc", "0");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String userId = ((SendMessageInit.SetUserId) eventBase).getUserId();
            // The user id is set only when non-empty, but trackSignUp is called either way.
            if (!TextUtils.isEmpty(userId)) {
                EGAnalyticsSDK.getInstance(mContext).setUserId(userId);
            }

            EGAnalyticsSDK.getInstance(mContext).trackSignUp(null, jsonObject);
        }
    }

    /*
     * 取消
     * */
    public void unRegisterRxBus() {
        // Pending tagged requests are cancelled before the bus subscription is dropped, so their
        // callbacks stop reaching a destroyed view.
        YDNetworkUtils.getInstance().cancelRequestWithTag(TAG_COUPON);
        YDNetworkUtils.getInstance().cancelRequestWithTag(TAG_BOTTOM_MSG);
        YDNetworkUtils.getInstance().cancelRequestWithTag(TAG_LAST_VERSION);
        YDNetworkUtils.getInstance().cancelRequestWithTag(TAG_APP_FORCE_UPDATEINFO_VERSION);
        YDNetworkUtils.getInstance().cancelRequestWithTag(TAG_USER_PROTOCOL);

        if (mSubscription != null && mSubscription.hasSubscriptions()) {
            mSubscription.unsubscribe();
        }
        // Nulled because an unsubscribed CompositeSubscription immediately unsubscribes anything
        // added later, so registerRxBus needs a new one.
        mSubscription = null;
    }

    /**
     * 退到登录页面
     */
    private void logoutToSpecifyTypePage(Context context, int logoutType, String messages) {

        // Only logout type 3 leads anywhere; other types just leave the UI refreshed by the
        // caller.
        if (logoutType == 3) {
            if (!TextUtils.isEmpty(messages)) {
                YDToastUtils.showToast(context, messages);
            }
            Activity topActivity = ActivityControl.getInstance().getCurrentActivity();
            // If the login screen is already on top nothing is launched. Otherwise only
            // MainActivity is kept, and the verification login page opens with SINGLE_TOP and
            // CLEAR_TOP so no duplicate is stacked.
            if (!(topActivity instanceof LoginActivity)) {
                ActivityControl.getInstance().retainActivity(MainActivity.class);
                LeMessageManager.getInstance().dispatchMessage(context,
                        new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new VerificationLoginActivityConfig(context).create(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)));
            }
        }
    }

    /*
     * 获取用户协议，需要签署时弹窗
     * */
    public void showUserAgreementNew() {
        if (fromUserAgreementBack) {
            return;
        }

        // The locally stored protocol version is sent so the server can decide whether a new
        // signature is needed.
        String localVersion = YDSharePreference.getInstance().getOriProtocolVersion();
        ConfigServiceImpl.getInstance().configProtocol(localVersion, new RequestCallBack<ConfigProtocol>(TAG_USER_PROTOCOL) {
            @Override
            public void onNext(BaseResult<ConfigProtocol> result) {
                super.onNext(result);
                if (result != null && result.getRetCode() == 200) {
                    ConfigProtocol protocol = result.getResult();
                    // The dialog appears only with a 200 code, a need-sign flag, a non-empty URL
                    // and an existing dialog manager.
                    if (mainDialogShowManger != null && protocol != null && protocol.isNeedSign() && !TextUtils.isEmpty(protocol.getProtocol_url())) {
                        mainDialogShowManger.showUserProtocolDialogNew(protocol.getProtocol_url(), protocol.getProtocol_version());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e, false);
            }
        });
    }

    /*
     * 显示更新提示弹窗
     * */
    private void showUpdateDialog(Context mContext, String updateUrl, String content, boolean isMust) {
        // The manager is told that an update dialog is up before it opens; the later
        // UpdateDialogDestoryEvent clears this and releases any cached protocol dialog.
        if (mainDialogShowManger != null) {
            mainDialogShowManger.setShowUpdate(true);
        }
        UpdateUtils.showUpdateDialog(mContext, updateUrl, content, isMust);
    }

}
