/*
 * Construction shows the progress dialog at once, so a caller builds the service, sets the URL and
 * parameters, then calls start() so that run() executes on a new thread. The reply text is parsed
 * as a JSON object. Failing that, it is parsed as a JSON array wrapped under the key "data". Any
 * other text becomes a fixed failure message. The handler then closes the dialog and invokes the
 * matching callback method.
 */
package com.zentafen.android.net.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.zentafen.android.oauth.OAuthHttpClient;
import com.zentafen.android.utils.Logger;
import com.zentafen.android.utils.OtherZentafenProgress;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one GET request on its own thread and hands the parsed reply to AgainCommonCallback on the
 * thread that built the service. Progress goes through OtherZentafenProgress with its own text, so
 * the close call must use that same class.
 */
public class AgainCommonService extends BaseService{
	private static final String TAG = AgainCommonService.class.getSimpleName();
	
	public AgainCommonService(Context context,final AgainCommonCallback adapter){
		mContext = context;
		
		// The no-argument Handler binds to the Looper of the constructing thread, so the service
		// must be built on a thread that has one, such as the main thread, and callbacks run
		// there.
		mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				OtherZentafenProgress.closeProgress();
				
				switch (msg.what) {
				case MSG_SUCCESS:
					JSONObject obj = (JSONObject) msg.obj;
					adapter.onCommonSuccessAgain(obj);
					break;
				case MSG_FAIL:
					String message = msg.obj.toString();
					adapter.onCommonFailAgain(message);
					break;
				}
			}
		};
		
		OtherZentafenProgress.showProgress(context,"正在创建订单……");
	}
	
	@Override
	public void setRequestParams(String url, Map<String, Object> params) {
		this.request = url;
		this.params = params;
	}

	@Override
	public void run() {
		// request and params must be set before start(), and authToken is whatever the application
		// held when this object was created.
		String result = OAuthHttpClient.get(mContext, request, params, authToken);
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
	
	
	public interface AgainCommonCallback{
		public void onCommonSuccessAgain(JSONObject obj);
		public void onCommonFailAgain(String errorMsg);
	}

}
