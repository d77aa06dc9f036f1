/*
 * Sends one authenticated POST per run and delivers the parsed JSON result to a
 * UserDecidePostCallback. setRequestParams must be called first, because run reads the request and
 * params fields it sets. run builds a Message and posts it to the handler made in the constructor,
 * so the callback runs on the thread that created the service.
 */
package com.zentafen.android.ui.voice.userdecide;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.zentafen.android.net.service.BaseService;
import com.zentafen.android.oauth.OAuthHttpClient;
import com.zentafen.android.utils.Logger;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserDecidePostService extends BaseService {

	private static final String TAG = UserDecidePostService.class
			.getSimpleName();

	public interface UserDecidePostCallback {

		public void onUserDecidePostSuccess(JSONObject jsonObject);

		public void onUserDecidePostFail(String msg);
	}

	public UserDecidePostService(Context ctx, final UserDecidePostCallback callback) {
		this.mContext = ctx;
		// A Handler made with no Looper argument binds to the constructing thread's Looper, so
		// that thread must have one.
		mHandler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				// MSG_SUCCESS carries a JSONObject, and MSG_FAIL carries a message string for
				// failure.
				case MSG_SUCCESS:

					JSONObject obj = (JSONObject) msg.obj;
					callback.onUserDecidePostSuccess(obj);

					break;
				case MSG_FAIL:

					String message = msg.obj.toString();
					callback.onUserDecidePostFail(message);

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
		String result = null;
		result = OAuthHttpClient.post(mContext, request, this.params,
				this.authToken);
		Message msg = new Message();
		try {
			// An object response passes through as is and an array is wrapped. Anything that
			// parses as neither becomes MSG_FAIL with a fixed message.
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

	}

	@Override
	public void setRequestParams(String requestApi,
			Map<String, Object> params) {
		this.request = requestApi;
		this.params = params;
	}
}
