/*
 * Shows a home-page business as a web page inside a WebView hosted by MainActivity. onCreate
 * stores the host and restores the URL, onCreateView binds the views and configures the WebView,
 * and onActivityCreated loads mUrl or shows a network-error toast; refreshPage reloads the same
 * URL later. The WebViewClient catches links that carry a command parameter and turns them into
 * app actions: opening a separate web activity, switching the host's city and hot-line product, or
 * starting login. The shared start address lives on the host activity and is read and written
 * through it, and getCurrYCProduct describes this tab as a web product carrying mUrl.
 */
package com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.ConfigModel.CityEntry;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.H5YCProduct.WebYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.TimeHire.HotLineYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AddressModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.ShareAddressModle;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.BaseBusinessFragment;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.commonutils.UiUtils.ControlSwitchActivity;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.Utils.NetUtil;
import com.zentafen.android.config.YDConfig;
import com.zentafen.android.h5.View.CommonWebViewActivity;
import com.zentafen.android.lbs.Entity.YCRegion;
import com.zentafen.android.messagebus.configs.my.VerificationLoginActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.protocols.YDUserCenterProtocol;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.network.utils.NetSharePreference;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

/**
 * <p/>
 * desc   : 用 Webview 展示网页版的首页业务
 */
public class HomeWebViewFragment extends BaseBusinessFragment {
    private final String TAG = HomeWebViewFragment.class.getSimpleName();
    private WebView webView;
    private ProgressBar progressBar;
    /**
     * Page to load, set by the URL constructor or setmUrl and saved under the "url" key. When the
     * system recreates the fragment it uses the no-argument constructor, so the URL then comes
     * only from the saved bundle.
     */
    private String mUrl;
    /**
     * Set in onCreate, so the cast fails unless the host is MainActivity. initWebSet reads it for
     * the user agent and the cookie manager, which works because onCreate runs before
     * onCreateView.
     */
    private MainActivity activity;
    /**
     * Built on the first getCurrYCProduct call and then updated in place with mUrl.
     */
    YCProduct mWebYCProduct;

    public HomeWebViewFragment() {
        super();
    }

