/*
 * Turns commands from an H5 page shown by a host Activity (the YdH5View) into native actions, and
 * reports their results back to the page as JavaScript calls. optCommand reads the "command" entry
 * of each parameter map and sends it to navigation through LeMessageManager, payment popups, share
 * SDK calls, image upload or save, or closing the page. Results go back as
 * "javascript:callback(...)" strings, where the callback name comes from the same parameters.
 * Background threads, SDK callbacks and RxBus pay events funnel through one Handler so the page is
 * updated from that Handler's thread. State shared across calls lives in mH5BaseModule (URL,
 * title, pay parameters, last payment result, share image Uri) and in shareParams and mContact
 * (pending JS callback names), and the host must drive the lifecycle methods in order so that
 * cookies, the share SDK and the RxBus subscription exist when commands arrive.
 */
package com.zentafen.android.h5.Presenter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.callback.DownloadCallback;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.user.entity.PassengerEntity;
import com.zentafen.android.apilib.entity.payment.ReceiptBalancePayBean;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.download.DownloadServiceImpl;
import com.zentafen.android.apilib.service.payment.PaymentServiceImpl;
import com.zentafen.android.commonutils.CommonView.YDDialog;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.UiUtils.ControlSwitchActivity;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.commonutils.Utils.MD5;
import com.zentafen.android.commonutils.Utils.NetUtil;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.commonutils.Utils.StringUtils;
import com.zentafen.android.config.YDConfig;
import com.zentafen.android.h5.Module.CommonImageUploadModule;
import com.zentafen.android.h5.Module.H5BaseModule;
import com.zentafen.android.h5.Presenter.Interface.YdH5Presenter;
import com.zentafen.android.h5.R;
import com.zentafen.android.h5.Utils.H5BitmapUtils;
import com.zentafen.android.h5.Utils.H5OrderUtils;
import com.zentafen.android.h5.View.CommonViews.RechargeH5Pop;
import com.zentafen.android.h5.View.CommonViews.YDH5Dialog;
import com.zentafen.android.h5.View.CommonWebViewActivity;
import com.zentafen.android.h5.View.Interface.YdH5View;
import com.zentafen.android.messagebus.callback.YDPaySDKCallback;
import com.zentafen.android.messagebus.callback.YDShareSDKCallback;
import com.zentafen.android.messagebus.configs.driver.DriverInfoActivityConfig;
import com.zentafen.android.messagebus.configs.h5.CommonWebViewActivityConfig;
import com.zentafen.android.messagebus.configs.journey.AccountActivityConfig;
import com.zentafen.android.messagebus.configs.journey.ChangePassengerActSecConfig;
import com.zentafen.android.messagebus.configs.order.ChangePassengerActivitySecondConfig;
import com.zentafen.android.messagebus.configs.my.MyInfoActivityConfig;
import com.zentafen.android.messagebus.configs.my.UserLevelExplainActivityConfig;
import com.zentafen.android.messagebus.configs.my.VerificationLoginActivityConfig;
import com.zentafen.android.messagebus.configs.my.coupon.CouponActivityConfig;
import com.zentafen.android.messagebus.configs.my.credit.CreditMainActivityConfig;
import com.zentafen.android.messagebus.configs.svip.SVIPClubInviteActivityConfig;
import com.zentafen.android.messagebus.entity.ShareData;
import com.zentafen.android.messagebus.event.PaySDKEvent;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.protocols.YDPaySDKProtocol;
import com.zentafen.android.messagebus.protocols.YDShareSDKProtocol;
import com.zentafen.android.messagebus.protocols.YDUserCenterProtocol;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.my.utils.UserCenter;
import com.zentafen.android.network.utils.NetSharePreference;
import com.zentafen.android.sharelib.utils.WechatShareUtil;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for the H5 container; it also acts as the share callback itself, so every share
 * outcome ends in onSuccess, onFaild or onCanncel and from there in JavascriptCallback.
 */
public class YdH5PresenterImpl implements YdH5Presenter, YDShareSDKCallback {
    /**
     * Used only for the log line in the WeChat pay success callback.
     */
    private final String TAG = YdH5PresenterImpl.class.getSimpleName();

    /**
     * Intent extra key under which optUseReason hands the decoded "key" parameter back to the
     * calling screen as its activity result.
     */
    public static final String EXTRA_USE_CAR_REASON = "extra_use_car_reason";

    /**
     * Extra keys read by initIntentUrl; newIntent writes only URL, so an Intent built there leaves
     * the title null and FROM false.
     */
    public static final String TITLE = "title";
    public static final String URL = "url";
    public static final String FROM = "isfromexcpt";

    /**
     * Tag attached to the balance-pay request so that onDestroy can cancel it with
     * cancelRequestWithTag.
     */
    private final String NETWORK_TAG = YdH5PresenterImpl.class.getName();
    /**
     * Handler "what" codes for payment outcomes; each success code shares one case and each
     * failure code shares another, and none of them equals MSG_DIS_DIALOG (1) or
     * MSG_RECHARGE_BACK_SHARE_READY (3), which use the same Handler.
     */
    private static final int PAY_WX_SUCESS = 5;
    private static final int PAY_ALI_SUCESS = 6;
    private static final int PAY_WX_FAIL = 7;
    private static final int PAY_ALI_FAIL = 8;
    private static final int PAY_BALANCE_SUCCESS = 9;
    private static final int PAY_BALANCE_FAIL = 16;

    private Context mContext;
    private H5BaseModule mH5BaseModule;
    private RechargeH5Pop mRechargePop;
    ShareData mShareData;

    /**
     * Set from the FROM extra in initIntentUrl; when true, a successful payment also logs an
     * analytics event, and onDestroy resets it.
     */
    public boolean isFromAccountException;

    /**
     * Static, so it is shared by every presenter instance: set to true by commands that leave the
     * page (order, login, register, driver card) and set back to false by onNewIntent.
     */
    public static boolean sBackFoundWebView = false;
    /**
     * Re-entry guard for optShareToFriend: set before the background thread starts and cleared
     * only in the share callbacks of the MSG_DIS_DIALOG branch.
     */
    private boolean mIsShowDialog;
    /**
     * Request code passed to the login screen by optLogin and optRegister; onActivityResult calls
     * initData again when the result carries optlogin=true.
     */
    private static final int REQ_CODE = 289;

    YdH5View mWebView;

    /**
     * Parameters of the latest share command; its "callback" entry names the JS function that
     * JavascriptCallback and the SHARE_CODE result call.
     */
    protected Map<String, String> shareParams = new HashMap<>();
    public static final int MSG_DIS_DIALOG = 1;
    public static final int MSG_RECHARGE_BACK_SHARE_READY = 3;


    /**
     * Created in onCreate.
     */
    WechatShareUtil mWechatShareUtil;

    /** 改签乘客-第二版入口，请求code **/
    private int CHANGE_PASSENGER_CODE = 3222;
    /**
     * Request code for the SVIP invite screen; onActivityResult turns its result code into a
     * share-type number for the page's callback.
     */
    private int SHARE_CODE = 17;

