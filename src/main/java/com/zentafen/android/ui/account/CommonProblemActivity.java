/*
 * Loads the page given in the "url" extra into a WebView and uses the "title" extra as the title.
 * Loading starts only when airplane mode is off and an active network is available; otherwise a
 * dialog is shown whose button closes the activity. Every page start shows a progress dialog, and
 * it closes when progress reaches 100. While progress is below 100, a timeout message is scheduled
 * on mHandler; if it fires, the WebView is destroyed and a network failure dialog is shown. The
 * back key first cancels the dialog, then steps back through the page history.
 */
package com.zentafen.android.ui.account;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.R;
import com.zentafen.android.ui.BaseActivity;
import com.zentafen.android.utils.Logger;

/**
 * 常见问题
 * 
 */
public class CommonProblemActivity extends BaseActivity implements View.OnClickListener {
    private final static String TAG = CommonProblemActivity.class.getSimpleName();

    private String url;
    private String title;
    private ListView mListView;
    private ProgressDialog progressDialog;
    private Context context;
    private WebView webView;
    private ConnectivityManager cm;
    /**
     * Public and static, so it is shared by all instances; onKeyDown applies its own back handling
     * only while it is 0, and nothing here changes it.
     */
    public static int state = 0;

    /**
     * Last value reported by onProgressChanged. It is read and written on the main thread.
     */
    int progress = 0;
    // 加载超时后关闭网页并提示网络不稳定
    Handler mHandler = new Handler() {
        // Handles only the timeout message with what 0. It cancels the dialog, destroys the
        // WebView and shows a dialog whose button finishes; the try block catches any failure to
        // build or show that dialog.
        public void handleMessage(Message msg) {
            if (progressDialog != null) {
                progressDialog.cancel();
            }
            progressDialog = null;
            webView.destroy();
            try {
                AlertDialog alert = new AlertDialog.Builder(CommonProblemActivity.this)
                        .setTitle("连接失败").setMessage("抱歉，您的网络不稳定！")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                finish();
                            }
                        }).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        this.setContentView(R.layout.listview);

        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);

        Intent it = getIntent();
        Bundle bundle = it.getExtras();
        // With no extras, url and title stay null and the activity is asked to finish.
        if (bundle != null) {
            url = bundle.getString("url");
            Logger.i(TAG, url);
            title = bundle.getString("title");
        } else {
            finish();
        }
        context = this;
        initTitle();
        cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        webView = (WebView) findViewById(R.id.about_contents);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setJavaScriptEnabled(true);
        // With no active network at all, neither branch runs, so nothing is loaded and no dialog
        // is shown.
        if (!isAirplaneModeOn(this)) {
            if (cm.getActiveNetworkInfo() != null) {
                if (cm.getActiveNetworkInfo().isAvailable()) {

                    webView.loadUrl(url);

                } else {
                    AlertDialog alert = new AlertDialog.Builder(this).setTitle("连接失败")
                            .setMessage("抱歉，您的网络不稳定！")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    finish();
                                }
                            }).show();
                }
            }
        } else {
            AlertDialog alert = new AlertDialog.Builder(this).setTitle("连接失败")
                    .setMessage("您的手机正处于飞行模式！")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            finish();
                        }
                    }).show();
        }

        webView.setWebViewClient(new WebViewClient() {
            // Every link, including redirects, is loaded in this same WebView.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // A new page start replaces any dialog still showing, so only one dialog is
                // tracked at a time; being cancelable lets the back key close it.
                progressDialog = ProgressDialog.show(context, "请稍等~", "正在加载网页内容", true);
                progressDialog.setCancelable(true);

            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {

                progress = newProgress;
                // The first update of a load schedules one timeout 15 s later. Reaching 100
                // removes it, so the timeout is handled only if progress is still below 100.
                // mHandler was created on the main thread, so the message is handled there.
                if (newProgress >= 100) {
                    mHandler.removeMessages(0);
                } else if (!mHandler.hasMessages(0)) {
                    mHandler.sendEmptyMessageDelayed(0, 15000);
                }
                // The dialog is cancelled but the reference is kept, so a later back press sees
                // isShowing false and moves on to the page history.
                if (newProgress >= 100 && progressDialog != null) {
                    progressDialog.cancel();
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (state == 0) {
            // Only the first event of a press counts: the dialog is cancelled if it is showing,
            // otherwise the WebView goes back one page, otherwise the default handling closes the
            // activity.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.cancel();
                    return true;
                } else if (webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
                    webView.goBack();
                    return true;
                }
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initView() {
        // Only the next button, relabelled as done, is visible, and it finishes the activity the
        // same way back would.
        mBtnBack.setVisibility(View.GONE);
        mBtnBack.setOnClickListener(this);
        mBtnNext.setVisibility(View.VISIBLE);
        mBtnNext.setText(" 完成 ");
        mBtnNext.setOnClickListener(this);
        mTvTitle.setText(title);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.nav_next:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Reads the system setting with a default of 0 when it is unset, so any nonzero value counts
     * as on.
     */
    public static boolean isAirplaneModeOn(Context context) {
        return Settings.System.getInt(context.getContentResolver(),
                Settings.System.AIRPLANE_MODE_ON, 0) != 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Umeng analytics onResume and onPause calls are paired so that the agent can track
        // time spent on the page.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
