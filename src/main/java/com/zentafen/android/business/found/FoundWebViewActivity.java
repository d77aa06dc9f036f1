/*
 * Specialises the shared web view screen: it installs its own back listener and web client, loads
 * the inherited url and hides the right button. On every resume it writes the login token into a
 * cookie for the configured domain and reloads the page. The back key walks the web history before
 * leaving the screen.
 */
package com.zentafen.android.business.found;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.common.CommonWebViewActivity;
import com.zentafen.android.config.AppConfig;
import com.zentafen.android.utils.ProgressDialogUtils;

/**
 * @Desc 发现，新网页
 */
public class FoundWebViewActivity extends CommonWebViewActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarAlpha(35);
        super.leftButton.setOnClickListener(new BackClickListener(this));
        super.webView.setWebViewClient(new FoundWebViewClient(this));
        super.webView.loadUrl(url);
        super.rightButton.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        //加载网页
        if (super.webView != null) {
            //同步Cookies
            String cookieValue = "";
            // When logged out the cookie is still written, with an empty value, so any token set
            // earlier is replaced.
            if(ZentafenApplication.getInstance().isLogin()){
                cookieValue = ZentafenApplication.getInstance().getUserToken();
            }
            CookieSyncManager.createInstance(this);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setCookie(AppConfig.cookieDomain + "/", AppConfig.cookieName + "=" + cookieValue);
            CookieSyncManager.getInstance().sync();

            //重新加载页面
            super.webView.reload();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops any pending run of the network warning, so its toast cannot appear once the screen
        // is paused.
        handler.removeCallbacks(networkWarningTask);
    }


    Handler handler = new Handler();
    NetworkWarningRunnable networkWarningTask = new NetworkWarningRunnable();

    class NetworkWarningRunnable implements Runnable {

        private NetworkWarningRunnable() {
        }

        @Override
        public void run() {
            showToast("抱歉，您的网络不稳定！");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event dismisses the progress dialog. Key repeats fall through to
        // default handling, as does a back press when the web view has no history.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            ProgressDialogUtils.dismiss();
            if (super.webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
                super.webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