    /**
     * Created in a field initializer with the no-argument constructor, so it is bound to the
     * Looper of the thread that builds the presenter; worker threads in optShareToFriend,
     * getReChargeBackShareData and createShareBitmapUri post here so share SDK and WebView calls
     * run on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DIS_DIALOG:
                    // MSG_DIS_DIALOG comes from optShareToFriend: it closes the progress that
                    // method opened, and arg1 is its clickWho (1 friend chat, 2 moments).
                    YDProgress.closeProgress();
                    mH5BaseModule.setShowDialog(false);
                    ShareData shareData = (ShareData) msg.obj;
                    int type = msg.arg1;
                    if (1 == type) {
                        if (shareSDKProtocol != null) {
                            // Each callback forwards to the presenter's own handler of the same
                            // name, which tells the page, and also clears mIsShowDialog so the
                            // next shareToFriend or shareToTimeline command is accepted.
                            shareSDKProtocol.share2Wechat(shareData, new YDShareSDKCallback() {
                                @Override
                                public void onCanncel() {
                                    YdH5PresenterImpl.this.onCanncel();
                                    mIsShowDialog = false;
                                }

                                @Override
                                public void onSuccess() {
                                    YdH5PresenterImpl.this.onSuccess();
                                    mIsShowDialog = false;
                                }

                                @Override
                                public void onFaild() {
                                    YdH5PresenterImpl.this.onFaild();
                                    mIsShowDialog = false;
                                }
                            });
                        }
                    } else if (2 == type) {
                        if (shareSDKProtocol != null) {
                            shareSDKProtocol.share2WeChatMoments(shareData, new YDShareSDKCallback() {
                                @Override
                                public void onCanncel() {
                                    YdH5PresenterImpl.this.onCanncel();
                                    mIsShowDialog = false;
                                }

                                @Override
                                public void onSuccess() {
                                    YdH5PresenterImpl.this.onSuccess();
                                    mIsShowDialog = false;
                                }

                                @Override
                                public void onFaild() {
                                    YdH5PresenterImpl.this.onFaild();
                                    mIsShowDialog = false;
                                }
                            });
                        }
                    }
                    break;
                // Posted by getReChargeBackShareData once mShareData has its image URIs filled in;
                // this opens the full share dialog and does not touch mIsShowDialog.
                case MSG_RECHARGE_BACK_SHARE_READY:
                    final ShareData sd = (ShareData) msg.obj;
                    shareSDKProtocol.showShareDialog(sd, new YDShareSDKCallback() {
                        @Override
                        public void onCanncel() {
                            YdH5PresenterImpl.this.onCanncel();
                        }

                        @Override
                        public void onSuccess() {
                            YdH5PresenterImpl.this.onSuccess();
                        }

                        @Override
                        public void onFaild() {
                            YdH5PresenterImpl.this.onFaild();
                        }
                    });
                    break;
                case PAY_BALANCE_SUCCESS:
                case PAY_WX_SUCESS:
                case PAY_ALI_SUCESS:
                    // Analytics are logged only for pages opened with the FROM extra; both success
                    // and failure then go to the page through the same refreshH5Pay call, and the
                    // page tells them apart by the stored transaction data.
                    if (isFromAccountException) {
                        MobclickAgent.onEvent(mContext, "determine_balance_ball", "4");//确定按钮触发
                    }
                    // The callback name is the "callback" entry of the pay parameters saved by
                    // setH5ToPayParams when the payment command ran.
                    refreshH5Pay(mH5BaseModule.getH5ToPayParams().get("callback"));
                    break;
                case PAY_BALANCE_FAIL:
                case PAY_WX_FAIL:
                case PAY_ALI_FAIL:
                    refreshH5Pay(mH5BaseModule.getH5ToPayParams().get("callback"));
                    break;
            }
        }
    };
    /**
     * Filled in by initData through the message bus; it stays null until initData runs.
     */
    private YDShareSDKProtocol shareSDKProtocol;
    /**
     * Obtained in the constructor; when it is null, every login check in this class treats the
     * user as logged out.
     */
    YDUserCenterProtocol userCenterProtocol;
    /**
     * Non-null only while a location request from optNeedHelp is waiting for its reply.
     */
    private BroadcastReceiver broadcastReceiver;
    /**
     * JS function name from the latest getAlarmInfo command; the location receiver passes its
     * reply to this function.
     */
    private String needHelpAlarmCallback;


    /**
     * The view must also be an Activity: it is cast straight to Activity here, and elsewhere for
     * popups, intents and finishing.
     */
    public YdH5PresenterImpl(YdH5View mWebView) {
        // shareParams is still empty at this point, so cb starts as null; JavascriptCallback reads
        // it again before each use.
        cb = shareParams.get("callback");

        mContext = (Activity) mWebView;
        this.mWebView = mWebView;
        mH5BaseModule = new H5BaseModule();
        userCenterProtocol    = (YDUserCenterProtocol) LeMessageManager.getInstance().dispatchMessage(new LeMessage(LeMessageIds.MSG_USERCENTER_INIT)).getData();
    }

