/*
 * Performs one blocking HTTP call in run and delivers its JSON reply, or a failure text, to a
 * Handler created on the constructing thread's Looper. The constructor opens the
 * OtherZentafenProgress dialog with a payment-in-progress label. The Handler closes that dialog
 * before calling back, so the dialog stays up from construction until the reply arrives. Call
 * setRequestParams, and setRequestMethod when a POST is wanted, before run, since run reads those
 * fields once.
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
 * OAuth request, GET by default, with progress through OtherZentafenProgress and results to
 * Common_againCallback.
 */
public class Common_againService extends BaseService {
    private static final String TAG = Common_againService.class.getSimpleName();
    /**
     * Becomes false only through setRequestMethod. run reads it to choose post over get.
     */
    private boolean isGetMethod = true;
    public Common_againService(Context context,final Common_againCallback callback) {
        this.mContext = context;
        this.mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Runs for every message, so the payment dialog closes even when the code matches
                // neither case.
                OtherZentafenProgress.closeProgress();
                switch (msg.what) {
                    case MSG_SUCCESS:
                        JSONObject jsonObject = (JSONObject) msg.obj;
                        callback.onCommon_againSuccess(jsonObject);
                        break;
                    case MSG_FAIL:
                        // A failure always carries the retry prompt String built in run.
                        String s = msg.obj.toString();
                        callback.onCommon_againFail(s);
                        break;
                    default:
                        break;
                }
            }
        };
        // The label means a payment is in progress. The dialog stays open from here until the
        // Handler receives run's message.
        OtherZentafenProgress.showProgress(context,"正在支付");
    }

    public void setRequestMethod(){
        isGetMethod = false;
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
            // A failed call leaves result empty, and an empty string fails both JSON parses and
            // becomes MSG_FAIL.
            e.printStackTrace();
        }
        Logger.d(TAG, " result : -->    " + result);
        Message msg = new Message();
        try {
            // A JSON object reply is forwarded as is.
            JSONObject jsonObject = new JSONObject(result);
            msg.what = MSG_SUCCESS;
            msg.obj =jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.e(TAG, "result is not jsonobject.");
            try {
                // Array replies are wrapped under the key data: ["x"] reaches the callback as
                // {"data":["x"]}.
                JSONArray jsonArray = new JSONArray(result);
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("data", jsonArray);
                msg.what = MSG_SUCCESS;
                msg.obj = jsonObj;
            } catch (JSONException e1) {
                e1.printStackTrace();
                msg.what = MSG_FAIL;
                // This text means the network request failed and asks the user to retry. It is
                // what onCommon_againFail receives.
                msg.obj = "网络请求失败，请重试";
                Logger.e(TAG, e1.getMessage());
            }
        }
        // The Message is queued to the Handler's Looper, so the callback runs on the constructing
        // thread after run returns its result.
        mHandler.sendMessage(msg);

    }

    @Override
    public void setRequestParams(String request, Map<String, Object> params) {
        this.request = request;
        this.params = params;
    }

    public interface Common_againCallback {

        void onCommon_againSuccess(JSONObject result);

        void onCommon_againFail(String error);
    }

}
