/*
 * Hosts a web page in a WebView and turns commands from that page into native actions, reporting
 * results back by running a JavaScript function whose name the page supplied as "callback".
 * initWebView sets the login cookie and loads url; handleCommand receives parsed command maps and
 * starts login, order, share, recharge, passenger-pick or image-upload flows. Their outcomes
 * return through onActivityResult, onShareResult, uploadHeadImage2 and callJsCallback. The static
 * flags loginRedirect, needBackHome, pendingResume and lastResultCode are public and shared, and
 * onResume consumes pendingResume once. The recharge-back share builds a composite
 * screenshot-plus-QR image off the main thread and stores its file in imageUri, which onDestroy
 * deletes.
 */
package com.zentafen.android.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.google.zxing.WriterException;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.base.BaseUploadActivity;
import com.zentafen.android.base.stat.PageTracker;
import com.zentafen.android.business.driver.DriverInfoActivity;
import com.zentafen.android.business.journey.AccountActivity;
import com.zentafen.android.business.journey.ChangePassengerActivitySecond;
import com.zentafen.android.business.journey.PassengerEntity;
import com.zentafen.android.business.ordercar.tripend.EndTripChoosePayModeActivity;
import com.zentafen.android.config.AppConfig;
import com.zentafen.android.login.VerificationLoginActivity;
import com.zentafen.android.my.my.MyInfoActivity;
import com.zentafen.android.my.ShareAppActivity;
import com.zentafen.android.my.UserLevelExplainActivity;
import com.zentafen.android.my.coupon.CouponActivity;
import com.zentafen.android.my.credit.CreditMainActivity;
import com.zentafen.android.my.share.OnShareResultListener;
import com.zentafen.android.my.share.ShareCallbackManager;
import com.zentafen.android.my.share.ShareData;
import com.zentafen.android.my.share.WeiboShareHelper;
import com.zentafen.android.my.share.WxShareHelper;
import com.zentafen.android.my.svip.SVIPClubInviteActivity;
import com.zentafen.android.qrcode.QrCodeEncoder;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.LogUtils;
import com.zentafen.android.utils.LoadingDialogUtil;
import com.zentafen.android.utils.DensityUtils;
import com.zentafen.android.utils.NetworkUtils;
import com.zentafen.android.utils.PayUtils;
import com.zentafen.android.view.RechargeDialog;
import com.zentafen.android.view.DialogUtils;
import com.zentafen.android.wxapi.WeChatPayUtil;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Activity that owns one WebView and acts as its native bridge; it also listens for share results
 * and for the loading dialog's dismissal, which releases the share lock.
 */
@SuppressLint("NewApi")
public class CommonWebViewActivity extends BaseUploadActivity implements View.OnClickListener, OnShareResultListener, com.zentafen.android.view.LoadingDialog.OnDismissListener {
    protected WebView webView;
    protected String title;
    protected String url;
    int counter = 0;
    static final String TAG = CommonWebViewActivity.class.getSimpleName();

    /**
     * Receives what0 codes 5 and 7 from onResume after a payment returns; PayResultHandler holds
     * this activity.
     */
    Handler messageHandler = new PayResultHandler(this);
    /**
     * Created during field initialisation on the main thread, so tasks posted here run on the UI
     * thread; captureWebView relies on this to draw the WebView.
     */
    Handler uiHandler = new Handler();
    /**
     * Parameters of the most recent share command; its "callback" entry names the JS function told
     * about share results in onActivityResult and onShareResult.
     */
    protected Map<String, String> shareParams = new HashMap<String, String>();
    /**
     * Saved only when the passenger picker is actually opened, so the callback matches the request
     * code 3222 result.
     */
    Map<String, String> passengerParams = new HashMap<String, String>();
    /**
     * Replaced with an empty map at the start of every command, so a callback saved for one
     * recharge never answers a later command.
     */
    protected Map<String, String> paymentParams = new HashMap<String, String>();
    /**
     * Taken from the "source" intent extra in initViews, defaulting to "share_app" when absent or
     * empty.
     */
    private String source;
    CommonWebViewActivity.UnstableNetworkRunnable unstableNetworkTask = new CommonWebViewActivity.UnstableNetworkRunnable();
    /**
     * Static, so the value is shared by every instance of this activity.
     */
    public static int loadState = 0;
    private RechargeDialog loadingDialog;
    /**
     * JS callback name for the recharge in progress, set by startRecharge.
     */
    String payCallback;
    /**
     * Text placed verbatim between the parentheses of the call built in callJsCallback.
     */
    String jsArgument;
    /**
     * Which share channel is active: -1 none, 1 from shareToWeibo, 2 shareToFriend, 3
     * shareToTimeline; onActivityResult may overwrite it with the "clickWho" extra. Passed to the
     * page as the second callback argument.
     */
    int shareTarget = -1;
    /**
     * File written by buildRechargeShareImage; onDestroy deletes it.
     */
    Uri imageUri;
    WxShareHelper wxShareHelper;
    WeiboShareHelper shareHelper;
    /**
     * Kept so onActivityResult can forward authorisation results to it after shareToWeibo runs.
     */
    com.sina.weibo.sdk.auth.sso.SsoHandler weiboShareApi;
    ShareData shareData;
    /**
     * Guards startShare against starting a second share task; cleared only in dismissLoading when
     * the loading dialog closes.
     */
    boolean shareInProgress;

    /**
     * Shows the unstable-network message through showMessage when run; being an inner class it
     * reaches the enclosing activity directly.
     */
    private class UnstableNetworkRunnable implements Runnable {
        private UnstableNetworkRunnable() {
        }

        @Override
        public void run() {
            CommonWebViewActivity.this.showMessage("抱歉，您的网络不稳定！");
        }
    }

