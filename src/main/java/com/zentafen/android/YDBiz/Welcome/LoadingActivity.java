/*
 * Runs the launch screen: initData asks the config service whether a user agreement must be
 * signed, and then checkLoadingPermission either shows an explanation page or requests the denied
 * permissions at once. When the permission result arrives, the granted path (only when every
 * permission is held) and the failed path both initialise network, messaging and analytics, start
 * location and schedule mRunnable. That runnable asks LoadPresenter whether to leave for the main
 * screen. The presenter drives the view back through setAdImg, the progress and skip-button
 * methods and startActivity. Extras from the launching intent, including a shared plain-text item,
 * are carried on to MainActivity or to the ad's web page.
 */
package com.zentafen.android.YDBiz.Welcome;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.ConfigModel.ConfigProtocol;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.HomePage.Location.YCLocationManager;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.YDBiz.Order.HomePage.UserProtocol.UserProtocolActivity;
import com.zentafen.android.YDBiz.Welcome.Presenter.LoadPresenter;
import com.zentafen.android.YDBiz.Welcome.View.ILoadView;
import com.zentafen.android.YDBiz.Welcome.View.LoadingPermissionRemind;
import com.zentafen.android.YDBiz.Welcome.bean.LoadingPermissionBean;
import com.zentafen.android.YDBiz.Welcome.bean.PermissionBean;
import com.zentafen.android.YDInitUtils;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.service.config.ConfigServiceImpl;
import com.zentafen.android.commonutils.BaseClass.Activity.ABaseActivity;
import com.zentafen.android.commonutils.UiUtils.ActivityControl;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.commonutils.Utils.NetUtil;
import com.zentafen.android.config.Eganalytics.Eganalytics;
import com.zentafen.android.config.PermissionConstants;
import com.zentafen.android.config.rxbus.BusHelper;
import com.zentafen.android.messagebus.configs.h5.CommonWebViewActivityConfig;
import com.zentafen.android.messagebus.lib.config.LeIntentConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;

import java.util.HashMap;
import java.util.List;

public class LoadingActivity extends ABaseActivity implements ILoadView {

    String TAG = LoadingActivity.class.getSimpleName();
    @Bind(R.id.main_user_head)
    ImageView mainUserHead;
    @Bind(R.id.main_head)
    LinearLayout mainHead;
    @Bind(R.id.img_loading_cover)
    ImageView imgLoadingCover;
    @Bind(R.id.tv_jumpover)
    TextView tvJumpover;
    @Bind(R.id.banner_lay)
    LinearLayout bannerLay;
    @Bind(R.id.loading_progress)
    ProgressBar loadingProgress;
    @Bind(R.id.loading_whole)
    RelativeLayout rlLoadingWholeView;
    @Bind(R.id.loading_permission_remind)
    LoadingPermissionRemind loadingPermissionRemind;
    /**
     * Created in bindPresenter with this activity as both context and view. onBackPressed sets it
     * to null after destroying it, which is why the runnable, the click handlers and the image
     * callbacks check it first.
     */
    private LoadPresenter mLoadPresenter;
    /**
     * Request code for the app-details settings screen; onActivityResult requests the still-denied
     * permissions again when that screen returns.
     */
    private int LOADING_SETTINGS_RC = 0x2766;
    /**
     * Request code passed to UserProtocolActivity and matched in onActivityResult.
     */
    public static final int USER_ARGEEMENT_ID = 1574;
    /**
     * Scheduled after a fixed delay so the presenter can decide whether to move on: 5000 or 2000
     * ms in the permission handlers, and 2000 ms after an ad image loads. onDestroy removes it so
     * it cannot fire after the activity is gone.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (mLoadPresenter != null) {
                mLoadPresenter.checkWhetherStartActivity();
            }
        }
    };
    /**
     * onDestroy sets this to null, and the ad-image completion callback takes null to mean the
     * activity is already destroyed.
     */
    private Handler mHandler = new Handler();
    /**
     * Request code for the ad web page that setOnClick opens; matched in onActivityResult.
     */
    private final int REQEUST_LOADING_ACTIVITY_CODE = 351;

