/*
 * Sends one authenticated POST on its own thread and hands the parsed reply to a
 * CommonPostCallback on the constructing thread. A progress dialog shows from construction until
 * the handler runs. An Integer under the params key "method" travels in Message.arg1, and a
 * UnionpayActivity.CommonPostCallbackAdapter receives it alongside the success result. Replies are
 * parsed as a JSON object, then as an array wrapped under "data", and otherwise give a fixed
 * failure message.
 */
package com.zentafen.android.net.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.zentafen.android.oauth.OAuth;
import com.zentafen.android.oauth.OAuthHttpClient;
import com.zentafen.android.ui.account.UnionpayActivity;
import com.zentafen.android.utils.Logger;
import com.zentafen.android.utils.ZentafenProgress;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonPostService extends BaseService{
	private static final String TAG = CommonPostService.class.getSimpleName();
	private OAuth oAuth;
	
	public CommonPostService(Context context,final CommonPostCallback adapter){
		mContext = context;
		mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				ZentafenProgress.closeProgress();
				
				switch (msg.what) {
				case MSG_SUCCESS:
					JSONObject obj = (JSONObject) msg.obj;
					// Only this adapter subtype gets arg1; other callbacks see just the JSON
					// object.
					if(adapter instanceof UnionpayActivity.CommonPostCallbackAdapter){
						((UnionpayActivity.CommonPostCallbackAdapter)adapter).onCommonPostSuccess(obj, msg.arg1);
					}else{
						adapter.onCommonPostSuccess(obj);
					}
					break;
				case MSG_FAIL:
					String message = msg.obj.toString();
					adapter.onCommonPostFail(message);
					break;
				}
			}
		};
		ZentafenProgress.showProgress(context);
	}
	
	/**
	 * Sets up the same handler and dialog as the first constructor, and also stores the given
	 * OAuth object in oAuth.
	 */
	public CommonPostService(Context context,final CommonPostCallback adapter,OAuth oAuth){
		mContext = context;
		this.oAuth = oAuth;
		mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				ZentafenProgress.closeProgress();
				
				switch (msg.what) {
				case MSG_SUCCESS:
					JSONObject obj = (JSONObject) msg.obj;
					if(adapter instanceof UnionpayActivity.CommonPostCallbackAdapter){
						((UnionpayActivity.CommonPostCallbackAdapter)adapter).onCommonPostSuccess(obj, msg.arg1);
					}else{
						adapter.onCommonPostSuccess(obj);
					}
					break;
				case MSG_FAIL:
					String message = msg.obj.toString();
					adapter.onCommonPostFail(message);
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
	

	@Override
	public void setRequestParams(String url, Map<String, Object> params) {
		this.request = url;
		this.params = params;
	}

	@Override
	public void run() {
		Message msg = new Message();
		try {
			// Example: params {method=2} gives arg1 2. If "method" is missing, params is null, or
			// the value is not an Integer, the exception is logged and arg1 stays 0.
			msg.arg1 = (Integer) params.get("method");
		} catch (Exception e) {
			e.printStackTrace();
			Logger.e(TAG, e.getMessage());
		}
		
		
		// The whole params map, including "method", is passed to the client.
		String result = OAuthHttpClient.post(mContext, request, params, authToken);
		
		try {
			JSONObject obj = new JSONObject(result);
			msg.what = MSG_SUCCESS;
			msg.obj = obj;
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.e(TAG, "result is not jsonobject.");
			try {
				// Array fallback: a reply of [1,2] becomes {"data":[1,2]} and is delivered as a
				// success.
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
		}
		mHandler.sendMessage(msg);
	}
	
	public interface CommonPostCallback{
		public void onCommonPostSuccess(JSONObject obj);
		public void onCommonPostFail(String errorMsg);
	}

}
