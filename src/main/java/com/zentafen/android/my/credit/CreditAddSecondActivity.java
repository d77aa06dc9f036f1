/*
 * Hosts a WebView that loads a card-binding page, then polls the server for the bound card and
 * routes the user onward. onCreate picks the page URL, and initViewAndData sets a token cookie,
 * checks connectivity and loads the page. CredWebClien watches for the completion URL and starts a
 * Timer that runs CheckBindTask every 3 seconds. Each run cancels the previous tagged request,
 * asks for bind-card info, and on success stores the card fields and then finishes, returns a
 * result or starts the next activity. A main-thread Handler shows the page-load timeout dialog and
 * drives order lookups, while cancelSelf, onDestroy and back navigation stop the timer and pending
 * messages.
 */
package com.zentafen.android.my.credit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.BaseData.Model.UserModel.UserInfoBean;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.payment.BindCredit;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.order.OrderServiceImpl;
import com.zentafen.android.apilib.service.user.UserServiceImpl;
import com.zentafen.android.commonutils.BaseClass.Activity.YDTitleActivity;
import com.zentafen.android.commonutils.CommonView.YDDialog;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.UiUtils.ControlSwitchActivity;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.config.YDConfig;
import com.zentafen.android.my.R;
import com.zentafen.android.my.utils.ExtraName;
import com.zentafen.android.my.utils.UserCenter;
import com.zentafen.android.network.utils.NetSharePreference;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

public class CreditAddSecondActivity extends YDTitleActivity implements View.OnClickListener {

    /**
     * Assigned in initViewAndData before isAirModelCheck reads it, so that call must stay after
     * the assignment.
     */
    private ConnectivityManager cm;

    private WebView webView;
    /**
     * Holds the launching intent; it is later retargeted and started as the navigation intent, so
     * every extra passed in travels on with the added bank_number and show_bank_number.
     */
    private Intent intent;
    private Context mContext;

    //当前卡信息
    private String currentBankNumber = "";
    /**
     * The display form of the card number, taken from the response field show_card_no.
     */
    private String currentShowBankNumber = "";
    private String currentBankCode = "";
    /**
     * When non-empty it is appended as the order_id query parameter, and it gates the
     * TravelActivity order-lookup branch.
     */
    private String orderId = "";

    public final static int RESULT_ACTION_NONE = 0;
    /**
     * Compared with the ExtraName.RESULT extra; when they are equal, a successful bind returns
     * RESULT_OK to the caller.
     */
    public final static int RESULT_ACTION_SUCC = 1;
    public final static String bankUrl = "http://images.example/images/app/m/bank/";
    /**
     * Every request from this screen carries this tag, so a single cancelRequestWithTag call drops
     * them all at once.
     */
    private static final String NETWORK_TAG = CreditAddSecondActivity.class.getName();
    private final static String TAG = CreditAddSecondActivity.class.getSimpleName();

    /**
     * Compared with "none" in the poll callback; any other value sends the user onward for any
     * returned status, not just status 2.
     */
    private String source = "none";
    /**
     * Null means no polling is running; checkCredit4Web creates a timer only when this is null, so
     * repeated completion URLs never start a second poller.
     */
    private Timer checkBindTimer = null;
    private CheckBindTask checkBindTask = null;
    /**
     * Counts poll runs and gives up on the tenth. It is written from the Timer thread and reset on
     * the main thread by cancelSelf and onResume.
     */
    private int repeatCount = 0;
    /**
     * Stays true until the first onPageFinished; the 15-second timeout message acts only while it
     * is true, so once any page finishes, later timeouts do nothing.
     */
    private boolean doLoadError = true;

    //页面元素
    @Override
    protected void initView() {

    }


    @Override
    protected void initData() {

    }

    /**
     * 取消网络请求并停止绑卡轮询
     */
    public void cancelSelf() {
        YDNetworkUtils.getInstance().cancelRequestWithTag(NETWORK_TAG);
        if(checkBindTimer != null) {
            checkBindTimer.cancel();
            // Nulling the field lets checkCredit4Web schedule a fresh Timer later, because a
            // cancelled java.util.Timer rejects new tasks.
            checkBindTimer = null;
        }
        Logger.eSuper("Cred", "==cancelSelf==");
        repeatCount = 0;
    }

