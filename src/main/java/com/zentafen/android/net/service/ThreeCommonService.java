/*
 * Runs a GET whose URL and parameters the caller supplies, and delivers the parsed body to a
 * ThreeCommonCallback on the thread that built the service. setRequestParams must be called before
 * run, because run reads request and params. The constructor shows a progress indicator, and run
 * posts exactly one message. The Handler closes the progress before calling the success or failure
 * callback.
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

public class ThreeCommonService extends BaseService { 

	private static final String TAG = ThreeCommonService.class.getSimpleName();

	public interface ThreeCommonCallback {
		public void onThreeCommonSuccessAgain(JSONObject jsonObj);
		public void onThreeCommonFailAgain(String errorMsg);
	}

	public ThreeCommonService(Context context, ThreeCommonCallback callback) {

		this.mContext = context;
		// As a no-argument Handler it needs a Looper on the constructing thread, and the callbacks
		// are delivered on that thread.
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {

				ZentafenProgress.closeProgress();

				switch (msg.what) {
				case MSG_SUCCESS:
					JSONObject obj = (JSONObject) msg.obj;
					callback.onThreeCommonSuccessAgain(obj);
					break;
				case MSG_FAIL:
					String message = msg.obj.toString();
					callback.onThreeCommonFailAgain(message);
					break;
				default:
					break;
				}
			}
		};

		ZentafenProgress.showProgress(context);
	}

	/**
	 * Shows the progress indicator again for the stored context; the next handled message closes
	 * it.
	 */
	public void setShowMessage(String msg) {
		ZentafenProgress.showProgress(mContext);
	}

	public void setShowMessage(int resource) {
		ZentafenProgress.showProgress(mContext);
	}

	@Override
	public void run() {
		String result = OAuthHttpClient.get(mContext, request, params,
				authToken);
		
		Logger.d(TAG," result : -->    " + result);
		Message msg = new Message();
		try {
			JSONObject obj = new JSONObject(result);
			msg.what = MSG_SUCCESS;
			msg.obj = obj;
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.e(TAG, "result is not jsonobject.");
			try {
				// wrap a top-level array under "data"
				JSONArray array = new JSONArray(result);
				// Callbacks therefore always receive an object: a body of [1,2] arrives as
				// {"data":[1,2]}. An empty body fails both parses and becomes MSG_FAIL.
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

	@Override
	public void setRequestParams(String url, Map<String, Object> params) {

		request = url;
		this.params = params;
	}
}
