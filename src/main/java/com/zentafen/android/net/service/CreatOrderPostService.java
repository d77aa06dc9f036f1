/*
 * POSTs request and params with the inherited authToken and reports the JSON reply through
 * CreatOrderPostCallback. run makes the blocking call, converts the reply into a success or
 * failure Message and sends it to the Handler built in the constructor, which invokes the
 * callback. No progress dialog is involved. Call setRequestParams before run, since run reads
 * request and params directly.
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

public class CreatOrderPostService extends BaseService {
    private static final String TAG = CreatOrderPostService.class.getSimpleName();

    public CreatOrderPostService(Context context, final CreatOrderPostCallback callback) {
        this.mContext = context;
        // Bound to the constructing thread's Looper; codes other than MSG_SUCCESS and MSG_FAIL are ignored.
        this.mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_SUCCESS:
                        JSONObject jsonObject = (JSONObject) msg.obj;
                        callback.onCreatOrderPostSuccess(jsonObject);
                        break;
                    case MSG_FAIL:
                        // The failure payload is the retry prompt String that run sets.
                        String s = msg.obj.toString();
                        callback.onCreatOrderPostFail(s);
                        break;

                }
            }
        };
    }


    @Override
    public void run() {
        String result = "";
        // Always uses post; this service has no switch to GET.
        result = OAuthHttpClient.post(mContext, request, params, authToken);
        Message msg = new Message();
        try {
            // A JSON object reply reaches onCreatOrderPostSuccess unchanged.
            JSONObject jsonObject = new JSONObject(result);
            msg.what = MSG_SUCCESS;
            msg.obj =jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.e(TAG, "result is not jsonobject.");
            try {
                // A top-level array is wrapped under data, so ["a"] becomes {"data":["a"]} and the
                // callback type stays JSONObject.
                JSONArray jsonArray = new JSONArray(result);
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("data", jsonArray);
                msg.what = MSG_SUCCESS;
                msg.obj = jsonObj;
            } catch (JSONException e1) {
                e1.printStackTrace();
                msg.what = MSG_FAIL;
                // A reply that is neither an object nor an array, including an empty one, is
                // reported with this text, which means the network request failed and asks the
                // user to retry.
                msg.obj = "网络请求失败，请重试";
                Logger.e(TAG, e1.getMessage());
            }
        }
        // Exactly one message is sent for each parse outcome.
        mHandler.sendMessage(msg);

    }

    @Override
    public void setRequestParams(String request, Map<String, Object> params) {
        this.request = request;
        this.params = params;
    }

    public interface CreatOrderPostCallback {

        void onCreatOrderPostSuccess(JSONObject result);

        void onCreatOrderPostFail(String error);
    }

}
