/*
 * Fetches a version JSON object on its own thread and reports to an IVersionCallback directly from
 * that thread, so callers must switch to the UI thread before touching views. The request is
 * signed with the application's auth token. It sends the params map, which nothing here fills, so
 * no query string is added.
 */
package com.zentafen.android.net.service;

import android.content.Context;

import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.oauth.OAuthHttpClient;
import com.zentafen.android.utils.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionService extends Thread{
	
	private static final String TAG = VersionService.class.getSimpleName();
	
	private IVersionCallback mCallback ;
	private Context context;
	
	public interface IVersionCallback {
		public void onVersionFail(int code, String msg);
		public void onVersionSuccess(JSONObject json);
	}
	
	public VersionService(IVersionCallback callback,Context context,String imei,boolean isShowDialog) {
		this.mCallback = callback;
		this.context = context;
	}
	
	protected Map<String, Object> params = new HashMap<String, Object>();

	
	@Override
	public void run() {
		
		String result =  OAuthHttpClient.get(context, "http://open.zentafen.com/app",params,ZentafenApplication.getApplication().getAuthToken());
		
		// Null or empty text yields onVersionFail with code 0, and HttpUtil returns empty text on
		// any error or non-200 status. A body that is not a JSON object also fails with code 0,
		// carrying the parse message.
		if (null != result && !"".equals(result)) {
			JSONObject jsonObj;
			try {
				jsonObj = new JSONObject(result);
				Logger.d(TAG, "jsonObj"+jsonObj);
				mCallback.onVersionSuccess(jsonObj);
			} catch (JSONException e) {
				e.printStackTrace();
				Logger.e(TAG, e.getMessage());
				mCallback.onVersionFail(0,e.getMessage());
			}
		}else {
			mCallback.onVersionFail(0,"网络请求失败，请重试!");
		}
			
	}
}