    @Override
    public void bindPresenter(Bundle savedInstanceState) {
        mLoadPresenter = new LoadPresenter(this, this);
        mLoadPresenter.init();
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_loading);
    }

    @Override
    public void initView() {
        // Fills the @Bind fields through LoadingActivity$$ViewBinder; the views stay null until
        // this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // Sends the locally stored agreement version; the response's isNeedSign and protocol_url
        // decide whether the agreement page is shown.
        String protocolVersion = YDSharePreference.getInstance().getOriProtocolVersion();
        // Permissions are asked only after this request completes. onError skips the agreement
        // page and goes on to the permission check.
        ConfigServiceImpl.getInstance().configProtocol(protocolVersion, new RequestCallBack<ConfigProtocol>("TAG_USER_PROTOCOL") {
            @Override
            public void onNext(BaseResult<ConfigProtocol> requestResult) {
                super.onNext(requestResult);
                // Every case except code 200 with a result that needs signing and has a non-empty
                // URL falls through to checkLoadingPermission, so a bad response or a null result
                // does not stop start-up. Example: retCode 200, needSign true and an empty
                // protocol_url go straight to the permission check.
                if (requestResult != null && requestResult.getRetCode() == 200) {
                    ConfigProtocol result = requestResult.getResult();
                    if (result != null) {
                        if (result.isNeedSign() && !TextUtils.isEmpty(result.getProtocol_url())) {
                            // The agreement page comes back through onActivityResult with
                            // USER_ARGEEMENT_ID, and start-up goes on from there.
                            UserProtocolActivity.startMyActivityForResult(LoadingActivity.this,
                                    result.getProtocol_url(), result.getProtocol_version(), USER_ARGEEMENT_ID);
                        } else {
                            checkLoadingPermission();
                        }
                    } else {
                        checkLoadingPermission();
                    }
                } else {
                    checkLoadingPermission();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e, false);
                checkLoadingPermission();
            }
        });
    }

    private void checkLoadingPermission() {
        // The explanation page is shown only while the stored flag is still set and at least one
        // permission in PermissionConstants.permissions is missing. Otherwise the denied ones are
        // requested at once with request code 16.
        if (YDSharePreference.getInstance().getNeedLoadingPermissionRemindFlag()
                && !checkPermission(PermissionConstants.permissions)) {
            showPermissionRemindPage();
        } else {
            requestSomePermissions(16, mLoadPresenter.getPermissionsByType
                    (PermissionConstants.permissions).getDenyList());
        }
    }

    private void showPermissionRemindPage() {
        loadingPermissionRemind.setBtnText(getResources().getString(R.string.permission_remind_confirm));
        String tips = "请在接下来出现的弹窗中点击 " + "<strong><font color='#141414'>[允许]</font></strong>";
        loadingPermissionRemind.setTipsHtml(tips);

        // Computed once here and captured by the confirm listener, so a tap requests the list
        // taken when the page was built.
        final PermissionBean permissionBean = mLoadPresenter.getPermissionsByType(PermissionConstants.permissions);

        // Permission rows are set only when something is denied. With a null or empty deny list,
        // the view keeps whatever list it already had.
        if (permissionBean != null && permissionBean.getDenyList() != null && permissionBean.getDenyList().length > 0) {
            List<LoadingPermissionBean> permissionList = mLoadPresenter.createPermissionList(permissionBean.getDenyList());
            loadingPermissionRemind.setPermissionList(permissionList);
        }

        loadingPermissionRemind.setConfirmOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Confirm requests the denied permissions, clears the stored flag so later
                // launches skip this page, and swaps back to the loading layout.
                requestSomePermissions(16, permissionBean.getDenyList());
                YDSharePreference.getInstance().setNeedLoadingPermissionRemindFlag(false);
                showOriginalLoadingPage();
            }
        });
        // The remind page and the loading layout are shown one at a time; showOriginalLoadingPage
        // swaps the same pair back.
        loadingPermissionRemind.setVisibility(View.VISIBLE);
        rlLoadingWholeView.setVisibility(View.GONE);
    }

    private void showGotoSettingRemindView(List<String> denyList) {
        List<LoadingPermissionBean> permissionList = mLoadPresenter.createPermissionList(denyList);
        loadingPermissionRemind.setPermissionList(permissionList);
        loadingPermissionRemind.setBtnText(R.string.permission_remind_confirm_setting);
        String tips = "请在应用设置中的 " + "<strong><font color='#141414'>[权限管理]</font></strong>" + " 中开启相应权限";
        loadingPermissionRemind.setTipsHtml(tips);
        loadingPermissionRemind.removeConfirmOnClickListener();
        loadingPermissionRemind.setConfirmOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", getPackageName(), null));
                startActivityForResult(intent, LOADING_SETTINGS_RC);
                showOriginalLoadingPage();
            }
        });
        loadingPermissionRemind.setVisibility(View.VISIBLE);
        rlLoadingWholeView.setVisibility(View.GONE);
    }

    private void showOriginalLoadingPage() {
        loadingPermissionRemind.setVisibility(View.GONE);
        rlLoadingWholeView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void handleBusinessByGrantedPerm(int reqCode) {
        super.handleBusinessByGrantedPerm(reqCode);
        // Goes on only when every permission in PermissionConstants.permissions is held; a partial
        // grant does nothing here.
        if (checkPermission(PermissionConstants.permissions)) {
            // Start-up initialisation runs only after the permission outcome, in whichever of the
            // two handlers receives it.
            YDInitUtils.getInstance().initNetWork();
            YDInitUtils.getInstance().initMc();
            YDInitUtils.getInstance().initEGAnalyticsSDK();
            YDSharePreference.getInstance().setAppStartNum();
            // With a network, location starts and the presenter loads its switch config and local
            // data, and mRunnable fires after 5000 ms. Offline, setBlock(1) and setBlock(16) are
            // applied and mRunnable fires after 2000 ms.
            if (NetUtil.isNetAvaliable(getApplicationContext())) {
                YCLocationManager.getInstance().startLocation(3);
                mLoadPresenter.configSwitch();
                mLoadPresenter.loadLocalData();
                mHandler.postDelayed(mRunnable, 5000);
            } else {
                mLoadPresenter.setBlock(1);
                mLoadPresenter.setBlock(16);
                mHandler.postDelayed(mRunnable, 2000);
            }
        }
    }

    @Override
    protected void handlePermFailed(int reqCode, List<String> denyList) {
        // Runs the same start-up sequence as the granted path, so a refusal still lets the launch
        // continue with fewer permissions.
        super.handlePermFailed(reqCode, denyList);
        YDInitUtils.getInstance().initNetWork();
        YDInitUtils.getInstance().initMc();
        YDInitUtils.getInstance().initEGAnalyticsSDK();
        YDSharePreference.getInstance().setAppStartNum();
        if (NetUtil.isNetAvaliable(getApplicationContext())) {
            YCLocationManager.getInstance().startLocation(3);
            mLoadPresenter.configSwitch();
            mLoadPresenter.loadLocalData();
            mHandler.postDelayed(mRunnable, 5000);
        } else {
            mLoadPresenter.setBlock(1);
            mLoadPresenter.setBlock(16);
            mHandler.postDelayed(mRunnable, 2000);
        }
    }

    /**
     * Wired by the ViewBinder as the skip view's debounced click handler. It asks the presenter at
     * once instead of waiting for mRunnable.
     */
    @OnClick(R.id.tv_jumpover)
    public void onClick() {
        if (mLoadPresenter != null) {
            mLoadPresenter.checkWhetherStartActivity();
        }
    }

    /**
     * 判断应用是否被自动重启拉起的
     */
    private boolean isAutoRestartApp() {
        // Reads at most the top two tasks. The app counts as auto-restarted only when the front
        // task's top activity belongs to this package, its class name contains LoadingActivity,
        // and the task holds more than one activity. Example: LoadingActivity on top of a
        // two-activity task returns true, while the same task with one activity returns false.
        ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfoList = am.getRunningTasks(2);
        if (runningTaskInfoList != null && runningTaskInfoList.size() > 0) {
            ActivityManager.RunningTaskInfo taskInfo = runningTaskInfoList.get(0);
            if (taskInfo != null) {
                Logger.i("popo", "isAutoRestartApp taskInfo:" + taskInfo.topActivity.getClassName() + " number:" + taskInfo.numActivities);
                if (!getPackageName().equals(taskInfo.topActivity.getPackageName())) {
                    return false;
                }
                if (taskInfo.topActivity.getClassName().contains("LoadingActivity")) {
                    if (taskInfo.numActivities > 1) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.i("popo", "loading activity onCreate");
        // Registers on the bus before the base onCreate; onDestroy unregisters.
        BusHelper.get().register(this);
        if (isAutoRestartApp()) {
            // isAutoStart is set before super.onCreate, so it already holds during that call.
            isAutoStart = true;
            super.onCreate(savedInstanceState);
        } else {
            super.onCreate(savedInstanceState);
        }
    }

    @Override
    public void setAdImg(final String url, final String redirect_url) {
        // An ad replaces the header area: the head layout is hidden and the banner is shown before
        // the image arrives.
        mainHead.setVisibility(View.GONE);
        bannerLay.setVisibility(View.VISIBLE);
        // Images are cached in memory and on disk, decoded as RGB_565 and scaled exactly. The
        // custom displayer only sets the bitmap on the view.
        DisplayImageOptions options = new DisplayImageOptions.Builder().
                cacheOnDisk(true).cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).
                considerExifParams(true).displayer(new BitmapDisplayer() {
            @Override
            public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
                imageAware.setImageBitmap(bitmap);
            }
        }).build();

        ImageLoader.getInstance().displayImage(url, imgLoadingCover, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // A failed ad image does not hold the screen; the presenter is asked at once
                // whether to move on.
                if (mLoadPresenter != null) {
                    mLoadPresenter.checkWhetherStartActivity();
                }
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // mHandler is null only after onDestroy, so a late completion is ignored.
                // Otherwise the spinner hides, skip and the ad link are enabled, and the presenter
                // is asked again after 2000 ms.
                if (mHandler != null) {
                    loadingProgress.setVisibility(View.GONE);
                    imgLoadingCover.setImageBitmap(loadedImage);
                    setTvJumpoverShow();
                    setOnClick(redirect_url);
                    mHandler.postDelayed(mRunnable, 2000);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Backing out finishes this screen, tears down the presenter and calls
        // ActivityControl.finishAllActivitys. It then drops the presenter reference so pending
        // callbacks skip their presenter calls.
        super.onBackPressed();
        finish();
        if (mLoadPresenter != null) {
            mLoadPresenter.onDestroy();
        }
        ActivityControl.getInstance().finishAllActivitys();
        mLoadPresenter = null;
    }

    @Override
    public void setAction() {

    }

    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    private void toMainActivity() {
        // Extras from the launching intent are copied onto the main-screen intent, so whatever the
        // launcher passed reaches MainActivity.
        Intent intent = new Intent(mContext, MainActivity.class);
        Intent intentReceived = getIntent();
        String action = intentReceived.getAction();
        String type = intentReceived.getType();
        if (intentReceived != null && intentReceived.getExtras() != null) {
            intent.putExtras(intentReceived.getExtras());
        }
        // A share intent with a MIME type goes to handleOneStepIntent instead. Any other launch
        // clears activities above an existing MainActivity and finishes this one.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            handleOneStepIntent(intentReceived);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    private void handleOneStepIntent(Intent intent) {
        String type = intent.getType();
        // Only plain text with a non-null EXTRA_TEXT is forwarded, as text plus title. Other
        // types, or missing text, leave this activity open without starting MainActivity.
        if ("text/plain".equals(type)) {
            String text = intent.getStringExtra(Intent.EXTRA_TEXT);
            String title = intent.getStringExtra(Intent.EXTRA_TITLE);
            if (text != null) {
                Intent intentToMain = new Intent(mContext, MainActivity.class);
                intentToMain.putExtra(Intent.EXTRA_TEXT, text);
                intentToMain.putExtra(Intent.EXTRA_TITLE, title);
                startActivity(intentToMain);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending ad image load for this view and the delayed runnable, so neither
        // reaches the destroyed activity's views.
        if (imgLoadingCover != null) {
            ImageLoader.getInstance().cancelDisplayTask(imgLoadingCover);
        }
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
            // The ad completion callback checks for this null.
            mHandler = null;
        }
        BusHelper.get().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void startActivity() {
        toMainActivity();
    }

    @Override
    public void setTvJumpoverShow() {
        tvJumpover.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingData() {
        loadingProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingData() {
        loadingProgress.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setOnClick(final String url) {
        // The ad image becomes clickable only for a non-empty redirect URL.
        if (imgLoadingCover != null && !TextUtils.isEmpty(url)) {
            imgLoadingCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // When a presenter exists, the tap is ignored unless the lowest bit of
                    // getBlock() is set. With no presenter, the tap goes through.
                    if (mLoadPresenter != null && (mLoadPresenter.getBlock() & 1) != 1) {
                        return;
                    }
                    if (mLoadPresenter != null) {
                        // isImgClicked stays true until the web page returns in onActivityResult.
                        mLoadPresenter.isImgClicked = true;
                    }
                    CommonWebViewActivityConfig config = new CommonWebViewActivityConfig(LoadingActivity.this);
                    Intent intentReceived = getIntent();
                    String action = intentReceived.getAction();
                    String type = intentReceived.getType();
                    // The web page receives the same extras MainActivity would, plus any shared
                    // plain-text item and the isLoadingActivity marker.
                    if (intentReceived != null && intentReceived.getExtras() != null) {
                        config.getIntent().putExtras(intentReceived.getExtras());
                    }
                    if (Intent.ACTION_SEND.equals(action) && !TextUtils.isEmpty(type) && "text/plain".equals(type)) {
                        String text = intentReceived.getStringExtra(Intent.EXTRA_TEXT);
                        String title = intentReceived.getStringExtra(Intent.EXTRA_TITLE);
                        if (text != null) {
                            config.getIntent().putExtra(Intent.EXTRA_TEXT, text);
                            config.getIntent().putExtra(Intent.EXTRA_TITLE, title);
                        }

                    }
                    config.getIntent().putExtra("isLoadingActivity", true);
                    // The page is opened for result with REQEUST_LOADING_ACTIVITY_CODE, dispatched
                    // through the message bus rather than startActivity.
                    config.create(null, url, false);
                    config.setRequestCode(REQEUST_LOADING_ACTIVITY_CODE);
                    config.setIntentFlag(LeIntentConfig.IntentFlag.START_ACTIVITY_FOR_RESULT);
                    LeMessageManager.getInstance().dispatchMessage(LoadingActivity.this, new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, config));
                    // Logs the ad click and its URL under home_FullScreen_Ad_click.
                    HashMap home_main_AD_click = new HashMap();
                    home_main_AD_click.put("button_name", "Ad");
                    home_main_AD_click.put("current_page", "launch");
                    home_main_AD_click.put("module", "home");
                    home_main_AD_click.put("action", "click");
                    home_main_AD_click.put("ad_url", url);
                    Eganalytics.getListStatisticalData(mContext, home_main_AD_click, "home_FullScreen_Ad_click");

                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Returning from the ad page resets isImgClicked, and finishes this screen only when
        // AssetsDataManager reports data; otherwise the loading screen stays.
        if (requestCode == REQEUST_LOADING_ACTIVITY_CODE) {
            if (mLoadPresenter != null) {
                mLoadPresenter.isImgClicked = false;
                if (AssetsDataManager.getInstance().isHasData()) {
                    finish();
                }
            }
        } else if (requestCode == LOADING_SETTINGS_RC) {
            // Back from app settings, the permissions still denied are requested again, which ends
            // in the same two permission handlers.
            requestSomePermissions(16, mLoadPresenter.getPermissionsByType
                    (PermissionConstants.permissions).getDenyList());
        } else if (requestCode == USER_ARGEEMENT_ID) {
            // Back from the agreement page, start-up goes on to the permission check whatever the
            // resultCode.
            checkLoadingPermission();
        }
    }
}
