/*
 * Shows the web page passed in under the extras "url" and "title" in a WebView. It first checks
 * airplane mode and the active network, and if either check fails it shows a dialog whose button
 * finishes the activity. Navigations inside the page are not loaded in place but handed to the
 * system as VIEW intents. A progress dialog opens at each page start. The chrome client's progress
 * updates and mHandler share a pending message 0 that acts as a 15 second load timeout. While
 * state is 0, the back key first closes the progress dialog, then walks the WebView history, and
 * only then gets the default handling.
 */
package com.zentafen.android.ui.more;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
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
 * 精品推荐页面
 */
public class GoodAppActivity extends BaseActivity implements View.OnClickListener{

	private static final String TAG = GoodAppActivity.class.getSimpleName();
	
    /**
     * Static, so it is shared by every instance; onKeyDown applies its custom back handling only
     * while it is 0, and this class never assigns it.
     */
    public static int state = 0;
    
	/**
	 * Queried once in onCreate to decide whether the page is loaded at all.
	 */
	private ConnectivityManager cm;
	
	/**
	 * Set to this in onCreate and used as the owner of the progress dialog opened in
	 * onPageStarted.
	 */
	private Context context;
	private WebView webView;
	/**
	 * Replaced at every page start and set to null by the timeout handler, so each use checks it
	 * for null first.
	 */
	private ProgressDialog progressDialog ;
	private ListView mListView;
	
	private String url; // 网页的URL
	private String title;
	
	
	
