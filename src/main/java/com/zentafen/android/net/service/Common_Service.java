/*
 * Runs one OAuth-signed HTTP request and hands the parsed JSON reply back through Common_Callback.
 * The request is a GET unless setRequestMethod was called. The constructor opens the
 * ZentafenProgress dialog and builds a Handler on the constructing thread's Looper. run makes the
 * blocking call, turns the reply into a Message and sends it to that Handler, which closes the
 * dialog and then invokes the callback. Call setRequestParams, and setRequestMethod if wanted,
 * before run, because run reads request, params and isGetMethod only once.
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

public class Common_Service extends BaseService {
    private static final String TAG = Common_Service.class.getSimpleName() + "============";
    /**
     * Read once by run: true selects OAuthHttpClient.get and false selects post.
     */
    private boolean isGetMethod = true;
    public Common_Service(Context context,final Common_Callback callback) {
        this.mContext = context;
        this.mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The dialog is closed before the switch, so it goes away on every message,
                // including codes other than success and fail.
                ZentafenProgress.closeProgress();
                switch (msg.what) {
                    case MSG_SUCCESS:
                        JSONObject jsonObject = (JSONObject) msg.obj;
                        callback.onCommon_Success(jsonObject);
                        break;
                    case MSG_FAIL:
                        // Failure messages carry a String, the user-facing retry prompt set in
                        // run.
                        String s  = msg.obj.toString();
                        callback.onCommon_Fail(s);
                        break;
                    default:
                        break;
                }
            }
        };
        ZentafenProgress.showProgress(context);
    }

    public void setShowMessage(String showMessage){
        ZentafenProgress.showProgress(mContext);
    }
    public void setShowMessage(int resID){
        ZentafenProgress.showProgress(mContext);
    }
    public void setRequestMethod(){
        // Has effect only if called before run, which reads the flag at the start.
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
            // An exception from the HTTP call leaves result as the empty string. That string fails
            // both parses below and ends as MSG_FAIL.
            e.printStackTrace();
        }
        Logger.d(TAG, " result : -->    " + result);
        Message msg = new Message();
        try {
            // A reply that is a JSON object is passed to the callback unchanged.
            JSONObject jsonObject = new JSONObject(result);
            msg.what = MSG_SUCCESS;
            msg.obj =jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.e(TAG, "result is not jsonobject.");
            try {
                // A top-level array is wrapped so the callback always receives a JSONObject: a
                // reply of [1,2] arrives as {"data":[1,2]}.
                JSONArray jsonArray = new JSONArray(result);
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("data", jsonArray);
                msg.what = MSG_SUCCESS;
                msg.obj = jsonObj;
            } catch (JSONException e1) {
                e1.printStackTrace();
                msg.what = MSG_FAIL;
                // This user-facing text means the network request failed and asks the user to
                // retry.
                msg.obj = "网络请求失败，请重试";
                Logger.e(TAG, e1.getMessage());
            }
        }
        // The message is queued on the Handler's Looper, so the callback runs later on the
        // constructing thread, not inside run.
        mHandler.sendMessage(msg);

    }

    @Override
    public void setRequestParams(String request, Map<String, Object> params) {
        this.request = request;
        this.params = params;
    }

    public interface Common_Callback {

        void onCommon_Success(JSONObject result);

        void onCommon_Fail(String error);
    }

}
