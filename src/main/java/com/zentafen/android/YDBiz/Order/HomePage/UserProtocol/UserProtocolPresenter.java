/*
 * Drives the protocol WebView. The constructor sets up the view, places a token cookie and loads
 * the URL, and the activity then forwards button taps here. A load runs only with a network and a
 * non-empty URL. Connect, host-lookup and timeout errors switch the view into error mode. Links
 * whose parsed command is protocolAddress or tel: are intercepted to open a web activity or the
 * dialer. Accepting stores the protocol version and finishes the activity with the request id as
 * result code; network requests carry NET_TAG so onDestory can cancel them.
 */
package com.zentafen.android.YDBiz.Order.HomePage.UserProtocol;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.R;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.user.UserServiceImpl;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.Utils.NetUtil;
import com.zentafen.android.config.YDConfig;
import com.zentafen.android.h5.View.CommonWebViewActivity;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.protocols.YDUserCenterProtocol;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.network.utils.NetSharePreference;

import java.util.Map;

public class UserProtocolPresenter {

    /**
     * Tags the request made in setOK so that onDestory can cancel it.
     */
    private static final String NET_TAG = UserProtocolPresenter.class.getName();

    private Activity activity;
    private IUserProtocolView iUserProtocolView;
    private String url;

    /**
     * initWeb must run before loadWeb so the settings, cookie and clients are in place before the
     * first request.
     */
    public UserProtocolPresenter(Activity activity, IUserProtocolView iUserProtocolView, String url) {
        this.activity = activity;
        this.iUserProtocolView = iUserProtocolView;
        this.url = url;
        initWeb();
        loadWeb();
    }

    public void setUrl(String url) {
        // Ignores an empty or unchanged URL, so repeating the same Intent does not reload the
        // page.
        if (!TextUtils.isEmpty(url) && !url.equals(this.url)) {
            this.url = url;
            loadWeb();
        }
    }

