/*
 * Sends one authenticated request on its own thread, GET by default or POST after
 * setRequestMethod(), and hands the parsed reply to an AirPortPriceCallback through a Handler on
 * the thread that built the service. A progress dialog opens in the constructor and closes when
 * the handler receives the result. Call order is construct, setRequestParams, an optional
 * setRequestMethod, then start().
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

public class AirPortPriceService extends BaseService{
	private static final String TAG = AirPortPriceService.class.getSimpleName();
	/**
	 * run() reads this flag when the thread executes, so setRequestMethod() must be called before
	 * start() to take effect.
	 */
	private boolean isGetMethod = true;

	public AirPortPriceService(Context context,final AirPortPriceCallback adapter){
		mContext = context;
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				ZentafenProgress.closeProgress();

				switch (msg.what) {
				case MSG_SUCCESS:
					JSONObject obj = (JSONObject) msg.obj;
					adapter.onAirPortPriceSuccess(obj);
					break;
				case MSG_FAIL:
					String message = msg.obj.toString();
					adapter.onAirPortPriceFail(message);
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
				// Array fallback: a reply of [1,2] becomes {"data":[1,2]}, so the success callback
				// always receives a JSONObject.
				JSONArray array = new JSONArray(result);
				JSONObject obj = new JSONObject();
				obj.put("data", array);
				msg.what = MSG_SUCCESS;
				msg.obj = obj;
			} catch (JSONException e1) {
				e1.printStackTrace();
				msg.what = MSG_FAIL;
				msg.obj = "请求失败,请重试";
				Logger.e(TAG, e1.getMessage());
			}
		}

		mHandler.sendMessage(msg);
	}


	public interface AirPortPriceCallback{
		public void onAirPortPriceSuccess(JSONObject obj);
		public void onAirPortPriceFail(String errorMsg);
	}



}