    @Override
    protected void onFinish() {
        // Cancels only the tagged requests; the poll timer is stopped by cancelSelf, which
        // onDestroy calls.
        YDNetworkUtils.getInstance().cancelRequestWithTag(NETWORK_TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_no_validation);
        mContext = this;
        String url;
        intent = getIntent();
        // A non-empty URL extra wins; otherwise credBindUrl is used, with order_id added when
        // orderId is set, e.g. orderId "123" gives credBindUrl + "?order_id=123".
        if(intent.hasExtra(ExtraName.URL)){
            url = intent.getStringExtra(ExtraName.URL);
            if(TextUtils.isEmpty(url)) {
                //传入的url为空时使用默认绑卡地址
                if(!TextUtils.isEmpty(orderId)) {
                    url = YDConfig.credBindUrl + "?order_id=" + orderId;
                }else {
                    url = YDConfig.credBindUrl;
                }
            }
        } else if(!TextUtils.isEmpty(orderId)) {
            url = YDConfig.credBindUrl + "?order_id=" + orderId;
        } else {
            url = YDConfig.credBindUrl;
        }
        // If every source yields an empty URL, no views are set up and no page is loaded.
        if(!TextUtils.isEmpty(url)) {
            initViewAndData(mContext, url);
        }
    }

    private void initViewAndData(Context context, String url){
        mBtnTitleMiddle.setText("信用卡信息");
        mImgLeft.setImageResource(R.drawable.icon_back_black);
        mImgLeft.setVisibility(View.VISIBLE);
        mImgLeft.setOnClickListener(this);
        //1、判断手机网络状态
        cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        webView = (WebView) this.findViewById(R.id.wv_bind_cred);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        // When no user is logged in the token is empty, so the cookie is sent with the key and an
        // empty value.
        String token = UserCenter.getInstance().isLogin() ? NetSharePreference.getInstance().getAccessToken() : "";
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Clearing all cookies first means the page sees only the token cookie set on the next
        // line.
        cookieManager.removeAllCookie();
        cookieManager.setCookie(YDConfig.credBindUrlCookie, YDConfig.HTML_COOKIE_TOKEN_KEY + "=" + token);
        // Sync pushes the cookie into the store before the page load begins.
        CookieSyncManager.getInstance().sync();
        Logger.eSuper("Cred", "==cookie set==" + !TextUtils.isEmpty(cookieManager.getCookie(YDConfig.credBindUrlCookie)));
        isAirModelCheck(context, url);
        webView.setWebViewClient(new CredWebClien(context));
        CredChromWebClien chromeClient = new CredChromWebClien();
        // For any non-null webView the instanceof test is true, so VdsAgent.setWebChromeClient is
        // the path taken; the same holds for the loadUrl check below.
        if (!(webView instanceof WebView)) {
            webView.setWebChromeClient(chromeClient);
        } else {
            VdsAgent.setWebChromeClient(webView, chromeClient);
        }

        if (!(webView instanceof View)) {
            webView.loadUrl(url);
        } else {
            VdsAgent.loadUrl((View) webView, url);
        }
    }

