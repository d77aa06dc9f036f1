/*
 * Runs one OAuth-signed GET, or a POST after setRequestMethod, and passes the JSON reply to
 * MessageCommonCallback without showing any progress dialog. run performs the blocking call, turns
 * the reply into a JSONObject or a failure text, and sends it to a Handler bound to the
 * constructing thread's Looper, which invokes the callback. getOauth exposes the inherited
 * authToken as text.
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

public class MessageCommonService extends BaseService {
    private static final String TAG = MessageCommonService.class.getSimpleName();
    /**
     * Read once at the start of run: true uses get and false uses post.
     */
    private boolean isGetMethod = true;
    public MessageCommonService(Context context,final MessageCommonCallback callback) {
        this.mContext = context;
        this.mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_SUCCESS:
                        JSONObject jsonObject = (JSONObject) msg.obj;
                        callback.onMessageCommonSuccess(jsonObject);
                        break;
                    case MSG_FAIL:
                        String s = msg.obj.toString();
                        callback.onMessageCommonFail(s);
                        break;
                    default:
                        break;
                }
            }
        };
    }


    public void setRequestMethod(){
        // Must be called before run to take effect.
        isGetMethod = false;
    }
    @Override
    public void run() {
        String result = "";
        try {
            if (isGetMethod) {
                result = OAuthHttpClient.get(mContext, request, params, authToken);
            } else {
                result = OAuthHttpClient.post(mContext, request, params, authToken);
            }
        } catch (Exception e) {
            // If the HTTP call throws, result stays empty, and the empty string then fails both
            // parses and becomes MSG_FAIL.
            e.printStackTrace();
        }
        Logger.d(TAG, " result : -->    " + result);
        Message msg = new Message();
        try {
            // A JSON object reply is delivered unchanged.
            JSONObject jsonObject = new JSONObject(result);
            msg.what = MSG_SUCCESS;
            msg.obj =jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.e(TAG, "result is not jsonobject.");
            try {
                // Array replies are wrapped so the callback always gets a JSONObject: [1] becomes
                // {"data":[1]}.
                JSONArray jsonArray = new JSONArray(result);
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("data", jsonArray);
                msg.what = MSG_SUCCESS;
                msg.obj = jsonObj;
            } catch (JSONException e1) {
                e1.printStackTrace();
                msg.what = MSG_FAIL;
                // A reply that parses as neither an object nor an array ends here. The text means
                // the network request failed and asks the user to retry.
                msg.obj = "网络请求失败，请重试";
                Logger.e(TAG, e1.getMessage());
            }
        }
        // The message is queued, so the callback runs on the Handler's Looper thread after this
        // point.
        mHandler.sendMessage(msg);

    }

    @Override
    public void setRequestParams(String request, Map<String, Object> params) {
        this.request = request;
        this.params = params;
    }

    public interface MessageCommonCallback {

        void onMessageCommonSuccess(JSONObject result);

        void onMessageCommonFail(String error);
    }

    public String getOauth() {
        // With no token set, this returns the four-character string null rather than a null
        // reference. Otherwise it returns authToken.toString().
        if (authToken == null) {
            return "null";
        }
        return authToken.toString();
    }
}