    @Override
    public void initData() {
        if (mWebView == null)
            return;

        String accessToken = "";

        boolean isLogin = false;

        if (userCenterProtocol != null) {
            isLogin = userCenterProtocol.isLogin();
        }
        if (isLogin) {
            // When the user is not logged in the token stays "", so the cookie becomes
            // "<tokenKey>=;<uaKey>=<ua>" and the page sees an empty token.
            accessToken = NetSharePreference.getInstance().getAccessToken();
        }
        if (mWebView instanceof Activity) {
            try {
                CookieSyncManager.createInstance((Activity) mWebView);
                CookieManager cookieManager = CookieManager.getInstance();
                // All cookies are removed before the new ones are set, so a token from an earlier
                // session does not stay behind after logout or account switch.
                cookieManager.removeAllCookie();
                cookieManager.setCookie(YDConfig.HTML_COOKIE_DOMAIN_NAME, YDConfig.HTML_COOKIE_TOKEN_KEY + "=" + accessToken + ";" + YDConfig.HTML_COOKIE_USER_AGENT_KEY + "=" + YDConfig.User_Agent);
                cookieManager.setCookie(YDConfig.HTML_COOKIE_DOMAIN_NAME, YDConfig.HTML_COOKIE_USER_AGENT_KEY + "=" + YDConfig.User_Agent);
                // Any cookie failure is only printed, so dealWebView and the share SDK setup below
                // still run.
                CookieSyncManager.getInstance().sync();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The view gets the module only after the cookies are synced, so the first page load sends
        // the current token.
        mWebView.dealWebView(mH5BaseModule);
        shareSDKProtocol = (YDShareSDKProtocol) LeMessageManager.getInstance().dispatchMessage(mContext, new LeMessage(LeMessageIds.MSG_SHARE_INIT)).getData();
    }

    @Override
    public void initView() {
        if (mWebView == null)
            return;

        // Any Throwable from the view's setup is printed and not rethrown, so a view error does
        // not crash the host.
        try {
            mWebView.initView(mH5BaseModule);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void optCommand(Context context, Map<String, String> params, String url) {
        resetH5ToPayParams();

        // 区分是哪个按钮点的 1微博 2微信好友 3朋友圈 -1没点
        mClickShare = -1;
        // Kept in the module so optShare(null) can reuse the last command's parameters.
        mH5BaseModule.setShareParams(params);

        String command = params.get("command");
        Logger.e("CommonWebViewActivity", "command=" + command);

        // 下单
        if ("neworder".equals(command)) {
            optOrderCar(params);
        }else if("hotline".equals(command)){
            // "hotline" reuses the order flow; the added "type" entry is how H5OrderUtils receives
            // it.
            params.put("type","hotline");
            optOrderCar(params);
        } else if ("login".equals(command)){ // 登录
            optLogin(params);
        } else if("driverCard".equals(command)){ //司机名片
            optDriverCard(params);
        } else if ("reg".equals(command)){ // 注册
            optRegister(params);
        } else if("tel:".equals(command)){
            optTel(params);
        }else if ("share".equals(command)) { // 分享给好友
            // “1”代表是充值的
            optShare(params);
        } else if ("svipInviteFriend".equals(command)) { // svip客户邀请好友
            optSvipClubInvite(params);
        } else if ("userIntegral".equals(command)) { // 会员等级
            // When not logged in, the login screen is started with CLEAR_TOP|SINGLE_TOP and
            // CommonWebViewActivity is registered as the place to return to, the same steps
            // gotoLoginActivity takes.
            if (userCenterProtocol == null || !userCenterProtocol.isLogin()) {
                ControlSwitchActivity.getSwitch().putLoginToClass(CommonWebViewActivity.class);
                LeMessageManager.getInstance().dispatchMessage(mContext, new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new VerificationLoginActivityConfig(mContext).create(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)));
                return;
            }
            LeMessageManager.getInstance().dispatchMessage(mContext, new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new UserLevelExplainActivityConfig(mContext)));
        } else if ("recharge".equals(command)) { // 充值
            if (userCenterProtocol != null && userCenterProtocol.isLogin()) {
                LeMessageManager.getInstance().dispatchMessage(mContext, new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new AccountActivityConfig(mContext).create("AccountActivity")));
            } else {
                gotoLoginActivity();
            }
        } else if ("userEdit".equals(command)) { // 个人信息
            if (userCenterProtocol != null && userCenterProtocol.isLogin()) {
                LeMessageManager.getInstance().dispatchMessage(mContext, new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new MyInfoActivityConfig(mContext).create("MyInfoActivity")));
            } else {
                gotoLoginActivity();
            }
        } else if ("userCard".equals(command) || "bindcard".equals(command)) { // 绑定卡券
            if (userCenterProtocol != null && userCenterProtocol.isLogin()) {
                LeMessageManager.getInstance().dispatchMessage(mContext, new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new CreditMainActivityConfig(mContext).create("MyInfoActivity")));
            } else {
                gotoLoginActivity();
            }
        } else if ("myCoupon".equals(command)) { // 优惠券
            if (userCenterProtocol != null && userCenterProtocol.isLogin()) {
                LeMessageManager.getInstance().dispatchMessage(mContext, new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new CouponActivityConfig(mContext).create("MyInfoActivity")));
            } else {
                gotoLoginActivity();
            }
        }else if("contacts".equals(command)){ // 常用乘客
            startChangePassengerActivitySecond(params);
        } else if ("paymentRecharge".equals(command)) {//充值支付
            try {
                // The amount must be present, non-empty and parse to a non-zero float: "0" or
                // "0.00" shows the empty-amount dialog, while "abc" throws NumberFormatException
                // and shows the wrong-amount dialog. Integer.parseInt of balance_pay is inside the
                // same try, so a bad balance_pay also lands in that dialog. A negative amount
                // passes this check.
                if (params.get("amount") !=null && !params.get("amount").equals("") && Float.parseFloat(params.get("amount")) != 0) {
                    // Optional texts arrive URL-encoded; a missing or empty entry becomes "" and
                    // is not decoded.
                    String amount_desc = params.get("amount_desc") != null && !params.get("amount_desc").equals("") ? URLDecoder.decode(params.get("amount_desc"), "UTF-8") : "";
                    String amount_subdesc = params.get("amount_subdesc") != null && !params.get("amount_subdesc").equals("") ? URLDecoder.decode(params.get("amount_subdesc"), "UTF-8") : "";
                    String balance_desc = params.get("balance_desc") != null && !params.get("balance_desc").equals("") ? URLDecoder.decode(params.get("balance_desc"), "UTF-8") : "";
                    String receipt_job_id = params.get("receipt_job_id") != null && !params.get("receipt_job_id").equals("") ? URLDecoder.decode(params.get("receipt_job_id"), "UTF-8") : "";

                    // Saved before the popup opens so the Handler can find "callback" when the
                    // payment result arrives.
                    setH5ToPayParams(params);
                    Logger.e("leiting", "params.get(\"from\") ==>" + params.get("from") + " , params.get(\"data\") ==>" + params.get("data"));
                    // Recharge passes transaction id "0" where paymentStore passes ""; balance_pay
                    // defaults to 0 when absent.
                    h5ToPay(params.get("amount"), "0", amount_desc, amount_subdesc, params.get("activity_id"), params.get("activity_token"),
                            params.get("from"), params.get("data"), params.get("balance_pay") != null && !params.get("balance_pay").equals("") ? Integer.parseInt(params.get("balance_pay")) : 0,
                            balance_desc, receipt_job_id);
                } else {
                    YDH5Dialog.show(mContext, "充值金额不能为空", "确定");
                }
            } catch (NumberFormatException e) {
                YDH5Dialog.show(mContext, "充值金额错误", "确定");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else if ("paymentStore".equals(command)){ // 立即支付
            try {
                if (params.get("amount") != null && !params.get("amount").equals("") && Float.parseFloat(params.get("amount")) != 0) {
                    try {
                        // Unlike recharge, a missing description is built from the raw amount
                        // string, so amount "12.5" is shown as "您本次支付12.5元".
                        String amount_desc = params.get("amount_desc") != null && !params.get("amount_desc").equals("") ? URLDecoder.decode(params.get("amount_desc"), "UTF-8") : "您本次支付" + params.get("amount") + "元";
                        String amount_subdesc = params.get("amount_subdesc") != null && !params.get("amount_subdesc").equals("") ? URLDecoder.decode(params.get("amount_subdesc"), "UTF-8") : "";
                        String balance_desc = params.get("balance_desc") != null && !params.get("balance_desc").equals("") ? URLDecoder.decode(params.get("balance_desc"), "UTF-8") : "";
                        String receipt_job_id = params.get("receipt_job_id") != null && !params.get("receipt_job_id").equals("") ? URLDecoder.decode(params.get("receipt_job_id"), "UTF-8") : "";

                        setH5ToPayParams(params);

                        h5ToPay(params.get("amount"), "", amount_desc, amount_subdesc, params.get("activity_id"), params.get("activity_token"),
                                params.get("from"), params.get("data"), params.get("balance_pay") != null && !params.get("balance_pay").equals("") ? Integer.parseInt(params.get("balance_pay")) : 0, balance_desc, receipt_job_id);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    YDH5Dialog.show(mContext, "支付金额不能为空", "确定");
                }
            } catch (NumberFormatException e) {
                YDH5Dialog.show(mContext, "支付金额错误", "确定");
            }
        } else if ("updatePicture".equals(command)) { // 更换头像
            mWebView.setType("updatePicture");
            // optUrlCommand passes the view only the part of the URL after its first '&'.
            mWebView.onkeyDownDriverIcon("updatePicture", optUrlCommand(url));
        } else if ("updateDriverLicense".equals(command)) { // 更换驾照
            mWebView.setType("updateDriverLicense");
            mWebView.onkeyDownDriverIcon("updateDriverLicense", optUrlCommand(url));
        } else if ("updateDriverNumber".equals(command)) { // 更换驾照号
            mWebView.setType("updateDriverNumber");
            mWebView.onkeyDownDriverIcon("updateDriverNumber", optUrlCommand(url));
        } else if ("uploadProtocol".equals(command)) {
            try {
                String uploadUrl = URLDecoder.decode(params.get("uploadUrl"), "UTF-8");
                if (TextUtils.isEmpty(uploadUrl)) {
                    return;
                }
                URI uploadUri = URI.create(uploadUrl);
                String imageId = params.get("imageId");
                String host = uploadUri.getScheme() + "://" + uploadUri.getHost(); // 获取api域名
                String path = uploadUri.getPath(); // 获取上传图片API
                String callBack = params.get("callback");
                String data = null;
                try {
                    data = params.get("data");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mWebView.setType(imageId);
                // The view runs the upload; the callback name and data in the module are later
                // handed to commonUploadImagecallback.
                mWebView.onKeyDownUploadImage(new CommonImageUploadModule(imageId, host, path, callBack, data));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else if ("refreshTitle".equals(command)) { // 刷新标题
            String title = params.get("title");
            // An empty title is ignored, so the current title stays; otherwise it is decoded,
            // stored in the module and then shown.
            if (!StringUtils.isEmpty(title)) {
                try {
                    mH5BaseModule.setTitleStr(URLDecoder.decode(title, "UTF-8"));
                    mWebView.setTitle(mH5BaseModule.getTitleStr());
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        else if ("closeWindow".equals(command)) { // 关闭当前页
            // Only an Activity host can be closed; a CommonWebViewActivity also starts the main
            // screen after finishing.
            if(mWebView instanceof Activity){
                ((Activity)(mWebView)).finish();
                if(mWebView instanceof CommonWebViewActivity){
                    ((CommonWebViewActivity)(mWebView)).startMainActivity();
                }
            }
        } else if ("useReason".equals(command)) {
            optUseReason(params);
        } else if ("getAlarmInfo".equals(command)) {
            optNeedHelp(params);
        }

        // 按钮分享
        if ("iframe".equals(params.get("from"))) {
            return;
        }


        if ("shareToFriend".equals(command)) {// 分享给微信好友
            Logger.d("cexo", "shareToFriend");
            // mClickShare is the number sent to the page, while the second argument chooses the
            // SDK branch in the Handler (1 friend chat, 2 moments), so the two numberings differ.
            mClickShare = 2;
            optShareToFriend(params, 1);
        } else if ("shareToTimeline".equals(command)) {// 分享到朋友圈
            Logger.d("cexo", "shareToTimeline");
            mClickShare = 3;
            optShareToFriend(params, 2);
        } else if ("shareToWeibo".equals(command)) {// 分享到微博
            mClickShare = 1;
            optShareToWeibo(params);
        } else if ("savePhoto".equals(command)) {
            optSavePhoto(params);
        }

        // Checked on its own after the share chain, so it is reached for any "from" value except
        // "iframe".
        if ("unregister".equals(command)) {
            unregister();
        }
    }

    /**
     * Builds a payment popup whose three buttons close over this call's arguments. The amount
     * string was already checked by the caller, so parseFloat succeeds. A second payment command
     * while a popup is showing is ignored rather than stacking popups, and the popup is not shown
     * if the Activity is already finishing.
     */
    private void h5ToPay(String amountStr, String transcationId,
                         String amount_desc, String amount_subdesc, String chargeBonusActivityId,
                         String chargeBonusActivityToken, String from, String data,
                         int balancePay, String balanceDesc, String receiptJobId) {
        final float amount = Float.parseFloat(amountStr);
        if (mRechargePop != null && mRechargePop.isShowing()) {
            Logger.e("cexo", "YdH5PresenterImpl.h5ToPay() return");
            return;
        }
        mRechargePop = new RechargeH5Pop((Activity) this.mWebView, new RechargeH5Pop.CallBack() {
            @Override
            public void WXPay() {
                wxPay(amount, transcationId, chargeBonusActivityId, chargeBonusActivityToken, from, data, receiptJobId);
            }

            @Override
            public void ALIpay() {
                aliPay(amount, transcationId, chargeBonusActivityId, chargeBonusActivityToken, from, data, receiptJobId);
            }

            @Override
            public void balancePay() {
                dismissRechargePop();
                // The popup is closed first, then the request is tagged with NETWORK_TAG so
                // onDestroy can cancel it.
                PaymentServiceImpl.getInstance().receiptBalancePay(String.valueOf(amount), receiptJobId, new RequestCallBack<ReceiptBalancePayBean>(NETWORK_TAG) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onNext(BaseResult<ReceiptBalancePayBean> t) {
                        super.onNext(t);
                        // Balance payments have no SDK transaction, so success and failure both
                        // record id "0" and pay type 1, and the handler message is the only
                        // difference.
                        mH5BaseModule.setRechargeTranscationId("0");
                        mH5BaseModule.setData(data);
                        mH5BaseModule.setPayType(1);
                        // A null or empty receiptJobId is stored as "0", so the page always
                        // receives a value in that position.
                        if (receiptJobId != null && !TextUtils.isEmpty(receiptJobId)) {
                            mH5BaseModule.setReceiptJobId(receiptJobId);
                        } else {
                            mH5BaseModule.setReceiptJobId("0");
                        }

                        // Sent through the Handler so the JS call runs on the Handler's thread,
                        // whichever thread delivers the network callback.
                        handler.sendEmptyMessage(PAY_BALANCE_SUCCESS);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mH5BaseModule.setRechargeTranscationId("0");
                        mH5BaseModule.setData(data);
                        mH5BaseModule.setPayType(1);
                        if (receiptJobId != null && !TextUtils.isEmpty(receiptJobId)) {
                            mH5BaseModule.setReceiptJobId(receiptJobId);
                        } else {
                            mH5BaseModule.setReceiptJobId("0");
                        }
                        handler.sendEmptyMessage(PAY_BALANCE_FAIL);
                    }
                });
            }
        });
        if (!((Activity) mWebView).isFinishing()) {
            Logger.e("cexo", "YdH5PresenterImpl.h5ToPay() show");
            YDCommonUtils.hideInputMethod((Activity) mContext);
            mRechargePop.show(amountStr, amount_desc, amount_subdesc, "微信支付", "支付宝支付", balancePay, balanceDesc);
        }
    }

    /**
     * Runs the Alipay recharge for the amount chosen in the popup. Results are stored with pay
     * type 2, then the Handler is told to call the page. For error code -5000 the SDK's
     * handleResult gets the message, and other codes show a toast.
     */
    private void aliPay(float amount, String transcationId, String chargeBonusActivityId,
                        final String chargeBonusActivityToken, String from, String data, final String receiptJobId) {
        dismissRechargePop();
        try {
            final YDPaySDKProtocol paySDKProtocol = (YDPaySDKProtocol) LeMessageManager.getInstance().dispatchMessage(mContext, new LeMessage(LeMessageIds.MSG_PAY_INIT)).getData();
            // Without a pay SDK the popup is already closed and nothing else happens, so the page
            // gets no callback.
            if (paySDKProtocol == null) {
                return;
            }
            paySDKProtocol.paying2RechargeInAlipay((Activity) mWebView, amount, transcationId,
                    new YDPaySDKCallback() {
                        @Override
                        public void onSuccess(String transactionID, String data) {
                            mH5BaseModule.setRechargeTranscationId(transactionID);
                            mH5BaseModule.setData(data);
                            mH5BaseModule.setPayType(2);
                            if (receiptJobId != null && !TextUtils.isEmpty(receiptJobId)) {
                                mH5BaseModule.setReceiptJobId(receiptJobId);
                            } else {
                                mH5BaseModule.setReceiptJobId("0");
                            }
                            handler.sendEmptyMessage(PAY_ALI_SUCESS);
                        }

                        @Override
                        public void onFail(int errorCode, String errorMessage, String transactionID, String data) {
                            mH5BaseModule.setRechargeTranscationId(transactionID);
                            mH5BaseModule.setData(data);
                            mH5BaseModule.setPayType(2);
                            if (receiptJobId != null && !TextUtils.isEmpty(receiptJobId)) {
                                mH5BaseModule.setReceiptJobId(receiptJobId);
                            } else {
                                mH5BaseModule.setReceiptJobId("0");
                            }
                            if (errorCode == 501) {
                                // For error code 501 the SDK message is shown in a dialog, and the
                                // failure is sent to the Handler only when its button is tapped.
                                YDDialog.show(mContext, errorMessage, "确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        handler.sendEmptyMessage(PAY_WX_FAIL);
                                    }
                                });
                            } else if (errorCode == -5000) {
                                handler.sendEmptyMessage(PAY_ALI_FAIL);
                                paySDKProtocol.handleResult(mContext, errorMessage);
                            } else {
                                handler.sendEmptyMessage(PAY_ALI_FAIL);
                                YDToastUtils.toastMsg(mContext, "充值失败");
                            }
                        }

                    }, chargeBonusActivityId, chargeBonusActivityToken, from, data);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            YDToastUtils.toastMsg(mContext, R.string.no_values_msg);
        }
    }

    /**
     * Runs the WeChat recharge with pay type 3. The success callback only stores the result; the
     * page is told later, when the PaySDKEvent arrives through RxBus in registerRxBus. A failure
     * is sent to the Handler directly.
     */
    private void wxPay(float amount, String transcationId, String chargeBonusActivityId, String chargeBonusActivityToken, String from, String data, final String receiptJobId) {
        dismissRechargePop();
        final YDPaySDKProtocol paySDKProtocol = (YDPaySDKProtocol) LeMessageManager.getInstance().dispatchMessage(mContext, new LeMessage(LeMessageIds.MSG_PAY_INIT)).getData();
        if (paySDKProtocol == null) {
            return;
        }
        // The class simple name passed as an argument comes back in PaySDKEvent.RespEvent.extData,
        // and registerRxBus only handles events that carry it.
        paySDKProtocol.payRechargeWX((Activity) mWebView, amount, transcationId,
                new YDPaySDKCallback() {
                    @Override
                    public void onSuccess(String transactionID, String data) {
                        Log.i(TAG,"调用成功");
                        mH5BaseModule.setRechargeTranscationId(transactionID);
                        mH5BaseModule.setData(data);
                        mH5BaseModule.setPayType(3);
                        if (receiptJobId != null && !TextUtils.isEmpty(receiptJobId)) {
                            mH5BaseModule.setReceiptJobId(receiptJobId);
                        } else {
                            mH5BaseModule.setReceiptJobId("0");
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage, String transactionID, String data) {
                        mH5BaseModule.setRechargeTranscationId(transactionID);
                        mH5BaseModule.setData(data);
                        mH5BaseModule.setPayType(3);
                        if (receiptJobId != null && !TextUtils.isEmpty(receiptJobId)) {
                            mH5BaseModule.setReceiptJobId(receiptJobId);
                        } else {
                            mH5BaseModule.setReceiptJobId("0");
                        }
                        if (errorCode == 501) {
                            YDDialog.show(mContext, errorMessage, "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    handler.sendEmptyMessage(PAY_WX_FAIL);
                                }
                            });
                        } else {
                            handler.sendEmptyMessage(PAY_WX_FAIL);
                            YDToastUtils.toastMsg(mContext, errorMessage);
                        }
                    }
                }, CommonWebViewActivity.class.getSimpleName(), chargeBonusActivityId, chargeBonusActivityToken, from, data);
    }

    private void dismissRechargePop() {
        // The reference is kept after dismiss, so h5ToPay's isShowing check lets the next payment
        // open a new popup.
        if (mRechargePop != null)
            mRechargePop.dismiss();
    }

    @Override
    public void setDialogShow(Boolean dialogShow) {
        mH5BaseModule.setShowDialog(dialogShow);
    }

    @Override
    public  void onActivityResult(int requestCode, int resultCode, Intent data){
        if(REQ_CODE == requestCode){
            if(data != null){
                if(data.getExtras() != null){
                    if(data.getBooleanExtra("optlogin",false)){
                        initData();
                    }
                }
            }
        }
        if (requestCode == SHARE_CODE) {

            String callback = shareParams.get("callback");
            // Share type defaults to 2; result code 17 gives 1 and 19 gives 3. mClickShare comes
            // from the "clickWho" extra with default 2, so result 19 with clickWho 3 calls
            // "cb(3,3,'')".
            int type = 2;
            if (data != null) {
                mClickShare = data.getIntExtra("clickWho", 2);
            }
            switch (resultCode) {
                case 17:
                    type = 1;
                    break;
                case 19:
                    type = 3;
                    break;
            }
            if (callback == null || "".equals(callback)) {
                return;
            }
            // evaluateJavascript exists from KitKat; older devices load a "javascript:" URL
            // instead, through VdsAgent when the view is a View. Every JS call in this class has
            // this same split.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (mWebView == null)
                    return;
                mWebView.evaluateJavascript("javascript:" + callback + "(" + type + "," + mClickShare + ",'')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
            } else {
                YdH5View webView = mWebView;
                String url = "javascript:" + callback + "(" + type + "," + mClickShare + ",'')";
                if (webView instanceof View) {
                    VdsAgent.loadUrl((View) webView, url);
                } else {
                    webView.loadUrl(url);
                }
            }
        }
        else if (requestCode == CHANGE_PASSENGER_CODE) {
            if (resultCode == ChangePassengerActivitySecondConfig.PHONE_BOOK_RESULT) {
                String callback = mContact.get("callback");
                // The result Intent must carry a "passenger" extra, because it is read without a
                // null check.
                PassengerEntity passenger = (PassengerEntity) data.getSerializableExtra("passenger");
                // JSONObject.quote turns each value into a quoted and escaped JS string literal,
                // so a name A"B is passed as "A\"B".
                String name = JSONObject.quote(passenger.passenger_name);
                String num = JSONObject.quote(passenger.passenger_phone);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    mWebView.evaluateJavascript("javascript:" + callback + "(" + name + "," + num + ",'')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {

                        }
                    });
                } else {
                    YdH5View webView = mWebView;
                    String url = "javascript:" + callback + "(" + name + "," + num + ",'')";
                    if (webView instanceof View) {
                        VdsAgent.loadUrl((View) webView, url);
                    } else {
                        webView.loadUrl(url);
                    }
                }
            }
        }

    }

    @Override
    public void callback(String image, String id, String host, String userToken) {
        image = "'" + image + "'";
        id = "'" + id + "'";
        host = "'" + host + "'";
        userToken = "'" + userToken + "'";
        String url = "javascript:uploadHeadImage(" + image + "," + id + "," + host + "," + userToken + ")";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (mWebView == null)
                return;
            mWebView.evaluateJavascript(url, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {

                }
            });
        } else {
            YdH5View webView = mWebView;
            if (webView instanceof View) {
                VdsAgent.loadUrl((View) webView, url);
            } else {
                webView.loadUrl(url);
            }
        }
    }

    @Override
    public void commonUploadImagecallback(String callbackFun, String url, String imageId, String storageHost) {
        String strJs = "javascript:" + callbackFun + "('" + url + "','" + imageId + "','" + storageHost + "')";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (mWebView == null)
                return;
            mWebView.evaluateJavascript(strJs, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {

                }
            });
        } else {
            YdH5View webView = mWebView;
            if (webView instanceof View) {
                VdsAgent.loadUrl((View) webView, strJs);
            } else {
                webView.loadUrl(strJs);
            }
        }
    }


    @Override
    public void onDestroy() {
        if (mH5BaseModule.getShareBitmapUrl() != null) {
            File delete = new File(mH5BaseModule.getShareBitmapUrl().getPath());
            if (delete.exists()) {
                delete.delete();
            }
        }
        isFromAccountException = false;
        unRegisterRxBus();// 解除 RxBus 注册
        if (shareSDKProtocol != null) {
            shareSDKProtocol.destroy();
        }
        YDNetworkUtils.getInstance().cancelRequestWithTag(NETWORK_TAG);
        unRegisterReceiveLocationBroadcast();
    }

    @Override
    public void onCreate() {

        mWechatShareUtil = new WechatShareUtil(mContext);
    }

    @Override
    public void onStart() {
        registerRxBus();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (mWebView instanceof Activity) {
            ((Activity) mWebView).setIntent(intent);
            sBackFoundWebView = false;
        } else {
            return;
        }

        if (intent.getExtras() != null) {
            if(intent.getBooleanExtra("optlogin", false)){
                initData();
            }else{
                initIntentUrl();
                initData();
            }

        }
    }

    @Override
    public void initIntentUrl() {
        Intent intent = ((Activity) mWebView).getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            mH5BaseModule.setTitleStr(extras.getString(TITLE));
            mH5BaseModule.setUrl(extras.getString(URL));
            isFromAccountException = extras.getBoolean(FROM, false);
        } else {
            mH5BaseModule.setTitleStr("获取失败...");
        }
    }

    /**
     * Builds an Intent for CommonWebViewActivity that carries only the URL extra.
     */
    public static Intent newIntent(Context packageContext, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(URL, url);
        Intent intent = new Intent(packageContext, CommonWebViewActivity.class);
        intent.putExtras(bundle);
        return intent;
    }


    /**
     * 司机名片
     * @param params
     */
    private void optDriverCard(Map<String, String> params) {
        // The three entries are passed on as they are, including null when the page leaves one
        // out.
        String driver_id = params.get("driverId");
        String channel = params.get("source");
        String invite_code  = params.get("invite_code");
        LeMessageManager.getInstance().dispatchMessage(
                mContext,
                new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new DriverInfoActivityConfig(mContext).create(driver_id,channel,invite_code))
        );
        sBackFoundWebView = true;
    }


    /**
     * 用户下单
     *
     * @param params
     */
    private void optOrderCar(Map<String, String> params) {
        if (userCenterProtocol!=null && userCenterProtocol.isLogin()){
            sBackFoundWebView = true;
            H5OrderUtils.handlerJumpBookOrder(params, mContext);
        }else {
            optLogin(params);
        }
    }


    /**
     *  使用原因
     */
    private void optUseReason(Map<String, String> params) {
        if (mContext == null) {
            return;
        }
        // A null or empty map and an empty or undecodable "key" both show the same toast; a
        // missing key makes decode throw, which the catch turns into key == null.
        if (params == null || params.size() == 0) {
            YDToastUtils.showToast(mContext, R.string.error_input_use_car_reason);
            return;
        }

        String key = null;
        try {
            key = URLDecoder.decode(params.get("key"), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(key)) {
            YDToastUtils.showToast(mContext, R.string.error_input_use_car_reason);
        } else {
            // With a key, the decoded text goes back to the caller under EXTRA_USE_CAR_REASON and
            // this page closes.
            Intent intent = new Intent();
            intent.putExtra(EXTRA_USE_CAR_REASON, key);
            ((Activity) mContext).setResult(Activity.RESULT_OK, intent);
            ((Activity) mContext).finish();
        }

    }

    /**
     *  使用需要帮助
     */
    private void optNeedHelp(Map<String, String> params) {
        // Needs both an "alarmCallback" parameter and a "paramsJson" extra on the Intent that
        // opened this page; the extra is only checked here, and the page later receives the
        // paramsJson carried by the location broadcast.
        if (mContext == null) {
            return;
        }
        if (params == null || params.size() == 0) {
            YDToastUtils.showToast(mContext, R.string.error_use_need_help);
            return;
        }
        String alarmCallback = params.get("alarmCallback");
        String paramsJson = ((Activity) mContext).getIntent().getStringExtra("paramsJson");
        if (TextUtils.isEmpty(alarmCallback) || TextUtils.isEmpty(paramsJson)) {
            YDToastUtils.showToast(mContext, R.string.error_use_need_help);
            return;
        }
        // Stored before the request, so the receiver's reply always goes to the most recent
        // getAlarmInfo callback.
        needHelpAlarmCallback = alarmCallback;
        sendBroadcastRequestLocation();
    }

    /**
     *  请求定位信息
     */
    private void sendBroadcastRequestLocation() {
        // While a request is pending nothing new is sent; a second getAlarmInfo only replaces the
        // callback name. The receiver is registered before the request is broadcast, so a fast
        // reply cannot arrive with no receiver.
        if (broadcastReceiver == null) {
            broadcastReceiver = new BroadcastReceiver() {
                @Override public void onReceive(Context context, Intent intent) {
                    String paramsJson = intent.getStringExtra("paramsJson");
                    javascriptNeedHelpCallback(paramsJson, needHelpAlarmCallback);
                    // The receiver removes itself after the first reply, so each request gives one
                    // JS call.
                    unRegisterReceiveLocationBroadcast();
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction("need_help_receive_location");
            // The reply comes only from the app's own trip screen; from Android 13 (TIRAMISU)
            // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts from reaching the page's script.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mContext.registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                mContext.registerReceiver(broadcastReceiver, filter);
            }
            Intent broadcastIntent = new Intent();
            broadcastIntent.setAction("need_help_request_location");
            mContext.sendBroadcast(broadcastIntent);
        }
    }

    /**
     *  取消定位
     */
    private void unRegisterReceiveLocationBroadcast() {
        if (broadcastReceiver != null) {
            // Set to null after unregistering, so a later call from onDestroy does nothing instead
            // of unregistering twice, which throws IllegalArgumentException.
            mContext.unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
    }

    /**
     *  javascript 回调
     */
    private void javascriptNeedHelpCallback(String paramsJson, String alarmCallback) {
        // paramsJson is inserted without quotes as a JS expression, so '{"a":1}' gives
        // cb({"a":1}); a null value becomes the text "null".
        if (alarmCallback == null || "".equals(alarmCallback)) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript("javascript:" + alarmCallback + "(" + paramsJson + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {

                }
            });
        } else {
            YdH5View webView = mWebView;
            String url = "javascript:" + alarmCallback + "(" + paramsJson + ")";
            if (webView instanceof View) {
                VdsAgent.loadUrl((View) webView, url);
            } else {
                webView.loadUrl(url);
            }
        }
    }


    /**
     * 跳转登录
     */
    private void gotoLoginActivity(){
        // Registers this page as the return target, then opens the login screen with
        // CLEAR_TOP|SINGLE_TOP so an existing instance is reused.
        ControlSwitchActivity.getSwitch().putLoginToClass(CommonWebViewActivity.class);
        LeMessageManager.getInstance().dispatchMessage(mContext, new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new VerificationLoginActivityConfig(mContext).create(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)));
    }


    /**
     * 登录
     */
    private void optLogin(Map<String, String> params) {
        // With null params, channel and invite_code stay ""; otherwise missing entries pass
        // through as null.
        String channel = "";
        String invite_code = "";
        if(params != null){
            channel  = params.get("source");
            invite_code = params.get("invite_code");
        }

        // Passes the host Intent's "_h5flag" (default true) and REQ_CODE so onActivityResult can
        // refresh the cookies after login.
        LeMessageManager.getInstance().dispatchMessage(
                mContext,
                new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new VerificationLoginActivityConfig(mContext).create(((Activity) (mWebView)).getIntent().getBooleanExtra("_h5flag",true),channel,invite_code, REQ_CODE))
        );
        sBackFoundWebView = true;
    }


    /**
     *  SVIP俱乐部邀请
     */
    private void optSvipClubInvite(Map<String, String> params) {
        // The invite screen is opened with SHARE_CODE, so its result comes back to the SHARE_CODE
        // branch of onActivityResult.
        if (userCenterProtocol!=null && userCenterProtocol.isLogin()){
            LeMessageManager.getInstance()
                    .dispatchMessage(mContext, new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new SVIPClubInviteActivityConfig(mContext).create(SHARE_CODE)));

        }else {
            optLogin(params);
        }
    }

    /**
     * 注册
     */
    private void optRegister(Map<String, String> params) {
        // params must not be null here, unlike in optLogin; the login screen gets the same
        // configuration as in optLogin.
        String channel  = params.get("source");
        String invite_code = params.get("invite_code");
        sBackFoundWebView = true;

        LeMessageManager.getInstance().dispatchMessage(
                mContext,
                new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new VerificationLoginActivityConfig(mContext).create(((Activity)(mWebView)).getIntent().getBooleanExtra("_h5flag",true),channel,invite_code,REQ_CODE ))
        );
    }

    /**
     * Parameters of the last "contacts" command; its "callback" is used when the passenger picker
     * returns, and it is replaced only when the user is logged in.
     */
    Map<String, String> mContact = new HashMap<>();
    public void startChangePassengerActivitySecond(Map<String, String> mContact) {
        if(userCenterProtocol!=null &&userCenterProtocol.isLogin()){
            this.mContact = mContact;
            LeMessageManager.getInstance().dispatchMessage(
                    mContext,
                    new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new ChangePassengerActSecConfig(mContext).create(CHANGE_PASSENGER_CODE))
            );
        }else {
            ControlSwitchActivity.getSwitch().putLoginToClass(CommonWebViewActivity.class);
            LeMessageManager.getInstance().dispatchMessage(mContext, new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new VerificationLoginActivityConfig(mContext).create(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)));
        }
    }

    private void resetH5ToPayParams() {
        // Clears the map the module holds; the Handler then finds no "callback" until a payment
        // command stores new parameters.
        mH5BaseModule.getH5ToPayParams().clear();
    }

    private void setH5ToPayParams(Map<String, String> params) {
        mH5BaseModule.setH5ToPayParams(params);
    }

    @Override
    public void optShare(Map<String, String> params) {
        if (params == null) {
            params = mH5BaseModule.getShareParams();
        }

        String from = "";
        String title = "";
        String link = "";
        String pics = "";
        String content = "";
        String sourceType = "";

        try {
            from = URLDecoder.decode(params.get("from") == null ? "" : params.get("from"), "UTF-8");
            title = URLDecoder.decode(params.get("title"), "UTF-8");
            link = URLDecoder.decode(params.get("link"), "UTF-8");
            pics = URLDecoder.decode(params.get("pics"), "UTF-8");
            content = URLDecoder.decode(params.get("content"), "UTF-8");
            sourceType = URLDecoder.decode(params.get("sourceType"), "UTF-8");
            shareParams = params;
            // The caller's map is changed in place, so optCommand's later "from" check sees "" for
            // this command.
            params.put("from", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if ("iframe".equals(from)) { // 按钮点击事件
            mWebView.respondButton();
            return;
        }

        /**
         * 支付成功之后的返现页面
         */
        if (sourceType.equals("1")) {
            optReChargeBackShare(params);
            return;
        }

        ShareData shareData = new ShareData(title, content, pics, -1, link);
        shareSDKProtocol.showShareDialog(shareData, this);
    }

    /**
     * 支付成功之后返现页面
     *
     * @param params
     */
    private void optReChargeBackShare(Map<String, String> params) {

        // Without network only a toast is shown, and the screenshot and share are skipped.
        if (!NetUtil.isNetAvaliable(mContext)) {
            YDToastUtils.showToast(mContext, mContext.getString(R.string.net_error));
            return;
        }

        mWebView.setCache();
        String title = "";
        String link = "";
        String content = "";
        try {
            // A missing codeUrl falls back to a fixed address; the decoded value becomes the link
            // encoded in the QR code drawn by createShareBitmapUri.
            mH5BaseModule.setShareUrl(URLDecoder.decode(TextUtils.isEmpty(params.get("codeUrl")) ? "http://m.rides.example" : params.get("codeUrl"), "UTF-8"));
            title = URLDecoder.decode(params.get("title"), "UTF-8");
            link = URLDecoder.decode(params.get("link"), "UTF-8");
            content = URLDecoder.decode(params.get("content"), "UTF-8");
            shareParams = params;
            params.put("from", "");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // No picture is given here; the three image URL fields are filled in later by
        // getReChargeBackShareData.
        mShareData = new ShareData(title, content, null, -1, link);

        mWebView.showAnim();

        getReChargeBackShareData();
    }

    private void optShareToWeibo(Map<String, String> params) {
        // Missing entries become "", so nothing throws for absent fields; the share protocol is
        // fetched again from the message bus here instead of using the field.
        try {
            String title = URLDecoder.decode(params.get("title") == null ? "" : params.get("title"), "UTF-8");
            String link = URLDecoder.decode(params.get("link") == null ? "" : params.get("link"), "UTF-8");
            String pics = URLDecoder.decode(params.get("pics") == null ? "" : params.get("pics"), "UTF-8");
            String content = URLDecoder.decode(params.get("content") == null ? "" : params.get("content"), "UTF-8");
            this.shareParams = params;
            mShareData = new ShareData(title, content, pics, -1, link);
            YDShareSDKProtocol dispatchMessage = (YDShareSDKProtocol) LeMessageManager.getInstance().dispatchMessage(mContext, new LeMessage(LeMessageIds.MSG_SHARE_INIT)).getData();
            dispatchMessage.share2Weibo(mShareData, this);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    private void optSavePhoto(Map<String, String> params) {
        // Reported to the page as "1" on success and "0" on failure.
        final String callback = params.get("callback");

        if (YDCommonUtils.checkPermission(mContext, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            // Images are cached under the app's folder on external storage, and writing there
            // needs WRITE_EXTERNAL_STORAGE; without it only a toast is shown.
            final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + "yidaoyongche"
                    + File.separator + "h5cache";
            String link = params.get("link");
            if (TextUtils.isEmpty(link)) {
                return;
            }
            try {
                // The file name is the MD5 of the link plus ".jpg", so the same link always maps
                // to the same file; a file that already exists counts as saved without downloading
                // again.
                String linkMD5 = MD5.getMD5Encode(link);
                final String fileName = linkMD5 + ".jpg";
                final File f = new File(dirPath, fileName);
                if (!f.exists()) {
                    DownloadServiceImpl.getInstance().download(link, new DownloadCallback() {
                        @Override
                        public void onNext(InputStream responseBody) {
                            super.onNext(responseBody);
                            closeProgress();
                            if (responseBody == null) {
                                onSaveImageFail(callback);
                            } else {
                                final String savePath = f.getAbsolutePath();
                                File dirFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                                        + File.separator + "yidaoyongche"
                                        + File.separator + "h5cache");
                                // The folder is created only after the download returns, so it
                                // exists before saveFile writes into it.
                                if (!dirFile.exists()) {
                                    dirFile.mkdirs();//新建文件夹管理所有图片
                                }
                                try {
                                    saveFile(savePath, responseBody);
                                    onSaveImageSuccess(dirPath, callback);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    onSaveImageFail(callback);
                                }
                            }
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            showProgress(mContext);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            closeProgress();
                            onSaveImageFail(callback);
                        }
                    });
                } else {
                    onSaveImageSuccess(dirPath, callback);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            YDToastUtils.showCenterToast(mContext, mContext.getResources().getString(R.string.write_sd_not_allowed));
        }
    }


    /**
     * 通用的JavaScript回调，需要回调到JavaScript种的全局方法，如果有参数，将参数写在values中，按顺序传入
     *
     * @param callbackFun
     * @param values
     */
    private void commonNativeCallback2H5(String callbackFun, String... values) {
        StringBuilder callBackBuilder = new StringBuilder("javascript:");
        callBackBuilder.append(callbackFun);
        callBackBuilder.append("(");
        if (values != null && values.length > 0) {
            for (int i = 0; i < values.length; i++) {
                if (i < values.length - 1) {
                    callBackBuilder.append(values[i]);
                    callBackBuilder.append(",");
                } else {
                    callBackBuilder.append(values[i]);
                }
            }
        }
        callBackBuilder.append(")");
        String strJs = callBackBuilder.toString();
        if (mWebView == null)
            return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(strJs, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String result) {
                }
            });
        } else {
            YdH5View webView = mWebView;
            if (webView instanceof View) {
                VdsAgent.loadUrl((View) webView, strJs);
            } else {
                webView.loadUrl(strJs);
            }
        }
    }

    /**
     * Copies the stream to the file in 1024-byte chunks, replacing any earlier file; it does not
     * close the input stream.
     */
    private void saveFile(String fileUrl, InputStream responseBody) throws Exception {
        File file = new File(fileUrl);
        FileOutputStream fileOutputStream = new FileOutputStream(file);

        byte[] buf = new byte[1024];
        int offset;
        while ((offset = responseBody.read(buf)) != -1) {
            fileOutputStream.write(buf, 0, offset);
        }
        fileOutputStream.flush();
        fileOutputStream.close();
    }

    private void onSaveImageSuccess(final String dirPath, final String callback) {
        // Posted to the Handler because the download callback may run on another thread; the toast
        // includes the folder path.
        handler.post(new Runnable() {
            @Override
            public void run() {
                YDToastUtils.showCenterToast(mContext, mContext.getResources().getString(R.string.image_save_success, dirPath));
                commonNativeCallback2H5(callback, "1");
            }
        });
    }

    private void onSaveImageFail(final String callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                YDToastUtils.showCenterToast(mContext, mContext.getResources().getString(R.string.image_save_fail));
                commonNativeCallback2H5(callback, "0");
            }
        });
    }

    /**
     * 显示进度条显示
     */
    private void showProgress(Context mContext) {
        YDProgress.showProgress(mContext, "请稍候...");
    }

    /**
     * 关闭进度条显示
     */
    private void closeProgress() {
        YDProgress.closeProgress();
    }


    /**
     * Each share outcome sets the toast text and a result code x (1 success, 2 failed, 3
     * cancelled), then reports to the page.
     */
    @Override public void onCanncel() {
        result = R.string.share_canceled;
        YDToastUtils.showToast(mContext, result);
        x = 3;
        JavascriptCallback();
    }

    @Override public void onSuccess() {
        result = R.string.share_completed;
        YDToastUtils.showToast(mContext, result);
        x = 1;
        JavascriptCallback();
    }

    @Override public void onFaild() {
        result = R.string.share_failed;
        YDToastUtils.showToast(mContext, result);
        x = 2;
        JavascriptCallback();
    }
    /**
     * result, x and cb are shared between the three callbacks and JavascriptCallback; they hold
     * only the latest share outcome.
     */
    int result;
    int x;
    String cb;
    /**
     * Reset to -1 at the start of each command and set by the share-button commands or the
     * SHARE_CODE result, so a plain "share" dialog reports -1.
     */
    public int mClickShare = -1; //设置点击分享是那种
    private void JavascriptCallback() {
        // The callback name comes from the latest share parameters, so a success after
        // shareToTimeline calls "cb(1,3,'')".
        cb = shareParams.get("callback");
        if (cb == null || "".equals(cb)) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript("javascript:" + cb + "(" + x + "," + mClickShare + ",'')", new ValueCallback<String>() {
                @Override public void onReceiveValue(String s) {

                }
            });
        } else {
            YdH5View webView = mWebView;
            String url = "javascript:" + cb + "(" + x + "," + mClickShare + ",'')";
            if (webView instanceof View) {
                VdsAgent.loadUrl((View) webView, url);
            } else {
                webView.loadUrl(url);
            }
        }
    }

    @Override
    public void needHelpInstructionsInit() {
        // Tells the view about the button, the same call optShare makes for iframe buttons.
        mWebView.respondButton();
    }

    @Override
    public void toNeedHelpInstructions(String url) {
        // Opens the instructions URL in a new web page with a fixed title meaning "instructions".
        LeMessageManager.getInstance().dispatchMessage(
                mContext,
                new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new CommonWebViewActivityConfig(mContext).create("使用说明", url, false))
        );
    }


    /**
     * synchronized and mIsShowDialog together make a second tap wait until the current share
     * finishes. The progress is shown and the flag set here; decoding runs on a worker thread that
     * hands the ShareData and clickWho to the Handler's MSG_DIS_DIALOG branch.
     */
    private synchronized void optShareToFriend(final Map<String, String> params, final int clickWho) {
        if (mIsShowDialog) {
            return;
        }

        if (!NetUtil.isNetAvaliable(mContext)) {
            Toast.makeText(mContext, mContext.getString(R.string.net_error), Toast.LENGTH_LONG).show();
            return;
        }
        if (mWebView != null) {
            mWebView.setProgressWithBackListener();
        }
        mIsShowDialog = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String title = "";
                String link = "";
                String pics = "";
                String content = "";
                try {
                    title = URLDecoder.decode(params.get("title") == null ? "" : params.get("title"), "UTF-8");
                    link = URLDecoder.decode(params.get("link") == null ? "" : params.get("link"), "UTF-8");
                    pics = URLDecoder.decode(params.get("pics") == null ? "" : params.get("pics"), "UTF-8");
                    content = URLDecoder.decode(params.get("content") == null ? "" : params.get("content"), "UTF-8");
                    shareParams = params;
                    // Changes the caller's map in place, the same way optShare does.
                    params.put("from", "");


                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                ShareData shareData = new ShareData(title, content, pics, -1, link);
                Message msg = new Message();
                msg.what = MSG_DIS_DIALOG;
                msg.arg1 = clickWho;
                msg.obj = shareData;
                handler.sendMessage(msg);
            }
        }).start();

    }

    /**
     * Sends the last payment result as four single-quoted strings: transaction id, data, pay type
     * and receipt job id. A balance payment with no receipt job gives cb('0','<data>','1','0').
     */
    private void refreshH5Pay(String callback) {
        if (mWebView == null)
            return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript("javascript:" + callback + "('" + mH5BaseModule.getRechargeTranscationId() + "','" + mH5BaseModule.getData() + "','" + mH5BaseModule.getPayType() + "','" + mH5BaseModule.getReceiptJobId() + "')", new ValueCallback<String>() {

                @Override
                public void onReceiveValue(String value) {

                }

            });
        } else {
            YdH5View webView = mWebView;
            String url = "javascript:" + callback + "('" + mH5BaseModule.getRechargeTranscationId() + "','" + mH5BaseModule.getData() + "','" + mH5BaseModule.getPayType() + "','" + mH5BaseModule.getReceiptJobId() + "')";
            if (webView instanceof View) {
                VdsAgent.loadUrl((View) webView, url);
            } else {
                webView.loadUrl(url);
            }
        }
    }

    /**
     * Runs on a worker thread because createShareBitmapUri blocks while it waits for the
     * screenshot. The three image URLs all get the same file Uri, or null when no image was made;
     * mShareData is then posted to the Handler, and the elapsed time is logged in seconds.
     */
    private void getReChargeBackShareData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();

                createShareBitmapUri();
                Uri bitmapReBackUrl = null;
                if (mH5BaseModule.getShareBitmapUrl() != null) {
                    bitmapReBackUrl = mH5BaseModule.getShareBitmapUrl();
                }

                mShareData.weiboImageUrl = bitmapReBackUrl != null ? bitmapReBackUrl.toString() : null;
                mShareData.wechatImageUrl = bitmapReBackUrl != null ? bitmapReBackUrl.toString() : null;
                mShareData.wechatFriendImageUrl = bitmapReBackUrl != null ? bitmapReBackUrl.toString() : null;

                Message msg = handler.obtainMessage();
                msg.what = MSG_RECHARGE_BACK_SHARE_READY;
                msg.obj = mShareData;
                handler.sendMessage(msg);

                float period = (float) (System.currentTimeMillis() - startTime) * 1.0f / 1000;
                Logger.i("popo", "fetch image uri time:" + period);
            }
        }).start();
    }

    /**
     * Must run off the Handler's thread: the screenshot task is posted to the Handler and get()
     * waits for it, so calling this on that thread would block forever. With a scale of 1f the
     * width and height stay unchanged, and the QR size is 103/568 of the height, so a height of
     * 1136 gives 206. The QR code of the share URL is merged with the screenshot, saved as a file,
     * and its Uri stored in the module for sharing and for deletion in onDestroy.
     */
    private void createShareBitmapUri() {
        final float webViewSize = 1f;
        FutureTask<Bitmap> screen = new FutureTask<Bitmap>(new Callable<Bitmap>() {
            @Override
            public Bitmap call() {
                return H5BitmapUtils.getWebViewScreen(webViewSize, mWebView.getWebView());
            }
        });
        handler.post(screen);
        Bitmap viewBitmap = null;
        try {
            viewBitmap = screen.get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        // When the screenshot fails, no Uri is stored and the share goes ahead without an image.
        if (viewBitmap == null)
            return;

        int bitmapWeight = (int) (viewBitmap.getWidth() * webViewSize);
        int bitmapHeight = (int) (viewBitmap.getHeight() * webViewSize);
        int qrCodeWeight = (int) (103 * bitmapHeight / 568f);

        Bitmap logo = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_launcher_business);
        String shareUrl = ShareData.addUrlParams(mH5BaseModule.getShareUrl(), 5);
        Bitmap bitmap = H5BitmapUtils.getQrCode(mContext, bitmapWeight, shareUrl, logo);
        Bitmap original = H5BitmapUtils.mergeImage(viewBitmap, bitmap, qrCodeWeight);
        Uri bitmapReBackUrl = H5BitmapUtils.convertBitmapToFileUri(mContext, "rechargeback", original);
        mH5BaseModule.setShareBitmapUrl(bitmapReBackUrl);

        H5BitmapUtils.releaseBitmap(viewBitmap);
        H5BitmapUtils.releaseBitmap(logo);

    }


    private void optTel(Map<String, String> params) {
        try {
            String phone = params.get("phone");
            // ACTION_DIAL only opens the dialer with the number filled in; a missing "phone" gives
            // "tel:null", and any exception, such as having no dialer, is printed.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void startActivity(Intent intent) {
        // Does nothing when the host is not an Activity.
        if (mWebView instanceof Activity) {
            ((Activity) mWebView).startActivity(intent);
        }
    }

    private String optUrlCommand(String str) {
        // Returns the text after the first '&': "x?command=a&p=1&q=2" gives "p=1&q=2", and with no
        // '&' indexOf is -1, so the whole string comes back.
        return str.substring(str.indexOf("&") + 1);
    }

    private void registerRxBus() {
        Logger.i("RxBus", "YdH5PresenterImpl注册RxBus");
        // The composite is created lazily and a subscription is added only when it holds none, so
        // calling this again does not subscribe twice.
        if (mSubscription == null) {
            mSubscription = new CompositeSubscription();
        }
        Logger.e("leiting", "mSubscription.hasSubscriptions() is: "+mSubscription.hasSubscriptions());
        if (!mSubscription.hasSubscriptions()) {
            Logger.i("RxBus", "YdH5PresenterImpl添加RxBus Event");
            mSubscription.add(RxBus.getInstance()
                    .toObserverable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Object>() {
                        @Override
                        public void call(Object o) {
                            if (o instanceof PaySDKEvent.RespEvent) {
                                Logger.i("RxBus", "YdH5PresenterImpl接收到" + o.getClass().getName());
                                PaySDKEvent.RespEvent respEvent = (PaySDKEvent.RespEvent) o;


                                Logger.e("leiting", "getName is: " + CommonWebViewActivity.class.getName() + ", getSimpleName is:" + CommonWebViewActivity.class.getSimpleName());

                                // Only responses whose extData is CommonWebViewActivity's simple
                                // name, as passed by wxPay, are handled. errCode 0 is success, 1
                                // is cancel and anything else is failure; the last two also show a
                                // toast.
                                if (!StringUtils.isEmpty(respEvent.extData) && respEvent.extData.equals(CommonWebViewActivity.class.getSimpleName())) {
                                    switch (respEvent.errCode) {
                                        case 0:
                                            //支付成功
                                            handler.sendEmptyMessage(PAY_WX_SUCESS);
                                            break;
                                        case 1:
                                            YDToastUtils.toastMsg(mContext, "取消支付", Toast.LENGTH_SHORT);
                                            handler.sendEmptyMessage(PAY_WX_FAIL);
                                            break;
                                        default:
                                            YDToastUtils.toastMsg(mContext, "支付失败", Toast.LENGTH_SHORT);
                                            handler.sendEmptyMessage(PAY_WX_FAIL);
                                            break;
                                    }
                                }
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            if (throwable != null) {
                                Logger.i("RxBus", throwable.getMessage());
                                System.out.println(throwable.getMessage());
                            }
                            // An RxJava subscription ends after onError, so it is torn down and
                            // subscribed again to keep receiving pay events.
                            unRegisterRxBus();
                            registerRxBus();
                        }
                    }));
        }
    }

    private CompositeSubscription mSubscription;

    private void unRegisterRxBus() {
        Logger.i("RxBus","YdH5PresenterImpl取消注册RxBus");
        if (mSubscription != null && mSubscription.hasSubscriptions()) {
            // An unsubscribed CompositeSubscription unsubscribes anything added to it later, so it
            // is set to null, and registerRxBus then builds a fresh one.
            mSubscription.unsubscribe();
        }
        mSubscription = null;
    }

    private void unregister() {
        // Logs the user out, then finishes with RESULT_OK so the caller can react.
        UserCenter.getInstance().logout(1);
        ((Activity) mContext).setResult(Activity.RESULT_OK);
        ((Activity) mContext).finish();
    }

}
