/*
 * Follows the same request-and-reply flow as the other services. run performs the blocking OAuth
 * call, turns the reply into a JSONObject or a failure text, and sends it to a Handler created on
 * the constructing thread's Looper. That Handler closes the OtherZentafenProgress dialog, which
 * the constructor opened with a querying label, before calling back. request and params come from
 * setRequestParams, which must be called before run.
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
 * OAuth request with OtherZentafenProgress shown from construction until the reply; results go to
 * CommonOtherCallback.
 */
public class OtherCommonService extends BaseService {
    private static final String TAG = OtherCommonService.class.getSimpleName();
    /**
     * run calls get while this is true and post otherwise.
     */
    private boolean isGetMethod = true;
    public OtherCommonService(Context context,final CommonOtherCallback callback) {
        this.mContext = context;
        this.mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The dialog closes on every message, before the code is examined.
                OtherZentafenProgress.closeProgress();
                switch (msg.what) {
                    case MSG_SUCCESS:
                        JSONObject jsonObject = (JSONObject) msg.obj;
                        callback.onCommonOtherSuccess(jsonObject);
                        break;
                    case MSG_FAIL:
                        // The failure payload is the retry prompt String that run sets.
                        String s = msg.obj.toString();
                        callback.onCommonOtherFail(s);
                        break;
                    default:
                        break;
                }
            }
        };
        // The label means a query is in progress. The dialog stays open from construction until
        // the reply is handled.
        OtherZentafenProgress.showProgress(context,"查询中");
    }



    @Override
    public void run() {
        String result = "";
        try {
            if (isGetMethod){
                result = OAuthHttpClient.get(mContext, request, params, authToken);
            }else{
                result = OAuthHttpClient.post(mContext, request, params, authToken);
            }
        } catch (Exception e) {
            // A thrown call leaves result empty, and the empty string fails both parses below and
            // becomes MSG_FAIL.
            e.printStackTrace();
        }
        Logger.d(TAG, " result : -->    " + result);
        Message msg = new Message();
        try {
            // A JSON object reply is passed to the callback unchanged.
            JSONObject jsonObject = new JSONObject(result);
            msg.what = MSG_SUCCESS;
            msg.obj =jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.e(TAG, "result is not jsonobject.");
            try {
                // Array replies are wrapped so the callback type stays JSONObject: ["a","b"]
                // becomes {"data":["a","b"]}.
                JSONArray jsonArray = new JSONArray(result);
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("data", jsonArray);
                msg.what = MSG_SUCCESS;
                msg.obj = jsonObj;
            } catch (JSONException e1) {
                e1.printStackTrace();
                msg.what = MSG_FAIL;
                // This text means the network request failed and asks the user to retry.
                msg.obj = "网络请求失败，请重试";
                Logger.e(TAG, e1.getMessage());
            }
        }
        // Queued to the Handler, so the callback runs on the constructing thread's Looper after
        // run has finished its work.
        mHandler.sendMessage(msg);

    }

    @Override
    public void setRequestParams(String request, Map<String, Object> params) {
        this.request = request;
        this.params = params;
    }

    public interface CommonOtherCallback {

        void onCommonOtherSuccess(JSONObject result);

        void onCommonOtherFail(String error);
    }

}