    /**
     * Builds an intent carrying only the "url" extra, which readIntentExtras later reads; no title
     * is passed.
     */
    public static Intent createIntent(Context context, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * The order matters: extras are read before initViews and initWebView, because those use title
     * and url. pendingResume is reset to -1 because it is static and a value left by an earlier
     * screen would otherwise trigger payment handling in the first onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(com.zentafen.android.R.layout.question_main);
        this.readIntentExtras();
        this.initViews();
        this.initWebView();
        pendingResume = -1;
        this.wxShareHelper = new WxShareHelper(this);
        this.shareHelper = new WeiboShareHelper(this);
        PageTracker.getInstance().onPageStart("");
    }

    /** Title bar style token, as setTitleBarStyle (e.g. STYLE_TITLE_DC, 35). */
    protected void setTitleBarAlpha(int style) {
        setTitleBarStyle(style);
    }

    /**
     * With no extras at all, onIntentMissing is called and url stays unset.
     */
    public void readIntentExtras() {
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            this.title = extras.getString("title");
            this.url = extras.getString("url");
        } else {
            // Empty hook here; a subclass can override it to react to a launch without extras.
            this.onIntentMissing();
        }
        // The title is cleared on both branches, so initViews leaves the title bar text alone and
        // the page's own title, delivered through onReceivedTitle, fills it.
        this.title = "";

    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // The WebView's onResume is called reflectively; a lookup or invocation failure is
            // only printed and the activity resumes normally.
            this.webView.getClass().getMethod("onResume").invoke(this.webView, (Object[]) null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        // Both static redirect flags are cleared on every return to this screen, so they only
        // describe the navigation that just finished.
        loginRedirect = false;
        needBackHome = false;
        // A pendingResume of 1 means a payment result is waiting: lastResultCode 0 sends message
        // 5, while -2 and every other code show a message and send 7.
        if (pendingResume == 1) {
            switch (lastResultCode) {
                case -2:
                    this.showMessage("");
                    this.messageHandler.sendEmptyMessage(7);
                    break;
                case 0:
                    this.messageHandler.sendEmptyMessage(5);
                    break;
                default:
                    this.showMessage("");
                    this.messageHandler.sendEmptyMessage(7);
            }
        }

        // Reset after handling so the same payment result is processed only once.
        pendingResume = -1;
    }

    //上传图片接口
    @Override
    public void uploadImage(File picFile, String eventName) {
        super.uploadImage(picFile, eventName);
    }