    /**
     * Has four outcomes. Airplane mode shows a dialog that finishes the activity. An available
     * active network loads the page. An active network that is not available shows an
     * unstable-network dialog. A null active network does nothing here.
     */
    private void isAirModelCheck(Context context, String url){
        //2、判断飞行模式
        if (YDCommonUtils.isAirplaneModeOn(context)) {
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(context)
                    .setTitle("连接失败").setMessage("您的手机正处于飞行模式！").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            VdsAgent.onClick(this, dialogInterface, i);
                            CreditAddSecondActivity.this.finish();
                        }
                    });
            if (!(mBuilder instanceof android.app.AlertDialog.Builder)) {
                mBuilder.show();
            } else {
                VdsAgent.showAlertDialogBuilder(mBuilder);
            }
        } else if (cm.getActiveNetworkInfo() != null) {
            if (cm.getActiveNetworkInfo().isAvailable()) {
                //3、加载绑卡页面
                if (!(webView instanceof View)) {
                    webView.loadUrl(url);
                } else {
                    VdsAgent.loadUrl((View) webView, url);
                }
            } else {
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(context)
                        .setTitle("连接失败").setMessage("抱歉，您的网络不稳定！").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                VdsAgent.onClick(this, dialogInterface, i);
                                CreditAddSecondActivity.this.finish();
                            }
                        });
                if (!(mBuilder instanceof android.app.AlertDialog.Builder)) {
                    mBuilder.show();
                } else {
                    VdsAgent.showAlertDialogBuilder(mBuilder);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The back icon hides the keyboard, then steps back in WebView history if the last
        // finished page allowed it; otherwise it closes the screen.
        if (view.getId() == R.id.image_left) {
            hideSoftKeyboard();
            Logger.eSuper(TAG, "canGoback:" + canGoback);
            if (canGoback) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }

    /**
     * Updated only in onPageFinished, so it reflects the history as of the last completed page.
     */
    private boolean canGoback = false;

    /**
     * The escaped \\? makes the question mark literal. Because it is matched with find(), the
     * pattern may sit anywhere in the URL, so the same URL with "&x=1" appended still matches.
     */
    private final String cardOk = "zentafen://verify_card\\?done=success";

    /**
     * 填写卡信息UI
     */
    private void initBankCardInfo(BindCredit bindCardInfoInfo) {
        // Called before the status is checked, so the card fields are filled even when the bind
        // has not succeeded yet.
        currentBankCode = bindCardInfoInfo.bank_code;
        currentBankNumber = bindCardInfoInfo.card_no;
        currentShowBankNumber = bindCardInfoInfo.show_card_no;
        Logger.eSuper("Cred", "===currentBankCode===" + currentBankCode + "===currentShowBankNumber==" + currentShowBankNumber);
    }

    /*------------------Web 绑卡网络回调------------------*/

    private class CredWebClien extends WebViewClient {
        /**
         * Context used to show the progress dialog when a page starts loading.
         */
        private Context mContext;

        public CredWebClien(Context context) {
            super();
            mContext = context;
        }

        //重写shouldOverrideUrlLoading方法，使点击链接后不使用其他的浏览器打开。
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.eSuper("Cred", "==url==" + url);
			/*---------------Web 业务相关操作-------------*/
            if(Pattern.compile(cardOk).matcher(url).find()) {
                Logger.eSuper("Cred", "==url==" + url);
                checkCredit4Web(200);
                return true;
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap facIcon){
            super.onPageStarted(view, url, facIcon);
            Logger.eSuper("Cred", "==url==" + url);
            // Each page start shows progress and posts a 15-second timeout message. The progress
            // closes when onProgressChanged reaches 100, and the doLoadError flag decides whether
            // the timeout does anything.
            YDProgress.showProgress(mContext, "");
            Message message = mHandler.obtainMessage();
            message.what = TYPE_WEB_TIME_OUT;
            mHandler.sendMessageDelayed(message, 15 * 1000);
        }

        @Override
        public void onPageFinished(WebView view, String url){
            super.onPageFinished(view, url);
            Logger.eSuper("Cred", "==url==" + url);
            // Clearing the flag before the 15 seconds pass turns the pending timeout message into
            // a no-op.
            doLoadError = false;
            canGoback = view.canGoBack();
        }

        @Override
        public void onReceivedSslError(WebView webview, SslErrorHandler handler,
                                       SslError error) {
            // Any certificate error stops the load, and the page is never shown.
            handler.cancel();//证书错误时取消加载
        }
    }

    /*----------------绑卡请求-----------------*/

    /**
     * 页面通知绑卡完成后，开始定时查询绑卡结果
     * @param code 页面返回的状态码，200时开始查询
     */
    private void checkCredit4Web(int code) {
        // Only code 200 starts polling. The first run comes after 3 s and then every 3 s, so the
        // tenth run, which gives up without a request, falls 30 s after the start.
        if(code == 200) {
            if(checkBindTimer == null) {
                checkBindTimer = new Timer();
                checkBindTask = new CheckBindTask();
                checkBindTimer.schedule(checkBindTask, 3 * 1000, 3 * 1000);
            }
        }
    }

    private class CredChromWebClien extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Logger.eSuper("Cred", "==newProgress==" + newProgress);
            super.onProgressChanged(view, newProgress);
			/*--------------Web 页面加载事件---------------------*/
            if (newProgress >= 100) {
                YDProgress.closeProgress();
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Logger.eSuper("Cred", "==title==" + title);
        }
    }

    /**
     * Runs on the Timer's background thread, so its toasts and progress dialog go through
     * runOnUiThread helpers.
     */
    private class CheckBindTask extends TimerTask {
        @Override
        public void run() {
            Logger.eSuper("Cred", "==run==");
            repeatCount++;
            Logger.eSuper("Cred", "==repeatCount==" + repeatCount);
            // Equality is enough here because the count rises by exactly one per run and is reset
            // to 0 by cancelSelf.
            if(repeatCount == 10) {
                YDProgress.closeProgress();
                toast4WebMsg("绑卡失败，请稍后重试");
                cancelSelf();
                return;
            } else {
                // Dropping the previous tagged request first keeps at most one bind-info query
                // from this poller in flight.
                YDNetworkUtils.getInstance().cancelRequestWithTag(NETWORK_TAG);
                UserServiceImpl.getInstance().getBindCardInfo("", new RequestCallBack<BindCredit>(NETWORK_TAG) {
                    @Override
                    public void onNext(BaseResult<BindCredit> response) {
                        super.onNext(response);
                        Logger.d(TAG, "获得信用卡信息---" + response);
                        YDProgress.closeProgress();
                        try {
                            if (response != null) {
                                if (response.getRetCode() == 200) {//请求成功
                                    initBankCardInfo(response.getResult());
                                    // Integer.valueOf throws on a null or non-numeric status; the
                                    // catch below turns that into the unknown-error toast.
                                    int status = Integer.valueOf(response.getResult().status);
                                    // 绑卡成功
                                    if (status == 2) {
                                        UserInfoBean infoBean = UserCenter.getInstance().getUserInfoFromDB();
                                        if(infoBean != null) {
                                            infoBean.setBind_card_count(1);//默认绑卡一张
                                            infoBean.setBind_card_status(status);//绑卡成功
                                        }
                                    }
                                    if(!source.equals("none")) {
                                        Class<?> className = ControlSwitchActivity.getSwitch().getCreditToClass();
                                        if(className == null) return;
                                        String name = className.getSimpleName();
                                        Logger.eSuper("Cred", "==className==" + name);
                                        // For TravelActivity with an order id, the Handler runs
                                        // the order lookup on the main thread and polling stops
                                        // instead of navigating.
                                        if(name.equals("TravelActivity") && !TextUtils.isEmpty(orderId)) {
                                            mHandler.sendEmptyMessage(TYPE_LOOP_ORDER);
                                            cancelSelf();
                                            return;
                                        }
                                        // An identify extra of 1 returns result code 17 with the
                                        // borderentity_key order copied from the launch intent;
                                        // otherwise the target class is started with the card
                                        // numbers and CLEAR_TOP.
                                        if(getIntent().getIntExtra("identify",0) == 1) {
                                            Intent intent = new Intent();
                                            intent.putExtra("borderentity_key", (OrderInfo) CreditAddSecondActivity.this.intent.getSerializableExtra("borderentity_key"));
                                            setResult(17, intent);
                                            finish();
                                        } else {
                                            CreditAddSecondActivity.this.intent.setClass(CreditAddSecondActivity.this, className);
                                            CreditAddSecondActivity.this.intent.putExtra("bank_number", currentBankNumber);
                                            CreditAddSecondActivity.this.intent.putExtra("show_bank_number", currentShowBankNumber);
                                            CreditAddSecondActivity.this.intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(CreditAddSecondActivity.this.intent);
                                        }

                                        ControlSwitchActivity.getSwitch().clearCreditClassMap();
                                        YDProgress.closeProgress();
                                        cancelSelf();
                                        return;
                                    }
                                    // With source "none", only status 2 acts. Other statuses fall
                                    // through, so polling continues until success or the tenth
                                    // run.
                                    if (status == 2) {
                                        Class credToClass = ControlSwitchActivity.getSwitch().getCreditToClass();
                                        Logger.eSuper("Cred", "==toClass==" + credToClass);
                                        // With no target class, a RESULT extra makes the screen
                                        // finish, returning RESULT_OK only for RESULT_ACTION_SUCC.
                                        // Without that extra it opens CreditMainActivity with
                                        // CLEAR_TOP|SINGLE_TOP, reusing an instance already on the
                                        // stack.
                                        if (credToClass == null ) {
                                            toast4WebMsg("绑卡成功");
                                            cancelSelf();
                                            if (getIntent().hasExtra(ExtraName.RESULT)) {
                                                resultAction = getIntent().getIntExtra(ExtraName.RESULT, RESULT_ACTION_NONE);
                                                if (resultAction == RESULT_ACTION_SUCC) {
                                                    setResult(RESULT_OK);
                                                }
                                                finish();
                                            } else {
                                                Intent intnet = new Intent(CreditAddSecondActivity.this, CreditMainActivity.class);
                                                intnet.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                                startActivity(intnet);
                                                CreditAddSecondActivity.this.finish();
                                            }
                                        } else {
                                            // Reuses the launching intent, so its original extras
                                            // go to the target along with the card numbers.
                                            CreditAddSecondActivity.this.intent.setClass(CreditAddSecondActivity.this, credToClass);
                                            CreditAddSecondActivity.this.intent.putExtra("bank_number", currentBankNumber);
                                            CreditAddSecondActivity.this.intent.putExtra("show_bank_number", currentShowBankNumber);
                                            CreditAddSecondActivity.this.intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(CreditAddSecondActivity.this.intent);
                                            ControlSwitchActivity.getSwitch().clearCreditClassMap();
                                            toast4WebMsg("绑卡成功");
                                            cancelSelf();
                                        }
                                    }
                                } else {
                                    // A non-200 code only shows a toast, and the timer keeps
                                    // polling.
                                    toast4WebMsg("获取信息失败");
                                }
                            } else {
                                toast4WebMsg("获取信息失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            toast4WebMsg(getString(R.string.net_unknown_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request shows a toast but leaves the timer running, so the next
                        // run tries again.
                        toast4WebMsg(getString(R.string.net_unknown_error));
                    }
                });
            }
            // Progress is shown after each request is sent, and the response callback closes it;
            // the tenth run returns before reaching this line.
            showProgressOnUi();
        }
    }

    private void getOrderInfo(String order_id){
        // Tagged with NETWORK_TAG, so cancelSelf and onFinish cancel an order lookup that is still
        // in flight.
        OrderServiceImpl.getInstance().getOrderInfo(order_id, "", new RequestCallBack(NETWORK_TAG) {
            @Override
            public void onNext(BaseResult response) {
                super.onNext(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }

    /**
     * Set from the ExtraName.RESULT extra when a bind succeeds with no target class.
     */
    private int resultAction = RESULT_ACTION_NONE;
    /**
     * Incremented by each TYPE_LOOP_ORDER message and only logged.
     */
    private int loopCount = 0;

    private static final int TYPE_ORDER_CANCEL = 1000;
    private static final int TYPE_LOOP_ORDER = 1001;
    private static final int TYPE_TIME_OUT = 1002;
    private static final int TYPE_WEB_TIME_OUT = 1003;

    /**
     * Built without a Looper argument, so it binds to the thread creating the activity, the main
     * thread. That lets the Timer thread post TYPE_LOOP_ORDER and have it handled on the UI.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case TYPE_LOOP_ORDER:
                    ++loopCount;
                    Logger.eSuper("Cred", "getOrderInfo count:" + loopCount);
                    getOrderInfo(orderId);
                    break;
                case TYPE_ORDER_CANCEL:
                    YDDialog.show(CreditAddSecondActivity.this, getString(R.string.select_car_time_out), getString(R.string.app_ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                        }
                    });
                    break;
                case TYPE_TIME_OUT:
                    YDDialog.show(CreditAddSecondActivity.this, getString(R.string.bind_card_loop_order_time_out), getString(R.string.app_ok));
                    break;
                case TYPE_WEB_TIME_OUT :
                    // Acts only if no page has finished within 15 s of a page start. It closes
                    // progress, destroys the WebView and shows a dialog whose button finishes the
                    // activity. Any exception is printed and the dialog is skipped.
                    if(doLoadError) {
                        YDProgress.closeProgress();
                        try {
                            webView.destroy();
                            AlertDialog.Builder builder=new AlertDialog.Builder(CreditAddSecondActivity.this)
                                    .setTitle("连接失败")
                                    .setMessage("抱歉，您的网络不稳定！")
                                    .setPositiveButton("确定",new DialogInterface.OnClickListener(){
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            VdsAgent.onClick(this, dialog, which);
                                            finish();
                                        }
                                    });
                            if (!(builder instanceof AlertDialog.Builder)) {
                                builder.show();
                            } else {
                                VdsAgent.showAlertDialogBuilder(builder);
                            }
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Posts to the UI thread so the Timer thread and network callbacks can show toasts.
     */
    public void toast4WebMsg(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast=Toast.makeText(CreditAddSecondActivity.this, msg, Toast.LENGTH_SHORT);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
            }
        });
    }

    private void showProgressOnUi() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                YDProgress.showProgress(mContext, "");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.eSuper("Cred", "==onDestroy==");
        // Stops the poll timer and cancels tagged requests before the pending Handler messages are
        // removed.
        cancelSelf();
        // Pending order lookups and page timeouts are dropped so none runs after the activity is gone.
        mHandler.removeMessages(TYPE_LOOP_ORDER);
        mHandler.removeMessages(TYPE_WEB_TIME_OUT);
    }

    @Override
    public void onBackPressed() {
        Logger.eSuper("Cred", "==onBackPressed==");
        Logger.eSuper(TAG, "canGoback:" + canGoback);
        // WebView history takes priority. Otherwise polling and queued order lookups stop before
        // finishing, and a pending page timeout is left for onDestroy to remove.
        if (canGoback) {
            webView.goBack();//返回上一页面
        } else {
            cancelSelf();
            mHandler.removeMessages(TYPE_LOOP_ORDER);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.eSuper("Cred", "==onResume==");
        // Resetting the count gives a still-running poller a full ten runs again after the screen
        // returns to the foreground.
        repeatCount = 0;
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyboard() {
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if(getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }
}