    /**
     * Last value reported by onProgressChanged, from 0 to 100.
     */
    int progress = 0;
    // 加载超时后关闭进度框并提示网络不稳定
    Handler mHandler = new Handler() {
        
    	@Override
        public void handleMessage(Message msg) {
    		
            if (progressDialog != null) {
                progressDialog.cancel();
            }
            progressDialog = null;
            webView.destroy();
            // Any exception from building or showing the dialog is caught and printed, so a
            // timeout firing late never crashes the activity.
            try {
                new AlertDialog.Builder(GoodAppActivity.this)
                    .setTitle("连接失败")
                    .setMessage("抱歉，您的网络不稳定！")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            finish();
                        }
                    }).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
        
    };
    

	/**
	 * Reads the extras, sets up the custom title bar and the WebView, then loads the page only if
	 * the network checks pass, and finally attaches the clients that handle links, the progress
	 * dialog and the timeout.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);

		// 加载tab下面的title
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		// requestWindowFeature has to come before setContentView and setFeatureInt after it, or
		// the custom title layout is not applied.
		setContentView(R.layout.listview);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);

		// 1. 从上一页详情获取url
		Intent it = getIntent();
		Bundle bundle = it.getExtras();
		if (bundle != null) {
			url = bundle.getString("url");
			Logger.i(TAG, url);
			title = bundle.getString("title");
		} else {
			finish();
		}
		context=this;
		
		// 3. 初始化
		initTitle();

		// 4. 获取网络连接管理者对象
		cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		// 5. 加载webview的视图
		webView = (WebView) findViewById(R.id.about_contents);
		// 6.4设置编码
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		// 7. 设置webview支持js
		webView.getSettings().setJavaScriptEnabled(true);

		// Four outcomes: airplane mode shows a dialog; an available active network loads the page;
		// an active but unavailable network shows the unstable network dialog; and with no active
		// network at all, getActiveNetworkInfo returns null and nothing is loaded or shown.
		if (!isAirplaneModeOn(GoodAppActivity.this)) {
			if (cm.getActiveNetworkInfo() != null) {
				if (cm.getActiveNetworkInfo().isAvailable()) {
					webView.loadUrl(url);
				} else {
					new AlertDialog.Builder(GoodAppActivity.this)
							.setTitle("连接失败")
							.setMessage("抱歉，您的网络不稳定！")
							.setPositiveButton("确定",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int whichButton) {
											finish();
										}
									}).show();
				}
			}
		} else {
			new AlertDialog.Builder(GoodAppActivity.this)
					.setTitle("连接失败").setMessage("您的手机正处于飞行模式！")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int whichButton) {
							finish();
						}
						
					}).show();
		}

		webView.setWebViewClient(new WebViewClient() {
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				
				 // Every navigation started from inside the page is sent out as an ACTION_VIEW
				 // intent for its URL, and returning true stops the WebView from loading it
				 // itself; the first loadUrl call does not pass through here.
				 Intent it_recommend = new Intent(); 
	             it_recommend.setAction("android.intent.action.VIEW");
	             Uri content_url = Uri.parse(url); 
	             it_recommend.setData(content_url); 
	             // If no installed app can handle the URL, the exception is only printed and the
	             // tap has no visible effect.
	             try {
	                 startActivity(it_recommend);
	             } catch (ActivityNotFoundException e) {
	                 e.printStackTrace();
	             }
	             return true;
			}
			
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);

				// Any dialog left from an earlier page is dismissed first so only one stays open;
				// the new one is indeterminate and cancelable, so back can close it.
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				progressDialog = ProgressDialog.show(context, "请稍等~", "正在加载网页内容", true);
				progressDialog.setCancelable(true);
				
			}

			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);	
			}
			
		});
		
		webView.setWebChromeClient(new WebChromeClient(){
			
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
					// The first update of a load schedules one 15000 ms timeout. Reaching 100
					// removes it, so the failure message is handled only if the load is still
					// below 100 then, for example stuck at 60.
					GoodAppActivity.this.progress = newProgress;
					if (newProgress >= 100) {
						mHandler.removeMessages(0);
					} else if (!mHandler.hasMessages(0)) {
						mHandler.sendEmptyMessageDelayed(0, 15000);
					}
       
			 // A load that reaches 100 closes the spinner here, while the timeout path covers
			 // loads that never get there.
			 if( newProgress >= 100 && progressDialog != null){
				 progressDialog.cancel();
			 }
				super.onProgressChanged(view, newProgress);
				
			}
		});
		
		
	}
	
    /**
     * Only a first press of back (repeat count 0) while state is 0 is intercepted. Example: with
     * the dialog showing, one press cancels it; the next goes back a page if there is history;
     * with no history the press reaches the default handling, which finishes the activity.
     */
    @Override  
    public boolean onKeyDown(int keyCode, KeyEvent event)  
    {  
  
       //state为0时，back键先关闭进度框，否则网页后退，再否则退出该页面  
       if (state==0&&(keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0 )  
       {  
    	   if(progressDialog != null && progressDialog.isShowing()){
    		   progressDialog.cancel();
    		   return true;
    	   }else{
    		   if(webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK){
    			   webView.goBack();
    			   return true;
    		   }
    	   }
       }  
       return super.onKeyDown(keyCode, event);  
    }  
       

	/**
	 * Hides the back button, shows the next button as a done button that finishes the activity
	 * through onClick, and shows the title taken from the extras.
	 */
	@Override
	protected void initView() {
		mBtnBack.setVisibility(View.GONE);
		mBtnBack.setOnClickListener(this);
		mBtnNext.setVisibility(View.VISIBLE);
		mBtnNext.setText(" 完成 ");
		mBtnNext.setOnClickListener(this);
		mTvTitle.setText(title);		
	}
	
	/**
	 * Both title bar buttons just finish the activity; since initView hides back, the done button
	 * is the one a user can reach.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.nav_back:
			finish();
			break;
		case R.id.nav_next:
			finish();
			break;
		}
	}
	
    /**
     * 判断是否开启了飞行模式  
     * @param context
     * @return
     */
    public static boolean isAirplaneModeOn(Context context) {   
        // Reads the global AIRPLANE_MODE_ON setting and treats a missing value as 0, so any
        // non-zero value means airplane mode is on.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0) != 0;   
    } 

    
    /**
     * 友盟
     */
	@Override
	protected void onResume() {
		super.onResume();
		// Paired with MobclickAgent.onPause below, so the analytics library sees when this page
		// starts and stops being visible.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