    public HomeWebViewFragment(String url) {
        this.mUrl = url;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview_layout, container, false);
        // init must run first, because initWebSet uses webView and the progress callbacks use
        // progressBar.
        init(view);
        initWebSet();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (MainActivity) getActivity();
        // A bundle is present only on recreation, and it restores the URL that the no-argument
        // constructor left null.
        if (savedInstanceState != null) {
            mUrl = savedInstanceState.getString("url");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("url", mUrl);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a network the WebView stays empty and only the toast appears; a later
        // refreshPage can still load the page.
        if (NetUtil.isNetAvaliable(activity)) {
            WebView webView = this.webView;
            String url = mUrl;
            // Any non-null WebView is a View, so the load goes through VdsAgent.loadUrl.
            if (!(webView instanceof View)) {
                webView.loadUrl(url);
            } else {
                VdsAgent.loadUrl((View) webView, url);
            }
        } else {
            Toast toast = Toast.makeText(activity, R.string.net_error, Toast.LENGTH_SHORT);
            // The same pattern applies to the toast: a non-null Toast is shown through
            // VdsAgent.showToast.
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast(toast);
            }
        }


    }

    /*****
     *  web 首页链接的方式去处理
     * @param url
     */
    public void setmUrl(String url) {
        // Only the stored URL changes; nothing reloads until refreshPage, and getCurrYCProduct
        // picks up the new value on its next call.
        mUrl = url;
    }


    /**
     * Sets up JavaScript, DOM storage, wide viewport and no caching. It appends the app version
     * and network type to the user agent, for example "X" becomes "X ZentaFen/<version>
     * NetType/<type>". It also writes the login token cookie and installs the link and progress
     * clients.
     */
    public void initWebSet() {
        String token;
        WebSettings webSettings;
        webSettings = webView.getSettings();
        if (webSettings != null) {
            webSettings.setDefaultTextEncodingName("utf-8");
            webSettings.setJavaScriptEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setDomStorageEnabled(true);
            //不允许 缓存 资源
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setUserAgentString(webSettings.getUserAgentString() + " ZentaFen/" + YDCommonUtils.getCurrentVersionName(activity) + " NetType/" + NetUtil.getNetType(activity));
        }
        //处理当前 WebView 是否 已经登录
        YDUserCenterProtocol ydUserCenterProtocol = (YDUserCenterProtocol) (LeMessageManager.getInstance().dispatchMessage(new LeMessage(LeMessageIds.MSG_USERCENTER_INIT)).getData());
        //需要获取到当前用户的 登录 状态
        boolean isLogin = (ydUserCenterProtocol == null || !ydUserCenterProtocol.isLogin()) ? false : true;
        if (isLogin) {
            token = NetSharePreference.getInstance().getAccessToken();
        } else {
            // Logged out, the cookie still carries the token key, with an empty value.
            token = "";
        }
        CookieSyncManager.createInstance(activity);
        CookieManager cookieManager = CookieManager.getInstance();
        // Every stored cookie is cleared first, so a token from an earlier session does not remain
        // next to the new one.
        cookieManager.removeAllCookie();
        //token 存放到cookie
        String cookieVlue = YDConfig.HTML_COOKIE_TOKEN_KEY + "=" + token + ";" + YDConfig.HTML_COOKIE_USER_AGENT_KEY + "=" + YDConfig.User_Agent;
        cookieManager.setCookie(YDConfig.HTML_COOKIE_DOMAIN_NAME + "/", cookieVlue);
        CookieSyncManager.getInstance().sync();
        // 在 WebView 中 打开 这个链接
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //  查看当前的网页链接中 是否携带 command，按命令处理

                Map<String, String> commandLinkDic = YDCommonUtils.parserUrlParamsCommand(url);
                if (commandLinkDic != null) {
                    //命令 imActivity：在 app 内的 WebView 中打开 link 后面的 h5
                    //h5 键值（带编码）:
                    //command :命令参数
                    //link :网址
                    String command_Str = commandLinkDic.get("command");
                    String linkUrl = "";
                    if ("imActivity".equals(command_Str)) {//app 内打开 指定的 webview
                        if (commandLinkDic.containsKey("link")) {
                            try {
                                linkUrl = URLDecoder.decode(commandLinkDic.get("link"), "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            // If decoding fails, linkUrl stays "", and false lets this WebView
                            // load the command URL itself.
                            if (TextUtils.isEmpty(linkUrl)) {
                                return false;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("url", linkUrl);
                            Intent intent = new Intent(activity, CommonWebViewActivity.class);
                            intent.putExtras(bundle);
                            // The decoded link opens in CommonWebViewActivity under the "url" key,
                            // while this page stays as it was.
                            startActivity(intent);
                            return true;
                        } else {
                            return false;
                        }
                    } else if ("jumpHomeHotLine".equals(command_Str)) {// 跳到首页 HomeHot Line 页面 ,需要 跳转到新选择的 城市
                        try {
                            // Example: product_id "12" with fix_product_id "" builds a product
                            // with id 12 and fix product id 0.
                            String cityShort = URLDecoder.decode(commandLinkDic.get("city"), "UTF-8");
                            String beginProdIdStr = URLDecoder.decode(commandLinkDic.get("product_id"), "UTF-8");
                            String fixPordIdStr = URLDecoder.decode(commandLinkDic.get("fix_product_id"), "UTF-8");
                            CityEntry cityEntry = AssetsDataManager.getInstance().queryCityEntryByCityShort(cityShort);
                            YCProduct ycProduct = new HotLineYCProduct.HotLineYCProductBuilder()
                                    .buildFixProductId(TextUtils.isEmpty(fixPordIdStr) ? 0 : Integer.parseInt(fixPordIdStr))
                                    .buildProductID(TextUtils.isEmpty(beginProdIdStr) ? 0 : Integer.parseInt(beginProdIdStr)).create();
                            // The host switches to the region of the city found by its short name,
                            // together with the built product.
                            activity.changeCityByHotProduct(new YCRegion(cityEntry), ycProduct);
                        } catch (Exception e) {
                            // a missing parameter, a product id that is no number or a city not in the list
                            e.printStackTrace();
                        }
                        // True even after a caught failure, so the command URL is never loaded as
                        // a page.
                        return true;
                    } else if ("login".equals(command_Str)) {
                        //登陆 回跳 到这个 h5
                        ControlSwitchActivity.getSwitch().putLoginToClass(CommonWebViewActivity.class);
                        Bundle bundle = new Bundle();
                        try {
                            linkUrl = commandLinkDic.containsKey("done") ? URLDecoder.decode(commandLinkDic.get("done"), "UTF-8") : linkUrl;
                            bundle.putString("url", linkUrl);
                            ControlSwitchActivity.getSwitch().putLoginToData(bundle);
                            LeMessageManager.getInstance().dispatchMessage(
                                    new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY,
                                            new VerificationLoginActivityConfig(getActivity())));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Leaves SSL errors to the default WebViewClient handling, which cancels the load.
                super.onReceivedSslError(view, handler, error);
            }
        });
        WebView webViewobj = this.webView;
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Example: 40 shows the bar at 40, and 100 hides it until the next value below
                // 100.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setProgress(newProgress);
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        };
        // The object is always a WebView here, so the client is set through
        // VdsAgent.setWebChromeClient.
        if (!(webViewobj instanceof WebView)) {
            webViewobj.setWebChromeClient(webChromeClient);
        } else {
            VdsAgent.setWebChromeClient(webViewobj, webChromeClient);
        }
    }

    public void init(View view) {
        // fragment_webview_layout must contain both ids, because the fields are later used without
        // null checks.
        webView = (WebView) view.findViewById(R.id.web_view);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_progress);
    }

    public ShareAddressModle getShareAddress() {
        // Null until onCreate has stored the host.
        if (activity == null) {
            return null;
        }
        return activity.getShareStartAddress();
    }

    @Override
    public void setStartAddressAndGuessWhere(AddressModle startAddress, AddressModle guessAddressModel) {
        // An address passed in from outside is always marked as a successful map result.
        setShareStartAddress(ShareAddressModle.MAP_STATUS_SUCCESS, startAddress, guessAddressModel);
    }

    /**
     * Synchronized on this fragment. Each setter fetches the model again through getShareAddress,
     * and a null model makes the call do nothing.
     */
    public synchronized void setShareStartAddress(int mapStatus, AddressModle startAddress, AddressModle guessAddress) {
        if (getShareAddress() != null) {
            getShareAddress().setMap_status(mapStatus);
            getShareAddress().setAddress(startAddress);
            getShareAddress().setGuesswhere(guessAddress);
        }
    }

    /*****
     *  获取 到 当前 产品类型的 产品 模型：
     *  这里类型是 Web 产品，携带当前网页链接
     * @return
     */
    @Override
    public YCProduct getCurrYCProduct() {
        // Example: the first call builds the product with mUrl. After setmUrl("b"), the next call
        // sets "b" on the same object, so an older reference sees it too.
        if (mWebYCProduct == null) {
            mWebYCProduct = new WebYCProduct.WebYCProductBuilder().buildWebUrl(mUrl).create();
        } else {
            mWebYCProduct.setWeb_url(mUrl);
        }
        return mWebYCProduct;
    }

    /*****
     *  刷新 当前的 webview 页面
     */
    @Override
    public void refreshPage() {
        // Before onCreateView there is no WebView, and the call does nothing.
        if (webView == null) {
            return;
        }
        String url = mUrl;
        WebView webView = this.webView;
        //通过 VdsAgent 加载，以便埋点统计
        if (!(webView instanceof View)) {
            webView.loadUrl(url);
        } else {
            VdsAgent.loadUrl((View) webView, url);
        }
    }

    /**
     * This and the next two callbacks do nothing in the web fragment.
     */
    @Override
    public void resetViewStatusWhileBackHome() {

    }

    @Override
    public void setStartAddress(String address) {

    }

    @Override
    public void handleStartAddressFromPoi(String mCachePoi, boolean isFromPoi) {

    }

}
