/*
 * Runs the startup (loading) screen. It opens the main screen only after three independent gates
 * are cleared, and it refreshes the base data the app keeps locally. The gates are bits OR-ed into
 * block: HOT_FIX_FINISH comes from the patch check or a "tinker_resp" bus event,
 * FORCE_UPGRADE_FINISH from the forced-update check, and OTHER_FINISH from
 * checkWhetherStartActivity once stored data exists and the ad was not clicked. Each gate-setting
 * path then calls startMainActivity, which asks the view to start exactly once when all three bits
 * are present. Separately, lockData counts finished config, price and city-short requests; on a
 * first launch the third one ends the loading animation and retries the start check. init()
 * registers the bus listeners, onDestroy cancels the tagged requests and drops those listeners,
 * and the permission helpers turn permission names into display beans for the view.
 */
package com.zentafen.android.YDBiz.Welcome.Presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.CityOSModel.CityOSRootBean;
import com.zentafen.android.BaseData.Model.ConfigModel.ConfigSwitch;
import com.zentafen.android.BaseData.Model.ConfigModel.CoverImageBean;
import com.zentafen.android.BaseData.Model.ConfigModel.ROConfigVersion;
import com.zentafen.android.BaseData.Model.PriceAllModel.PriceAll;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.BaseData.YDRealManage.CommonDataRealm;
import com.zentafen.android.BaseData.YDRealManage.RealmBase;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Welcome.View.ILoadView;
import com.zentafen.android.YDBiz.Welcome.bean.LoadingPermissionBean;
import com.zentafen.android.YDBiz.Welcome.bean.PermissionBean;
import com.zentafen.android.tinker.downservice.PatchDownService;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.patch.PatchInfo;
import com.zentafen.android.apilib.entity.update.AppForceUpdateInfo;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.config.ConfigServiceImpl;
import com.zentafen.android.apilib.service.patch.PatchServiceImpl;
import com.zentafen.android.apilib.service.update.UpdateServiceImpl;
import com.zentafen.android.commonutils.UiUtils.CommonConfig;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.commonutils.permissions.EasyPermissions;
import com.zentafen.android.config.YDConfig;
import com.zentafen.android.config.rxbus.RxBusHelper;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;
import com.zentafen.android.model.ConfigData;
import com.zentafen.android.utils.PreferenceHelper;
import com.zentafen.android.my.utils.UserCenter;
import com.zentafen.android.vupdate.RespEvent;
import com.zentafen.android.vupdate.Utils.UpdateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class LoadPresenter {

    /**
     * Each finish constant occupies its own bit (bit 4, bit 0 and bit 8), so OR-ing them into
     * block never lets one gate imitate another.
     */
    public static final int FORCE_UPGRADE_FINISH = 0x0010;
    public static final int HOT_FIX_FINISH = 0x0001;
    public static final int OTHER_FINISH = 0x0100;
    /**
     * ALL_FINISH is 0x0111. block only ever gains bits from these three constants, so it equals
     * ALL_FINISH exactly when every gate has been set at least once.
     */
    private static final int ALL_FINISH = HOT_FIX_FINISH | FORCE_UPGRADE_FINISH | OTHER_FINISH;
    /**
     * Every request callback below is created with this tag, so onDestroy can cancel all of them
     * with a single cancelRequestWithTag call.
     */
    private static final String NETWORK_TAG = LoadPresenter.class.getName();
    private Context mContext;
    private CompositeSubscription mSubscription;
    String Tag = "LoadPresenter";
    /**
     * Set to true just before the view is asked to start and never reset, so a presenter triggers
     * the main screen at most once even if finish callbacks keep arriving.
     */
    private boolean startingActivity = false;
    private ILoadView mILoadView;
    /**
     * Monitor for checkWhetherStartActivity. It keeps the stored-data check and the OTHER_FINISH
     * update together when the ad callbacks and lockData reach it at about the same time.
     */
    private Object checkLock = new Object();
    /**
     * Accumulated finish bits; it starts at 0 and only grows through setBlock.
     */
    private int block;
    /**
     * Public flag the view sets when the ad image is tapped. While it is true,
     * checkWhetherStartActivity records nothing, so the ad gate stays closed.
     */
    public boolean isImgClicked = false;

    /**
     * The constructor only stores the collaborators and clears block. The context is later used
     * for preferences, resource strings, starting the patch service and showing the update dialog.
     */
    public LoadPresenter(Context context, ILoadView iLoadView) {
        this.mContext = context;
        this.mILoadView = iLoadView;
        this.block = 0;
    }

    //加载本地数据
    public void loadLocalData() {
        // For a logged-in user, the user info is refreshed in the background with a null callback;
        // nothing in the loading flow waits for it.
        if (UserCenter.getInstance().isLogin()){
            UserCenter.getInstance().getUserInfoFromNetwork(null);
        }

        // The stored-data check runs on an io thread (subscribeOn). The Boolean result is
        // delivered on the main thread (observeOn), which is where every ILoadView call in this
        // subscriber happens.
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {

                subscriber.onStart();

                // No stored base data means a first launch. The network refresh is started with
                // toMainActiivty true, so the third lockData count drives the view, and
                // onNext(false) leaves the loading animation running.
                if (!AssetsDataManager.getInstance().isHasData()) {
                    initNetWorkBaseData(true);
                    subscriber.onNext(false);
                } else {
                    //初始化图片加载
                    CommonConfig.init(AssetsDataManager.getInstance().queryROLoadingList());
                    // With stored data, the loading image config is first built from the stored
                    // list. The refresh then runs with toMainActiivty false, so lockData only
                    // counts, and onNext(true) hides the animation at once.
                    initNetWorkBaseData(false);
                    subscriber.onNext(true);
                }

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {

            @Override
            public void onStart() {
                super.onStart();
                mILoadView.showLoadingData();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any exception thrown by the asset queries or the request setup above lands here,
                // and the only reaction is to hide the animation.
                mILoadView.hideLoadingData();
            }

            @Override
            public void onNext(Boolean aBoolean) {
                // Only true hides the animation here. For false, the animation is hidden later by
                // lockData when the third base-data request completes.
                if (aBoolean) {
                    mILoadView.hideLoadingData();
                }

            }
        });
    }

    public void initAdImageView(String cover_pic_url, String cover_pic_redirect_url) {
        Logger.e(Tag, "-----initAdImageView---cover_pic_url=" + cover_pic_url);
        // A non-empty URL hands the ad to the view, and the ad gate then depends on what the view
        // does next. A null or empty URL skips the ad and goes straight to the start check.
        if (!TextUtils.isEmpty(cover_pic_url)) {
            mILoadView.setAdImg(cover_pic_url, cover_pic_redirect_url);
        } else {
            checkWhetherStartActivity();
        }
    }

    /**
     * 检测是否需要启动首界面
     */
    public void checkWhetherStartActivity() {
        //此处启动Activity需要加锁
        synchronized (checkLock) {
            // Both conditions must hold for OTHER_FINISH to be recorded. If either fails, nothing
            // is stored, and a later call from the ad paths or from the third lockData count has
            // to try again.
            if (AssetsDataManager.getInstance().isHasData() && !isImgClicked) {
                setBlock(OTHER_FINISH);
                startMainActivity();
            }
        }

    }

    public void setBlock(int block) {
        // OR-merge: setting the same flag twice changes nothing, and bits are never cleared.
        // Example: block 0x0001 after the hot fix, then setBlock(0x0010) gives 0x0011.
        this.block = block | this.block;
    }


    public int getBlock() {
        return block;
    }


    /**
     * finish 强制升级热修复
     */
    public void hotFixFinish() {
        Logger.d(Tag, "LoadPresenter----->hotFixFinish");
        setBlock(HOT_FIX_FINISH);
        startMainActivity();
    }

    /**
     * finish 强制升级弹框解决
     */
    public void forceUpgradeFinish() {
        Logger.d(Tag, "LoadPresenter----->forceUpgradeFinish");
        setBlock(FORCE_UPGRADE_FINISH);
        startMainActivity();
    }

    public void startMainActivity() {
        // Each gate path sets its bit and then calls this, so whichever gate finishes last
        // actually starts the screen. Example: block 0x0011, then checkWhetherStartActivity adds
        // 0x0100, giving 0x0111 == ALL_FINISH and the view starts.
        Logger.d(Tag, "startMainActivity----->block=" + block + "----->startingActivity=" + startingActivity);
        // Reading startingActivity and block here is not guarded by checkLock or mLock. The view
        // call below is reached only on the first pass that sees all three bits.
        if (!startingActivity && block == ALL_FINISH) {
            startingActivity = true;
            mILoadView.startActivity();
        }
    }

    /**
     * 请求网络数据
     */
    public void initNetWorkBaseData(boolean toMainActiivty) {
        // The first three calls feed the gates whatever toMainActiivty is. The last three are the
        // requests counted by lockData.
        Logger.e(Tag, "-initNetWorkBaseData=开始基础数据请求=System.currentTimeMillis()" + System.currentTimeMillis());

        getpatchApk();
        checkForceUpdate();
        getCoverAd();


        getCofigData(toMainActiivty);
        getCityOrderShort(toMainActiivty);
        getPriceAllData(toMainActiivty);
    }

    /**
     * Serialises reads and updates of reTimes coming from the three base-data callbacks.
     */
    Lock mLock = new ReentrantLock();
    /**
     * Number of completed base-data requests, held at 3 once reached.
     */
    int reTimes = 0;

    public void lockData(boolean toMainActiivty, String tag) {
        Logger.e(Tag, "-lockData---tag=" + tag + "=====System.currentTimeMillis()" + System.currentTimeMillis());
        mLock.lock();//加锁
        try {
            // After the third count, later calls return at once, so the view actions below run at
            // most once.
            if (reTimes == 3) {
                return;
            }
            reTimes++;
            // Example: config answers 304 (count 1), the price save succeeds (2), then the city
            // request errors (3). With toMainActiivty true, the view hides the animation, shows
            // the skip text and retries the start. With false, the count still reaches 3 but
            // nothing else happens.
            if (reTimes == 3 && toMainActiivty) {
                mILoadView.hideLoadingData();//关闭动画
                mILoadView.setTvJumpoverShow();
                // Here checkLock is taken while mLock is held. checkWhetherStartActivity never
                // takes mLock, so the two locks are always acquired in this order.
                checkWhetherStartActivity();
            }
        } finally {
            mLock.unlock();//释放锁
        }
    }

    /**
     * 获取配置信息
     */
    public void getCofigData(final boolean toMainActiivty) {
        // These chained calls need the currently shown city, its poi and its coordinate type to be
        // set before loading starts.
        String appLanguage = MapCurrentInfo.getInstance().getCurrentShowCity().getPoi().getEnShort();
        String currentCityCoordinateType = MapCurrentInfo.getInstance().getCurrentShowCity().getCoordinateType().getValue();

        // Version strings from the stored config are sent with the request. A 304 reply is treated
        // below as the data already being current.
        ROConfigVersion configVersion = AssetsDataManager.getInstance().queryROConfigVersion();
        String city_data_version = configVersion.getCity_data_version();
        String comment_tag_version = configVersion.getComment_tag_version();
        // The comment-tag version known before this refresh is written to preferences as the last
        // one, before the request is made.
        YDSharePreference.getInstance().setLastCommentTagVersion(comment_tag_version);
        String industry_dic_version = configVersion.getIndustry_dic_version();

        String member_rights_version = configVersion.getMember_rights_version();
        // Going by the code, the mobile_model argument carries YDConfig.APP_VERSION, and
        // version_code carries the whole-country city version.
        String mobile_model = YDConfig.APP_VERSION;
        String version_code = configVersion.getWhole_country_city_version();

        String app_page_string_version = configVersion.getApp_page_string_version();
        String version = configVersion.getVersion();

        String last_country_list_version = configVersion.getLast_country_list_version();

        String recommend_cities_version;
        // When no around-city rows are stored, "0" is sent instead of the stored
        // recommended-cities version, so the request does not claim a version for data that is
        // absent.
        if (AssetsDataManager.getInstance().queryAroundCityByCityCount() == 0) {
            recommend_cities_version = "0";
        } else {
            recommend_cities_version = configVersion.getCurrent_recommend_cities_version();
        }

        String last_change_phone_number_version = configVersion.getLast_change_phone_number_version();
        String live_version = configVersion.getLast_live_version();

        String last_common_word_version = configVersion.getLast_commonword_version();
        Log.i("QWC", "last_common_word_version-----" + last_common_word_version);

        // The fifteen strings are passed positionally. Their order must match the getAppConfig
        // parameter list exactly, because they are all Strings and a swap would not fail to
        // compile.
        ConfigServiceImpl.getInstance().getAppConfig(appLanguage, currentCityCoordinateType,
                city_data_version, comment_tag_version, industry_dic_version, member_rights_version,
                mobile_model, version_code, app_page_string_version,
                version, last_country_list_version, recommend_cities_version,
                last_change_phone_number_version, live_version, last_common_word_version,
                new RequestCallBack<JsonObject>(NETWORK_TAG) {
                    @Override
                    public void onNext(BaseResult<JsonObject> config) {
                        // A null result is only logged and does not count toward lockData.
                        if (config != null) {
                            switch (config.getRetCode()) {
                                case 200:
                                    if (config != null && config.getResult() != null) {
                                        // The business screens read the same config from the config_preference file, one entry per key.
                                        PreferenceHelper configPreference = new PreferenceHelper(mContext, "config_preference");
                                        for (java.util.Map.Entry<String, JsonElement> entry : config.getResult().entrySet()) {
                                            // Primitive values are stored with getAsString, so a
                                            // JSON string is saved without its quotes and a number
                                            // 5 becomes "5". Objects and arrays are saved as their
                                            // JSON text.
                                            configPreference.putString(entry.getKey(), entry.getValue().isJsonPrimitive() ? entry.getValue().getAsString() : entry.getValue().toString());
                                        }
                                        // Runs only after every key of the result has been written
                                        // to config_preference.
                                        ConfigData.init(mContext);
                                        // The same result is also saved to the Realm store.
                                        // Counting and rebuilding the loading-image config from
                                        // the stored list both wait for the save's success
                                        // callback.
                                        AssetsDataManager.getInstance().addOrUpConfigData(config.getResult(), new RealmBase.AddDataCallBack() {
                                            @Override
                                            public void success() {
                                                Logger.e(Tag, "-----getCofigData---保存数据库成功");
                                                lockData(toMainActiivty, "loading_config");
                                                CommonConfig.init(
                                                        AssetsDataManager.getInstance().queryROLoadingList());
                                            }

                                            @Override
                                            public void faile() {
                                                Logger.e(Tag, "-----getCofigData---保存数据库失败");
                                            }
                                        });
                                    } else {
                                        Logger.e(Tag, "-----getCofigData---getResult 为空");
                                        lockData(toMainActiivty, "loading_config");
                                    }
                                    break;
                                case 304:
                                    Logger.e(Tag, "-----getCofigData---已经是最新数据");
                                    // A 304 changes nothing locally but still counts as this
                                    // request's completion.
                                    lockData(toMainActiivty, "loading_config");
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            Logger.e(Tag, "-----getCofigData--null-网络加载出现异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A network error still counts, so the counter can reach 3 and release the
                        // loading screen even when the server is unreachable.
                        lockData(toMainActiivty, "loading_config");
                        Logger.e(Tag, "-----getCofigData-onError--网络加载出现异常");
                    }
                });
    }

    /**
     * 获取价格基础数据
     */
    public void getPriceAllData(final boolean toMainActiivty) {
        // Sends the stored price version and follows the same scheme as the config request: a
        // stored result, an empty result or a 304 each count once, and so does an error.
        ConfigServiceImpl.getInstance().getAllPrice(AssetsDataManager.getInstance().getPriceVersion(), new RequestCallBack<PriceAll>(NETWORK_TAG) {
            @Override
            public void onNext(BaseResult<PriceAll> baseResult) {
                Logger.e(Tag, "-----getPriceAllData---baseResult=" + baseResult);
                if (baseResult != null) {
                    switch (baseResult.getRetCode()) {
                        case 200:

                            if (baseResult != null && baseResult.getResult() != null) {
                                // The count is taken only after the price data has been saved, so
                                // anything reading prices once loading ends sees the new values.
                                AssetsDataManager.getInstance().addPriceAllData(baseResult.getResult(), new RealmBase.AddDataCallBack() {
                                    @Override
                                    public void success() {
                                        Logger.e(Tag, "-----getPriceAllData---保存数据库成功");
                                        lockData(toMainActiivty, "loading_price");
                                    }

                                    @Override
                                    public void faile() {
                                        Logger.e(Tag, "-----getPriceAllData---保存数据库失败");
                                    }
                                });
                            } else {
                                Logger.e(Tag, "-----getPriceAllData---getResult 为空");
                                lockData(toMainActiivty, "loading_price");
                            }
                            break;
                        case 304:
                            Logger.e(Tag, "-----getPriceAllData---已经是最新数据");
                            lockData(toMainActiivty, "loading_price");
                            break;
                        default:
                            break;
                    }
                } else {
                    Logger.e(Tag, "-----getPriceAllData---网络加载出现异常");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Same as for config: an error still counts as a completion.
                lockData(toMainActiivty, "loading_price");
                Logger.e(Tag, "-----getPriceAllData--onError-网络加载出现异常");
            }
        });
    }

    /**
     * 获取城市简要数据
     */
    public void getCityOrderShort(final boolean toMainActiivty) {
        // The request carries the stored city-short version and the coordinate type of the shown
        // city, which has the same preconditions as the config request.
        String version = AssetsDataManager.getInstance().getCityShortDataVersion();
        String currentCityCoordinateType = MapCurrentInfo.getInstance().getCurrentShowCity().getCoordinateType().getValue();
        ConfigServiceImpl.getInstance().getCityOrderShot(version, currentCityCoordinateType, new RequestCallBack<CityOSRootBean>(NETWORK_TAG) {
            @Override
            public void onNext(BaseResult<CityOSRootBean> baseResult) {
                Logger.e(Tag, "-----getCityOrderShort---baseResult=" + baseResult);
                if (baseResult != null) {
                    switch (baseResult.getRetCode()) {
                        // Same counting rule as the other base-data requests. Only the successful
                        // save, the empty-result branch, the 304 branch and a network error call
                        // lockData().
                        case 200:
                            if (baseResult != null && baseResult.getResult() != null) {
                                AssetsDataManager.getInstance().addCityShortData(baseResult.getResult(), new RealmBase.AddDataCallBack() {
                                    @Override
                                    public void success() {
                                        Logger.e(Tag, "-----getCityOrderShort---保存数据库成功");
                                        // The stored result is serialised with Gson only to write
                                        // it to the log.
                                        String json = new Gson().toJson(baseResult.getResult());
                                        Logger.i(Tag, json);
                                        lockData(toMainActiivty, "loading_city_order_short");
                                    }

                                    @Override
                                    public void faile() {
                                        Logger.e(Tag, "-----getCityOrderShort---保存数据库失败");
                                    }
                                });
                            } else {
                                Logger.e(Tag, "-----getCityOrderShort---getResult 为空");
                                lockData(toMainActiivty, "loading_price");
                            }
                            break;
                        case 304:
                            Logger.e(Tag, "-----getCityOrderShort---已经是最新数据");
                            lockData(toMainActiivty, "loading_city_order_short");
                            break;
                        default:
                            Logger.e(Tag, "-----getCityOrderShort  返回码出现异常---baseResult.getRetCode()=" + baseResult.getRetCode());
                            break;
                    }
                } else {
                    Logger.e(Tag, "-----getCityOrderShort---网络加载出现异常");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error here also counts toward the three completions.
                lockData(toMainActiivty, "loading_city_order_short");
                Logger.e(Tag, "-----getCityOrderShort---网络加载出现异常");
            }
        });
    }


    /**
     * 获取启动宣传图片
     */
    public void getCoverAd() {
        // The cover image is requested in the shown city's language. Every outcome ends either in
        // initAdImageView or in the start check, so this request never leaves the ad gate waiting.
        String lang = MapCurrentInfo.getInstance().getCurrentShowCity().getPoi().getEnShort();
        ConfigServiceImpl.getInstance().getCoverImage(lang, new RequestCallBack<CoverImageBean>(NETWORK_TAG) {
            @Override
            public void onNext(BaseResult<CoverImageBean> coverImageBeanBaseResult) {
                super.onNext(coverImageBeanBaseResult);
                // A null reply or any code other than 200 skips the ad and goes to the start
                // check.
                if (coverImageBeanBaseResult == null || coverImageBeanBaseResult.getRetCode() != 200) {
                    checkWhetherStartActivity();
                    return;
                }
                //返回200
                if (coverImageBeanBaseResult != null && coverImageBeanBaseResult.getResult() != null && coverImageBeanBaseResult.getResult().getCoverPicUrl() != null) {
                    // Passes the Android image URL and the redirect URL. initAdImageView still
                    // falls back to the start check if the URL string is empty.
                    initAdImageView(coverImageBeanBaseResult.getResult().getCoverPicUrl().getAndroid(), coverImageBeanBaseResult.getResult().getCover_pic_redirect_url());
                } else {
                    //说明这个地方是返回200但是没有数据(说明没有启动图片) 这时候正常标识下就可以.
                    checkWhetherStartActivity();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Logger.e(Tag, "-----initAdImageView---6=");
                // A network failure also falls through to the start check, as if no ad existed.
                checkWhetherStartActivity();
            }
        });
    }

    public void getpatchApk(){
        // Sends the device model, the OS release and the current patch id stored in
        // CommonDataRealm.
        PatchServiceImpl.getInstance().getAppConfig("9.0.3", String.valueOf(202), Build.MODEL, Build.VERSION.RELEASE, CommonDataRealm.getInstance().getCurrPatchId(202L), new RequestCallBack<PatchInfo>(NETWORK_TAG) {
            @Override
            public void onNext(BaseResult<PatchInfo> patchInfoBaseResult) {
                // A null reply or a non-200 code clears the hot-fix gate at once, so startup does
                // not wait on the patch server.
                if(patchInfoBaseResult == null || patchInfoBaseResult.getRetCode() != 200){
                    hotFixFinish();
                    return;
                }
                //返回200且有jar包可更新
                if(patchInfoBaseResult.getResult() != null && patchInfoBaseResult.getResult().isHaspatch()){
                    // When a patch exists, this path does not set HOT_FIX_FINISH. The main screen
                    // stays blocked until the patch's end ("tinker_resp") calls hotFixFinish().
                    startPatchDownService(patchInfoBaseResult.getResult().getPatchcode(), patchInfoBaseResult.getResult().getUrl());
                }else {
                    //返回200但是没有jar包更新
                    hotFixFinish();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A network error also clears the hot-fix gate.
                hotFixFinish();
            }
        });
    }

    /**
     * Starts the patch download service, passing the patch code and the download URL as the extras
     * "JAR_ID" and "PATCH_JAR_DOWNLOAD_URL".
     */
    public void startPatchDownService(long jarId, String patchJarDownLoadUrl){
        Intent intent = new Intent(mContext,PatchDownService.class);
        intent.putExtra("JAR_ID",jarId);
        intent.putExtra("PATCH_JAR_DOWNLOAD_URL",patchJarDownLoadUrl);
        mContext.startService(intent);
    }

    /**
     * 释放网络请求,关闭rx
     */
    public void onDestroy() {
        // After this, requests made with NETWORK_TAG are cancelled and the bus subscriptions are
        // gone, so a later "tinker_resp" no longer reaches hotFixFinish.
        YDNetworkUtils.getInstance().cancelRequestWithTag(NETWORK_TAG);
        unRegisterRxBus();
    }

    public void checkForceUpdate(){

        UpdateServiceImpl.getInstance().getAppForceUpdateInfo(new RequestCallBack<AppForceUpdateInfo>(NETWORK_TAG){
            @Override
            public void onNext(BaseResult<AppForceUpdateInfo> appforceupdateinfoBeanBaseResult) {
                super.onNext(appforceupdateinfoBeanBaseResult);
                // A 200 reply with a result shows a mandatory update dialog and leaves
                // FORCE_UPGRADE_FINISH unset, so the main screen stays blocked while the forced
                // update is pending.
                if(appforceupdateinfoBeanBaseResult.getRetCode() == 200){
                    //返回200有数据,告知需要强制升级
                    if(appforceupdateinfoBeanBaseResult != null && appforceupdateinfoBeanBaseResult.getResult() != null){
                        // The RespEvent is only a holder for the dialog arguments. It is built
                        // locally and not posted to the bus.
                        RespEvent respEvent  = new RespEvent(false,"update");
                        respEvent.http_url = appforceupdateinfoBeanBaseResult.getResult().getUpgrade_app_url();
                        respEvent.content = appforceupdateinfoBeanBaseResult.getResult().getUpgrade_text();
                        respEvent.isMust = true;

                        // isMust is true on this path, so the dialog is shown as a mandatory
                        // update.
                        UpdateUtils.showUpdateDialog(mContext,respEvent.http_url,respEvent.content,respEvent.isMust);
                    }else {
                        forceUpgradeFinish();
                    }
                }else if(appforceupdateinfoBeanBaseResult.getRetCode() == 304){
                    //返回304,
                    forceUpgradeFinish();
                }else {
                    // Any other code clears the gate, just like 304 and a 200 reply without a
                    // result.
                    forceUpgradeFinish();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A network error also clears the update gate.
                forceUpgradeFinish();
            }
        });

    }

    /*------------rx start  --------------------*/
    /**
     * 注册监听
     */
    public void registerRxBus() {
        // Created lazily. unRegisterRxBus nulls it, so a new CompositeSubscription is built after
        // each unregister.
        if (mSubscription == null) {
            mSubscription = new CompositeSubscription();
        }
        // Registration is idempotent: once subscriptions exist, repeated calls add nothing, so
        // each bus event is handled once.
        if (!mSubscription.hasSubscriptions()) {
            // General bus events are observed on the main thread, so the update dialog is always
            // shown from the UI thread.
            mSubscription.add(RxBus.getInstance().toObserverable().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
                        @Override
                        public void call(Object o) {
                            onEventHandleRxBus(o);
                        }
                    },
                    new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Logger.i("LoadPresenter", "----rx throwable---->>");
                        }
                    }));
            // The patch service and Tinker's result service end the hot fix ("success" or "fail").
            mSubscription.add(RxBusHelper.getInstance().toObservable("tinker_resp").observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
                @Override
                public void call(Object result) {
                    // The payload, whether "success" or "fail", is ignored. Either one clears the
                    // hot-fix gate.
                    hotFixFinish();
                }
            }));
        }
    }


    private void onEventHandleRxBus(Object object) {
        // Null events and anything that is not a RespEvent are ignored.
        if (object == null) {
            return;
        }
        if (object instanceof RespEvent) {
            RespEvent respEvent = (RespEvent) object;
            // A RespEvent from the bus shows the update dialog with its own URL, text and
            // mandatory flag. It does not touch the startup gates.
            UpdateUtils.showUpdateDialog(mContext, respEvent.http_url, respEvent.content, respEvent.isMust);
        }
    }

    /**
     * 取消监听
     */
    public void unRegisterRxBus() {
        if (mSubscription != null) {
            if (mSubscription.hasSubscriptions()) {
                // An unsubscribed CompositeSubscription immediately unsubscribes anything added to
                // it later, so it cannot be reused; nulling it below makes registerRxBus build a
                // fresh one.
                mSubscription.unsubscribe();
            }
        }
        mSubscription = null;
    }

    /**
     * Registering the listeners lets a "tinker_resp" reaching the bus afterwards call
     * hotFixFinish. It should therefore run before the patch check starts a download.
     */
    public void init() {
        //监听升级
        registerRxBus();
    }


    /**
     * 把权限列表转成对应的权限描述列表
     */
    public List<LoadingPermissionBean> createPermissionList(List<String> list) {
        // Always returns a list, never null. A null or empty input gives an empty list, and
        // permissions with no description are dropped.
        List<LoadingPermissionBean> listData = new ArrayList<>();

        if (list != null && list.size() > 0) {
            for (String permission : list) {
                // Input order is kept, and a duplicate permission produces a duplicate bean.
                LoadingPermissionBean loadingPermissionBean = getPermissionBean(permission);
                if (loadingPermissionBean != null) {
                    listData.add(loadingPermissionBean);
                }
            }
        }
        return listData;
    }

    public PermissionBean getPermissionsByType( String[] type){
        // A null or empty input returns null rather than an empty bean.
        if(type == null || type.length < 1){
            return null;
        }
        // Each permission is tested on its own. Example: location and storage where only storage
        // is granted give deny [location] and allow [storage], each in input order.
        List<String> denyList = new ArrayList<>();
        List<String> allowList = new ArrayList<>();
        for (int i = 0;i<type.length;i++){
            if(!EasyPermissions.hasPermissions(mContext,type[i])){
                denyList.add(type[i]);
            }else {
                allowList.add(type[i]);
            }
        }
        // The arrays are sized from the final list counts, so an empty list yields a zero-length
        // array, not null.
        String[] denyListArray = new String[denyList.size()];
        String[] allowListArray = new String[allowList.size()];
        for (int i = 0; i< denyList.size();i++){
            denyListArray[i] = denyList.get(i);
        }
        for (int i = 0; i< allowList.size(); i++){
            allowListArray[i] = allowList.get(i);
        }

        PermissionBean bean = new PermissionBean();
        bean.setAllowList(allowListArray);
        bean.setDenyList(denyListArray);

        return bean;
    }



    /**
     * Array form of the list overload, with the same rules: never null, unknown names dropped,
     * order kept.
     */
    public List<LoadingPermissionBean> createPermissionList(String[] type) {
        List<LoadingPermissionBean> listData = new ArrayList<>();

        if (type != null && type.length > 0) {
            for (String permission : type) {
                LoadingPermissionBean loadingPermissionBean = getPermissionBean(permission);
                if (loadingPermissionBean != null) {
                    listData.add(loadingPermissionBean);
                }
            }
        }
        return listData;
    }

    /**
     * 权限描述内容vo
     */
    private LoadingPermissionBean getPermissionBean(String permission) {
        // Compares case-insensitively against three permission names. Each maps to a
        // PermissionEnum entry that supplies the icon, title and summary; any other name returns
        // null.
        if ("android.permission.ACCESS_FINE_LOCATION".equalsIgnoreCase(permission)) {

            LoadingPermissionBean permessionBean = new LoadingPermissionBean();

            permessionBean.setResId(PermissionEnum.LOCATION.getIconId());
            // Title and summary are resolved to strings from the context's resources at call time,
            // so they follow the current locale.
            permessionBean.setTitle(mContext.getResources().getString(PermissionEnum.LOCATION.getTitleId()));
            permessionBean.setSummary(mContext.getResources().getString(PermissionEnum.LOCATION.getSummaryId()));

            return permessionBean;

        } else if ("android.permission.WRITE_EXTERNAL_STORAGE".equalsIgnoreCase(permission)) {

            LoadingPermissionBean permessionBean = new LoadingPermissionBean();

            permessionBean.setResId(PermissionEnum.SDCARD.getIconId());
            permessionBean.setTitle(mContext.getResources().getString(PermissionEnum.SDCARD.getTitleId()));
            permessionBean.setSummary(mContext.getResources().getString(PermissionEnum.SDCARD.getSummaryId()));

            return permessionBean;

        } else if ("android.permission.READ_PHONE_STATE".equalsIgnoreCase(permission)) {

            LoadingPermissionBean permessionBean = new LoadingPermissionBean();

            permessionBean.setResId(PermissionEnum.PHONE_STATE.getIconId());
            permessionBean.setTitle(mContext.getResources().getString(PermissionEnum.PHONE_STATE.getTitleId()));
            permessionBean.setSummary(mContext.getResources().getString(PermissionEnum.PHONE_STATE.getSummaryId()));

            return permessionBean;

        }

        return null;
    }

    /**
     * 系统权限枚举类
     */
    enum PermissionEnum {
        /**
         * Each constant holds a drawable id, a title string id and a summary string id, which are
         * read only by getPermissionBean.
         */
        LOCATION(R.drawable.loading_permission_location, R.string.permission_location_title, R.string.permission_location_summary),
        SDCARD(R.drawable.loading_permission_sdcard, R.string.permission_sdcard_title, R.string.permission_sdcard_summary),
        PHONE_STATE(R.drawable.loading_permission_phone_state, R.string.permission_phone_state_title, R.string.permission_phone_state_summary);

        private int iconId;
        private int titleId;
        private int summaryId;

        PermissionEnum(int iconId, int titleId, int summaryId) {
            this.iconId = iconId;
            this.titleId = titleId;
            this.summaryId = summaryId;
        }

        public int getIconId() {
            return iconId;
        }

        public int getTitleId() {
            return titleId;
        }

        public int getSummaryId() {
            return summaryId;
        }
    }


    public void configSwitch(){
        // Fetches the feature switches and stores them in YDSharePreference. Nothing is written
        // unless the reply is non-null, has code 200 and carries a result, so a failure leaves the
        // previously stored values in place.
        ConfigServiceImpl.getInstance().configSwitch(new RequestCallBack<ConfigSwitch>(NETWORK_TAG) {
            @Override
            public void onNext(BaseResult<ConfigSwitch> baseResult) {
                super.onNext(baseResult);
                if (baseResult != null ) {
                    if (baseResult.getRetCode() == 200) {
                        if (baseResult.getResult() != null) {
                            int noCouponFlag = baseResult.getResult().getNot_use_coupon();
                            int closeOrder = baseResult.getResult().getOffline_switch();
                            int fastPay = baseResult.getResult().getFast_payment_switch();
                            int isShowMyCenterVideos =  baseResult.getResult().getIs_show_my_center_videos();
                            int isShowOrderVideos =  baseResult.getResult().getIs_show_order_videos_switch();
                            int isShowBroadcast =  baseResult.getResult().getBroadcast_switch();
                            int isAutoPlay =  baseResult.getResult().getIs_autoplay();
                            String broadcastShare =  baseResult.getResult().getBroadcast_share();
                            boolean isShowTraveCard = baseResult.getResult().isShowTravelCard();

                            // Each value goes to its setter exactly as received: not_use_coupon
                            // through setCanUseCoupon, offline_switch through setOfflineSwitch,
                            // and so on.
                            YDSharePreference.getInstance().setCanUseCoupon(noCouponFlag);
                            YDSharePreference.getInstance().setOfflineSwitch(closeOrder);
                            YDSharePreference.getInstance().setFastPaymentSwitch(fastPay);
                            YDSharePreference.getInstance().setIsShowTravelCard(isShowTraveCard);
                            YDSharePreference.getInstance().setIsShowMyCenterVideos(isShowMyCenterVideos);
                            YDSharePreference.getInstance().setIsShowOrderVideos(isShowOrderVideos);
                            YDSharePreference.getInstance().setBroadCastSwitch(isShowBroadcast);
                            YDSharePreference.getInstance().setIsAutoPlay(isAutoPlay);
                            YDSharePreference.getInstance().setBroadCastShare(broadcastShare);


                            // The safety, police-call, trip-share and prepayment strings are read
                            // from the result's public fields rather than through getters.
                            YDSharePreference.getInstance().setUserSafeCallPoliceUrl(baseResult.getResult().report_police);
                            YDSharePreference.getInstance().setUserSafeTripShareUrl(baseResult.getResult().trip_to_share);
                            YDSharePreference.getInstance().setUserSafeProtectPhoneUrl(baseResult.getResult().number_to_protect);

                            YDSharePreference.getInstance().setPrepayProtocol(baseResult.getResult().prepayment_protocol);
                            YDSharePreference.getInstance().setPrepayTip(baseResult.getResult().prepayment_copywriting);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
