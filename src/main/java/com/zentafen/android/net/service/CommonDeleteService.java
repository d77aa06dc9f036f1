/*
 * Sends one authenticated DELETE on its own thread and hands the parsed reply to a
 * CommonDeleteCallback on the thread that built the service. The constructor shows a progress
 * dialog that the handler closes before calling back. A JSON object reply is passed through and a
 * JSON array is wrapped as {"data": [...]}. Any other text becomes a fixed failure message.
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

public class CommonDeleteService extends BaseService{
	private static final String TAG = CommonDeleteService.class.getSimpleName();
	
	public CommonDeleteService(Context context,final CommonDeleteCallback adapter){
		mContext = context;
		mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				// Closed before the switch so the dialog goes away on both success and failure.
				ZentafenProgress.closeProgress();
				
				switch (msg.what) {
				case MSG_SUCCESS:
					JSONObject obj = (JSONObject) msg.obj;
					adapter.onCommonDeleteSuccess(obj);
					break;
				case MSG_FAIL:
					String message = msg.obj.toString();
					adapter.onCommonDeleteFail(message);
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
		String result;
		// Uses request and params from setRequestParams, which must be called before start().
		result = OAuthHttpClient.delete(mContext, request, params, authToken);
		
		Message msg = new Message();
		try {
			JSONObject obj = new JSONObject(result);
			msg.what = MSG_SUCCESS;
			msg.obj = obj;
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.e(TAG, "result is not jsonobject.");
			try {
				// Example: a reply of [] becomes {"data":[]} and still counts as success.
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
	
	
	public interface CommonDeleteCallback{
		public void onCommonDeleteSuccess(JSONObject obj);
		public void onCommonDeleteFail(String errorMsg);
	}

}
