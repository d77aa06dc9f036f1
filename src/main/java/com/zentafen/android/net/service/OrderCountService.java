/*
 * Fetches a JSON object with an OAuth-signed GET and passes it to OrderCountCallback, with no
 * progress dialog. run makes the blocking call and sends a success or failure Message to a Handler
 * bound to the constructing thread's Looper, which then calls back. Call setRequestParams before
 * run.
 */
package com.zentafen.android.net.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.zentafen.android.oauth.OAuthHttpClient;
import com.zentafen.android.utils.Logger;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderCountService extends BaseService {
	private static final String TAG = OrderCountService.class.getSimpleName();
    public OrderCountService(Context context, final OrderCountCallback callback) {
        this.mContext = context;
        this.mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_SUCCESS:
                        JSONObject jsonObject = (JSONObject) msg.obj;
                        callback.onOrderCountSuccess(jsonObject);
                        break;
                    case MSG_FAIL:
                        // A failure carries no text; msg.obj is never set for it in run.
                        callback.onOrderCountFail();
                        break;
                    default:
                        break;
                }
            }
        };
    }


    @Override
    public void run() {
    	String result = "";
		try {
			result = OAuthHttpClient.get(mContext, request, params, authToken);
		} catch (Exception e) {
			// An exception from get leaves result empty, and the parse below then fails.
			e.printStackTrace();
		}
		Message msg = new Message();
		try {
			// Unlike most services here, a top-level JSON array is not wrapped. Any reply that is
			// not a JSON object is reported as failure.
			JSONObject jsonObject = new JSONObject(result);
			msg.what = MSG_SUCCESS;
			msg.obj =jsonObject;
		} catch (JSONException e) {
			e.printStackTrace();
			msg.what = MSG_FAIL;
			Logger.e(TAG, e.getMessage());
		}
		mHandler.sendMessage(msg);
    }

    @Override
    public void setRequestParams(String request, Map<String, Object> params){
		this.request = request;
		this.params = params;
	}

    public interface OrderCountCallback {

        void onOrderCountSuccess(JSONObject jObject);

        void onOrderCountFail();
    }

}
