/*
 * Shows an H5 page in a WebView that is built in code, while a presenter drives setup and most
 * business actions through the view-interface callbacks implemented here. onCreate runs the
 * presenter's init sequence. dealWebView then installs clients that send special URLs to other
 * apps or to presenter commands, keep the progress dialog and the title bar in step with page
 * loads, and pass file-chooser requests to the system picker, whose result returns through
 * onActivityResult. Page scripts reach native code through the "JsInteration" bridge. Camera
 * uploads stash their arguments, request permission under code 5 or 6, and resume in
 * handleBusinessByGrantedPerm.
 */
package com.zentafen.android.h5.View;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.lzf.easyfloat.EasyFloat;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.commonutils.CommonView.LoadingDialog;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.UiUtils.ActivityControl;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.Utils.EnvConfigHolder;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.commonutils.Utils.NetUtil;
import com.zentafen.android.h5.Module.CommonImageUploadModule;
import com.zentafen.android.h5.Module.H5BaseModule;
import com.zentafen.android.h5.Presenter.Interface.YdH5Presenter;
import com.zentafen.android.h5.Presenter.YdH5PresenterImpl;
import com.zentafen.android.h5.R;
import com.zentafen.android.h5.View.Interface.YdH5View;
import com.zentafen.android.h5.View.Media.RedEnvelopesActivity;
import com.zentafen.android.messagebus.configs.app.YDMainPageActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.broadcastandlive.PlayConstant;
import com.zentafen.eganalyticssdk.EGAnalyticsSDK;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonWebViewActivity extends YDUpLoadDriverBaseActivity implements View.OnClickListener, YdH5View, LoadingDialog.OnDialogBackListener {
    private static final String TAG = CommonWebViewActivity.class.getSimpleName();
    protected WebView mWebView;
    protected FrameLayout mWebViewLayout;
    private YdH5Presenter mPresenter;
    /**
     * Request code that marks a file-picker result in onActivityResult; every other request code
     * is handed to the presenter.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * Static, so every instance shares it; it is reset to -1 in both onCreate and onResume.
     */
    public static int FROMWX = -1;
    private ValueCallback mUploadMessage;// 5.0以下回调
    /**
     * Holds the pending file-chooser callback from onShowFileChooser until onActivityResultAboveL
     * delivers a result and clears it.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;// 5.0及以上回调

    /**
     * 是否已经显示了悬浮窗
     */
    public static boolean isShowFloat = true;

    private String titleText = "";
    /**
     * Stash the driver-icon arguments while the camera permission request (code 5) is pending.
     */
    private String tempType, tempId;
    /**
     * Stashed upload request, replayed once camera permission (code 6) is granted.
     */
    private CommonImageUploadModule commonImageUploadModule;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView(H5BaseModule) adds the WebView into this layout, so the layout must exist and
        // be the content view before the presenter's init calls run.
        mWebViewLayout = new FrameLayout(this);
        setContentView(mWebViewLayout);
        mPresenter = new YdH5PresenterImpl(this);
        mPresenter.onCreate();
        mPresenter.initIntentUrl();
        mPresenter.initView();
        mPresenter.initData();
        FROMWX = -1;

        // Read from the launching intent; onResume compares it with a fixed task-page title to
        // decide whether to hide the floating window.
        titleText = getIntent().getStringExtra("title");
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (mWebView != null) {
                // The WebView's own onResume is found and invoked by reflection; any lookup or
                // invocation failure is only printed, and the activity keeps resuming.
                Method onResume = mWebView.getClass().getMethod("onResume");
                onResume.invoke(mWebView, (Object[]) null);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        // Static flag on the presenter class, cleared on each resume of this screen.
        YdH5PresenterImpl.sBackFoundWebView = false;

        if (mPresenter != null) {
            mPresenter.onResume();
        }
        FROMWX = -1;

        // Hides the app-level floating window tagged "float" only when the static isShowFloat is
        // set and this page was opened with that task-page title.
        if (isShowFloat && titleText != null && titleText.equals("我的任务")) {
            EasyFloat.hideAppFloat("float");
        }

    }


    @Override
    public void submitDriverHead(File file, String s) {
        super.submitDriverHead(file, s);

    }

    @Override
    public void initData() {
        // View-interface hook that hands data loading back to the presenter; onCreate already runs
        // the same presenter call once.
        mPresenter.initData();

    }

    @Override
    public void dealWebView(final H5BaseModule module) {

        // Without a WebView there is nothing to configure, so no clients, load or bridge are set
        // up.
        if (mWebView == null) {
            return;
        }

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("weixin://dl/business/?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (YDCommonUtils.parserUrlParamsCommand(url) != null) {
                    mPresenter.optCommand(CommonWebViewActivity.this.getApplicationContext(), YDCommonUtils.parserUrlParamsCommand(url), url);
                    return true;
                }


                // false lets the WebView load every other URL normally.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each new page hides the right title button; hiddenRightButton leaves it visible
                // for the help entry (intent carries "paramsJson").
                hiddenRightButton();

                if (!CommonWebViewActivity.this.isFinishing()) {
                    // No progress dialog is shown while the activity is finishing.
                    YDProgress.showProgress(CommonWebViewActivity.this, "");
                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);


                if (!TextUtils.isEmpty(view.getTitle())) {
                    // A page whose title is the literal "null" gets a loading placeholder text
                    // instead; an empty title leaves the bar unchanged.
                    mBtnTitleMiddle.setText("" + ("null".equals(view.getTitle()) ? "正在加载" : "" + view.getTitle()));
                }
                YDProgress.closeProgress();

            }

            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                // Any SSL certificate error cancels the request, so such pages never load.
                handler.cancel(); //不接受请求
            }

        }


        );

        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                if (!TextUtils.isEmpty(title)) {
                    // The received title is saved on the module as well as shown, so the presenter
                    // can read it later; empty titles are ignored.
                    module.setTitleStr(title);
                    mBtnTitleMiddle.setText(title);

                }

            }

            // For Android 5.0
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> uploadFile, FileChooserParams fileChooserParams) {
                // Returning true below obliges this activity to answer uploadFile exactly once;
                // onActivityResultAboveL does that and then clears the field.
                mUploadCallbackAboveL = uploadFile;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                // Accepts any MIME type; the chooser returns under FILECHOOSER_RESULTCODE.
                intent.setType("*/*");
                startActivityForResult(Intent.createChooser(intent, "File Browser"), FILECHOOSER_RESULTCODE);
                return true;
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // 此处捕获alert事件，如果要弹，就判断是否finish，没有finish就去执行父类的事件
                if (!CommonWebViewActivity.this.isFinishing()) {
                    return super.onJsAlert(view, url, message, result);
                }
                return false;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                // 此处捕获confirm事件，如果要弹，就判断是否finish，没有finish就去执行父类的事件
                if (!CommonWebViewActivity.this.isFinishing()) {
                    return super.onJsConfirm(view, url, message, result);
                }
                return false;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                // 此处捕获prompt事件，如果要弹，就判断是否finish，没有finish就去执行父类的事件
                if (!CommonWebViewActivity.this.isFinishing()) {
                    return super.onJsPrompt(view, url, message, defaultValue, result);
                }
                return false;
            }


        };

        if (!(mWebView instanceof WebView)) {
            mWebView.setWebChromeClient(webChromeClient);
        } else {
            // VdsAgent is given the chrome client to set on the WebView.
            VdsAgent.setWebChromeClient(mWebView, webChromeClient);
        }

        // With no network the URL is not loaded at all; a toast is shown and the page stays empty.
        if (NetUtil.isNetAvaliable(this)) {
            if (!(mWebView instanceof View)) {
                mWebView.loadUrl(module.getUrl());
            } else {
                VdsAgent.loadUrl((View) mWebView, module.getUrl());
            }
        } else {
            YDToastUtils.toastMsg(getApplicationContext(), R.string.net_error);
        }

        // Page scripts call the bridge as JsInteration.<method>(...); only methods annotated with
        // @JavascriptInterface are visible to them.
        mWebView.addJavascriptInterface(new JavaScriptinterface(), "JsInteration");
    }

    @Override
    public void setTitle(String string) {

        // Empty titles are ignored so the current title stays.
        if (!TextUtils.isEmpty(string)) {
            mBtnTitleMiddle.setText(string);
        }
    }

    @Override
    protected void callback(String actionStr, String side, String titleStr, String cardStr) {
        // Base-class results are forwarded unchanged to the presenter.
        mPresenter.callback(actionStr, side, titleStr, cardStr);

    }

    @Override
    protected void commonUploadImagecallback(String actionStr, String idCardSideStr, String driverStr, String uploadImage) {
        mPresenter.commonUploadImagecallback(actionStr, idCardSideStr, driverStr, uploadImage);
    }

    @Override
    protected void onClickDriverIcon(String money, String type) {
        super.onClickDriverIcon(money, type);
    }

    @Override
    public void onkeyDownDriverIcon(String dirName, String id) {
        // Kept in fields because the action continues later in handleBusinessByGrantedPerm, after
        // the camera permission result; code 5 ties that result to this action.
        tempType = dirName;
        tempId = id;
        requestSomePermissions(5, Manifest.permission.CAMERA);
    }

    @Override
    public void onKeyDownUploadImage(CommonImageUploadModule commonImageUploadModule) {
        this.commonImageUploadModule = commonImageUploadModule;
        // Code 6 ties the permission result to the image upload.
        requestSomePermissions(6, Manifest.permission.CAMERA);
    }

    @Override
    protected void handleBusinessByGrantedPerm(int type) {
        super.handleBusinessByGrantedPerm(type);

        switch (type) {
            case 5:
                // Replays the driver-icon action with the values stashed in onkeyDownDriverIcon.
                onClickDriverIcon(tempType, tempId);
                break;
            case 6:
                // Calls the base implementation directly; calling this class's override would
                // request the permission again instead of uploading.
                super.onKeyDownUploadImage(commonImageUploadModule);
                break;

            default:
                break;
        }

    }

    @Override
    protected void handlePermFailed(int type, List<String> perms) {
        super.handlePermFailed(type, perms);
        switch (type) {
            case 5:
            // Both camera flows share the same failure toast; other codes only get the base
            // handling.
            case 6:
                YDToastUtils.showToast(this, "获取相机权限失败，请前往系统设置开启相机权限");
                break;
            default:
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();

        try {
            if (mWebView != null) {
                // Mirrors onResume: the WebView's onPause is invoked by reflection and failures
                // are only printed.
                Method onPause = mWebView.getClass().getMethod("onPause");
                onPause.invoke(mWebView, (Object[]) null);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView(H5BaseModule module) {

        if (!TextUtils.isEmpty(module.getTitleStr())) {
            mBtnTitleMiddle.setText(module.getTitleStr());
        }


        // The WebView is created here, not in onCreate, so mWebView stays null until the presenter
        // calls this, and the null checks elsewhere cover that window.
        mWebView = new WebView(this);
        mWebViewLayout.addView(mWebView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //开启web-debug
        if(!EnvConfigHolder.isOnlineEnv()) {
            // 安卓4.4以上开启WebView调试
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }

        mImgLeft.setImageResource(R.drawable.icon_back_black);
        mImgLeft.setVisibility(View.VISIBLE);
        mImgLeft.setOnClickListener(this);

        // The close button starts hidden; it appears once the user has gone back within the page
        // history.
        closeTv.setVisibility(View.GONE);
        closeTv.setOnClickListener(this);

        // The right button starts hidden with share text; the help entry (non-empty "paramsJson")
        // instead shows it at once as an instructions button and lets the presenter prepare it.
        mBtnTitleRight.setVisibility(View.GONE);
        mBtnTitleRight.setTextColor(getResources().getColor(R.color.cor_000000));
        mBtnTitleRight.setText("分享");

        if (!TextUtils.isEmpty(getIntent().getStringExtra("paramsJson"))) {
            mBtnTitleRight.setVisibility(View.VISIBLE);
            mBtnTitleRight.setText("使用说明");
            mPresenter.needHelpInstructionsInit();
        }

        WebSettings webSettings = mWebView.getSettings();
        if (webSettings != null) {
            webSettings.setPluginState(WebSettings.PluginState.ON);

            webSettings.setDefaultTextEncodingName("utf-8");
            webSettings.setJavaScriptEnabled(true);
			/*设置此属性，可任意比例缩放。大视图模式*/
            webSettings.setUseWideViewPort(true);
            webSettings.setDomStorageEnabled(true);
            // File URLs may not read other files or cross origins; with LOAD_NO_CACHE every load
            // goes to the network.
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            // The app name and network type are appended to the default user agent, as in
            // "<default UA> ZentaFen/<versionName> NetType/<netType>".
            String ua = webSettings.getUserAgentString() + " ZentaFen/" + YDCommonUtils.getCurrentVersionName(this)
                    + " NetType/" + NetUtil.getNetType(this);
            webSettings.setUserAgentString(ua);
        }


    }

    @Override
    public void evaluateJavascript(String js, ValueCallback<String> returnValue) {
        // Skipped silently when the WebView does not exist yet or the activity is finishing, so
        // late callbacks from the presenter do nothing.
        if (mWebView != null) {
            if (!isFinishing()) {
                mWebView.evaluateJavascript(js, returnValue);
            }
        }

    }

    @Override
    public void loadUrl(String url) {
        // Same guards as evaluateJavascript: no WebView or a finishing activity means the URL is
        // dropped.
        if (mWebView != null) {
            if (!isFinishing()) {
                if (!(mWebView instanceof View)) {
                    mWebView.loadUrl(url);
                } else {
                    VdsAgent.loadUrl((View) mWebView, url);
                }

            }
        }
    }

    @Override
    public WebView getWebView() {
        return mWebView;
    }

    /**
     * 隐藏界面右上角按钮（帮助入口进来时除外）
     */
    private void hiddenRightButton() {

        // 如果是帮助入口进来，不隐藏
        if (TextUtils.isEmpty(getIntent().getStringExtra("paramsJson"))) {
            if (mBtnTitleRight != null) {
                mBtnTitleRight.setVisibility(View.GONE);
            }
        }
    }

    private void showRightButton() {
        // 如果是帮助入口进来，不处理
        if (TextUtils.isEmpty(getIntent().getStringExtra("paramsJson"))) {
            if (mBtnTitleRight != null) {
                mBtnTitleRight.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event counts, so a held key does not step back through many pages.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            YDProgress.closeProgress();
            // Steps back in page history and consumes the key; the close button is then shown so
            // the user can leave the whole screen in one tap.
            if (mWebView != null && mWebView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
                closeTv.setVisibility(View.VISIBLE);
                mWebView.goBack(); // goBack()表示返回WebView的上一页面
                hiddenRightButton();

                return true;
            }

        }
        // With no history left, default handling runs and reaches onBackPressed.
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        // The left arrow acts like the back key, but without the repeat check.
        if (id == R.id.image_left) {

            YDProgress.closeProgress();
            if (mWebView.canGoBack()) {
                closeTv.setVisibility(View.VISIBLE);
                mWebView.goBack();
            } else {
                onBackPressed();
            }

        } else if (id == R.id.closeTv) {
            onBackPressed();
        }

    }

    @Override
    public void onKeyBackListener4Dialog() {
        // Called when the loading dialog is dismissed with back; the presenter records that the
        // dialog is gone.
        mPresenter.setDialogShow(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // File-picker results go to the WebView callback; all other request codes belong to the
        // presenter.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage && null == mUploadCallbackAboveL)
                return;
            Uri result = (intent != null && resultCode == RESULT_OK) ? intent.getData() : null;
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        } else {
            mPresenter.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // VdsAgent sees the new intent before the base class.
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        if (mPresenter != null) {
            // setIntent is not called, so getIntent() elsewhere keeps returning the launching
            // intent and its extras.
            mPresenter.onNewIntent(intent);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mPresenter != null) {
            mPresenter.onStart();
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown order: detach from the layout, stop loading, disable JavaScript, load
        // about:blank, clear history, then destroy; with mWebView null the NullPointerException is
        // caught and logged, and the presenter cleanup below still runs.
        super.onDestroy();
        try {
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((FrameLayout) parent).removeView(mWebView);
            }
            mWebView.stopLoading();

            mWebView.getSettings().setJavaScriptEnabled(false);
            if (!(mWebView instanceof View)) {
                mWebView.loadUrl("about:blank");
            } else {
                VdsAgent.loadUrl((View) mWebView, "about:blank");
            }

            mWebView.clearHistory();
            mWebView.destroy();
            mWebView = null;
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        }

        mPresenter.onDestroy();
        YDProgress.closeProgress();
    }

    @Override
    public void onBackPressed() {

        // "fromRecharge" picks the exit: "EndTripChoosePayModeActivity" finishes with RESULT_OK
        // for the caller, any other non-empty value finishes with no result, and no value first
        // tries startMainActivity and then finishes.
        String from = getIntent().getStringExtra("fromRecharge");
        if (!TextUtils.isEmpty(from)) {
            if (from.equals("EndTripChoosePayModeActivity")) {
                setResult(RESULT_OK);
                finish();
                overridePendingTransition(R.anim.anim_push_right_out, R.anim.anim_push_right_in);
            } else {
                finish();
                overridePendingTransition(R.anim.anim_push_right_out, R.anim.anim_push_right_in);
            }
        } else {
            //跳转主页
            startMainActivity();
            finish();
            overridePendingTransition(R.anim.anim_push_right_out, R.anim.anim_push_right_in);
        }
    }

    @Override
    public void setProgressWithBackListener() {
        if (!isFinishing()) {
            // Uses the application context and registers this activity as the dialog's back
            // listener, so a back press on the dialog reaches onKeyBackListener4Dialog.
            YDProgress.showProgressWithBackListener(getApplicationContext(), this);
        }
    }

    @Override
    public void showAnim() {
        // Only the enter animation is overridden; the exit animation id 0 means the previous
        // screen gets none.
        overridePendingTransition(R.anim.push_up_in, 0);
    }

    @Override
    public void respondButton() {
        // Makes the button visible (except on the help entry) and then attaches the click action
        // the presenter asks for.
        showRightButton();
        mBtnTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The help entry opens the instructions page from the "instructionsUrl" extra;
                // every other page starts a share through the presenter with no argument.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("paramsJson"))) {
                    String instructionsStr = getIntent().getStringExtra("instructionsUrl");
                    mPresenter.toNeedHelpInstructions(instructionsStr);
                } else {
                    if (ActivityControl.getInstance().getLastSecondActivity() != null) {
                        ActivityControl.getInstance().getLastSecondActivity().getClass().getName();
                    }
                    mPresenter.optShare(null);
                }
            }
        });
    }

    @Override
    public void setCache() {
        // Enables the drawing cache and builds it from what the WebView is showing now.
        mWebView.setDrawingCacheEnabled(true);
        mWebView.buildDrawingCache();
    }

    @Override
    public void setType(String type) {
        // Writes the inherited type field.
        this.type = type;
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // Ignores other request codes and results that arrive when no chooser callback is pending.
        if (requestCode != FILECHOOSER_RESULTCODE || mUploadCallbackAboveL == null) {
            return;
        }

        Uri[] results = null;
        // A cancelled pick or an OK result without data leaves results null, which tells the
        // WebView nothing was chosen.
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // The callback is answered and then cleared, because the WebView accepts only one answer
        // for each chooser request.
        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;

    }

    /**
     * Object exposed to page scripts as "JsInteration"; its methods run on a WebView thread, not
     * on the UI thread.
     */
    public class JavaScriptinterface {

        @JavascriptInterface
        public void openPlayVC(int infoToVC) {
            // The argument is ignored; the bridge only tries to open the main page and closes this
            // screen.
            startMainActivity();
            finish();
        }

        @JavascriptInterface
        public void openPlayAlbum(int channelID, int albumID, int trackID) {
            // Logs the three ids, closes this screen, and hands the ids to PlayConstant to start
            // playback.
            Log.i(TAG, "channelID:" + channelID + " albumID:" + albumID + " trackID:" + trackID);
            //打开播放界面
            finish();
            PlayConstant.getInstance().playXimalayaSubscribe(channelID, albumID, trackID);
        }

        @JavascriptInterface
        public void trackEvent(String eventName, String properties) {
            // properties must be a JSON object string; if it does not parse, the stack trace is
            // printed and no event is tracked.
            try {
                JSONObject item = new JSONObject(properties);
                EGAnalyticsSDK.getInstance(getApplicationContext()).track(eventName, item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void newRedEnvople(String messages, String mobile) {
            // Opens RedEnvelopesActivity with messages as its "title" extra and mobile as its
            // "content" extra.
            startActivity(new Intent(getApplicationContext(), RedEnvelopesActivity.class).putExtra("title", messages).putExtra("content", mobile));
        }

        @JavascriptInterface
        public void memberStat(int runningState) {
            // runningState is ignored; this behaves like back navigation without a recharge
            // source.
            startMainActivity();
            finish();
            overridePendingTransition(R.anim.anim_push_right_out, R.anim.anim_push_right_in);
        }
    }

    public void startMainActivity() {
        // Returns early unless the screen was opened with "isLoadingActivity" true and
        // AssetsDataManager reports data.
        if (!getIntent().getBooleanExtra("isLoadingActivity", false))
            return;
        if (!AssetsDataManager.getInstance().isHasData())
            return;

        Intent intent = getIntent();
        YDMainPageActivityConfig config = new YDMainPageActivityConfig(this);
        if (intent != null && intent.getExtras() != null) {
            // Every extra of this screen's intent is copied onto the main-page intent.
            config.getIntent().putExtras(intent.getExtras());
        }
        String content = intent.getStringExtra(Intent.EXTRA_TEXT);
        String title = intent.getStringExtra(Intent.EXTRA_TITLE);
        // config.create() runs only when EXTRA_TEXT or EXTRA_TITLE is empty; when both are present
        // they are put on the main-page intent instead.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(title)) {
            config.create();
        } else {
            if (content != null) {
                config.getIntent().putExtra(Intent.EXTRA_TEXT, content);
                config.getIntent().putExtra(Intent.EXTRA_TITLE, title);
            }
        }
        // The main page is opened through a MSG_ACTION_GO_ACTIVITY message that carries the
        // config, not through a direct startActivity.
        LeMessageManager.getInstance().dispatchMessage(this, new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, config));
    }

    @Override
    protected String getDriverHeadDirName() {
        // Directory name returned to the base activity when it asks for the driver-head folder.
        return "driverheadimages";
    }
}
