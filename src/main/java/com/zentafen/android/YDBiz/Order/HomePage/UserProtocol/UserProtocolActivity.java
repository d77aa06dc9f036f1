/*
 * Shows a protocol page in a centered window with no title bar, sized from the screen, holding a
 * WebView, an error panel and cancel and OK buttons. Static starters put the URL, an optional
 * protocol version and a request id into the Intent. onCreate builds the views, reads those extras
 * and hands the URL to a UserProtocolPresenter, which loads the page and handles each button tap.
 * The presenter reaches back through IUserProtocolView for the WebView and to switch the error
 * state, so initView must run before bindPresenter.
 */
package com.zentafen.android.YDBiz.Order.HomePage.UserProtocol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.R;
import com.zentafen.android.commonutils.BaseClass.Activity.YDBaseActivity;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.commonutils.Utils.RxBus;

public class UserProtocolActivity extends YDBaseActivity implements IUserProtocolView, View.OnClickListener {

    private UserProtocolPresenter userProtocolPresenter;

    private WebView webView;
    private LinearLayout errorView;
    private TextView cancelBtn;
    private TextView okBtn;

    /**
     * The starters write these Intent extra keys, and bindPresenter and onNewIntent read them;
     * changing the key on one side only loses the value.
     */
    private static final String KEY_URL = "KEY_URL";
    private static final String KEY_PROTOCOL_VERSION = "KEY_PROTOCOL_VERSION";
    private static final String REQUEST_ID = "REQUEST_ID";


    /**
     * Kept when the Intent lacks the extra; both values go to setOKNew when OK is tapped.
     */
    private String protocolVersion = "0";
    private int requestId = -999999;

    /**
     * Sends no version or request id, so tapping OK later saves the default version "0".
     */
    public static void startMyActivity(Context context, String url) {
        Logger.e("cc", "startMyActivity");
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(KEY_URL, url);
        intent.setClass(context, UserProtocolActivity.class);
        context.startActivity(intent);
    }

    public static void startMyActivity(Context context, String url, String protocol_version) {
        Logger.e("cc", "startMyActivity");
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_PROTOCOL_VERSION, protocol_version);
        intent.setClass(context, UserProtocolActivity.class);
        context.startActivity(intent);
    }

    /**
     * The same requestId serves as the request code and is stored as an extra; setOKNew later
     * passes it to setResult as the result code.
     */
    public static void startMyActivityForResult(Activity activity, String url, String protocol_version, int requestId) {
        Logger.e("cc", "startMyActivity");
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(KEY_URL, url);
        intent.putExtra(REQUEST_ID, requestId);
        intent.putExtra(KEY_PROTOCOL_VERSION, protocol_version);
        intent.setClass(activity, UserProtocolActivity.class);
        activity.startActivityForResult(intent, requestId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        setContentView(R.layout.dialog_user_protocol);
        // The views are looked up before the presenter is built, because its constructor
        // configures and loads the WebView through getWebView.
        initView();
        bindPresenter();
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            // Resumes and pauses the WebView's processing together with the activity.
            webView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (userProtocolPresenter != null) {
            // Cancels pending network requests tagged by the presenter.
            userProtocolPresenter.onDestory();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // A new Intent only updates the URL; the version and request id read in bindPresenter stay
        // as they are, and setUrl ignores an empty or unchanged URL.
        if (userProtocolPresenter != null) {
            String getUrl = intent.getStringExtra(KEY_URL);
            userProtocolPresenter.setUrl(getUrl);
        }
    }

    private void initView() {
        RelativeLayout rootRY = (RelativeLayout) findViewById(R.id.user_protocol_root_ly);
        setWidthAndHeight(rootRY);
        webView = (WebView) findViewById(R.id.user_protocol_web);
        errorView = (LinearLayout) findViewById(R.id.user_protocol_web_error);
        errorView.setOnClickListener(this);
        cancelBtn = (TextView) findViewById(R.id.user_protocol_cancel_btn);
        cancelBtn.setOnClickListener(this);
        okBtn = (TextView) findViewById(R.id.user_protocol_ok_btn);
        okBtn.setOnClickListener(this);
    }

    /**
     * Screens wider than 1080 px get a fixed size of 1000 by 1550. Otherwise the height is first
     * capped at 16:9 of the width, then the width is sw/1.2 and the height sh/1.25. Example:
     * sw=1080 and sh=2340 give a ratio of 2.17, above 1.78, so sh becomes 1920 and the layout is
     * 900 by 1536.
     */
    private void setWidthAndHeight(View ly) {
        if (ly == null) {
            return;
        }
        int sw = UIUtils.getScreenWidth(this);
        int sh = UIUtils.getScreenHeight(this);
        if (sw > 1080) {
            ly.getLayoutParams().width = 1000;
            ly.getLayoutParams().height = 1550;
            return;
        }
        if ((float) sh / (float) sw > 16 / 9f) {
            sh = (int) (sw * 16f / 9f);
        }
        ly.getLayoutParams().width = (int) (sw / 1.2f);
        ly.getLayoutParams().height = (int) (sh / 1.25f);
    }

    private void bindPresenter() {
        String getUrl = getIntent().getStringExtra(KEY_URL);
        String getVersion = getIntent().getStringExtra(KEY_PROTOCOL_VERSION);
        if (getVersion != null) {
            protocolVersion = getVersion;
        }
        // Keeps the -999999 default when the Intent has no REQUEST_ID extra.
        requestId = getIntent().getIntExtra(REQUEST_ID, requestId);
        userProtocolPresenter = new UserProtocolPresenter(this, this, getUrl);
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    /**
     * Error mode hides the WebView behind the error panel and disables both buttons, so the only
     * action left is tapping the panel to retry; the cancel text is recolored to match its state.
     */
    @Override
    public void setErrorViewShow(boolean isShow) {
        if (webView != null) {
            webView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        }
        if (errorView != null) {
            errorView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        if (cancelBtn != null) {
            cancelBtn.setEnabled(!isShow);
            cancelBtn.setTextColor(getResources().getColor(isShow ? R.color.cor_ffffff : R.color.cor_646464));
        }
        if (okBtn != null) {
            okBtn.setEnabled(!isShow);
        }
    }

    @Override
    public void onClick(View view) {
        // Passes the click to VdsAgent before acting on it.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            // Tapping the error panel retries the load; loadWeb checks the network and the URL
            // again.
            case R.id.user_protocol_web_error:
                if (userProtocolPresenter != null) {
                    userProtocolPresenter.loadWeb();
                }
                break;
            case R.id.user_protocol_cancel_btn:
                if (userProtocolPresenter != null) {
                    userProtocolPresenter.setCancel();
                }
                break;
            case R.id.user_protocol_ok_btn:
                if (userProtocolPresenter != null) {
                    userProtocolPresenter.setOKNew(protocolVersion, requestId);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Finishes the screen and posts UserProtocolBackEvent, then still passes the key on to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 监控/拦截/屏蔽返回键
            finish();
            RxBus.getInstance().send(new UserProtocolEvent.UserProtocolBackEvent());
        }
        return super.onKeyDown(keyCode, event);
    }


}
