/*
 * Runs one authenticated GET on its own thread and returns the parsed reply to a CommCallback on
 * the constructing thread, with no progress dialog. A JSON object is passed as is and a JSON array
 * is wrapped under "data". Anything else, including a request that throws, yields a fixed failure
 * message.
 */
package com.zentafen.android.net.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.zentafen.android.oauth.OAuthHttpClient;
import com.zentafen.android.utils.Logger;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommService extends BaseService{
	private static final String TAG = CommService.class.getSimpleName();
	
	public CommService(Context context,final CommCallback adapter){
		mContext = context;
		
		// Bound to the constructing thread's Looper, so callbacks run on that thread, which must
		// have a Looper when the service is built.
		mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case MSG_SUCCESS:
					JSONObject obj = (JSONObject) msg.obj;
					adapter.onCommSuccess(obj);
					break;
				case MSG_FAIL:
					String message = msg.obj.toString();
					adapter.onCommFail(message);
					break;
				}
			}
		};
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
			result = OAuthHttpClient.get(mContext, request, params, authToken);
		} catch (Exception e) {
			e.printStackTrace();
			result = "";
		}
		
		Logger.d(TAG, " result : -->    " + result);
		Message msg = new Message();
		try {
			JSONObject obj = new JSONObject(result);
			msg.what = MSG_SUCCESS;
			msg.obj = obj;
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.e(TAG, "result is not jsonobject.");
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
		}
		
		mHandler.sendMessage(msg);
	}
	
	
	public interface CommCallback{
		public void onCommSuccess(JSONObject obj);
		public void onCommFail(String errorMsg);
	}

}
