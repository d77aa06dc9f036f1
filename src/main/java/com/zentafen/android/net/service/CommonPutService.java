/*
 * Sends one authenticated PUT on its own thread and returns the parsed reply to a
 * CommonPutCallback on the constructing thread. A progress dialog shows from construction until
 * the handler runs. A JSON object is passed as is and a JSON array is wrapped under "data". Any
 * other reply gives a fixed failure message.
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

public class CommonPutService extends BaseService{
	private static final String TAG = CommonPutService.class.getSimpleName();
	
	public CommonPutService(Context context,final CommonPutCallback adapter){
		mContext = context;
		// The no-argument Handler binds to the constructing thread's Looper, so the service must
		// be built on a thread that has one, and both callbacks run on it.
		mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				ZentafenProgress.closeProgress();
				
				switch (msg.what) {
				case MSG_SUCCESS:
					JSONObject obj = (JSONObject) msg.obj;
					adapter.onCommonPutSuccess(obj);
					break;
				case MSG_FAIL:
					String message = msg.obj.toString();
					adapter.onCommonPutFail(message);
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
		// request and params come from setRequestParams, which must be called before start().
		String result = OAuthHttpClient.put(mContext, request, params, authToken);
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
				// Example: a reply of [{"id":1}] is delivered as {"data":[{"id":1}]}.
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
	
	
	public interface CommonPutCallback{
		public void onCommonPutSuccess(JSONObject obj);
		public void onCommonPutFail(String errorMsg);
	}

}
