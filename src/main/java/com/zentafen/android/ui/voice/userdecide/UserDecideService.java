/*
 * Polls an endpoint with authenticated GET requests and delivers each parsed JSON result to a
 * UserDecideCallback through a Handler bound to the creating thread. run repeats request, parse,
 * post and sleep until it sees setFlag(false). setRequestParams must be called before run, since
 * the loop reads request and params.
 */
package com.zentafen.android.ui.voice.userdecide;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.zentafen.android.net.service.BaseService;
import com.zentafen.android.oauth.OAuthHttpClient;
import com.zentafen.android.utils.Logger;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserDecideService extends BaseService {

	private static final String TAG = UserDecideService.class.getSimpleName();
	/**
	 * Seconds between polls; the constructor replaces this default.
	 */
	private long time=3;
	/**
	 * volatile so that a setFlag call from another thread is seen by the running loop. The flag is
	 * checked only at the top of the loop, so a stop takes effect after the current request and
	 * sleep.
	 */
	private volatile boolean isFlag=true;

	public interface UserDecideCallback {

		public void onUserDecideGetSuccess(JSONObject jsonObject);

		public void onUserDecideGetFail(String msg);
	}

	public UserDecideService(Context ctx,int time,final UserDecideCallback callback) {
		this.mContext = ctx;
		this.time=time;
		mHandler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case MSG_SUCCESS:

					JSONObject obj = (JSONObject) msg.obj;
					callback.onUserDecideGetSuccess(obj);

					break;
				case MSG_FAIL:

					String message = msg.obj.toString();
					callback.onUserDecideGetFail(message);

					break;
				default:
					break;
				}
			};
		};
	}

	@Override
	public void run() {
		
		JSONObject obj = null;
		// polls every `time` seconds until setFlag(false)
		while(isFlag){
			String result = OAuthHttpClient.get(mContext, request, this.params,
					this.authToken);
			// A new Message is made on each pass because a sent Message belongs to the handler's
			// queue.
			Message msg = new Message();
			try {
				obj = new JSONObject(result);
				msg.what = MSG_SUCCESS;
				msg.obj = obj;
			} catch (JSONException e) {
				e.printStackTrace();
				Logger.e(TAG, "---result is not jsonobject.");
				// a plain array response is wrapped under "data"
				JSONArray arr = null;
				try {
					arr = new JSONArray(result);
					obj = new JSONObject();
					obj.put("data", arr);
					msg.what = MSG_SUCCESS;
					msg.obj = obj;
				} catch (JSONException e1) {
					e1.printStackTrace();
					msg.what = MSG_FAIL;
					msg.obj = "请求失败";
					Logger.e(TAG, e1.getMessage());
				}
			}
			mHandler.sendMessage(msg);
			// An interrupt during sleep is caught and printed, and the loop goes on, so only
			// setFlag(false) ends it.
			try {
				Thread.sleep(time*1000);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Takes effect at the next sleep; for example, 5 gives a 5000 ms wait.
	 */
	public void setTime(long time){
		this.time=time;
		Log.d(TAG, "----time="+time);
	}
	public void setFlag(boolean flag){
		this.isFlag=flag;
	}

	@Override
	public void setRequestParams(String requestApi, Map<String, Object> params) {
		this.request = requestApi;
		this.params = params;
	}
}
