/*
 * Runs the app's home screen. A map fragment sits in the background, with a title bar, a
 * notification strip and a business content fragment layered on top, and a booking page that
 * replaces the home content while an order is being set up. Location results from the map flow
 * through mainPageMapListener, which decides whether to switch the shown city, fills the start
 * address and handles airport products. City changes made by the user go through the presenter,
 * the title menu and RxBus map-move events. The audio feature connects PlayConstant callbacks to
 * network calls for favourites, daily tasks, coins and play-time reports, driven by self-reposting
 * Handler loops and two EasyFloat windows. Back-key handling, route-mark bookkeeping,
 * notification-permission prompting and a process-killing onDestroy complete the lifecycle.
 */
package com.zentafen.android.YDBiz.Order.HomePage;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnInvokeView;
import com.lzf.easyfloat.utils.DisplayUtils;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.AppConstants;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.CityOSModel.CityOrderShortData;
import com.zentafen.android.BaseData.Model.ConfigModel.CityEntry;
import com.zentafen.android.BaseData.Model.MessageModel.NoticeMessage;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Factory.YCProductFactory;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.BookCarModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.AirPort.GivePlaneYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.AirPort.MeetPlaneYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AddressModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.ShareAddressModle;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.Mc.MCPushReceiver;
import com.zentafen.android.Mc.MsgReceiver;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.YDBiz.BaseModles.Utils.YCProductUtils;
import com.zentafen.android.YDBiz.Media.RedEnvelopesActivity;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.presenter.ABookBasePresenter;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.AnimationBookFragment;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.BaseBookFragment;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.NormalBookFragment;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.SwitchBookFragment;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.BaseBusinessFragment;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.HomeBaseBusinessFragment;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.HomeTitleFragment;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.dialog.NewPeopleCouponFragment;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.dialog.NewPeopleFragment;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.util.ContentLetTitleVisibilieAnimatorUtil;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.util.HomeAnimationUtil;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view.HomeFMFragment;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view.HomeListView;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view.HomeWebViewFragment;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view.ListBaseBusinessFragment;
import com.zentafen.android.YDBiz.Order.HomePage.JourneyCenter.HomeNotificationFragment;
import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.MainPageMapListener;
import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.MapCenter;
import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.MapContract;
import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.MapOperationManager;
import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.MovePoiFromTypes;
import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.view.MapPageFragment;
import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.view.MapResponse;
import com.zentafen.android.YDBiz.Order.OrderSend.UserDecideActivity;
import com.zentafen.android.YDBiz.Welcome.LoadingActivity;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.media.MyCoinBean;
import com.zentafen.android.apilib.entity.media.ReceiveTaskCoinBean;
import com.zentafen.android.apilib.entity.order.HomeBottomActivitiesEntity;
import com.zentafen.android.apilib.entity.order.NewPeopleCouponEntity;
import com.zentafen.android.apilib.service.config.ConfigServiceImpl;
import com.zentafen.android.apilib.service.media.MediaServiceImpl;
import com.zentafen.android.commonutils.CommonView.ToastDialog;
import com.zentafen.android.commonutils.CommonView.YDDialog;
import com.zentafen.android.commonutils.UiUtils.ActivityControl;
import com.zentafen.android.commonutils.UiUtils.YCFragmentManager;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.Utils.EnvConfigHolder;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.commonutils.Utils.NetUtil;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.config.Eganalytics.Eganalytics;
import com.zentafen.android.config.YDConfig;
import com.zentafen.android.h5.View.CommonWebViewActivity;
import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.Entity.YCLatLngPoi;
import com.zentafen.android.lbs.Entity.YCRegion;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;
import com.zentafen.android.messagebus.callback.YDShareSDKCallback;
import com.zentafen.android.messagebus.configs.h5.CommonWebViewActivityConfig;
import com.zentafen.android.messagebus.configs.my.VerificationLoginActivityConfig;
import com.zentafen.android.messagebus.entity.ShareData;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.protocols.YDShareSDKProtocol;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.my.coupon.CouponActivity;
import com.zentafen.android.my.login.LoginActivity;
import com.zentafen.android.my.utils.UserCenter;
import com.zentafen.android.wxapi.WXEntryActivity;
import com.zentafen.broadcastandlive.Activity.MediaListActivity;
import com.zentafen.broadcastandlive.Activity.XimalayaAudioListActivity;
import com.zentafen.broadcastandlive.PlayConstant;
import com.zentafen.broadcastandlive.bean.AnchorBean;
import com.zentafen.broadcastandlive.bean.AnchorProgramListBean;
import com.zentafen.broadcastandlive.bean.AudioInfoBean;
import com.zentafen.broadcastandlive.bean.DailyTaskItemBean;
import com.zentafen.broadcastandlive.bean.ReplayListBean;
import com.zentafen.broadcastandlive.bean.ShareInfo;
import com.zentafen.broadcastandlive.bean.XimalayaPointAudioTagBean;
import com.zentafen.broadcastandlive.customview.CircularProgressView;
import com.zentafen.broadcastandlive.model.BroadcastModel;
import com.zentafen.eganalyticssdk.EGAnalyticsSDK;
import com.zentafen.videofragmentlib.GlideCircleTransform;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IMainView so MainPresenter can call back into the screen, and OnTitleVisibileListener
 * so a list-based content fragment can report scrolling that shows or hides the title bar.
 */
public class MainActivity extends AMainActivity implements IMainView, HomeListView.OnTitleVisibileListener {

    /**
     * The same action string is registered literally in onCreate for mediaReceiver, so both must
     * stay in step.
     */
    public static final String ACTION_MEDIA = "com.zentafen.android.media";
    /**
     * Bit flags that match the literal values planLine receives: 1 comes from startMark and 16
     * from routeLine. Together they OR to 17.
     */
    private static final int MARK_DATA_OK = 1;
    private static final int MARK_POSITION_OK = 16;
    /**
     * One second. The float-window buttons compare against the literal 1000 rather than this
     * constant.
     */
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Static, so it is shared by every MainActivity instance in the process. onDestroy clears it
     * so entries do not carry over to a later instance.
     */
    public static final HashSet<HomeBaseBusinessFragment> CACHE_GUESS_VIEW_PRODUCT_STATUS = new HashSet<>();

    /**
     * Stored by loadAnchorInfo on success and later paired with the program list in
     * loadProgramList. It stays null until the first successful anchor request.
     */
    AnchorBean anchorBean;
    AnchorProgramListBean anchorProgramListBean;
    /**
     * Drives the 30-second play-time upload loop. The PlayConstant start and stop listeners clear
     * it so only one loop is pending at a time.
     */
    private Handler eventHandler;
    /**
     * Times the 8-second collapse of the praise/receive row inside the "float" window. Each new
     * message cancels the previous timer.
     */
    private Handler floatFrontHandler;
    /**
     * Times the 8-second auto-hide of the "receiveFloat" window, which is restarted whenever that
     * window is created or updated.
     */
    private Handler floatHandler;
    /**
     * lastReplayBean is declared here but never assigned or read in the code shown.
     */
    private ReplayListBean.ListBean lastReplayBean;
    MainPresenter mainPresenter;
    private MCPushReceiver mcPushReceiver;
    private MsgReceiver msgReceiver;
    private Handler playHandler;
    /**
     * Carries the 6-second refresh loop started by unStopLoadProgramList. All of these handlers
     * are created in initAudioMedia, so anything that posts to them before initView has run would
     * throw a NullPointerException.
     */
    private Handler programListHandler;
    /**
     * Filled lazily by openShare through a message-bus request and reused afterwards. If that
     * request returns no protocol, the field stays null and the next share tries again.
     */
    private YDShareSDKProtocol shareSDKProtocol;
    private long time;
    private HashMap mMapList = new HashMap<>();
    /**
     * Shared debounce timestamp for the float window's buttons. The label and list buttons update
     * it, while the favourite and name buttons only compare against it.
     */
    private long lastClickTime = 0;

