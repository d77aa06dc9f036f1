/*
 * Fetches a price object from a fixed endpoint and hands it to an IPriceCallBack on the thread
 * that built the service. The constructor shows a progress indicator and installs a Handler. run
 * performs the blocking GET through OAuthHttpClient, parses the body and posts one message.
 * Handling that message closes the progress and calls onPriceSuccess or onPriceFail.
 */
package com.zentafen.android.net.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.zentafen.android.oauth.OAuthHttpClient;
import com.zentafen.android.utils.Logger;
import com.zentafen.android.utils.ZentafenProgress;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PriceService extends BaseService{

	private static final String TAG = PriceService.class.getSimpleName();
	
	public interface IPriceCallBack{
		public void onPriceSuccess(JSONObject jsonObj);
		public void onPriceFail(String errorMsg);
	}
	
	
	public PriceService(Context context,IPriceCallBack callback){
		super();
		this.mContext = context;
		// A no-argument Handler binds to the calling thread's Looper, so the constructor must run
		// on a thread that has one, and both callbacks run on that thread.
		mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				ZentafenProgress.closeProgress();
				switch(msg.what){
				case MSG_SUCCESS:
					JSONObject obj = (JSONObject) msg.obj;
					callback.onPriceSuccess(obj);
					break;
				case MSG_FAIL:
					String message = msg.obj.toString();
					callback.onPriceFail(message);
					break;
				default:
					break;
				}
			}
		};
		request = "http://open.zentafen.com/v1/price";
		ZentafenProgress.showProgress(mContext);
	}
	
	@Override
	public void run() {
		String result = OAuthHttpClient.get(mContext, request, params, authToken);
		Logger.d(TAG, "--result--:" + result);
		Message msg = new Message();
		try {
			// Any body that is not a JSON object lands in MSG_FAIL with a fixed user-facing retry
			// message, including the empty string HttpUtil returns on errors or non-200 status.
			JSONObject obj = new JSONObject(result);
			msg.what  = MSG_SUCCESS;
			msg.obj = obj;
		} catch (JSONException e) {
			e.printStackTrace();
			msg.what = MSG_FAIL;
			msg.obj = "网络请求失败，请重试";
		}	
		mHandler.sendMessage(msg);
	}


	
	@Override
	protected void setRequestParams(String url, Map<String, Object> params) {
		
	}
}
