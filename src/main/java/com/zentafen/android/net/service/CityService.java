/*
 * Runs one authenticated GET on its own thread to look up a city and passes the reply to an
 * IcityCallBack on the constructing thread. A progress dialog shows from construction until the
 * handler runs. Only a JSON object reply counts as success; an array or any other text yields a
 * fixed failure message.
 */
package com.zentafen.android.net.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.zentafen.android.oauth.OAuthHttpClient;
import com.zentafen.android.utils.ZentafenProgress;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CityService extends BaseService {
	private static final String TAG = CityService.class.getSimpleName();

	public CityService(Context context,final IcityCallBack callback) {

		mContext = context;

		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				ZentafenProgress.closeProgress();

				switch (msg.what) {
				case MSG_SUCCESS:
					JSONObject obj = (JSONObject) msg.obj;
					callback.onCitySuccess(obj);
					break;
				case MSG_FAIL:
					String message = msg.obj.toString();
					callback.onCityFail(message);
					break;
				}
			}
		};
		
		ZentafenProgress.showProgress(mContext);
	}
	
	@Override
	public void run() {
		// request and params must be set with setRequestParams before start(); otherwise request
		// is null and params is the empty default map.
		String result = OAuthHttpClient.get(mContext, request, params, authToken);
		Message msg = new Message();
		try {
			JSONObject obj = new JSONObject (result);
			msg.what = MSG_SUCCESS;
			msg.obj = obj;
		} catch (JSONException e) {
			e.printStackTrace();
			msg.what = MSG_FAIL;
			msg.obj = "定位城市失败";
		}
		
		mHandler.sendMessage(msg);
	}
	
	@Override
	public void setRequestParams(String url, Map<String, Object> params) {
		this.request = url;
		this.params = params;
	}
	
	public interface IcityCallBack {
		public void onCitySuccess(JSONObject obj);
		public void onCityFail(String errMsg);
	}
}