    public void initWeb(){
        // Returns without configuring anything when the view or its WebView is absent.
        if(iUserProtocolView == null || iUserProtocolView.getWebView() == null){
            return;
        }
        WebView webView = iUserProtocolView.getWebView();

        WebSettings webSettings = webView.getSettings();
        if (webSettings != null) {
            webSettings.setDefaultTextEncodingName("utf-8");
            webSettings.setJavaScriptEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setDomStorageEnabled(true);
            // LOAD_NO_CACHE makes each load go to the network instead of the WebView cache.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            // Adds the app's version name and the network type to the default user agent string.
            webSettings.setUserAgentString(webSettings.getUserAgentString() + " ZentaFen/" + YDCommonUtils.getCurrentVersionName(activity) +
                    " NetType/" + NetUtil.getNetType(activity));
        }

        // 获取当前登录状态
        boolean isLogin = false;
        // Login state comes through the message bus; if the returned data is null, the user counts
        // as logged out and no token is read.
        YDUserCenterProtocol ydUserCenterProtocol = (YDUserCenterProtocol) LeMessageManager.getInstance().dispatchMessage(new LeMessage(LeMessageIds.MSG_USERCENTER_INIT)).getData();
        if (ydUserCenterProtocol != null) {
            isLogin = ydUserCenterProtocol.isLogin();
        }

        // 获取当前登录的token
        String token = "";
        if (isLogin) {
            token = NetSharePreference.getInstance().getAccessToken();
        }

        //设置cookies
        CookieSyncManager.createInstance(activity);
        CookieManager webCookie = CookieManager.getInstance();
        // removeAllCookie clears every stored cookie first, so the domain holds only the single
        // cookie string set below, with the token and user-agent keys.
        webCookie.removeAllCookie();
        //设置Cookie
        webCookie.setCookie(YDConfig.HTML_COOKIE_DOMAIN_NAME+"/", YDConfig.HTML_COOKIE_TOKEN_KEY
                + "=" + token + ";"
                + YDConfig.HTML_COOKIE_USER_AGENT_KEY + "=" + YDConfig.User_Agent);
        // Pushes the cookie to storage before the first page load begins.
        CookieSyncManager.getInstance().sync();


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Splits the URL into parameters. The command protocolAddress opens the link in a
                // separate web activity and tel: opens the dialer, and both consume the
                // navigation; any other URL returns false, so the WebView loads it itself.
                Map<String, String> infos = YDCommonUtils.parserUrlParamsCommand(url);
                if (infos != null) {
                    String command = infos.get("command");
                    if ("protocolAddress".equals(command)) {
                        optJump(infos);
                        return true;
                    } else if ("tel:".equals(command)) {
                        optTel(infos);
                        return true;
                    }
                }
                return false;
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (activity != null && !activity.isFinishing()) {
                    // A progress dialog covers each page load, but it is not shown once the
                    // activity is finishing.
                    YDProgress.showProgress(activity, "正在加载中,稍后片刻…");
                }
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Dismisses the dialog shown in onPageStarted.
                YDProgress.closeProgress();
            }

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl){
                super.onReceivedError(view, errorCode, description, failingUrl);
                // On API 23 and above, the request-based overload below handles errors, and its
                // super call can reach this method too, so returning here stops the same failure
                // being handled twice.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    return;//不在此处处理，请在6.0时，用下方法
                }
                setError(view, errorCode);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if(!request.isForMainFrame()){//加载失败的可能是图片，所以加载主页面再出提示。
                    return;
                }
                setError(view, error.getErrorCode());
            }

            // Only connect, host-lookup and timeout errors show the error panel and blank the
            // WebView; other codes leave the page as it is, and a tap on the panel reloads through
            // loadWeb.
            private void setError(WebView view, int errorCode){
                if(errorCode == ERROR_CONNECT || errorCode == ERROR_HOST_LOOKUP || errorCode == ERROR_TIMEOUT){
                    if(iUserProtocolView != null){
                        iUserProtocolView.setErrorViewShow(true);
                    }
                    if(view != null){
                        VdsAgent.loadUrl(view, "about:blank");
                    }
                }
            }
        });

        // The title callback only calls super, so page titles are not used.
        VdsAgent.setWebChromeClient(webView, new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
    }

    /**
     * With no network or an empty URL, the error panel is shown instead of loading. Otherwise the
     * panel is hidden before loading, so a retry brings the WebView back.
     */
    public void loadWeb() {
        if(activity == null || iUserProtocolView.getWebView() == null){
            return;
        }
        if(!NetUtil.isNetAvaliable(activity) || TextUtils.isEmpty(url)){
            if(iUserProtocolView != null){
                iUserProtocolView.setErrorViewShow(true);
            }
            return;
        }
        if(iUserProtocolView != null){
            iUserProtocolView.setErrorViewShow(false);
        }
        VdsAgent.loadUrl(iUserProtocolView.getWebView(), url);
    }


    /**
     * Declining only shows a toast; the screen stays open.
     */
    public void setCancel(){
        if(activity != null){
            showToast(activity, "请同意以上条款后使用易到用车服务");
        }
    }

    /**
     * Posts acceptance to the server. A retCode of 200 finishes the activity. Any other result
     * shows a retry toast, and an error shows the retry toast or, when offline, the network-error
     * string.
     */
    public void setOK(){
        if(activity == null || !NetUtil.isNetAvaliable(activity)){
            showToast(activity, activity.getResources().getString(R.string.net_error));
            return;
        }
        YDProgress.showProgress(activity, "正在加载中,稍后片刻…");
        UserServiceImpl.getInstance().postUserProtocol(new RequestCallBack<String>(NET_TAG){
            @Override
            public void onNext(BaseResult<String> baseResult) {
                super.onNext(baseResult);
                YDProgress.closeProgress();
                if(activity == null){
                    return;
                }
                if(baseResult != null && baseResult.getRetCode() == 200){
                    activity.finish();
                    return;
                }
                showToast(activity, "提交失败，请稍后重试");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                YDProgress.closeProgress();
                if(activity == null){
                    return;
                }
                showToast(activity, NetUtil.isNetAvaliable(activity)?"提交失败，请稍后重试":activity.getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * When offline, shows the network-error toast and stops. Otherwise it saves the version in
     * preferences, then finishes the activity with requestId as its result code, skipping that
     * step if the activity is already finishing.
     */
    public void setOKNew(String protocolVersion,int requestId) {
        if (activity == null || !NetUtil.isNetAvaliable(activity)) {
            showToast(activity, activity.getResources().getString(R.string.net_error));
            return;
        }
        YDSharePreference.getInstance().setOriProtocolVersion(protocolVersion);
        if (activity != null&&!activity.isFinishing()) {
            activity.setResult(requestId);
            activity.finish();
        }
    }

    /**
     * Opens the link parameter in CommonWebViewActivity under the extra key "url"; an empty link
     * does nothing.
     */
    private void optJump(Map<String, String> infos) {
        String link = infos.get("link");
        if (!TextUtils.isEmpty(link) && activity != null) {
            Bundle bundle = new Bundle();
            bundle.putString("url", link);
            Intent intent = new Intent(activity, CommonWebViewActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and places no call; a failure to
     * start it, such as no app to handle the Intent, is caught and printed.
     */
    private void optTel(Map<String, String> infos) {
        if(activity == null){
            return;
        }
        try {
            String phoneNumber = infos.get("phone");
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from the activity's onDestroy; cancels pending requests tagged NET_TAG.
     */
    public void onDestory(){
        YDNetworkUtils.getInstance().cancelRequestWithTag(NET_TAG);
    }


    /**
     * Shows the toast through the application context and does nothing when there is no activity.
     */
    private void showToast(Activity activity, String msg) {
        if (activity == null) {
            return;
        }
        YDToastUtils.showToast(activity.getApplicationContext(), msg);
    }

}