    /**
     * 接收听音相关广播：红包弹窗、任务完成
     */
    private BroadcastReceiver mediaReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The "params" extra carries a JSON object with an outer "type" and an inner "params"
            // object. Only the inner object is forwarded. A missing extra or malformed JSON raises
            // inside the try, so nothing is shown.
            String params = intent.getStringExtra("params");
            Logger.d(params);
            try {
                JSONObject jsonObject = new JSONObject(params);
                JSONObject paramsObj = jsonObject.optJSONObject("params");
                String type = jsonObject.optString("type");
                // "red.envelope" opens RedEnvelopesActivity, "task.complete" goes to
                // showReceiveFloat, and any other type is ignored. If the inner "params" is
                // absent, paramsObj is null, and toString throws into the catch.
                if ("red.envelope".equals(type)) {
                    showRedEnvelopePop(paramsObj.toString());
                } else if ("task.complete".equals(type)) {
                    showReceiveFloat(paramsObj.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 地图定位及起点解析结果回调
     */
    MainPageMapListener mainPageMapListener = new MainPageMapListener() {
        @Override
        public void onOperationFailed(int errorType) {
            // Error type 1 shows the second hint text, and types 0 and 4 show the first. Any other
            // value leaves the start-address hint unchanged. Both branches mark the hint as a
            // failure.
            if (errorType == 1) {
                refreshStartAddress(getResources().getString(R.string.tips_error_input_start_address2), true);
            } else if (errorType == 0 || errorType == 4) {
                refreshStartAddress(getResources().getString(R.string.tips_error_input_start_address1), true);
            }
        }

        @Override
        public void onOperationSuccess(MapResponse response) {
            // Without a title fragment the current city cannot be compared, so location results
            // that arrive before addHomeTitle are dropped.
            if (mHomeTitleFragment == null || response == null) {
                return;
            }
            // Switches city only when the located city is a service region that the presenter
            // reports as different, and switching is not suppressed. The flag is then set back to
            // true, so a suppression from backHomePage or startChangeCurrCityByCity affects just
            // the next result.
            if (mainPresenter.hasOtherCity(YCRegion.findServiceRegionByEnShort(response.poi.getEnShort())) && isNeedSwitchCity) {
                changeCurrentCity(response.poi);
            }
            isNeedSwitchCity = true;
            YCProduct currYCProduct = mHomeBaseFragment.getCurrYCProduct();
            /* 接送机时，机场位于其他城市的，保持当前显示城市 */
            if (currYCProduct != null && (currYCProduct instanceof GivePlaneYCProduct || currYCProduct instanceof MeetPlaneYCProduct)
                    && !getCurrentShowCityEn().equals(response.poi.getEnShort())
                    && AppConstants.SWITCH_CITY_FILTERS.contains(getCurrentShowCityEn())
                    && AppConstants.AIRPORT_IN_ANOTHER_PLACE_CITY_FILTERS.contains(response.poi.getEnShort())) {
                // Airport products are the exception. Suppose the shown city is in
                // SWITCH_CITY_FILTERS and the located city is in
                // AIRPORT_IN_ANOTHER_PLACE_CITY_FILTERS. The poi's city code is then rewritten to
                // the shown city, so the next line stores the shown city and not the airport's
                // city.
                response.poi.setEnShort(getCurrentShowCityEn());
            }
            // The located poi becomes the current show city in the shared MapCurrentInfo before
            // the status switch, so this happens for every car_status value.
            MapCurrentInfo.getInstance().getCurrentShowCity().set(response.poi);
            // Only statuses 16 to 18 fill addresses, and 19 clears them. Any other status stops
            // after the city update above.
            switch (response.car_status) {
                case 16:
                case 17:
                case 18: {
                    AddressModle startAddress = null;
                    if (response.poi != null) {
                        // Latitude and longitude are turned into strings by concatenating with "".
                        // The coordinate type value is copied separately because the constructor
                        // does not take it. A null poi or guessWhere is passed on as null.
                        startAddress = new AddressModle(response.poi.address, response.poi.address_desc,
                                response.poi.getEnShort(), "", "" + response.poi.getLatlng().getLatitude(),
                                "" + response.poi.getLatlng().getLongitude(), response.poi.address_name, "");
                        startAddress.in_coord_type = response.poi.getLatlng().getType().getValue();
                    }
                    AddressModle guessWhere = null;
                    if (response.guessWhere != null) {
                        guessWhere = new AddressModle(response.guessWhere.address, response.guessWhere.address_desc,
                                response.guessWhere.getEnShort(), "", "" + response.guessWhere.getLatlng().getLatitude(),
                                "" + response.guessWhere.getLatlng().getLongitude(), response.guessWhere.address_name, "");
                        guessWhere.in_coord_type = response.guessWhere.getLatlng().getType().getValue();
                    }
                    if (mHomeBaseFragment != null) {
                        // The content fragment receives both addresses together, so a missing
                        // guess overwrites any earlier guess with null.
                        mHomeBaseFragment.setStartAddressAndGuessWhere(startAddress, guessWhere);
                    }
                    break;
                }
                case 19:
                    // Status 19 shows a toast for 3000 ms and empties the shared start address and
                    // guess. The hint is shown with isOperationFailed false, unlike the failure
                    // callback.
                    ToastDialog.makeText(MainActivity.this, getString(R.string.toast_error_input_start_address3)).show(3000);
                    shareStartAddress.setAddress(null);
                    shareStartAddress.setGuesswhere(null);
                    refreshStartAddress(getResources().getString(R.string.tips_error_input_start_address3), false);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onOperationProssorStart() {
            // Shows the loading hint as soon as the map starts resolving the start point, before
            // either success or failure arrives.
            refreshStartAddress(getResources().getString(R.string.get_start_address_loading), false);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The push and loop-message receivers are registered here only on API 26 and later. On
        // earlier releases this method never registers them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mcPushReceiver = new MCPushReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.zentafen.component.groundhog.RECEIVED_MESSAGE");
            intentFilter.addAction("com.zentafen.component.groundhog.CONNECTION_STATUS");
            registerReceiver(mcPushReceiver, intentFilter);

            msgReceiver = new MsgReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.zentafen.android.loop.message");
            filter.addAction("com.zentafen.android.notification");
            registerReceiver(msgReceiver, filter);
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zentafen.android.media");
        // From API 33 the not-exported flag limits delivery to broadcasts sent from this app.
        // Older releases use the plain overload, which has no such flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mediaReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mediaReceiver, intentFilter);
        }

        // The player singleton is initialised with this activity before shouldShowMediaEntry reads
        // the broadcast switch.
        PlayConstant.getInstance().init(this);
        shouldShowMediaEntry();

    }

    /**
     * Expands the "float" window to show a praise message and a receive button, then collapses
     * them after 8 seconds. The window must already exist: if EasyFloat has no view under "float",
     * findViewById throws into the catch.
     */
    private void updateFloatReceive(String message) {
        try {
            JSONObject paramObj = new JSONObject(message);

            View view = EasyFloat.getAppFloatView("float");
            TextView tv_praise = view.findViewById(R.id.tv_praise);
            TextView tv_receive = view.findViewById(R.id.tv_receive);
            LinearLayout ll_media_info = view.findViewById(R.id.ll_media_info);
            LinearLayout ll_receive = view.findViewById(R.id.ll_receive);
            ll_receive.setVisibility(View.VISIBLE);
            tv_praise.setVisibility(View.VISIBLE);
            tv_receive.setVisibility(View.VISIBLE);
            tv_praise.setText(paramObj.optString("msg"));
            // task_id and sub_task_id are read with optInt, so a missing key sends 0 in the
            // receive request.
            tv_receive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    DailyTaskItemBean bean = new DailyTaskItemBean();
                    bean.setTask_id(paramObj.optInt("task_id"));
                    bean.setSub_type(paramObj.optInt("sub_task_id"));
                    receiveDailyTaskByFloat(bean);

                }
            });

            // Clearing first means a second message within 8 seconds restarts the collapse timer
            // rather than stacking two collapses.
            floatFrontHandler.removeCallbacksAndMessages(null);
            floatFrontHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tv_praise.setVisibility(View.GONE);
                    tv_receive.setVisibility(View.GONE);
                    ll_receive.setVisibility(View.GONE);
                    // The views were set GONE just above, but getWidth still reports the last
                    // laid-out widths until the next layout pass. That is why the praise and
                    // receive widths below still hold their visible sizes.
                    final WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
                    int width = DisplayUtils.INSTANCE.getScreenWidth(getApplicationContext());
                    if (ll_media_info.getVisibility() == View.GONE) {
                        int mediaViewWidth;
                        mediaViewWidth = ll_media_info.getWidth() > tv_praise.getWidth() ? ll_media_info.getWidth() : tv_praise.getWidth();
                        params.x = width - view.getWidth() + mediaViewWidth;
                    } else {
                        params.x = width - view.getWidth();
                    }
                    // The final x moves the window right by the width of the hidden text and
                    // button. For example, a 1080 screen, a 700 view, 200 of praise and 120 of
                    // button give 1080 - 700 + 200 + 120 = 700.
                    params.x = width - view.getWidth() + tv_praise.getWidth() + tv_receive.getWidth();
                    getWindowManager().updateViewLayout(view, params);
                }
            }, 8000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reuses an existing "receiveFloat" window for a new task message by replacing its text and
     * click target and restarting its 8-second hide. With no such window, the null view throws
     * into the catch.
     */
    private void updateReceiveFloat(String jsonStr) {
        try {
            JSONObject paramObj = new JSONObject(jsonStr);

            View view = EasyFloat.getAppFloatView("receiveFloat");

            TextView tv_praise = view.findViewById(R.id.tv_praise);
            TextView tv_receive = view.findViewById(R.id.tv_receive);
            tv_praise.setText(paramObj.optString("msg"));
            tv_receive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    DailyTaskItemBean bean = new DailyTaskItemBean();
                    bean.setTask_id(paramObj.optInt("task_id"));
                    bean.setSub_type(paramObj.optInt("sub_task_id"));
                    // Receiving from this window passes false, so the daily task list is reloaded
                    // without asking the UI to show it.
                    receiveDailyTask(bean, false);
                }
            });


            floatHandler.removeCallbacksAndMessages(null);
            floatHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EasyFloat.hideAppFloat("receiveFloat");
                }
            }, 8000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the "receiveFloat" window: foreground only, anchored right at a vertical offset of
     * 1400, stuck to the right edge and not draggable. The layout callback binds the message and
     * the receive click from the same JSON.
     */
    private void initReceiveFloat(String jsonStr) {
        try {
            JSONObject paramObj = new JSONObject(jsonStr);
            EasyFloat.with(this)
                    .setTag("receiveFloat")
                    .setShowPattern(ShowPattern.FOREGROUND)
                    .setGravity(Gravity.RIGHT, 0, 1400)
                    .setSidePattern(SidePattern.RESULT_RIGHT)
                    .setDragEnable(false)
                    .setLayout(R.layout.float_view_media_reward, new OnInvokeView() {
                        @Override
                        public void invoke(View view) {
                            TextView tv_praise = view.findViewById(R.id.tv_praise);
                            TextView tv_receive = view.findViewById(R.id.tv_receive);
                            tv_praise.setText(paramObj.optString("msg"));
                            tv_receive.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    VdsAgent.onClick(this, view);
                                    DailyTaskItemBean bean = new DailyTaskItemBean();
                                    bean.setTask_id(paramObj.optInt("task_id"));
                                    bean.setSub_type(paramObj.optInt("sub_task_id"));
                                    receiveDailyTask(bean, false);
                                }
                            });
                        }
                    }).show();
            // Any pending hide from an earlier window is dropped, so this window gets a full 8
            // seconds.
            floatHandler.removeCallbacksAndMessages(null);
            floatHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EasyFloat.hideAppFloat("receiveFloat");
                }
            }, 8000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showRedEnvelopePop(String json) {
        // The JSON is passed on as a raw string in the "params" extra. Parsing is left to
        // RedEnvelopesActivity.
        startActivity(new Intent(getApplicationContext(), RedEnvelopesActivity.class).putExtra("params", json));
    }

    /**
     * 定位结果返回时是否需要切换城市
     */
    private boolean isNeedSwitchCity = true;

    /**
     * Lets callers outside this class suppress or allow the next location-driven city switch.
     * onOperationSuccess resets it to true after one use.
     */
    public void setNeedSwitchCity(boolean needSwitchCity) {
        isNeedSwitchCity = needSwitchCity;
    }

    /**
     * 获取当前显示城市的城市缩写
     */
    public String getCurrentShowCityEn() {
        // Prefers the title fragment's city and falls back to MapCurrentInfo when the title is
        // missing. Every call also pushes the result into MapOperationManager, so even a read
        // updates that shared state.
        String currentShowCityEn;
        if (mHomeTitleFragment != null) {
            currentShowCityEn = mHomeTitleFragment.getCurrentShowCityShort();
        } else {
            currentShowCityEn = MapCurrentInfo.getInstance().getCurrentShowCity().getPoi().getEnShort();
        }
        MapOperationManager.getInstance().setCurrentShowCityEn(currentShowCityEn);
        return currentShowCityEn;
    }

    /**
     * 获取当前显示城市的城市中文名称
     */
    public String getCurrentShowCityCn() {
        // Uses the same fallback order as getCurrentShowCityEn but has no side effect. The
        // fallback reads the Chinese name from the poi's region.
        return mHomeTitleFragment != null
                ? mHomeTitleFragment.getCurrentShowCityCn()
                : MapCurrentInfo.getInstance().getCurrentShowCity().getPoi().getRegion().cn;
    }


    /**
     * 首页当前的起点地址和猜你去哪
     */
    public volatile ShareAddressModle shareStartAddress = new ShareAddressModle();

    /**
     * Returns the live shared instance rather than a copy. volatile only makes the reference
     * itself visible across threads; its fields are changed in place by the map listener and the
     * login refresh.
     */
    public ShareAddressModle getShareStartAddress() {
        return shareStartAddress;
    }

    static String TAG = MainActivity.class.getSimpleName();

    @Override
    public void bindPresenter(Bundle savedInstanceState) {
        super.bindPresenter(savedInstanceState);
        // The presenter exists only after bindPresenter. initData then calls init on it, and
        // loadHomeBottomOAData and refreshHomeBottomActivitiesView check it for null because they
        // may run earlier.
        mainPresenter = new MainPresenter(this, this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_main_new);
    }


    /**
     * Fragment的各级管理的封装类
     */
    private YCFragmentManager fragmentManager;


    @Override
    public void initView(Bundle savedInstanceState) {
        // Saved fragments are recovered by tag before the add methods run. Each add method checks
        // isAdded, so this order keeps the restored fragments rather than stacking new copies on
        // top of them.
        ButterKnife.bind(this);
        fragmentManager = new YCFragmentManager(getSupportFragmentManager());
        initBaseFragment(savedInstanceState);
        /*    地图用Fragment实现 */
        addMapPageFragment();
        /* 顶部标题及菜单 */
        addHomeTitle();
        addHomeNotification();
        initAudioMedia();
    }

    private void initAudioMedia() {
        // Every listener below is installed on the PlayConstant singleton and calls back into this
        // activity. Replacing one elsewhere cuts that path for the whole player UI.
        PlayConstant playConstant = PlayConstant.getInstance();

        playConstant.onCancelReplayListener = new PlayConstant.OnCancelReplayListener() {
            @Override
            public void onCancelReplay(int programId) {
                // The int id is turned into a string because cancelReplay uses a null or empty id
                // to mean "clear everything".
                cancelReplay(programId + "");
            }
        };
        playConstant.onSingleReplayListener = new PlayConstant.OnSingleReplayListener() {
            @Override
            public void onSingleReplay(int programId) {
                singleReplay(programId);
            }
        };

        playConstant.onAllReplayListener = new PlayConstant.OnAllReplayListener() {
            @Override
            public void onAllReplay(int anchorId) {
                allReplayByAnchorId(anchorId);
            }
        };

        playConstant.setOnClearAllFavoriteListener(new PlayConstant.OnClearAllFavoriteListener() {
            @Override
            public void onClearAllFavorite() {
                // Passing null takes cancelReplay's clear-all branch, which updates PlayConstant
                // without a toast.
                cancelReplay(null);
            }
        });

        playConstant.onShareClickListener = new PlayConstant.OnShareClickListener() {
            @Override
            public void onShareClick(ShareInfo shareInfo) {
                openShare(shareInfo);
            }
        };

        playConstant.onLoadDailyTaskListListener = new PlayConstant.OnLoadDailyTaskListListener() {
            @Override
            public void onLoadDailyTask() {
                // Logged-out users are sent to verification login with the push animation.
                // Logged-in users get the task list loaded with the show flag and their coin count
                // refreshed.
                if (!UserCenter.getInstance().isLogin()) {
                    LeMessageManager.getInstance().dispatchMessage(new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new VerificationLoginActivityConfig(MainActivity.this)));
                    overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
                } else {
                    loadDailyTask(true);
                    loadMyCoin();
                }
            }
        };

        playConstant.onPlayDadaUploadListener = new PlayConstant.OnPlayDadaUploadListener() {
            @Override
            public void onPlayDadaUpload() {
                // Pending callbacks are removed before starting so repeated play events keep a
                // single 30-second upload chain.
                eventHandler.removeCallbacksAndMessages(null);
                sendPlayTime();
            }
        };


        playConstant.onStopDataUploadListener = new PlayConstant.OnStopDataUploadListener() {
            @Override
            public void onStopDataUpload() {
                eventHandler.removeCallbacksAndMessages(null);
            }
        };

        playConstant.onReceiveDailyTaskListener = new PlayConstant.OnReceiveDailyTaskListener() {
            @Override
            public void onReceiveDailyTask(DailyTaskItemBean dailyTaskItemBean) {
                receiveDailyTask(dailyTaskItemBean, true);
            }
        };


        // The listener is held in a static field of WXEntryActivity, so a successful share is
        // reported through this activity's sendShareResultToServer.
        WXEntryActivity.onshareMediaSuccessListener = new WXEntryActivity.OnshareMediaSuccessListener() {
            @Override
            public void onShareMediaSuccess() {
                sendShareResultToServer();
            }
        };

        playConstant.onShowMyTaskPageListener = new PlayConstant.OnShowH5PageListener() {
            @Override
            public void onShowH5Page(Activity activity) {
                enterMyTask(activity);
            }
        };

        playConstant.statisticsListener = new PlayConstant.OnStatisticsListener() {
            @Override
            public void report(String desc, JSONObject jsonObject) {
                EGAnalyticsSDK.getInstance(getApplicationContext()).track(desc, jsonObject);
            }
        };

        playConstant.onLoadCoinListener = new PlayConstant.OnLoadCoinListener() {
            @Override
            public void loadCoinCallBack() {
                loadMyCoin();
            }
        };

        playConstant.setOnBroadcastUpdateListener(new PlayConstant.OnBroadcastUpdateProgremDataListener() {

            @Override
            public void onUpdateTagList() {
                // The stored preference value 1 means autoplay on, and any other value means off.
                // It is applied before the tags are requested.
                int isAutoPlay = YDSharePreference.getInstance().getIsAutoPlay();
                playConstant.setAutoplay(isAutoPlay == 1);
                mainPresenter.getFMTags();
            }

            @Override
            public void onUpdateLiveProgram() {
                // Asks for anchor 2's info. On success that chains into loading the program list
                // and starting the 6-second refresh loop.
                loadAnchorInfo(2);
            }

            @Override
            public void onUpdateLiveReplayProgrem() {
                loadReplayList(1);
            }

            @Override
            public void onPostSeverLiveReplayProgrem() {
            }

            @Override
            public void onUpdateXimalayaAlbum(int currentTagId) {
                // Album and recommendation reloads are delegated to the presenter with fixed
                // arguments after the tag id or position.
                mainPresenter.getAlbumList(currentTagId, 1, 10, 1);
            }

            @Override
            public void onUpdateXimalayaRecommendsAlbum(int position) {
                mainPresenter.getRecommendList(position, 1, 10, 1);
            }

            @Override
            public void onCoverClick(String albumId) {
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), CommonWebViewActivity.class);
                // The album id is appended as a query parameter to a fixed H5 address, which is
                // passed in the "url" extra to the common web view.
                intent.putExtra("url", "https://broadcast-h5.ridehail.example/album/index.html?#/?source=1&source_album_id=" + albumId);

                startActivity(intent);
            }
        });


        // Each Handler binds to the looper of the thread running initView, so the posted loops run
        // on that thread.
        playHandler = new Handler();


        eventHandler = new Handler();

        programListHandler = new Handler();

        floatHandler = new Handler();

        floatFrontHandler = new Handler();
    }

    public void shouldPostNext() {
    }

    private void sendShareResultToServer() {
        // Only logged-in users report the share. The response is only checked for null here.
        if (!UserCenter.getInstance().isLogin())
            return;
        MediaServiceImpl.getInstance().shareCallback(new RequestCallBack("TAG_sendShareResultToServer") {
            @Override
            public void onNext(BaseResult s) {
                super.onNext(s);
                if (s != null) {
                    int retCode = s.getRetCode();

                }
            }
        });
    }

    /**
     * Same request as receiveDailyTask, but on a 200 response it also collapses the praise row in
     * the "float" window. Non-200 or null responses change nothing.
     */
    private void receiveDailyTaskByFloat(DailyTaskItemBean bean) {
        if (!UserCenter.getInstance().isLogin())
            return;
        MediaServiceImpl.getInstance().receiveTask(bean, new RequestCallBack<ReceiveTaskCoinBean>("TAG_receiveDailyTask") {
            @Override
            public void onNext(BaseResult<ReceiveTaskCoinBean> s) {
                super.onNext(s);
                if (s != null) {
                    int retCode = s.getRetCode();
                    if (retCode == 200) {
                        ReceiveTaskCoinBean result = s.getResult();
                        // Status "1" means the reward was received. Otherwise the server message
                        // is shown, or a default message when the server gives none.
                        if ("1".equals(result.getStatus())) {
                            YDToastUtils.showToast(getApplicationContext(), "领取成功");
                        } else {
                            String msg = result.getMsg();
                            if (!TextUtils.isEmpty(msg)) {
                                YDToastUtils.showToast(getApplicationContext(), msg);
                            } else {
                                YDToastUtils.showToast(getApplicationContext(), "领取失败，任务可能过期或者已领取");
                            }
                        }
                        // After any 200 response, successful or not, the task list and coin count
                        // are reloaded and the receive window is hidden.
                        loadDailyTask(false);
                        loadMyCoin();
                        EasyFloat.hideAppFloat("receiveFloat");
                        View view = EasyFloat.getAppFloatView("float");
                        TextView tv_praise = view.findViewById(R.id.tv_praise);
                        TextView tv_receive = view.findViewById(R.id.tv_receive);
                        LinearLayout ll_media_info = view.findViewById(R.id.ll_media_info);
                        LinearLayout ll_receive = view.findViewById(R.id.ll_receive);
                        ll_receive.setVisibility(View.GONE);
                        tv_praise.setVisibility(View.GONE);
                        tv_receive.setVisibility(View.GONE);
                        // Repeats the collapse from updateFloatReceive. For example, a 1080
                        // screen, a 700 view, 200 of praise and 120 of button set x to 1080 - 700
                        // + 200 + 120 = 700.
                        final WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
                        int width = DisplayUtils.INSTANCE.getScreenWidth(getApplicationContext());
                        if (ll_media_info.getVisibility() == View.GONE) {
                            int mediaViewWidth = ll_media_info.getWidth() > tv_praise.getWidth() ? ll_media_info.getWidth() : tv_praise.getWidth();
                            params.x = width - view.getWidth() + mediaViewWidth;
                        } else {
                            params.x = width - view.getWidth();
                        }
                        params.x = width - view.getWidth() + tv_praise.getWidth() + tv_receive.getWidth();

                        getWindowManager().updateViewLayout(view, params);
                    }
                }
            }
        });
    }

    /**
     * Handles task receipt from the player UI and the receive window. needsShowTaskList is passed
     * on to loadDailyTask. The main "float" window is left as it is.
     */
    private void receiveDailyTask(DailyTaskItemBean bean, final boolean needsShowTaskList) {
        if (!UserCenter.getInstance().isLogin())
            return;
        MediaServiceImpl.getInstance().receiveTask(bean, new RequestCallBack<ReceiveTaskCoinBean>("TAG_receiveDailyTask") {
            @Override
            public void onNext(BaseResult<ReceiveTaskCoinBean> s) {
                super.onNext(s);
                if (s != null) {
                    int retCode = s.getRetCode();
                    if (retCode == 200) {
                        ReceiveTaskCoinBean result = s.getResult();
                        if ("1".equals(result.getStatus())) {
                            YDToastUtils.showToast(getApplicationContext(), "领取成功");
                        } else {
                            String msg = result.getMsg();
                            if (!TextUtils.isEmpty(msg)) {
                                YDToastUtils.showToast(getApplicationContext(), msg);
                            } else {
                                YDToastUtils.showToast(getApplicationContext(), "领取失败，任务可能过期或者已领取");
                            }
                        }
                        loadDailyTask(needsShowTaskList);
                        loadMyCoin();
                        EasyFloat.hideAppFloat("receiveFloat");
                    }
                }
            }
        });
    }

    /**
     * Fetches the coin balance and, on a 200 response, passes it as a string to the registered
     * listener. Without a listener, the result is dropped.
     */
    private void loadMyCoin() {

        if (!UserCenter.getInstance().isLogin())
            return;
        MediaServiceImpl.getInstance().getCoinNum(new RequestCallBack<MyCoinBean>("TAG_getCoinNum") {
            @Override
            public void onNext(BaseResult<MyCoinBean> s) {
                super.onNext(s);
                Logger.d("loadMyCoin", new Gson().toJson(s));
                if (s != null) {
                    int retCode = s.getRetCode();
                    if (retCode == 200) {
                        MyCoinBean result = s.getResult();
                        int coin = result.getCoin();
                        if (PlayConstant.getInstance().onLoadCoinSuccessListener != null) {
                            PlayConstant.getInstance().onLoadCoinSuccessListener.onLoadCoinSuccess(coin + "");
                        }
                    }
                }
            }
        });
    }

    /**
     * Refreshes the task list through onRefreshDailyTaskListener. It is used by the 6-second loop,
     * while loadDailyTask reports through onLoadDailyTaskSuccessListener instead.
     */
    private void loadDailyTaskList() {
        if (!UserCenter.getInstance().isLogin())
            return;
        MediaServiceImpl.getInstance().getDailyTask(new RequestCallBack<List<DailyTaskItemBean>>("TAG_dailyTask") {
            @Override
            public void onNext(BaseResult<List<DailyTaskItemBean>> s) {
                super.onNext(s);
                Logger.d("loadDailyTask", new Gson().toJson(s));
                if (s != null) {
                    int retCode = s.getRetCode();
                    if (retCode == 200) {
                        List<DailyTaskItemBean> result = s.getResult();
                        if (PlayConstant.getInstance().onRefreshDailyTaskListener != null) {
                            PlayConstant.getInstance().onRefreshDailyTaskListener.onRefreshDailyTask(result);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Passes false to the base error handler, while the anchor and favourite requests
                // pass true.
                super.onError(e, false);
            }
        });
    }

    /**
     * Fetches the same daily task list as loadDailyTaskList but hands it to
     * onLoadDailyTaskSuccessListener.
     */
    private void loadDailyTask(boolean needsShowTaskList) {
        if (!UserCenter.getInstance().isLogin())
            return;
        MediaServiceImpl.getInstance().getDailyTask(new RequestCallBack<List<DailyTaskItemBean>>("TAG_dailyTask") {
            @Override
            public void onNext(BaseResult<List<DailyTaskItemBean>> s) {
                super.onNext(s);
                Logger.d("loadDailyTask", new Gson().toJson(s));
                if (s != null) {
                    int retCode = s.getRetCode();
                    if (retCode == 200) {
                        List<DailyTaskItemBean> result = s.getResult();
                        if (PlayConstant.getInstance().onLoadDailyTaskSuccessListener != null) {
                            PlayConstant.getInstance().onLoadDailyTaskSuccessListener.onLoadDailyTaskSuccess(result);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e, false);
            }
        });
    }

    private void enterMyTask(Activity activity) {
        String url;
        // The online environment uses the production task page, and every other environment uses
        // the debug address.
        if (EnvConfigHolder.isOnlineEnv()) {
            url = YDConfig.H5_URL_MY_TASK;
        } else {
            url = YDConfig.H5_URL_MY_TASK_DEBUG;
        }
        // Opens the page through the message bus with the title "我的任务", followed by the push
        // animation.
        LeMessageManager.getInstance().dispatchMessage(MainActivity.this, new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new CommonWebViewActivityConfig(MainActivity.this).create("我的任务", url)));
        overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);

    }

    /**
     * On a 200 response, stores the anchor and then both loads the program list and starts the
     * repeating refresh. A failed request starts neither.
     */
    private void loadAnchorInfo(int anchorId) {


        ConfigServiceImpl.getInstance().getAnchorInfo(anchorId, new RequestCallBack<AnchorBean>("TAG_anchorInfo") {
            @Override
            public void onNext(BaseResult<AnchorBean> s) {
                super.onNext(s);
                Logger.d("anchorInfo", new Gson().toJson(s));
                if (s != null) {
                    int retCode = s.getRetCode();
                    if (retCode == 200) {
                        anchorBean = s.getResult();
                        loadProgramList(anchorId);
                        unStopLoadProgramList(anchorId);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e, true);
            }
        });

    }

    public void unStopLoadProgramList(int anchorId) {
        // Reposts itself every 6000 ms with no stop condition in this class. Each tick refreshes
        // the coin count and task list, and both do nothing for logged-out users.
        programListHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                unStopLoadProgramList(anchorId);
                loadMyCoin();
                loadDailyTaskList();
            }
        }, 6000l);
    }


    public void sendPlayTime() {
        // Uploads and then reschedules itself every 30 seconds. Only removeCallbacksAndMessages on
        // eventHandler, called from the PlayConstant start and stop listeners, ends the chain.
        eventHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                uploadPlayTime();
                sendPlayTime();
            }
        }, 30 * 1000l);
    }

    private void uploadPlayTime() {
        if (!UserCenter.getInstance().isLogin())
            return;
        JSONObject jsonObject = new JSONObject();
        try {

            // For states other than XimalayaPoint only the anchor id is sent. In the XimalayaPoint
            // state the tag, album and track ids of the current selection are sent instead.
            if (PlayConstant.getInstance().getState() != BroadcastModel.State.XimalayaPoint) {

                jsonObject.put("anchor_id", PlayConstant.getInstance().getAnchorId());
            } else {

                XimalayaPointAudioTagBean currentXMLY = PlayConstant.getInstance().getCurrentXMLY();
                jsonObject.put("play_column_id", currentXMLY.tag_id);
                jsonObject.put("album_id", currentXMLY.getCurrentAlbum().source_album_id);
                jsonObject.put("track_id", currentXMLY.getCurrentBean().source_audio_id);
            }
            // The fixed length "30" matches the 30-second interval of sendPlayTime. If a
            // JSONException occurs, the event is still tracked with whatever fields were already
            // put.
            jsonObject.put("time_length", "30");
            jsonObject.put("track_type", "track");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EGAnalyticsSDK.getInstance(this).track("broadcast_play_time_length", jsonObject);
        Logger.e("播放数据上报", "30s");
    }

    private void loadAnchorInfoToPlay(int anchorId, boolean needsShow) {
        // Requests the anchor's info and only logs the response. Errors go to the base handler
        // with true.
        ConfigServiceImpl.getInstance().getAnchorInfo(anchorId, new RequestCallBack<AnchorBean>("TAG_anchorInfo") {
            @Override
            public void onNext(BaseResult<AnchorBean> s) {
                super.onNext(s);
                Logger.d("anchorInfo", new Gson().toJson(s));
                if (s != null) {
                    int retCode = s.getRetCode();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e, true);
            }
        });
    }

    private void loadProgramListData(int anchorId) {

    }

    private void openShare(ShareInfo shareInfo) {

        // A program without a share image cannot be shared. A toast explains this and no dialog
        // opens.
        if (TextUtils.isEmpty(shareInfo.material_image)) {
            YDToastUtils.toastMsg(this, "该节目缺少分享图片，不能分享");
            return;
        }

        String title = shareInfo.material_name;
        String URL;
        // A null or empty program_id shares the anchor page. Otherwise the program page is shared,
        // for example H5_URL_SHARE_MEDIA + "program_id=42&source=1" for program 42.
        if (shareInfo.program_id == null || shareInfo.program_id.length() <= 0)
            URL = YDConfig.H5_URL_SHARE_MEDIA + "&anchor_id=" + shareInfo.anchor_id + "&source=1";
        else {
            URL = YDConfig.H5_URL_SHARE_MEDIA + "program_id=" + shareInfo.program_id + "&source=1";
        }
        String summary = shareInfo.anchor_name;
        String imgUrl = shareInfo.material_image;
        ShareData shareData = new ShareData(title, summary, imgUrl, -1, URL);

        // The share protocol comes from the message bus on first use and is cached in
        // shareSDKProtocol.
        if (shareSDKProtocol == null) {
            LeMessage shareSDKInitMessage = new LeMessage(LeMessageIds.MSG_SHARE_INIT);
            LeMessage leMessage = LeMessageManager.getInstance().dispatchMessage(this, shareSDKInitMessage);
            shareSDKProtocol = (YDShareSDKProtocol) leMessage.getData();
        }

        if (shareSDKProtocol != null) {
            // The share outcome callbacks are empty, so the result of a share does not update this
            // screen.
            shareSDKProtocol.showShareDialog(shareData, new YDShareSDKCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFaild() {
                }

                @Override
                public void onCanncel() {
                }
            });
        }

    }

    private void singleReplay(int programId) {
        // Favouriting needs a login. Logged-out users are sent to verification login and no
        // request is made.
        if (!UserCenter.getInstance().isLogin()) {
            LeMessageManager.getInstance().dispatchMessage(new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new VerificationLoginActivityConfig(this)));
            overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
            return;
        }

        MediaServiceImpl.getInstance().addReplay(programId, new RequestCallBack("TAG_singleReplay") {
            @Override
            public void onNext(BaseResult s) {
                super.onNext(s);
                Logger.d("singleReplay", new Gson().toJson(s));
                if (s != null) {
                    int retCode = s.getRetCode();
                    if (retCode == 200) {
                        // On success the player state, the float window's heart icon and a toast
                        // are updated, in that order.
                        PlayConstant.getInstance().singleReplaySuccess(programId);
                        if (PlayConstant.getInstance().onUpdateFloatViewListener != null) {
                            PlayConstant.getInstance().onUpdateFloatViewListener.onFavorite(true);
                        }
                        YDToastUtils.showToast(getApplicationContext(), "收藏成功");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e, true);
            }
        });

    }

    /** 对某个anchorId进收藏 */
    private void allReplayByAnchorId(final int anchorId) {
        // Same login gate as singleReplay. On success only PlayConstant and a toast are updated,
        // and the float window's favourite icon is left unchanged.
        if (!UserCenter.getInstance().isLogin()) {
            LeMessageManager.getInstance().dispatchMessage(new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new VerificationLoginActivityConfig(this)));
            overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
            return;
        }

        MediaServiceImpl.getInstance().addReplayById(anchorId, new RequestCallBack("TAG_allReplayByAnchorId") {
            @Override
            public void onNext(BaseResult s) {
                super.onNext(s);
                Logger.d("allReplayByAnchorId", new Gson().toJson(s));
                if (s != null) {
                    int retCode = s.getRetCode();
                    if (retCode == 200) {
                        PlayConstant.getInstance().allReplaySuccess(anchorId);
                        YDToastUtils.showToast(getApplicationContext(), "主播节目收藏成功");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e, true);
            }
        });
    }

    private void cancelReplay(final String programId) {
        // A null or empty programId clears all favourites. Any other value must parse as an int,
        // because the callback calls Integer.parseInt on it.
        if (!UserCenter.getInstance().isLogin()) {
            LeMessageManager.getInstance().dispatchMessage(new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new VerificationLoginActivityConfig(this)));
            overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
            return;
        }

        MediaServiceImpl.getInstance().cancelReplay(programId, new RequestCallBack("TAG_cancelReplay") {
            @Override
            public void onNext(BaseResult s) {
                super.onNext(s);
                Logger.d("cancelReplay", new Gson().toJson(s));
                if (s != null) {
                    int retCode = s.getRetCode();
                    if (retCode == 200) {
                        // Clearing all updates only PlayConstant. Cancelling a single favourite
                        // also resets the float heart and shows a toast.
                        if (TextUtils.isEmpty(programId)) {
                            PlayConstant.getInstance().clearAllReplaySuccess();

                        } else {
                            PlayConstant.getInstance().cancelSingleReplaySuccess(Integer.parseInt(programId));
                            if (PlayConstant.getInstance().onUpdateFloatViewListener != null) {
                                PlayConstant.getInstance().onUpdateFloatViewListener.onFavorite(false);
                            }
                            YDToastUtils.showToast(getApplicationContext(), "已取消收藏");
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e, true);
            }
        });
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Exceptions from the framework save are caught and printed, so a failure here does not
        // end the activity.
        try {
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void initData() {
        super.initData();
        // The presenter starts loading only after the base class finishes initData.
        mainPresenter.init();
    }

    @Override
    protected void onWakeUp() {
        // On wake-up the map fragment is asked for a fresh location, which comes back through
        // mainPageMapListener.
        super.onWakeUp();
        if (mMapPageFragment != null) {
            mMapPageFragment.requestLocation();
        }
    }

    @Override
    protected void onStart() {
        // Exceptions thrown by the framework's onStart are caught and printed.
        try {
            super.onStart();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onPostResume() {
        // Exceptions thrown by the framework's onPostResume are caught and printed.
        try {
            super.onPostResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume re-checks the notification prompt and pending order alerts. The bottom
        // activities are reloaded unless a city switch has already loaded them and
        // resetVariablesStatus has not yet cleared that flag.
        showGotoSystemSeting();
        showOrderChangeDialog();
        showUserAgreement();
        if (isLoadedHomeBottomActiviesDataWhileSwitchedCity == false) {
            Logger.e("kovan", "loadHomeBottomOAData() 111");
            loadHomeBottomOAData();
        }


    }

    public void shouldShowMediaEntry() {
        // Reads the broadcast switch preference, where 1 means on, and checks whether the content
        // fragment is the FM fragment.
        int broadCastSwitch = YDSharePreference.getInstance().getBroadCastSwitch();
        if (broadCastSwitch == 1 && mHomeBaseFragment instanceof HomeFMFragment) {
        }
    }


    /**
     * 首页悬浮播放窗口
     */
    View mediaFloatView;

    private void showAppFloat() {
        // The lookup result is stored in mediaFloatView before creation. After initMediaFloat, the
        // field still holds null until the next call to showAppFloat.
        mediaFloatView = EasyFloat.getAppFloatView("float");
        if (mediaFloatView == null) {
            initMediaFloat();
        }

        // Showing is skipped when EasyFloat already reports the window as visible.
        if (!EasyFloat.appFloatIsShow("float")) {
            EasyFloat.showAppFloat("float");
        }
    }


    private void initMediaFloat() {

        // The "float" window is foreground only and anchored right at vertical offset 280. When
        // dropped it snaps to the right edge. Its animator is disabled, and the listed filter
        // activities hide it while they are in front.
        EasyFloat.with(this)
                .setTag("float")
                .setShowPattern(ShowPattern.FOREGROUND)
                .setGravity(Gravity.RIGHT, 0, 280)
                .setSidePattern(SidePattern.RESULT_RIGHT)
                .setLayout(R.layout.float_app_scale, new OnInvokeView() {
                    @Override
                    public void invoke(View view) {

                        ImageView iv_float_switch = view.findViewById(R.id.iv_float_switch);
                        LinearLayout ll_media_info = view.findViewById(R.id.ll_media_info);
                        TextView tv_receive = view.findViewById(R.id.tv_receive);
                        TextView tv_material_name = view.findViewById(R.id.tv_material_name);
                        TextView tv_program_name = view.findViewById(R.id.tv_program_name);
                        TextView tv_praise = view.findViewById(R.id.tv_praise);
                        LinearLayout ll_name = view.findViewById(R.id.ll_name);
                        ImageView iv_play = view.findViewById(R.id.iv_play);
                        ImageView iv_favorite = view.findViewById(R.id.iv_favorite);
                        ImageView iv_media_label = view.findViewById(R.id.iv_media_label);
                        ImageView iv_media_list = view.findViewById(R.id.iv_media_list);
                        CircularProgressView circle_Progress = view.findViewById(R.id.circle_Progress);
                        // A window created mid-playback starts its label rotation immediately
                        // rather than waiting for the next program-info callback.
                        if (PlayConstant.getInstance().isPlaying()) {
                            startImagRotateAnim(iv_media_label);
                        }
                        // Installing this listener on the singleton routes every player progress,
                        // info, pause and favourite update to the views of this particular window.
                        PlayConstant.getInstance().onUpdateFloatViewListener = new PlayConstant.OnUpdateFloatViewListener() {
                            @Override
                            public void onUpdateProgress(int currentProgress, int maxProgress) {

                                // Updates from other threads are dropped, not posted, so progress
                                // reported off the main thread is lost.
                                if (!isMainThread())
                                    return;

                                // A zero maximum would divide by zero. Progress is integer
                                // percent, for example 45 of 180 gives 4500 / 180 = 25. The
                                // product overflows int once currentProgress exceeds 21,474,836.
                                if (maxProgress == 0) {
                                    return;
                                }

                                circle_Progress.setVisibility(View.VISIBLE);
                                int progress = (currentProgress * 100) / maxProgress;
                                circle_Progress.setProgress(progress);
                            }

                            @Override
                            public void onUpdateProgramInfo() {

                                if (!isMainThread())
                                    return;

                                AudioInfoBean audioInfoBean = PlayConstant.getInstance().getCurrentAudioInfo();

                                // No program info means nothing is updated, and the previous texts
                                // and icon stay.
                                if (audioInfoBean == null)
                                    return;

                                // Loads the avatar circle-cropped at 60 by 60 pixels. The default
                                // label drawable is used when the URL is null or the load fails.
                                Glide.with(getApplicationContext())
                                        .load(audioInfoBean.avatar)
                                        .bitmapTransform(new GlideCircleTransform(getApplicationContext()))
                                        .fallback(R.drawable.ic_media_default_label)
                                        .error(R.drawable.ic_media_default_label)
                                        .override(60, 60)
                                        .into(iv_media_label);
                                int resId = R.drawable.ic_float_un_favorite;
                                if (audioInfoBean != null) {
                                    tv_material_name.setText(audioInfoBean.material_name);
                                    tv_program_name.setText(audioInfoBean.program_name);
                                    // The heart shows is_favorite. The play overlay is hidden and
                                    // the rotation restarted because a new program is assumed to
                                    // be playing.
                                    resId = audioInfoBean.is_favorite ? R.drawable.ic_has_favorite : R.drawable.ic_float_un_favorite;
                                    iv_favorite.setImageResource(resId);
                                    iv_favorite.setEnabled(true);
                                    iv_favorite.setVisibility(View.VISIBLE);
                                    iv_play.setVisibility(View.GONE);
                                    startImagRotateAnim(iv_media_label);
                                } else {
                                    tv_material_name.setText("");
                                    tv_program_name.setText("");
                                    iv_favorite.setImageResource(R.drawable.ic_float_un_favorite);
                                    iv_favorite.setEnabled(false);
                                }
                                // Live programs reset the progress ring to 0. XimalayaPoint items
                                // hide the favourite button.
                                if (audioInfoBean.state == BroadcastModel.State.Live) {
                                    circle_Progress.setProgress(0);
                                } else if (audioInfoBean.state == BroadcastModel.State.XimalayaPoint) {
                                    iv_favorite.setVisibility(View.GONE);
                                }
                            }


                            @Override
                            public void onFloatPause() {

                                if (!isMainThread())
                                    return;

                                // Pausing brings back the play overlay and stops the label
                                // rotation. The progress ring keeps its last value.
                                iv_play.setVisibility(View.VISIBLE);
                                iv_media_label.clearAnimation();
                            }

                            @Override
                            public void onFavorite(boolean isReplay) {
                                if (!isMainThread())
                                    return;
                                // Called from the favourite requests so the heart follows the
                                // server result without a full info refresh.
                                int resId = isReplay ? R.drawable.ic_has_favorite : R.drawable.ic_float_un_favorite;
                                iv_favorite.setImageResource(resId);
                            }
                        };


                        iv_float_switch.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                VdsAgent.onClick(this, view);
                                // Toggles the info panel and makes the praise and receive views
                                // follow its new visibility.
                                ll_media_info.setVisibility(ll_media_info.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                                tv_receive.setVisibility(ll_media_info.getVisibility());
                                tv_praise.setVisibility(ll_media_info.getVisibility());
                                iv_float_switch.setImageResource(ll_media_info.getVisibility() == View.VISIBLE ? R.drawable.ic_media_float_hide : R.drawable.ic_media_float_show);
                                View view1 = EasyFloat.getAppFloatView("float");
                                if (view1 == null)
                                    return;
                                final WindowManager.LayoutParams params = (WindowManager.LayoutParams) view1.getLayoutParams();
                                int width = DisplayUtils.INSTANCE.getScreenWidth(getApplicationContext());
                                // Shifts the window right so the collapsed part sits off-screen.
                                // For example, a 1080 screen, a 700 view, a 500 info panel and 300
                                // of praise give x = 1080 - 700 + max(500, 300) = 880. Widths are
                                // read before the next layout pass.
                                if (ll_media_info.getVisibility() == View.GONE) {
                                    int mediaViewWidth = ll_media_info.getWidth() > tv_praise.getWidth() ? ll_media_info.getWidth() : tv_praise.getWidth();
                                    params.x = width - view1.getWidth() + mediaViewWidth;
                                } else {
                                    params.x = width - view1.getWidth();
                                }
                                getWindowManager().updateViewLayout(view1, params);
                            }
                        });

                        iv_media_label.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                VdsAgent.onClick(this, view);
                                // Two clicks less than 1000 ms apart run selectFM once.
                                long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
                                if (currentTimeMillis - lastClickTime > 1000) {
                                    lastClickTime = currentTimeMillis;
                                    selectFM();
                                }
                            }
                        });
                        iv_media_list.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                VdsAgent.onClick(this, view);
                                long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
                                if (currentTimeMillis - lastClickTime > 1000) {
                                    lastClickTime = currentTimeMillis;
                                    // In the XimalayaPoint state the window hides and the audio
                                    // list opens. Otherwise MediaListActivity opens for result
                                    // with request code 99.
                                    if (PlayConstant.getInstance().getState() == BroadcastModel.State.XimalayaPoint) {
                                        EasyFloat.hideAppFloat("float");
                                        Intent intent = new Intent(getApplicationContext(), XimalayaAudioListActivity.class);
                                        startActivity(intent);
                                    } else {
                                        startActivityForResult(new Intent(getApplicationContext(), MediaListActivity.class), 99);
                                    }
                                }
                            }
                        });
                        iv_favorite.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                VdsAgent.onClick(this, view);
                                long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
                                // This check does not update lastClickTime, so it only debounces
                                // against the label and list buttons.
                                if (currentTimeMillis - lastClickTime > 1000) {
                                    selectFM();
                                }
                            }
                        });
                        ll_name.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                VdsAgent.onClick(this, view);
                                long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
                                if (currentTimeMillis - lastClickTime > 1000) {
                                    selectFM();
                                }
                            }
                        });
                    }
                }).setAppFloatAnimator(null).setFilter(WXEntryActivity.class).setFilter(MediaListActivity.class).setFilter(LoginActivity.class).setFilter(LoadingActivity.class).setFilter(UserDecideActivity.class).show();
    }

    private void selectFM() {
        // Brings the app back to the main screen and then selects the last entry of the title
        // menu. The menu list must not be empty: for an empty list, get(-1) throws. The menu view
        // must have a child at the same index.
        ZentafenApplication.getInstance().backToMain();
        List<CityOrderShortData> cityOrderShortDataList = mHomeTitleFragment.mAHomeTitlePresenter.getCityOrderShortDataList();
        final CityOrderShortData cityOrderShortData = cityOrderShortDataList.get(cityOrderShortDataList.size() - 1);
        mHomeTitleFragment.selectTitle(mHomeTitleFragment.ll_title_menu.getChildAt(cityOrderShortDataList.size() - 1), cityOrderShortData);
    }

    private void loadReplayList(final int currentTagId) {
        // PlayConstant always receives a value from this method: the result on a 200 response, and
        // null when logged out, on any other code or on error.
        if (!UserCenter.getInstance().isLogin()) {
            PlayConstant.getInstance().setLiveReplayListBean(null);
            return;
        }
        MediaServiceImpl.getInstance().getReplayList(new RequestCallBack<ReplayListBean>("TAG_replayList") {
            @Override
            public void onNext(BaseResult<ReplayListBean> s) {
                super.onNext(s);
                Logger.d("replayList", new Gson().toJson(s));
                if (s != null && s.getRetCode() == 200) {
                    ReplayListBean result = s.getResult();
                    PlayConstant.getInstance().setLiveReplayListBean(result);
                } else {
                    PlayConstant.getInstance().setLiveReplayListBean(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                PlayConstant.getInstance().setLiveReplayListBean(null);
                super.onError(e, true);
            }
        });
    }

    private void loadProgramList(final int anchorId) {

        ConfigServiceImpl.getInstance().getProgramList(anchorId, new RequestCallBack<AnchorProgramListBean>("TAG_programList") {
            @Override
            public void onNext(BaseResult<AnchorProgramListBean> s) {
                super.onNext(s);
                Logger.d("programList", new Gson().toJson(s));
                // The program list is paired with the anchorBean stored earlier by loadAnchorInfo.
                // Any failure clears both, so the player never keeps an anchor without programs.
                if (s != null && s.getRetCode() == 200) {
                    anchorProgramListBean = s.getResult();
                    PlayConstant.getInstance().setLiveProgramListBean(anchorBean, anchorProgramListBean);
                } else {
                    PlayConstant.getInstance().setLiveProgramListBean(null, null);
                }
            }

            @Override
            public void onError(Throwable e) {
                PlayConstant.getInstance().setLiveProgramListBean(null, null);
                super.onError(e, true);
            }
        });
    }

    private void startImagRotateAnim(ImageView currentAnchorIcon) {
        // A linear interpolator keeps the label turning at constant speed. Without it the default
        // easing would slow the label at every loop.
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        currentAnchorIcon.setAnimation(operatingAnim);
        currentAnchorIcon.startAnimation(operatingAnim);
    }

    /**
     * 显示订单变化的Dialog,
     * <br>在
     * <br>{@link #onResume()}
     * <br><br>主要类似于
     * <br>{@link NoticeMessage#getMessageByShowTypeAlert(Context)}</br>
     * <p>
     * <p>
     * 取出 ShowType 为Alert 类型的推送消息
     * </p>
     */
    private void showOrderChangeDialog() {
        // Acts only when exactly one alert message is stored. With two or more, nothing is shown
        // and they are not deleted.
        List<NoticeMessage> messageByShowTypeAlert = NoticeMessage.getMessageByShowTypeAlert(this);
        //返回的不为空，并且集合的大小为1
        if (messageByShowTypeAlert != null && messageByShowTypeAlert.size() == 1) {
            final NoticeMessage mNoticeMessage = messageByShowTypeAlert.get(0);
            //将Alert类型的NoticeMessage删除
            NoticeMessage.deletedMessagesByAlert(this);
            YDDialog.show(
                    this,
                    mNoticeMessage.getSummary(),
                    "好的",
                    "查看详情",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            YDDialog.close();
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // "MyCoupon" opens the coupon list and any content starting with
                            // "http" opens the web view. Other content just closes the dialog.
                            if ("MyCoupon".equals(mNoticeMessage.getOpen_content())) {
                                Intent intent = new Intent();
                                intent.setClass(MainActivity.this, CouponActivity.class);
                                startActivity(intent);
                            } else if (mNoticeMessage.getOpen_content().startsWith("http") || mNoticeMessage.getOpen_content().startsWith("https")) {
                                Intent intent = new Intent();
                                intent.setClass(MainActivity.this, CommonWebViewActivity.class);
                                intent.putExtra("url", mNoticeMessage.getOpen_content());
                                startActivity(intent);
                            }
                            YDDialog.close();
                        }
                    });
        }
    }

    /**
     * 恢复状态时重新获取已添加的Fragment
     *
     * @param savedInstanceState
     */
    public void initBaseFragment(Bundle savedInstanceState) {
        // Fresh starts skip this, so the add methods create new fragments. A restore recovers each
        // fragment by the tag it was added with.
        if (savedInstanceState != null) {
            mMapPageFragment = (MapPageFragment) fragmentManager.findFragmentByTag(MainPageMapTAG);
            mHomeTitleFragment = (HomeTitleFragment) fragmentManager.findFragmentByTag(HOME_TITLE_TAG);

            Fragment homeBaseFragment = fragmentManager.findFragmentByTag(HOME_BASE_TAG);
            // Only the two known content types are restored. Any other fragment under
            // HOME_BASE_TAG leaves mHomeBaseFragment unset.
            if (homeBaseFragment != null) {
                if (homeBaseFragment instanceof HomeBaseBusinessFragment) {
                    mHomeBaseFragment = (HomeBaseBusinessFragment) homeBaseFragment;
                } else if (homeBaseFragment instanceof HomeWebViewFragment) {
                    mHomeBaseFragment = (HomeWebViewFragment) homeBaseFragment;
                }
            }
            mHomeNotificationFragment = (HomeNotificationFragment) fragmentManager.findFragmentByTag(HOME_NOTIFY_TAG);
            currentBookFragment = fragmentManager.findFragmentByTag(HOME_BOOK_TAG);
            /* 存在预约页时回到首页 */
            if (currentBookFragment != null) {
                // A booking page that survives a restore is removed rather than resumed, so the
                // user lands on the home page.
                backHomePage();
            }

        }
    }

    /**
     * 隐藏ListPage 和 顶部TitleFragment
     * 注:但不隐藏背景的MapPage
     */
    public void hideHomeBaseFragment() {
        // The title-visible state is captured before the list reset forces it true, and the old
        // value is passed to the exit animation. The map listener is detached so location results
        // stop updating the hidden home page. mMapPageFragment must be set.
        boolean temp = conentLetTitleVisibile;
        if (mHomeBaseFragment instanceof ListBaseBusinessFragment) {
            ((ListBaseBusinessFragment) mHomeBaseFragment).resetListView();
            conentLetTitleVisibile = true;
        }
        mMapPageFragment.setMainPageMapListener(null);
        MapOperationManager.getInstance().setShowHomePage(false);
        HomeAnimationUtil.pageOutAnimator(layout_home_title, layout_home_content, fl_home_message, null, temp);
    }

    private void hideDiscoveryMainActivity() {
        // The title fragment may be missing, in which case there is nothing to hide.
        if (mHomeTitleFragment != null) {
            mHomeTitleFragment.hideDiscoveryMainActivity();
        }
    }

    /**
     * 展示ListPage 和 顶部TitleFragment
     */
    public void showHomeBaseFragment() {
        // Reverses hideHomeBaseFragment: resets the list, reattaches the map listener, flags the
        // home page as shown and runs the entry animation.
        if (mHomeBaseFragment instanceof ListBaseBusinessFragment) {
            ((ListBaseBusinessFragment) mHomeBaseFragment).resetListView();
            conentLetTitleVisibile = true;
        }
        mMapPageFragment.setMainPageMapListener(mainPageMapListener);
        MapOperationManager.getInstance().setShowHomePage(true);
        HomeAnimationUtil.pageInAnimator(layout_home_title, layout_home_content, fl_home_message);
    }


    FrameLayout layout_home_title;
    @Bind(R.id.fl_home_message)
    FrameLayout fl_home_message;
    @Bind(R.id.layout_home_content)
    FrameLayout layout_home_content;
    FrameLayout mHomeBookPage;


    /**
     * 主页背景，地图页Fragment
     */
    MapPageFragment mMapPageFragment;


    /**
     * 功能聚合页Fragment
     */
    public BaseBusinessFragment mHomeBaseFragment;

    /**
     * 顶部标题栏Fragment
     */
    HomeTitleFragment mHomeTitleFragment;
    /**
     * 推送消息提示条
     */
    HomeNotificationFragment mHomeNotificationFragment;

    /**
     * 背景地图 tag
     */
    final String MainPageMapTAG = "MainPageMapTAG";
    /**
     * These tags must match between the add calls and initBaseFragment's lookups, or restored
     * fragments would not be found and duplicates would be added.
     */
    final String HOME_BASE_TAG = "HOME_BASE_TAG";
    final String HOME_TITLE_TAG = "HOME_TITLE_TAG";
    final String HOME_BOOK_TAG = "HOME_BOOK_TAG";
    public final static String HOME_NOTIFY_TAG = "HOME_NOTIFY_TAG";

    private void addMapPageFragment() {
        // The map fragment is added to its container only if it is not already attached.
        if (mMapPageFragment == null) {
            mMapPageFragment = new MapPageFragment();
        }

        if (!mMapPageFragment.isAdded()) {
            // commitAllowingStateLoss avoids the exception after state is saved.
            // executePendingTransactions attaches the fragment synchronously before the listener
            // is set and the title is added on top.
            fragmentManager.beginTransaction().add(R.id.MainPage_Map_FL, mMapPageFragment, MainPageMapTAG).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        mMapPageFragment.setMainPageMapListener(mainPageMapListener);
    }

    /**
     * 顶部标题栏
     */
    public void addHomeTitle() {
        // The title fragment is added only once, with the same immediate execution so later calls
        // in initView can use it.
        if (mHomeTitleFragment == null)
            mHomeTitleFragment = new HomeTitleFragment();
        if (mHomeTitleFragment != null && !mHomeTitleFragment.isAdded()) {
            fragmentManager.beginTransaction().add(R.id.fl_home_title, mHomeTitleFragment, HOME_TITLE_TAG).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
    }

    public void addHomeNotification() {
        // The notification strip follows the same add-once pattern in the message container.
        if (mHomeNotificationFragment == null)
            mHomeNotificationFragment = new HomeNotificationFragment();
        if (mHomeNotificationFragment != null && !mHomeNotificationFragment.isAdded()) {
            fragmentManager.beginTransaction().add(R.id.fl_home_message, mHomeNotificationFragment, HOME_NOTIFY_TAG).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }


    }

    public boolean isShowHomeMainPage() {
        // Without a title fragment the home page is treated as shown.
        if (mHomeTitleFragment != null) {
            return mHomeTitleFragment.isVisible();
        } else {
            return true;
        }
    }

    public void showHomeBaseFragment(BaseBusinessFragment fragment) {
        // A null fragment is ignored and the current content stays.
        if (fragment == null) {
            return;
        }
        // The title-visibility listener is moved from the old list fragment to the new one, so
        // only the displayed list can hide the title bar.
        if (mHomeBaseFragment instanceof ListBaseBusinessFragment) {
            ((ListBaseBusinessFragment) mHomeBaseFragment).setOnTitleVisibileListener(null);
        }


        conentLetTitleVisibile = true;
        mHomeBaseFragment = fragment;
        if (mHomeBaseFragment instanceof ListBaseBusinessFragment) {
            ((ListBaseBusinessFragment) mHomeBaseFragment).setOnTitleVisibileListener(this);
        }


        // A fragment that is already attached is only refreshed. Otherwise it replaces whatever is
        // in the content container under HOME_BASE_TAG.
        if (mHomeBaseFragment.isAdded()) {
            mHomeBaseFragment.refreshPage();
        } else {
            fragmentManager.beginTransaction().replace(R.id.fl_home_content, mHomeBaseFragment, HOME_BASE_TAG).commitAllowingStateLoss();
        }
        // Exceptions from the immediate execution are caught and printed. The commit itself stays
        // queued.
        try {
            fragmentManager.executePendingTransactions();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 用户登录状态有变化调用
     */
    @Override
    public void refreshUIByLoginorLogout(boolean userInfo) {
        // The title and notification fragments are used without a null check, so this must only
        // run after initView has added them. A login clears the guess and pushes the current start
        // address again. The steps that follow re-locate, redraw the map user icon and rebuild the
        // side bar.
        setUserHeadLeftImg();
        mHomeTitleFragment.refreshUIByLoginorLogout(userInfo);
        mHomeNotificationFragment.refreshUILoginOrLogout(userInfo);
        if (currentBookFragment != null && currentBookFragment instanceof SwitchBookFragment) {
            ((SwitchBookFragment) currentBookFragment).refreshUILoginOrLogout();
        }
        if (userInfo) {
            shareStartAddress.setGuesswhere(null);
            mHomeBaseFragment.setStartAddressAndGuessWhere(shareStartAddress.getAddress(), shareStartAddress.getGuesswhere());
        }
        if (mMapPageFragment != null) {
            mMapPageFragment.requestLocation();
        }

        updateMapUserIcon();

        initSideBar();

    }


    @Override
    public void setUserHeadLeftImg() {
        // Skipped until the title fragment is attached.
        if (mHomeTitleFragment != null && mHomeTitleFragment.isAdded()) {
            mHomeTitleFragment.setUserHeadLeftImg();
        }
    }

    @Override
    public void updateMapUserIcon() {
        // Skipped until the map fragment is attached.
        if (mMapPageFragment != null && mMapPageFragment.isAdded()) {
            mMapPageFragment.updateUserIcon();
        }
    }

    @Override
    public void startChangeCurrentCity(YCLatLngPoi poi) {
        // Cities that are not service regions are ignored.
        YCRegion ycRegion = YCRegion.findServiceRegionByEnShort(poi.getEnShort());
        if (ycRegion == null) {
            return;
        }

        // Choosing the city the user is in asks for a new location. Any other city moves the map
        // to that region's centre through RxBus.
        if (MapCurrentInfo.getInstance().getCurrentLocationCityRegion().enShort.equals(poi.getEnShort())) {
            mMapPageFragment.requestLocation();
        } else {
            Logger.d("marlo", "startChangeCurrentCity ----> ");
            setLatLngInMap(ycRegion.getLatlng(), MovePoiFromTypes.BY_POI, MapContract.MAP_MODEL.NORMAL);
        }
    }

    @Override
    public void startChangeCurrCityByCity(final CityEntry cityEntry) {
        // Setting this flag keeps the next onResume from loading the bottom activities again.
        isLoadedHomeBottomActiviesDataWhileSwitchedCity = true;

        // A city in SWITCH_CITY_FILTERS turns off the next location-driven switch. For example,
        // picking such a city sets isNeedSwitchCity to false, so a location result from another
        // city keeps the chosen one.
        this.isNeedSwitchCity = !AppConstants.SWITCH_CITY_FILTERS.contains(cityEntry.getCity_short());
        Logger.e("kovan", "loadHomeBottomOAData() kkkk");
        final YCRegion ycRegion = new YCRegion(cityEntry);
        // Picking the located city only re-locates and lets onOperationSuccess do the rest. Any
        // other city sets the region, moves the map, refreshes the menu and reloads the bottom
        // activities.
        if (MapCurrentInfo.getInstance().getCurrentLocationCityRegion().enShort.equals(cityEntry.getCity_short())) {
            mMapPageFragment.requestLocation();
        } else {
            Logger.d("marlo", "startChangeCurrCityByCity ----> ");

            mainPresenter.setCurrentYCRegion(ycRegion);
            setLatLngInMap(ycRegion.getLatlng(), MovePoiFromTypes.BY_POI, MapContract.MAP_MODEL.NORMAL);

            refreshMenuDataByCurrShowCity(mHomeBaseFragment.getCurrYCProduct(), true);
            Logger.e("kovan", "loadHomeBottomOAData() 222");
            loadHomeBottomOAData();
        }
    }

    public void changeCurrentCity(final YCLatLngPoi poi) {
        Logger.d("marlo", "changeCurrentCity ----------------->  ");
        // Keeps the current product and moves the map, via the three-argument overload.
        changeCityAndBookCarModle(poi, mHomeBaseFragment.getCurrYCProduct(), true);
    }

    /**
     * 切换城市并且切换菜单数据
     *
     * @param poi
     * @param product:菜单数据
     * @param needsChangeCity:是否需要改变地图位置到 poi,
     */
    public void changeCityAndBookCarModle(YCLatLngPoi poi, YCProduct product, boolean needsChangeCity) {
        // Updates the region first, so the menu refresh and the bottom-activity load both see the
        // new city.
        mainPresenter.setCurrentYCRegion(poi);
        refreshMenuDataByCurrShowCity(product, needsChangeCity);
        Logger.e("kovan", "loadHomeBottomOAData() 333");
        loadHomeBottomOAData();
    }

    /**
     * 切换城市并且切换菜单数据
     *
     * @param product:菜单数据
     * @param needsChangeCity:是否需要改变地图位置到 poi,
     */
    public void changeCityAndBookCarModle(YCLatLngPoi poi, YCProduct product, boolean needsChangeCity, boolean isShowDiscover) {
        // Same as the three-argument version, but also tells the title whether to show its
        // discovery fragment before the menu refresh.
        mainPresenter.setCurrentYCRegion(poi);
        if (mHomeTitleFragment != null) {
            mHomeTitleFragment.setShowDiscoverFragment(isShowDiscover);
        }
        refreshMenuDataByCurrShowCity(product, needsChangeCity);
        Logger.e("kovan", "loadHomeBottomOAData() 444");
        loadHomeBottomOAData();
    }

    public void changeCityByHotProduct(YCRegion region, YCProduct product) {

        // The map target is read after the region is set, so it is the show-city region
        // MapCurrentInfo holds once setCurrentYCRegion returns.
        mainPresenter.setCurrentYCRegion(region);
        /*地图移动到当前显示城市*/
        YCLatLng latLng = MapCurrentInfo.getInstance().getCurrentShowCityRegion().getLatlng();

        RxBus.getInstance().send(new MapCenter.ReceiverLocationPoint(latLng, MovePoiFromTypes.BY_POI, MapContract.MAP_MODEL.NORMAL));

        refreshMenuDataByCurrShowCity(product, true);
        Logger.e("kovan", "loadHomeBottomOAData() 555");
        loadHomeBottomOAData();
    }

    public void loadHomeBottomOAData() {
        // Does nothing before bindPresenter has created the presenter.
        if (mainPresenter != null) {
            mainPresenter.loadHomeBottomOperatingActivitiesData();
        }
    }

    /**
     * 在地图页搜索选择地址切换城市
     *
     * @param address
     * @param product
     */
    public void changeCityAndBookCarModle(AddressModle address, YCProduct product) {

        YCLatLngPoi ycLatLngPoi = YCProductUtils.getYCLatLngPoiByAddressModle(address);
        mainPresenter.setCurrentYCRegion(ycLatLngPoi);
        // An address without a name counts as a plain search, and one with a name as a common
        // address. Each type is passed on to the map move.
        MovePoiFromTypes fromTypes = TextUtils.isEmpty(address.getName()) ? MovePoiFromTypes.BY_SEARCH_ADDRESS : MovePoiFromTypes.BY_SEARCH_ADDRESS_COMMONT;
        setAddressBySearchInMap(address, fromTypes, MapContract.MAP_MODEL.NORMAL);
        // false leaves the camera alone because setAddressBySearchInMap has already moved it to
        // the chosen address.
        refreshMenuDataByCurrShowCity(product, false);
        Logger.e("kovan", "loadHomeBottomOAData() 666");
        loadHomeBottomOAData();
    }

    @Override
    public void refreshMenuDataByCurrShowCity() {
        // Refreshes the menu for the shown city with no product and a camera move.
        if (mHomeTitleFragment != null) {
            mHomeTitleFragment.refreshMenuDataByBookCarMode(null, true);
        }
    }

    @Override
    public void refreshMenuDataByCurrShowCity(YCProduct product, boolean isRefreshMapCamera) {
        if (mHomeTitleFragment != null) {
            mHomeTitleFragment.refreshMenuDataByBookCarMode(product, isRefreshMapCamera);
        }
    }

    @Override
    public void setLatLngInMap(YCLatLng poi, MovePoiFromTypes moveFromType, MapContract.MAP_MODEL model) {
        // Map moves are sent as RxBus events rather than direct fragment calls, so they reach the
        // map even when this class holds no fragment reference.
        RxBus.getInstance().send(new MapCenter.ReceiverLocationPoint(poi, moveFromType, model));
    }

    @Override
    public void setLatLngInMap(YCLatLng poi, MovePoiFromTypes moveFromType, MapContract.MAP_MODEL model, MapCenter.ReceiverLocationPoint.LatLngType fromType) {
        // Same event, with an extra tag for where the coordinate came from.
        RxBus.getInstance().send(new MapCenter.ReceiverLocationPoint(poi, moveFromType, model,fromType));

    }

    public void setAddressBySearchInMap(AddressModle poi, MovePoiFromTypes moveFromType, MapContract.MAP_MODEL model) {
        // Sends an address, not a bare coordinate, so the map can place the chosen point by its
        // details.
        RxBus.getInstance().send(new MapCenter.ReceiverLocationPoint(poi, moveFromType, model));
    }

    /**
     * 刷新起点地址提示
     *
     * @param name
     */
    private void refreshStartAddress(String name, boolean isOperationFailed) {
        // The hint reaches the content fragment only while it is attached and visible. Otherwise
        // it is dropped, for example while a booking page covers the home page.
        if (mHomeBaseFragment != null && mHomeBaseFragment.isAdded() && mHomeBaseFragment.isVisible()) {
            mHomeBaseFragment.handleStartAddressFromPoi(name, isOperationFailed);
        }
    }

    /**
     * 显示新用户登陆弹窗页面
     *
     * @param :图片信息
     */
    @Override
    public void showNewPeopleLoginDialogFragment(String imgUrl) {
        // An existing dialog under the same tag is dismissed and replaced by a new one carrying
        // the new image, so only one is shown.
        if (fragmentManager.findFragmentByTag("newPeople") == null) {
            NewPeopleFragment newPeopleFragment = new NewPeopleFragment();
            Bundle args = new Bundle();
            args.putString("imageUrl", imgUrl);
            newPeopleFragment.setArguments(args);
            newPeopleFragment.show(getSupportFragmentManager(), "newPeople");
        } else {

            // The cast assumes only NewPeopleFragment uses this tag. Any other fragment stored
            // under it would throw ClassCastException.
            NewPeopleFragment newPeopleFragment = (NewPeopleFragment) fragmentManager.findFragmentByTag("newPeople");
            newPeopleFragment.dismissAllowingStateLoss();
            newPeopleFragment = new NewPeopleFragment();
            Bundle args = new Bundle();
            args.putString("imageUrl", imgUrl);
            newPeopleFragment.setArguments(args);
            newPeopleFragment.show(getSupportFragmentManager(), "newPeople");

        }
    }

    /**
     * 显示新人优惠券弹窗页面
     *
     * @param list,imgUrl,backgroundColor
     */
    @Override
    public void showNewPeopleCouponDialogFragment(List<NewPeopleCouponEntity.CouponListBean> list, String imgUrl, String backgroundColor) {

        // A dialog found under "newPeopleCoupon" is dismissed and replaced by a new one. The coupon
        // list, image and background colour are set together.
        if (fragmentManager.findFragmentByTag("newPeopleCoupon") == null) {
            NewPeopleCouponFragment newPeopleCouponFragment = new NewPeopleCouponFragment();
            Bundle args = new Bundle();
            // The list is cast to Serializable for the Bundle. A List implementation that is not
            // Serializable would throw ClassCastException here.
            args.putSerializable("coupon", (Serializable) list);
            args.putString("imageUrl", imgUrl);
            args.putString("backGroundColor", backgroundColor);
            newPeopleCouponFragment.setArguments(args);
            newPeopleCouponFragment.show(getSupportFragmentManager(), "newPeopleCoupon");
        } else {

            NewPeopleCouponFragment newPeopleCouponFragment = (NewPeopleCouponFragment) fragmentManager.findFragmentByTag("newPeopleCoupon");
            newPeopleCouponFragment.dismissAllowingStateLoss();
            newPeopleCouponFragment = new NewPeopleCouponFragment();
            Bundle args = new Bundle();
            args.putSerializable("coupon", (Serializable) list);
            args.putString("imageUrl", imgUrl);
            args.putString("backGroundColor", backgroundColor);
            newPeopleCouponFragment.setArguments(args);
            newPeopleCouponFragment.show(getSupportFragmentManager(), "newPeopleCoupon");

        }
    }

    @Override
    public void refreshHomeBottomActivitiesView(List<HomeBottomActivitiesEntity> entity) {
        // Only list-based content fragments show bottom activities. Other types ignore the data.
        if (mHomeBaseFragment != null && mHomeBaseFragment instanceof ListBaseBusinessFragment) {
            ((ListBaseBusinessFragment) mHomeBaseFragment).refreshHomeBottomActivitiesView(entity);
        }
    }

    @Override
    public void refreshHomeBottomActivitiesView() {
        // Does nothing before bindPresenter.
        if (mainPresenter != null)
            mainPresenter.refreshHomeBottomActivityData();
    }

    @Override
    public boolean isBookPageVisible() {
        // False when no booking page exists, and otherwise the page's own visibility.
        if (currentBookFragment != null) {
            return currentBookFragment.isVisible();
        } else {
            return false;
        }
    }


    @Override
    protected void onDestroy() {
        // The static cache is cleared and the media receiver unregistered before killAppProcess.
        // That call ends the process, so no code placed after it would run.
        super.onDestroy();
        if (mainPresenter != null) {
            mainPresenter.onDestroy();
        }
        CACHE_GUESS_VIEW_PRODUCT_STATUS.clear();
        mediaFloatView = null;
        unregisterReceiver(mediaReceiver);
        killAppProcess();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The VdsAgent hook runs before the framework's onNewIntent.
        VdsAgent.onNewIntent(this, intent);

        super.onNewIntent(intent);
        boolean needResetHomeStatus = false;
        // Replacing the stored intent lets getIntent, as used by isNotificationEnabled, see the
        // new extras.
        setIntent(intent);
        String mainKey = intent.getStringExtra("cityShort_key");
        try {
            BookCarModle modle = (BookCarModle) intent.getSerializableExtra("YCProduct_key");
            if (modle != null) {
                List<YCProduct> productList = modle.getYcProductList();
                if (productList != null) {
                    // Products whose fixed id is 0 get one from the factory using the
                    // "cityShort_key" value. For example, a product with id 0 and key "bj"
                    // receives YCProductFactory.getFixProductID(product, "bj").
                    for (int i = 0; i < productList.size(); i++) {
                        if (productList.get(i).getFixed_product_id() == 0) {
                            productList.get(i).setFixed_product_id(YCProductFactory.getFixProductID(productList.get(i), mainKey));
                        }
                    }
                    modle.setYcProductList(productList);
                }

                // The model name is shown as a toast before the model is handled.
                Toast.makeText(this, modle.getName(), Toast.LENGTH_SHORT).show();
                handleProtocolByYD(mainKey, modle);
            }
        } catch (ClassCastException e) {

        }
        // 返回首页
        if (intent.getBooleanExtra("needResetHomeStatus", needResetHomeStatus)) {
            backHomePage();
        }
    }

    public int getMainKey() {
        // Returns 0 when there is no title fragment.
        if (mHomeTitleFragment != null) {
            return mHomeTitleFragment.getMainKey();
        }
        return 0;
    }

    public void handleProtocolByYD(String currMainKey, BookCarModle modle) {
        // Needs both a model and a city key. Otherwise the intent is ignored.
        if (modle == null || TextUtils.isEmpty(currMainKey))
            return;
        //主Key和当前显示城市不相同时，切换到产品对应的城市
        if (!TextUtils.isEmpty(currMainKey) && !currMainKey.equals(MapCurrentInfo.getInstance().getCurrentShowCityRegion().enShort)) {
            if (modle != null && modle.getYcProductList() != null && modle.getYcProductList().size() > 0) {
                YCProduct product = modle.getYcProductList().get(0);
                YCLatLngPoi poi = YCProductUtils.getYCLatLngPoiByProduct(product);
                startChangeCurrentCity(poi);
            }
        } else {
            if (MapCurrentInfo.getInstance().getCurrentShowCityRegion() != null)
                loadUIByLocation(MapCurrentInfo.getInstance().getCurrentShowCityRegion(), modle);
        }
    }

    /**
     * 根据当前显示城市加载界面
     *
     * @param poi   type : YCRegion
     * @param modle type : BookCarModle
     */
    public void loadUIByLocation(YCRegion poi, BookCarModle modle) {
        // A null region is ignored. Otherwise a non-null model opens its booking page.
        if (poi == null)
            return;
        // 打开相应的界面
        if (modle != null) {
            gotoBookPage(modle);
        }
    }


    /**
     * markLock is a bit mask: 1 is set by startMark once distance and time arrive, 16 by routeLine
     * once the endpoints are known. The route is drawn only at 17.
     */
    private int markLock = 0;
    private String mapMarkInfo = null;
    private double longitude = 0;
    private double latitude = 0;

    public String markDistanceTime() {
        // Returns the formatted distance and time text, or null when it was cleared or the trip is
        // ten hours or longer.
        return mapMarkInfo;
    }

    private void setMapMarkInfo(String distance, String time) {

        // Without mContext the text is cleared rather than formatted.
        if (mContext != null) {
            mapMarkInfo = String.format(mContext.getResources().getString(R.string.route_mark_distance_txt), distance, time);
        } else {
            mapMarkInfo = null;
        }
    }

    private String getDistance(double mDistance, int type) {
        double thousands = 1000.0;
        String distance;
        /* 一公里以上 */
        if (mDistance >= thousands) {
            mDistance = mDistance / thousands;
            DecimalFormat format;
            if ((mDistance * thousands) % thousands == 0) {
                format = new DecimalFormat("#");
            } else {
                format = new DecimalFormat("#.0");
            }
            distance = format.format(mDistance) + (type == 0 ? "km" : "公里 ");
        } else {
            DecimalFormat format = new DecimalFormat("#");
            distance = format.format(mDistance) + (type == 0 ? "m" : "米 ");
        }
        return distance;
    }

    private String getTime(long time) {
        String ret = "";
        // Input is in minutes. For example, 45 gives "45分钟" and 125 gives "2小时5分钟".
        if (time < 60) {
            ret = String.valueOf(time) + "分钟";
        } else {
            ret = String.valueOf((int) time / 60) + "小时" + String.valueOf(time % 60) + "分钟";
        }
        return ret;
    }

    public void startMark(double mDistance, double mTime) {
        // Marks need a booking page. A result of zero distance and zero time is ignored.
        if (currentBookFragment == null) {
            return;
        }
        if (mDistance == 0 && mTime == 0) {
            return;
        }
        //超过10小时，不显示这些信息
        long minute = (long) mTime / 60;
        if (minute >= 600) {
            mapMarkInfo = null;
        } else {
            String distance = getDistance(mDistance, 1);
            setMapMarkInfo(distance, getTime(minute));
        }
        planLine(1);
    }

    public void routeLine(YCLatLng start, YCLatLng end) {
        // Without a booking page, 17 sets both bits at once so the route draws immediately. With
        // one, only 16 is set and drawing waits for startMark.
        markStart = start;
        markEnd = end;
        if (currentBookFragment == null) {
            planLine(17);
        } else {
            planLine(16);
        }
    }

    private YCLatLng markStart = null;
    private YCLatLng markEnd = null;

    private void planLine(int type) {
        // The bits accumulate until backHomePage resets markLock to 0. After that the value stays
        // 17, so any further call draws again with the stored endpoints.
        markLock |= type;
        if (markLock != 17) {
            return;
        }
        // Drawing is posted 100 ms later on a new Handler, which uses the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (mMapPageFragment != null) {
                    mMapPageFragment.routeLine(markStart, markEnd);
                }
            }
        }, 100);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is handled in this order: close the booking page, then the left drawer, then
            // let the list fragment consume it, then exit on a second press.
            if (currentBookFragment != null && currentBookFragment.isVisible()) {
                procceedMobClientLogic(currentBookFragment);
                backHomePage();
                return true;
            }
            if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                return true;
            }

            if (mHomeBaseFragment != null && mHomeBaseFragment.isVisible()) {
                if (mHomeBaseFragment instanceof ListBaseBusinessFragment) {
                    if (((ListBaseBusinessFragment) mHomeBaseFragment).onKeyDown()) {
                        return true;
                    }
                }
            }
            // Two presses within 2000 ms close the app. For example, presses at t=0 and t=1500
            // exit, while t=0 and t=2500 only show the toast again.
            if (System.currentTimeMillis() - firstTimeClick > 2000) {
                YDToastUtils.showToast(MainActivity.this, "再按一次退出云途出行");
                firstTimeClick = System.currentTimeMillis();
            } else {
                closeActivity();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    long firstTimeClick = 0;

    private void procceedMobClientLogic(Fragment fragment) {
        // Sends a "determine_cancel" event labelled by booking page type and product type. For
        // switch pages, the visible side picks pickup or drop-off. Other fragments or product
        // types send nothing.
        HashMap<String, String> passBack = new HashMap<>();
        if (fragment instanceof AnimationBookFragment) {
            passBack.clear();
            passBack.put("type", "马上用车");
            MobclickAgent.onEvent(MainActivity.this, "determine_cancel", passBack);
        } else if (fragment instanceof NormalBookFragment) {
            BookCarModle.ProductType type = ((NormalBookFragment) fragment).getInitData().getmType();
            if (type == BookCarModle.ProductType.RMLX) {
                passBack.clear();
                passBack.put("type", "特色线路");
                MobclickAgent.onEvent(MainActivity.this, "determine_cancel", passBack);
            } else if (type == BookCarModle.ProductType.YYYC) {
                passBack.clear();
                passBack.put("type", "预约用车");
                MobclickAgent.onEvent(MainActivity.this, "determine_cancel", passBack);
            } else if (type == BookCarModle.ProductType.BSYC) {
                passBack.clear();
                passBack.put("type", "包时用车");
                MobclickAgent.onEvent(MainActivity.this, "determine_cancel", passBack);
            }
        } else if (fragment instanceof SwitchBookFragment) {
            BookCarModle.ProductType type = ((SwitchBookFragment) fragment).getInitData().getmType();
            if (type == BookCarModle.ProductType.JSJ) {
                if (((SwitchBookFragment) fragment).isLeftVisible()) {
                    passBack.clear();
                    passBack.put("type", "接机");
                    MobclickAgent.onEvent(MainActivity.this, "determine_cancel", passBack);
                } else {
                    passBack.clear();
                    passBack.put("type", "送机");
                    MobclickAgent.onEvent(MainActivity.this, "determine_cancel", passBack);
                }
            } else if (type == BookCarModle.ProductType.JSZ) {
                if (((SwitchBookFragment) fragment).isLeftVisible()) {
                    passBack.clear();
                    passBack.put("type", "接站");
                    MobclickAgent.onEvent(MainActivity.this, "determine_cancel", passBack);
                } else {
                    passBack.clear();
                    passBack.put("type", "送站");
                    MobclickAgent.onEvent(MainActivity.this, "determine_cancel", passBack);
                }
            }
        }
    }

    /**
     * 回到首页：移除预约页，恢复首页列表，并清除地图上的路线信息
     */
    public void backHomePage() {
        // The float window is shown again, and the next location-driven city switch is suppressed.
        EasyFloat.showAppFloat("float");
        isNeedSwitchCity = false;
        if (currentBookFragment != null) {
            // The booking page is removed with its slide animation and executed at once, so
            // currentBookFragment can be cleared and a new gotoBookPage is allowed.
            fragmentManager.beginTransaction().setCustomAnimations(R.anim.book_move_in, R.anim.book_move_out).remove(currentBookFragment).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
            currentBookFragment = null;
        }
        if (mHomeBaseFragment != null) {
            mHomeBaseFragment.resetViewStatusWhileBackHome();
        }
        // The home page and route clearing run 200 ms later, after the removal transaction has
        // executed.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                showHomeBaseFragment();
                if (mMapPageFragment != null) {
                    mMapPageFragment.cancelRouteLine();
                    mMapPageFragment.clearDriverSearch();
                }
            }
        }, 200);
        if (mMapPageFragment != null) {
            mMapPageFragment.hideInfoWindow();
        }
        // Route state is reset immediately, so the next route starts with markLock at 0.
        mapMarkInfo = null;
        markLock = 0;
        markStart = null;
        markEnd = null;
    }

    public void onUpperLayerHeightChanged(int height) {
        // mMapPageFragment must already exist.
        mMapPageFragment.setMapHeight(height);
    }

    /**
     * 当前显示的预约页Fragment
     * <p>
     * <p>
     * 普通切换界面 {@link SwitchBookFragment}
     * <p>
     * <p>
     * 包时 特色 预约 界面 {@link NormalBookFragment}
     * <p>
     * <p>
     * 动画预约界面 {@link AnimationBookFragment}
     */
    Fragment currentBookFragment;


    /**
     * 根据 {@link BookCarModle} 打开对应业务的预约页
     */
    public void gotoBookPage(BookCarModle model) {
        // Opening a booking page needs a network connection, a content fragment and no booking
        // page already open, so only one page is shown at a time.
        if (!NetUtil.isNetAvaliable(MainActivity.this)) {
            YDToastUtils.showToast(mContext, R.string.net_error);
            return;
        }
        if (mHomeBaseFragment == null)
            return;
        if (currentBookFragment != null)
            return;
        // The presenter chooses the page type for the model. When it returns null, the page stays
        // closed and the home page is left visible.
        currentBookFragment = ABookBasePresenter.getBookFragment(model);
        if (currentBookFragment == null) {
            return;
        }
        hideHomeBaseFragment();
        hideDiscoveryMainActivity();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.book_move_in, R.anim.book_move_out);

        if (mMapPageFragment != null) {
            mMapPageFragment.showRecommandStartAddress(false);
        }
        // The replace is committed but not executed immediately, and the map switches to route
        // mode right after.
        transaction.replace(R.id.MainPage_Book_FL, currentBookFragment, HOME_BOOK_TAG).commitAllowingStateLoss();

        if (mMapPageFragment != null) mMapPageFragment.switchToRouteLineMode();
    }


    /**
     * Set by either button of the notification dialog, so isNotificationEnabled reports true for
     * the rest of this activity's life and the dialog is not shown again.
     */
    public boolean isShowNotifyed = false;

    public void showGotoSystemSeting() {
        // The dialog opens only when isNotificationEnabled returns false. Its first button opens
        // this app's system settings page.
        if (!isNotificationEnabled()) {
            YDDialog.showNotify(MainActivity.this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                    isShowNotifyed = true;
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    isShowNotifyed = true;
                }
            }, true);
        }

    }

    public boolean isNotificationEnabled() {
        Intent intent = getIntent();
        if (intent != null) {
            String from = getIntent().getStringExtra("from");
            // Only intents from "SlideActivity" are checked, and only until the prompt has been
            // answered. Every other case counts as enabled.
            if (from == null || !from.equals("SlideActivity") || isShowNotifyed) {
                return true;
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager mAppOps = (AppOpsManager) getApplication().getSystemService(APP_OPS_SERVICE);
            ApplicationInfo mInfo = getApplication().getApplicationInfo();
            String pkg = getApplication().getApplicationContext().getPackageName();
            int uid = mInfo.uid;

            Class appOpsClass = null;
            try {
                // checkOpNoThrow and OP_POST_NOTIFICATION are looked up by reflection. The field
                // is static, so the argument passed to get is ignored.
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE,
                        String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

                int value = (int) opPostNotificationValue.get(Integer.class);
                // Only MODE_ALLOWED counts as enabled. Any reflection failure falls through to
                // false, which shows the dialog.
                return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            return true;
        }
        return false;
    }

    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

    public void requestLocation() {
        // An explicit location request allows the next result to switch city, undoing any earlier
        // suppression.
        isNeedSwitchCity = true;
        if (mMapPageFragment != null) {
            mMapPageFragment.checkGPSOpen(MainActivity.this);
            mMapPageFragment.requestLocation();
            MobclickAgent.onEvent(this, "hp_loc");
        }
    }

    public void showTrafficInfo(ImageView v) {
        // Passes the button through to the map fragment. Nothing happens without one.
        if (mMapPageFragment != null) {
            mMapPageFragment.showTrafficInfo(v);
        }
    }

    public void refreshCurrentCenter() {
        // Passes the request to the map fragment when it exists.
        if (mMapPageFragment != null) {
            mMapPageFragment.refreshCurrentCenter();
        }
    }


    /**
     * 滑动使title显示隐藏所用到的参数
     */
    private boolean conentLetTitleVisibile = true;
    /**
     * Created on first use in onTitleVisibile.
     */
    private ContentLetTitleVisibilieAnimatorUtil cltvUtil;
    /**
     * After the title slide-in ends, the list's back view is hidden.
     */
    private ContentLetTitleVisibilieAnimatorUtil.AnimatorCallBack animatorCallBack = new ContentLetTitleVisibilieAnimatorUtil.AnimatorCallBack() {
        @Override
        public void onAnimationEnd() {
            setContentBackViewVisibility(false);
        }
    };

    /**
     * 当listview滑动时 触发&&listView处于起始位置时  通知顶部悬浮条 显示隐藏
     *
     * @param isShow：true为应该显示条，false为应该隐藏条
     */
    @Override
    public void onTitleVisibile(boolean isShow) {
        // Showing animates the title and message strip in and hides the back view when the
        // animation ends. Hiding records an analytics event, shows the back view first and then
        // animates them out.
        conentLetTitleVisibile = isShow;
        if (cltvUtil == null) {
            cltvUtil = new ContentLetTitleVisibilieAnimatorUtil();
        }

        if (conentLetTitleVisibile) {
            cltvUtil.setTitleVisibileAnimation(layout_home_title, fl_home_message, animatorCallBack);
        } else {
            // 统计 home， 上滑主页面时数据统计
            Eganalytics.getStatisticalData(this, "OrderFunction", "HomeGeneralCarOrder",
                    "home_HomeGeneralCarNow_OrderFunction_UpSlide", "home", "UpSlide");
            setContentBackViewVisibility(true);
            cltvUtil.setTitleGoneAnimation(layout_home_title, fl_home_message);
        }

    }

    private void setContentBackViewVisibility(boolean visibility) {
        // Only list-based content fragments have a back view. A null view is skipped.
        if (mHomeBaseFragment != null)
            if (mHomeBaseFragment instanceof ListBaseBusinessFragment) {
                View v = ((ListBaseBusinessFragment) mHomeBaseFragment).getBackView();
                if (v != null) {
                    v.setVisibility(visibility ? View.VISIBLE : View.GONE);
                }
            }
    }


    /**
     * Set by startChangeCurrCityByCity and cleared only by resetVariablesStatus. While true,
     * onResume skips its reload.
     */
    private boolean isLoadedHomeBottomActiviesDataWhileSwitchedCity;


    public void resetVariablesStatus() {
        Logger.e("kovan", "MainActivity.resetVariablesStatus()");
        // Clears the flag so the next onResume loads the bottom activities again.
        isLoadedHomeBottomActiviesDataWhileSwitchedCity = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code REQEUST_ADD_USE_CAR_REASON_CODE with RESULT_OK is forwarded, and only to a visible book page of
        // one of the two types that handle it.
        if (requestCode == BaseBookFragment.REQEUST_ADD_USE_CAR_REASON_CODE) { if (resultCode == RESULT_OK) {
            if (isBookPageVisible()) {
                if (currentBookFragment instanceof BaseBookFragment || currentBookFragment instanceof SwitchBookFragment) {
                    if (currentBookFragment instanceof BaseBookFragment) ((BaseBookFragment) currentBookFragment).onActivityResult(requestCode, resultCode, data);
                    else if(currentBookFragment instanceof SwitchBookFragment) ((SwitchBookFragment) currentBookFragment).onActivityResult(requestCode, resultCode, data);
                }
            }
        } }
    }


    @Override
    public void closeActivity() {
        // This activity finishes with the bottom slide-out, and then every activity tracked by
        // ActivityControl is finished.
        finish();
        overridePendingTransition(0, R.anim.translate_bottom_out);
        ActivityControl.getInstance().finishAllActivitys();
    }


    public void killAppProcess() {
        //注意不能先杀掉主进程，否则逻辑代码无法继续执行，需先杀掉相关进程最后杀掉主进程
        ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Each listed process other than this one is killed first, then this process.
        List<ActivityManager.RunningAppProcessInfo> mList = mActivityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : mList) {
            if (runningAppProcessInfo.pid != android.os.Process.myPid()) {
                android.os.Process.killProcess(runningAppProcessInfo.pid);
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    private boolean isMainThread() {
        // True only when the caller's looper is the main looper. Float-window updates use it to
        // drop off-thread calls.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    private void showReceiveFloat(String json) {
    }

    public void showUserAgreement() {}
}