    /**
     * Runs from onCreate and again from onNewIntent, so each call rebuilds cookies from the
     * current login state and reloads url.
     */
    @Override
    protected void initWebView() {
        this.webView = (WebView) this.findViewById(com.zentafen.android.R.id.wv_question);
        WebSettings ws = this.webView.getSettings();
        if (ws != null) {
            ws.setPluginState(WebSettings.PluginState.ON);
            ws.setDefaultTextEncodingName("utf-8");
            ws.setJavaScriptEnabled(true);
            ws.setUseWideViewPort(true);
            ws.setDomStorageEnabled(true);
            ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
            // The app's user agent and the current network type are appended to the WebView's
            // default user agent, so the page can detect the app and the connection.
            ws.setUserAgentString(ws.getUserAgentString() + "" + CommonUtils.getUserAgent(this) + " NetType/" + NetworkUtils.getNetType(this));
        }

        //cookie
        String mauth = ZentafenApplication.getInstance().getAccount().getUserLogin() ? ZentafenApplication
                .getInstance().getAccount().getAccessToken() : "";
        CookieSyncManager.createInstance(this);

        CookieManager manager = CookieManager.getInstance();
        // All existing cookies are removed first, so a token from an earlier account cannot
        // survive a login change.
        manager.removeAllCookie();
        // One cookie string carries the auth token and the client marker, e.g. a token abc gives
        // AUTH=abc;CLIENT=VALUE using the AppConfig names and value.
        manager.setCookie(AppConfig.COOKIE_DOMAIN + "/", AppConfig.AUTH_COOKIE_NAME + "=" + mauth + ";" + AppConfig.CLIENT_COOKIE_NAME + "=" + AppConfig.CLIENT_COOKIE_VALUE);
        // The client cookie is also set on its own, so it is present even if the combined string
        // is only partly applied.
        manager.setCookie(AppConfig.COOKIE_DOMAIN + "/", AppConfig.CLIENT_COOKIE_NAME + "=" + AppConfig.CLIENT_COOKIE_VALUE);
        // sync pushes the new cookies to storage before loadUrl runs below.
        CookieSyncManager.getInstance().sync();

        this.webView.setWebViewClient(new CommonWebViewClient(this));
        this.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String _title) {
                super.onReceivedTitle(view, _title);
                // Empty titles are ignored so a title already shown is not blanked out.
                if (!TextUtils.isEmpty(_title)) {
                    CommonWebViewActivity.this.title = _title;
                    titleText.setText(_title);
                }
            }
        });

        // The page loads only when a connection exists; otherwise a network error message is shown
        // and nothing retries here.
        if (NetworkUtils.isConnected(this)) {
            this.webView.loadUrl(this.url);
        } else {
            this.showMessageById(com.zentafen.android.R.string.net_error);
        }

    }


    /**
     * 上传图片失败或者成功的回调, 执行js方法
     *
     * @param status
     * @param picUrl
     */
    @Override
    protected void uploadHeadImage2(String status, String errMsg, String eventName, String picUrl) {


        String quotedStatus =     "'" + status + "'";
        String quotedErrMsg =     "'" + errMsg + "'";
        String quotedEventName =  "'" + eventName + "'";

        String quotedPicUrl =     "'" + picUrl + "'";

        String javascript = "javascript:" + "uploadHeadImage(" + quotedStatus + "," + quotedErrMsg + "," + quotedEventName + ","+ quotedPicUrl +")";

        // evaluateJavascript exists from KitKat on; older WebViews run the same script through a
        // javascript: URL instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(javascript, new UploadJsValueCallback(this));
        } else {
            this.webView.loadUrl(javascript);
        }

    }

    /**
     * Directory name handed back to BaseUploadActivity for uploaded pictures.
     */
    @Override
    protected String getUploadDirectory() {

        return "driverheadimages";
    }


    @Override
    protected void startImageUpload(String eventName, String params) {
        super.startImageUpload(eventName, params);
    }


    @Override
    protected void onPause() {
        super.onPause();

        try {
            // Mirrors onResume: the WebView's onPause is called reflectively and failures are only
            // printed.
            this.webView.getClass().getMethod("onPause").invoke(this.webView, (Object[]) null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }


    protected void onIntentMissing() {
    }

    /**
     * The close button starts hidden and appears once the user navigates back through page
     * history; the right-hand text stays hidden until an iframe share command shows it.
     */
    @Override
    protected void initViews() {
        if (!TextUtils.isEmpty(this.title)) {
            titleText.setText(this.title);
        }
        backButton.setImageResource(com.zentafen.android.R.drawable.xml_btn_back_arrow_bg);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        closeButton.setVisibility(View.GONE);
        closeButton.setOnClickListener(this);
        rightText.setVisibility(View.GONE);
        rightText.setTextColor(getResources().getColor(com.zentafen.android.R.color.black));
        rightText.setText("");
        this.source = this.getIntent().getStringExtra("source");
        if (TextUtils.isEmpty(this.source)) {
            this.source = "share_app";
        }
    }


    /**
     * A first back press (repeat count 0) dismisses any loading dialog, then walks back through
     * WebView history if there is any and consumes the key. The close button is shown so the user
     * can still leave at once, and the right-hand share text is hidden because it belonged to the
     * page being left.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            LoadingDialogUtil.dismiss();
            if (this.webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
                this.closeButton.setVisibility(View.VISIBLE);
                this.webView.goBack();
                this.hideTitleRight();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * Dispatches one page command. paramMap holds the parsed parameters and api is the raw command
     * string, used only for image uploads. The first chain picks at most one action by the
     * "command" value; the share-to commands are checked afterwards in a separate block.
     */
    protected void handleCommand(Map<String, String> paramMap, String api) {
        // Payment parameters and shareTarget are reset for every command so state from a previous
        // command does not leak into this one.
        this.resetPaymentParams();
        shareTarget = -1;
        String command = paramMap.get("command");
        LogUtils.error("CommonWebViewActivity", "command=" + command);
        if ("neworder".equals(command)) {
            this.openNewOrder(paramMap);
        }else if ("hotline".equals(command)) {
            // A hotline command runs the new-order flow with type forced to "hotline"; this writes
            // into the caller's map.
            paramMap.put("type","hotline");
            this.openNewOrder(paramMap);
        } else if ("login".equals(command)) {
            this.openLogin(paramMap);
        } else if ("driverCard".equals(command)) {
            this.openDriverCard(paramMap);
        } else if ("reg".equals(command)) {
            this.openRegister(paramMap);//跳转注册界面
        } else if ("".equals(command)) {
            this.dialPhone(paramMap);
        } else if ("share".equals(command)) {
            // Records an analytics event before the share starts.
            com.umeng.analytics.MobclickAgent.onEvent(ZentafenApplication.getInstance(), "discover_share");
            this.shareFromPage(paramMap);
        } else if ("svipInviteFriend".equals(command)) {
            this.openSvipInvite(paramMap);
        } else if ("userIntegral".equals(command)) {
            UserLevelExplainActivity.start2(this);
        } else if ("recharge".equals(command)) {
            startActivityWithLogin(AccountActivity.class);
        } else if ("userEdit".equals(command)) {
            startActivityWithLogin(MyInfoActivity.class);
        } else if ("userCard".equals(command) || "bindcard".equals(command)) {
            startActivityWithLogin(CreditMainActivity.class);
        } else if ("myCoupon".equals(command)) {
            startActivityWithLogin(CouponActivity.class);
        } else
            if ("contacts".equals(command)) {
                openPassengerPicker(paramMap);
            } else if ("paymentRecharge".equals(command)) {
                try {
                    // The amount must be present and parse to a non-zero float. For example "0"
                    // shows the empty-amount dialog, "abc" throws NumberFormatException and
                    // reaches the outer catch, and "10.5" proceeds.
                    if (paramMap.get("amount") != null && !paramMap.get("amount").equals("") && Float.parseFloat(paramMap.get("amount")) != 0.0f) {
                        try {
                            // Description texts arrive URL-encoded and are decoded; missing or
                            // empty values become empty strings.
                            String desc = (paramMap.get("amount_desc") != null && !paramMap.get("amount_desc").equals("")) ? URLDecoder.decode(paramMap.get("amount_desc"), "UTF-8") : "";
                            String subdesc = (paramMap.get("amount_subdesc") != null && !paramMap.get("amount_subdesc").equals("")) ? URLDecoder.decode(paramMap.get("amount_subdesc"), "UTF-8") : "";
                            // The callback is stored before the recharge dialog opens, so it is in
                            // paymentParams when the payment returns.
                            this.savePaymentCallback(paramMap);//充值回调
                            this.startRecharge(paramMap.get("amount"),  desc, subdesc, paramMap.get("callback"),paramMap.get("activity_id"),paramMap.get("activity_token"));

                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else {
                        DialogUtils.showDialog(this, "充值金额不能为空", "");
                    }
                } catch (NumberFormatException e) {
                    DialogUtils.showDialog(this, "", "");
                }
            } else if("updatePicture".equals(command)){
                // uploadEventName is set before the upload starts so the result can be matched to
                // this command.
                uploadEventName = "updatePicture";
                // Upload parameters are everything after the first "&" of the raw command string.
                startImageUpload("updatePicture", substringAfterAmpersand(api));
            } else if("updateDriverLicense".equals(command)){
                uploadEventName = "updateDriverLicense";
                startImageUpload("updateDriverLicense", substringAfterAmpersand(api));
            }else if("updateDriverNumber".equals(command)){
                uploadEventName = "updateDriverNumber";
                startImageUpload("updateDriverNumber",  substringAfterAmpersand(api));
            }

        // Share-to commands are ignored when the page says it came from an iframe. Each one
        // records its channel in shareTarget and registers this activity for share results before
        // starting, so no result arrives before registration.
        if (!"iframe".equals(paramMap.get("from"))) {
            if ("shareToFriend".equals(command)) {
                LogUtils.debug("jdoe", "shareToFriend");
                shareTarget = 2;
                ShareCallbackManager.getInstance().register(this);
                // whereTo 1 goes to a friend and 2 to the timeline; shareTarget uses 2 and 3 for
                // the same two channels.
                this.startShare(paramMap, 1);
            } else if ("shareToTimeline".equals(command)) {
                LogUtils.debug("jdoe", "shareToTimeline");
                shareTarget = 3;
                ShareCallbackManager.getInstance().register(this);
                this.startShare(paramMap, 2);
            } else if ("shareToWeibo".equals(command)) {
                shareTarget = 1;
                ShareCallbackManager.getInstance().register(this);
                this.shareToWeibo(paramMap);
            }
        }

    }

    /**
     * Returns the text after the first "&", e.g. "cmd?command=updatePicture&uid=7" gives "uid=7".
     * With no "&", indexOf gives -1, so the whole string is returned.
     */
    private String substringAfterAmpersand(String api) {
        return api.substring(api.indexOf("&") +1, api.length());
    }



    /**
     * A logged-out user is sent to login and passengerParams is left unchanged; only a logged-in
     * user's map is saved, and request code 3222 is matched in onActivityResult.
     */
    public void openPassengerPicker(Map<String, String> paramMap) {
        Intent intent = new Intent();
        if (!ZentafenApplication.getInstance().getAccount().getUserLogin()) {
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setClass(this, VerificationLoginActivity.class);
            this.startActivity(intent);
        } else {
            this.passengerParams = paramMap;
            intent.setClass(this, ChangePassengerActivitySecond.class);
            this.startActivityForResult(intent, 3222);
        }

    }

    /**
     * Opens cls directly for a logged-in user, tagging the intent with this class name as "from".
     * Otherwise it records cls as ActivityStack's target and opens the login screen with
     * single-top and clear-top flags.
     */
    public void startActivityWithLogin(Class<?> cls) {
        Intent intent = new Intent();
        if (ZentafenApplication.getInstance().getAccount().getUserLogin()) {
            intent.putExtra("from", CommonWebViewActivity.class.getSimpleName());
            intent.setClass(this, cls);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ActivityStack.getInstance().setTargetActivity(cls);
            intent.setClass(this, VerificationLoginActivity.class);
        }

        this.startActivity(intent);
    }

    /**
     * Uses request code 17, the same code as the share screen, so its result runs the share branch
     * of onActivityResult and reads shareParams' callback.
     */
    private void openSvipInvite(Map<String, String> paramMap) {
        if (!ZentafenApplication.getInstance().getAccount().getUserLogin()) {
            this.openLogin(paramMap);
        } else {
            Intent it = new Intent(this, SVIPClubInviteActivity.class);
            this.startActivityForResult(it, 17);
        }
    }

    private void shareToWeibo(Map<String, String> paramMap) {
        try {
            // Each share field is URL-decoded, and a missing field becomes an empty string rather
            // than failing.
            String title = URLDecoder.decode(paramMap.get("title") == null ? "" : paramMap.get("title"), "UTF-8");
            String link = URLDecoder.decode(paramMap.get("link") == null ? "" : paramMap.get("link"), "UTF-8");
            String pics = URLDecoder.decode(paramMap.get("pics") == null ? "" : paramMap.get("pics"), "UTF-8");
            String content = URLDecoder.decode(paramMap.get("content") == null ? "" : paramMap.get("content"), "UTF-8");
            this.shareParams = paramMap;
            this.shareData = new ShareData(title, content, pics, -1, link);
            this.shareHelper.setShareData(this.shareData);
            // The SSO handler is kept before share() runs so an authorisation result arriving in
            // onActivityResult can reach it.
            this.weiboShareApi = this.shareHelper.getSsoHandler();
            this.shareHelper.share();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    final void hideTitleRight() {
        if (rightText != null) {
            rightText.setVisibility(View.GONE);
        }
    }

    private void showTitleRight() {
        if (rightText != null) {
            rightText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shares from a share command in one of three ways. An iframe source shows a right-hand share
     * button; sourceType "1" starts the recharge-back image share; anything else opens
     * ShareAppActivity for result 17.
     */
    private void shareFromPage(Map<String, String> paramMap) {
        String fr = "";
        String title = "";
        String link = "";
        String pics = "";
        String content = "";
        String sourceType = "";
        try {
            // Only "from" is null-safe. A missing title, link, pics, content or sourceType makes
            // decode throw NullPointerException, which the catch absorbs, leaving that field and
            // every later field empty.
            fr = URLDecoder.decode(paramMap.get("from") == null ? "" : paramMap.get("from"), "UTF-8");
            title = URLDecoder.decode(paramMap.get("title"), "UTF-8");
            link = URLDecoder.decode(paramMap.get("link"), "UTF-8");
            pics = URLDecoder.decode(paramMap.get("pics"), "UTF-8");
            content = URLDecoder.decode(paramMap.get("content"), "UTF-8");
            sourceType = URLDecoder.decode(paramMap.get("sourceType"), "UTF-8");
            this.shareParams = paramMap;
            // shareParams is the same map object as paramMap, so clearing "from" also changes the
            // caller's map; fr already holds the decoded value.
            this.shareParams.put("from", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if ("iframe".equals(fr)) {
            this.showTitleRight();
            // In the iframe case nothing is shared now; IframeShareClickListener handles a later
            // tap on the right-hand text.
            this.rightText.setOnClickListener(new IframeShareClickListener(this));
        } else {
            ShareData shareData;

            if (sourceType.equals("1")) {
                shareRechargeBack(paramMap);

            } else {
                shareData = new ShareData(title, content, pics, -1, link);
                Intent intent = new Intent();
                intent.putExtra("share_data", shareData);
                intent.setClass(this, ShareAppActivity.class);
                intent.putExtra("source", "share_other");
                intent.putExtra("from", CommonWebViewActivity.class.getSimpleName());
                this.startActivityForResult(intent, 17);
                // The share screen slides up over this page with no exit animation for this
                // activity.
                this.overridePendingTransition(com.zentafen.android.R.anim.push_up_in, 0);
            }
        }
    }


    //拨打电话，向APP发出拨打指令
    private void dialPhone(Map<String, String> paramMap) {
        try {
            String phone = paramMap.get("phone");
            // Uses the CALL action, which dials directly; any failure, such as a missing call
            // permission, is caught and printed.
            this.startActivity(new Intent("android.intent.action.CALL", Uri.parse("" + phone)));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    //跳转注册界面
    private void openRegister(Map<String, String> paramMap) {
        String source = paramMap.get("source");
        String invite_code = paramMap.get("invite_code");
        Intent it = new Intent(this, VerificationLoginActivity.class);
        it.putExtra("found_source_key", source);
        it.putExtra("found_invite_code", invite_code);
        it.putExtra("", this.getIntent().getBooleanExtra("", true));
        // loginRedirect is set before leaving so other screens can tell this page sent the user to
        // login; onResume and onNewIntent clear it.
        loginRedirect = true;
        this.startActivity(it);
    }


    private void openDriverCard(Map<String, String> paramMap) {
        String source = paramMap.get("source");
        String invite_code = paramMap.get("invite_code");
        String driverId = paramMap.get("driverId");
        Intent it = new Intent(this, DriverInfoActivity.class);
        // The driver id extra is keyed by DriverInfoActivity's simple class name.
        it.putExtra(DriverInfoActivity.class.getSimpleName(), driverId);
        // Both static flags are set before starting the driver card.
        needBackHome = true;
        it.putExtra("found_source_key", source);
        it.putExtra("found_invite_code", invite_code);
        loginRedirect = true;
        this.startActivity(it);
    }


    /**
     * paramMap may be null; the login screen then opens without source or invite code extras.
     */
    private void openLogin(Map<String, String> paramMap) {
        Intent it = new Intent(this, VerificationLoginActivity.class);
        if (paramMap != null) {
            String source = paramMap.get("source");
            String invite_code = paramMap.get("invite_code");
            it.putExtra("found_source_key", source);
            it.putExtra("found_invite_code", invite_code);
            it.putExtra("", this.getIntent().getBooleanExtra("", true));
        }

        loginRedirect = true;
        this.startActivity(it);
    }


    private void openNewOrder(Map<String, String> paramMap) {
        // A logged-out user is routed to login with the same parameters instead of starting an
        // order.
        if (!ZentafenApplication.getInstance().getAccount().getUserLogin()) {
            this.openLogin(paramMap);
        } else {
            loginRedirect = true;
            orderHelper.startOrder(paramMap, this);
        }

    }

    /**
     * The back arrow behaves like the back key, walking WebView history first, while the close
     * text always leaves the page.
     */
    @Override
    public void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        switch (view.getId()) {
            case com.zentafen.android.R.id.image_left:
                LoadingDialogUtil.dismiss();
                if (this.webView.canGoBack()) {
                    this.closeButton.setVisibility(View.VISIBLE);
                    this.webView.goBack();
                    return;
                }

                this.onBackPressed();
                break;
            case com.zentafen.android.R.id.closeTv:
                this.onBackPressed();
                break;
        }

    }

    /**
     * synchronized together with shareInProgress allows one share task at a time. The flag is set
     * only after the network check passes, and dismissLoading clears it when the loading dialog
     * closes, so a share started while the activity is finishing and no dialog is shown keeps the
     * flag set.
     */
    private synchronized void startShare(Map<String, String> paramMap, int whereTo) {
        if (!this.shareInProgress) {
            if (!NetworkUtils.isConnected(this)) {
                Toast.makeText(this, this.getString(com.zentafen.android.R.string.net_error), Toast.LENGTH_LONG).show();
            } else {
                if (!this.isFinishing()) {
                    LoadingDialogUtil.show(this, this);
                }

                this.shareInProgress = true;
                (new Thread(new WxShareTask(this, paramMap, whereTo))).start();
            }
        }
    }

    /**
     * Called when the loading dialog is dismissed, which unlocks startShare.
     */
    @Override
    public void dismissLoading() {
        this.shareInProgress = false;
    }

    /**
     * Handles three results: the SSO handler sees every result first, request 17 reports a share
     * outcome, and request 3222 with result 17 returns a chosen passenger.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int whereTo = 2;
        super.onActivityResult(requestCode, resultCode, data);
        if (this.weiboShareApi != null) {
            this.weiboShareApi.authorizeCallBack(requestCode, resultCode, data);
        }

        if (requestCode == 17) {
            String callback = this.shareParams.get("callback");
            if (data != null) {
                // With a result intent, shareTarget becomes its "clickWho" value, defaulting to 2.
                this.shareTarget = data.getIntExtra("clickWho", 2);
            }

            // whereTo starts at 2; result code 17 makes it 1 and 19 makes it 3. For example,
            // result 19, clickWho 3 and callback cb run javascript:cb(3,3,'').
            switch (resultCode) {

                case 17:
                    whereTo = 1;
                    break;
                case 19:
                    whereTo = 3;
            }

            if (callback != null && !"".equals(callback)) {


                String jsscript = "javascript:" + callback + "(" + whereTo + "," + this.shareTarget + ",'')";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webView.evaluateJavascript(jsscript, new ShareJsValueCallback(this));
                } else {
                    this.webView.loadUrl(jsscript);
                }
            }
        } else if (requestCode == 3222 && resultCode == 17) {
            String callback = this.passengerParams.get("callback");
            // This branch reads data without a null check, so a result of 17 for request 3222 must
            // carry an intent.
            PassengerEntity passenger = (PassengerEntity) data.getSerializableExtra("passenger");

            if (passenger != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                    // JSONObject.quote turns name and number into escaped JS string literals, so
                    // quotes in a name cannot break the call.
                    webView.evaluateJavascript("javascript:" + callback + "(" + JSONObject.quote(passenger.name) + "," + JSONObject.quote(passenger.number) + ",'')", new PassengerJsValueCallback(this));
                } else {
                    this.webView.loadUrl("javascript:" + callback + "(" + JSONObject.quote(passenger.name) + "," + JSONObject.quote(passenger.number) + ",'')");
                }
            }
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls, such as in onBackPressed and readIntentExtras,
        // see the new intent.
        this.setIntent(intent);
        loginRedirect = false;
        if (intent.getExtras() != null) {
            // With "optlogin" the page reloads with fresh cookies but keeps the current url;
            // otherwise the extras are re-read first and url is replaced. An intent with no extras
            // changes nothing.
            if (intent.getBooleanExtra("optlogin", false)) {
                this.initWebView();
            } else {
                this.readIntentExtras();
                this.initWebView();
            }
        }

    }

    /**
     * Maps a channel's native result code onto the page's code: 1 success, 2 failure, 3 cancel.
     * shareType 1 uses -4, -2 and 0, other types use 0, 1 and 2. An unknown code gives 2 for type
     * 1 but 0 for others. For example, type 2 with code 1 shows a cancel toast and calls
     * cb(3,shareTarget,'').
     */
    @Override
    public void onShareResult(int shareType, int erroCode) {
        int returnCode = 1;
        String callback = this.shareParams.get("callback");
        Toast toast;
        if (shareType == 1) {
            switch (erroCode) {
                case -4:
                    toast = Toast.makeText(this, com.zentafen.android.R.string.share_failed, Toast.LENGTH_LONG);
                    toast.show();
                    returnCode = 2;
                    break;
                case -2:
                    toast = Toast.makeText(this, com.zentafen.android.R.string.share_canceled, Toast.LENGTH_LONG);
                    toast.show();
                    returnCode = 3;
                    break;
                case 0:
                    toast = Toast.makeText(this, com.zentafen.android.R.string.share_completed, Toast.LENGTH_LONG);
                    toast.show();
                    break;
                default:
                    toast = Toast.makeText(this, com.zentafen.android.R.string.share_failed, Toast.LENGTH_LONG);
                    toast.show();
                    returnCode = 2;
            }
        } else {
            switch (erroCode) {
                case 0:
                    toast = Toast.makeText(this, com.zentafen.android.R.string.share_completed, Toast.LENGTH_LONG);
                    toast.show();
                    break;
                case 1:
                    toast = Toast.makeText(this, com.zentafen.android.R.string.share_canceled, Toast.LENGTH_LONG);
                    toast.show();
                    returnCode = 3;
                    break;
                case 2:
                    toast = Toast.makeText(this, com.zentafen.android.R.string.share_failed, Toast.LENGTH_LONG);
                    toast.show();
                    returnCode = 2;
                    break;
                default:
                    toast = Toast.makeText(this, com.zentafen.android.R.string.share_failed, Toast.LENGTH_LONG);
                    toast.show();
                    returnCode = 0;
            }
        }

        if (callback != null && !"".equals(callback)) {
            String jsscript = "javascript:" + callback + "(" + returnCode + "," + this.shareTarget + ",'')";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.evaluateJavascript(jsscript, new ShareResultJsValueCallback(this));
            } else {
                this.webView.loadUrl(jsscript);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from share results so the manager no longer calls this destroyed activity.
        ShareCallbackManager.getInstance().unregister(this);
        // The generated share image is a scratch file and is removed with the activity.
        if (this.imageUri != null) {
            File file = new File(this.imageUri.getPath());
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Ends page tracking and finishes. RESULT_OK is set only when "fromRecharge" names
     * EndTripChoosePayModeActivity; every other case finishes without setting a result.
     */
    @Override
    public void onBackPressed() {
        PageTracker.getInstance().onPageEnd();
        Intent intent = getIntent();
        String fromRecharge = intent.getStringExtra("fromRecharge");
        if (!TextUtils.isEmpty(fromRecharge)) {
            if (fromRecharge.equals(EndTripChoosePayModeActivity.class.getSimpleName())) {
                setResult(RESULT_OK);
                finish();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    private void resetPaymentParams() {
        this.paymentParams = new HashMap<String, String>();
    }

    private void savePaymentCallback(Map<String, String> paramMap) {
        this.paymentParams.put("callback", paramMap.get("callback"));
    }


    /**
     * The amount was already checked as a non-zero float in handleCommand. The dialog is shown
     * only while the activity is not finishing, and RechargeDialogListener keeps the amount and
     * activity details for the payment call.
     */
    private void startRecharge(final String amount,  final String desc, final String subdesc, String callback, String activity_id, String activity_token) {
        final float _amount = Float.parseFloat(amount);

        this.payCallback = callback;

        this.loadingDialog = new RechargeDialog(this, new RechargeDialogListener(this, _amount, activity_id, activity_token));
        if (!this.isFinishing()) {
            this.loadingDialog.showAmount(amount, desc, subdesc);
        }

    }

    /**
     * The recharge dialog is closed before the payment starts; WxPayResultCallback receives the
     * outcome.
     */
    void startWeixinPay(float _amount, String desc, String subdesc) {
        this.dismissRechargeDialog();
        WeChatPayUtil.pay(this.context, _amount, "", new WxPayResultCallback(this), CommonWebViewActivity.class.getSimpleName(), desc, subdesc);
    }


    /**
     * NumberFormatException from PayUtils.pay is caught and turned into the no-values message.
     */
    final void startPayment(float amount, String desc, String subdesc) {
        this.dismissRechargeDialog();

        try {
            PayUtils.pay(this, amount, "0", new PayResultCallback(this), desc, subdesc);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            this.showMessage(this.getString(com.zentafen.android.R.string.no_values_msg));
        }

    }

    private void dismissRechargeDialog() {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
    }

    /**
     * Result code of the last payment, read by onResume when pendingResume is 1.
     */
    public static int lastResultCode;
    /**
     * Set before leaving for login, registration, driver card or ordering, and cleared in onResume
     * and onNewIntent.
     */
    public static boolean loginRedirect = false;
    /** Set when the page opens a driver's card; the driver's order page then comes back here. */
    public static boolean needBackHome = false;
    /**
     * Static switch consumed by onResume: 1 means a payment result awaits handling, and it is
     * reset to -1 afterwards.
     */
    public static int pendingResume = -1;

    /**
     * Calls the named JS function with jsArgument, e.g. callback cb and jsArgument 1,'ok' give
     * javascript:cb(1,'ok'); jsArgument must already be valid argument text.
     */
    void callJsCallback(String callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String url = "javascript:" + callback + "(" + this.jsArgument + ")";
            webView.evaluateJavascript(url, new PayJsValueCallback(this));
        } else {
            this.webView.loadUrl("javascript:" + callback + "(" + this.jsArgument + ")");
        }
    }

    /**
     * Starts the recharge-back share. ShareAppActivity opens at once with text-only share data,
     * while the composite image is built on a background thread.
     */
    private void shareRechargeBack(Map<String, String> paramMap) {

        if (!NetworkUtils.isConnected(this)) {
            Toast.makeText(this, getString(com.zentafen.android.R.string.net_error), Toast.LENGTH_LONG).show();
            return;
        }


        try {
            String ul = paramMap.get("codeUrl");
            // codeUrl is URL-decoded and falls back to a fixed address when the page gives none;
            // buildRechargeShareImage later encodes it into the QR code.
            this.codeUrl = URLDecoder.decode(TextUtils.isEmpty(ul) ? "http://m.rides.example" : ul, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Drawing cache is enabled on the WebView before it is captured.
        webView.setDrawingCacheEnabled(true);
        webView.buildDrawingCache();
        String title = "";
        String link = "";
        String content = "";

        try {
            title = URLDecoder.decode(paramMap.get("title"), "UTF-8");
            link = URLDecoder.decode(paramMap.get("link"), "UTF-8");
            content = URLDecoder.decode(paramMap.get("content"), "UTF-8");
            this.shareParams = paramMap;
            this.shareParams.put("from", "");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // No picture is set here; the image comes from the separate image task.
        this.shareData = new ShareData(title, content, null, -1, link);
        Intent intent = new Intent();
        intent.setClass(this, ShareAppActivity.class);

        intent.putExtra("share_data", this.shareData);

        intent.putExtra("source", "target_share_recharge_back");
        this.startActivity(intent);
        this.overridePendingTransition(com.zentafen.android.R.anim.push_up_in, 0);

        startShareImageTask();

    }

    /**
     * ShareImageTask runs on a new thread.
     */
    private void startShareImageTask() {
        new Thread(new ShareImageTask(this)).start();
    }

    //生成图片
    final void buildRechargeShareImage() {


        Bitmap bg = captureWebView((float) 1);
        if (bg != null) {
            int bgw = (int) ((float) bg.getWidth() * 1.0F);
            int bgh = (int) ((float) bg.getHeight() * 1.0F);
            int moveY = (int) ((float) bgh * 103.0F / 568.0F);
            Bitmap logo = NBSBitmapFactoryInstrumentation.decodeResource(this.getResources(), com.zentafen.android.R.drawable.ic_launcher_business);
            // The card matches the screenshot's width so mergeBitmaps places it flush with both
            // edges.
            Bitmap card = this.composeShareCard(bgw, ShareData.buildUrl(this.codeUrl, 5), logo);
            Bitmap merged = this.mergeBitmaps(bg, card, moveY);
            // saveBitmap recycles merged and mergeBitmaps recycles card, so only bg and logo
            // remain to recycle here. A null card or merge leaves imageUri null.
            this.imageUri = this.saveBitmap("rechargeback", merged);
            this.recycleBitmap(bg);
            this.recycleBitmap(logo);
        }
    }

    //调用webview自带方法，转化为bitmap
    private Bitmap captureWebView(final float ratio) {

        final Bitmap bg = Bitmap.createBitmap(this.webView.getMeasuredWidth(), this.webView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bg);
        Paint paint = new Paint();
        canvas.drawBitmap(bg, 0.0F, (float) bg.getHeight(), paint);

        // The FutureTask is posted to uiHandler because views must be drawn on the UI thread; get
        // blocks this worker until drawing ends.
        FutureTask<Void> draw = new FutureTask<Void>(new WebViewDrawTask(this, canvas), null);
        uiHandler.post(draw);
        Bitmap scaledBg = null;
        try {
            draw.get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }


        if(bg != null && ratio > 0 && ratio < 1 ){
            Matrix matrix = new Matrix();
            matrix.postScale(ratio, ratio);
            scaledBg = Bitmap.createBitmap(bg, 0, 0, bg.getWidth(), bg.getHeight(), matrix, true);
            if(scaledBg!=null){
                recycleBitmap(bg);
            }

        }
        return scaledBg != null ? scaledBg : bg;

    }


    /**
     * Set by shareRechargeBack and read by buildRechargeShareImage.
     */
    private String codeUrl = "";


    //生成带二维码的分享卡片
    private Bitmap composeShareCard(int bgWidth, String url, Bitmap logo) {
        Bitmap qr = null;
        Bitmap card = null;

        try {
            qr = QrCodeEncoder.encode(url, DensityUtils.dip2px(this, 125.0F));
            int qrw = qr.getWidth();
            int qrh = qr.getHeight();
            if (qrw != 0 && qrh != 0) {
                int cardw = bgWidth;
                // Card height is the QR height plus 93 dp for the text below it.
                int cardh = qrh + DensityUtils.dip2px(this, 93.0F);
                card = Bitmap.createBitmap(cardw, cardh, Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(card);
                canvas.drawColor(Color.WHITE);

                // The first text band starts 22 dp (3 + 19) plus the QR height from the top.
                float top = (float) DensityUtils.dip2px(this, 3.0F) + (float) DensityUtils.dip2px(this, 19.0F) + (float) qrh;
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(38.0F);
                paint.setColor(this.getResources().getColor(com.zentafen.android.R.color.cor_585858));
                Paint.FontMetrics fontMetrics = paint.getFontMetrics();

                // The baseline centres the text in a 36 dp band: half the band, plus half the font
                // height, minus the descent.
                float baseline = top + (float) (DensityUtils.dip2px(this, 36.0F) / 2) + (fontMetrics.descent - fontMetrics.ascent) / 2.0F - fontMetrics.descent;

                canvas.drawText(this.getString(com.zentafen.android.R.string.recharge_back_share_text1), 1.0F * (float) cardw / 2.0F, baseline, paint);

                paint.setTextSize(42.0F);
                paint.setColor(this.getResources().getColor(com.zentafen.android.R.color.cor_222222));
                // The second line sits in a 40 dp band starting 25 dp below the QR bottom, centred
                // the same way.
                top = (float) DensityUtils.dip2px(this, 19.0F) + (float) qrh + (float) DensityUtils.dip2px(this, 25.0F);
                baseline = top + (float) (DensityUtils.dip2px(this, 40.0F) / 2) + (fontMetrics.descent - fontMetrics.ascent) / 2.0F - fontMetrics.descent;
                canvas.drawText(this.getString(com.zentafen.android.R.string.recharge_back_share_text2), 1.0F * (float) cardw / 2.0F, baseline, paint);

                // Clips to the QR area, so the QR and the logo drawn after it cannot spill onto
                // the text.
                canvas.clipRect(1.0F * (float) (cardw - qrw) / 2.0F, (float) DensityUtils.dip2px(this, 19.0F), 1.0F * (float) (cardw - qrw) / 2.0F + (float) qrw, (float) DensityUtils.dip2px(this, 19.0F) + (float) qrh);
                canvas.drawBitmap(qr, 1.0F * (float) (cardw - qrw) / 2.0F, (float) DensityUtils.dip2px(this, 19.0F), paint);

                if (logo != null) {
                    int logow = logo.getWidth();
                    int logoh = logo.getHeight();
                    if (logow > 0 && logoh > 0) {
                        // 按二维码宽度的四分之一缩放 logo
                        float scale = (float) qrw * 1.0F / 4.0F / (float) logow;
                        // Scaling about the QR centre keeps a logo drawn at its unscaled centred
                        // position centred after scaling.
                        canvas.scale(scale, scale, cardw / 2, DensityUtils.dip2px(this, 19.0F) + qrh / 2);
                        float logox = (cardw - logow) / 2;
                        int qrTop = DensityUtils.dip2px(this, 19.0F);
                        float logoy = (qrh - logoh) / 2 + qrTop;
                        canvas.drawBitmap(logo, logox, logoy, paint);

                    }
                }

                canvas.save(31);
                canvas.restore();
            }
        } catch (WriterException e) {
            e.printStackTrace();
        } finally {
            this.recycleBitmap(qr);
        }

        return card;
    }

    /**
     * Stacks topBmp under bottomBmp, centred horizontally and pulled up by extraMarginBottom so it
     * overlaps. For example bh 1136, th 600 and margin 206 give height 1530, with the top image
     * drawn at y 930. It returns null when either bitmap is null or empty. Only topBmp is recycled
     * here, and only on success.
     */
    private Bitmap mergeBitmaps(Bitmap bottomBmp, Bitmap topBmp, int extraMarginBottom) {
        Bitmap merged = null;

        if (bottomBmp != null && topBmp != null) {
            int bw = bottomBmp.getWidth();
            int bh = bottomBmp.getHeight();
            int tw = topBmp.getWidth();
            int th = topBmp.getHeight();
            if (bw != 0 && bh != 0) {
                if (tw == 0 || th == 0) {
                    return null;
                }

                // RGB_565 has no alpha, so transparent areas in either input end up opaque.
                merged = Bitmap.createBitmap(bw, bh + th - extraMarginBottom, Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(merged);
                canvas.drawBitmap(bottomBmp, 0.0F, 0.0F, (Paint) null);
                canvas.drawBitmap(topBmp, 1.0F * (float) (bw - tw) / 2.0F, (float) bh - (float) extraMarginBottom, (Paint) null);
                canvas.save(31);
                canvas.restore();
                this.recycleBitmap(topBmp);
            }
        }

        return merged;
    }

    /**
     * Writes bitmap as imageName.png and returns a file Uri, or null when bitmap is null or
     * writing fails. The same name overwrites the previous file, and the bitmap is recycled in
     * every case, so callers must not use it afterwards.
     */
    public Uri saveBitmap(String imageName, Bitmap bitmap) {
        Uri uri = null;
        if (bitmap != null) {
            try {
                // Uses the app's external files directory when external storage is mounted or
                // built in, otherwise internal files.
                String rootPath = "mounted".equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable() ? this.getExternalFilesDir((String) null).getAbsolutePath() : this.getFilesDir().getAbsolutePath();
                File folder = new File(rootPath);
                if (!folder.exists()) {
                    folder.mkdirs();
                }

                File f = new File(folder, imageName + ".png");
                FileOutputStream fos = new FileOutputStream(f);
                // The quality 90 is ignored for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.flush();
                fos.close();
                uri = Uri.fromFile(f);
                return uri;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                this.recycleBitmap(bitmap);
            }
        }

        return uri;
    }

    /**
     * Safe on null and on bitmaps already recycled, so shared cleanup paths can call it more than
     * once.
     */
    private void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

    }
}
