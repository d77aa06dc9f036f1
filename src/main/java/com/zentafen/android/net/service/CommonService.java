/*
 * Sends one authenticated request on its own thread, GET by default or POST after
 * setRequestMethod(), and hands the parsed reply to a CommonCallback on the constructing thread. A
 * progress dialog opens in the constructor and closes in the handler before the callback runs. A
 * JSON object passes through and a JSON array is wrapped under "data". Anything else, including a
 * thrown client error, gives a fixed failure message. Call order is construct, setRequestParams,
 * an optional setRequestMethod, then start().
 */
package com.zentafen.android.net.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.zentafen.android.oauth.OAuthHttpClient;
import com.zentafen.android.utils.Logger;
import com.zentafen.android.utils.ZentafenProgress;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonService extends BaseService{
	private static final String TAG = CommonService.class.getSimpleName();
	/**
	 * true means GET. setRequestMethod() switches to POST and must run before start(), since run()
	 * reads the flag.
	 */
	private boolean isGetMethod = true;
	
	public CommonService(Context context,final CommonCallback adapter){
		mContext = context;
		mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				ZentafenProgress.closeProgress();
				
				switch (msg.what) {
				case MSG_SUCCESS:
					JSONObject obj = (JSONObject) msg.obj;
					adapter.onCommonSuccess(obj);
					break;
				case MSG_FAIL:
					String message = msg.obj.toString();
					adapter.onCommonFail(message);
					break;
				}
			}
		};
		ZentafenProgress.showProgress(context);
	}
	
	public void setShowMessage(String msg){
		ZentafenProgress.showProgress(mContext);
	}
	
	public void setShowMessage(int msg){
		ZentafenProgress.showProgress(mContext);
	}
	
	public void setRequestMethod(){
		this.isGetMethod = false;
	}

	@Override
	public void setRequestParams(String url, Map<String, Object> params) {
		this.request = url;
		this.params = params;
	}

	@Override
	public void run() {
		String result;
		try {
			if(isGetMethod){
				result = OAuthHttpClient.get(mContext, request, params, authToken);
			}else{
				result = OAuthHttpClient.post(mContext, request, params, authToken);
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = "";
		}
		Logger.d(TAG, " result : -->" + result);
		Message msg = new Message();
		try {
			JSONObject obj = new JSONObject(result);
			msg.what = MSG_SUCCESS;
			msg.obj = obj;
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.e(TAG, "result is not jsonobject.");
			try {
				// The inner catch handles the array parse; the outer try/finally adds no handling.
				try {
					JSONArray array = new JSONArray(result);
					JSONObject obj = new JSONObject();
					obj.put("data", array);
					msg.what = MSG_SUCCESS;
					msg.obj = obj;
				} catch (JSONException e1) {
					e1.printStackTrace();
					msg.what = MSG_FAIL;
					msg.obj = "网络请求失败，请重试";
					Logger.e(TAG, e1.getMessage());
				}
			} finally{
				
			}
		}
		
		mHandler.sendMessage(msg);
	}
	
	public interface CommonCallback{
		public void onCommonSuccess(JSONObject obj);
		public void onCommonFail(String errorMsg);
	}

}
