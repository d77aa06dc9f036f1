/*
 * Both constructors build the same Handler on the constructing thread's Looper and open the
 * verifying dialog. The three-argument form also stores an OAuth object in oAuth. run sends
 * request and params with the inherited authToken, turns the reply into a JSONObject or a failure
 * text, and sends it to the Handler. The Handler closes the dialog before calling back. Call
 * setRequestParams before run.
 */
package com.zentafen.android.net.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.zentafen.android.oauth.OAuth;
import com.zentafen.android.oauth.OAuthHttpClient;
import com.zentafen.android.utils.Logger;
import com.zentafen.android.utils.OtherZentafenProgress;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Always POSTs, shows OtherZentafenProgress while waiting, and reports to CommonPostCallback.
 */
public class OtherCommonPostService extends BaseService {
    private static final String TAG = OtherCommonPostService.class.getSimpleName();
    /**
     * Set only by the three-argument constructor. It stays null after the two-argument one.
     */
    private OAuth oAuth;
    public OtherCommonPostService(Context context, final CommonPostCallback callback) {
        this.mContext = context;
        this.mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Runs for every message, so the dialog closes even when the code matches neither
                // case.
                OtherZentafenProgress.closeProgress();
                switch (msg.what) {
                    case MSG_SUCCESS:
                        JSONObject jsonObject = (JSONObject) msg.obj;
                        callback.onCommonPostSuccess(jsonObject);
                        break;
                    case MSG_FAIL:
                        String s = msg.obj.toString();
                        callback.onCommonPostFail(s);
                        break;
                    default:
                        break;
                }
            }
        };
        // The label means verification is in progress. The dialog stays open until the Handler
        // receives run's message.
        OtherZentafenProgress.showProgress(context,"正在验证……");
    }
    /**
     * Builds the same Handler and dialog as the two-argument constructor, and also keeps the OAuth
     * reference.
     */
    public OtherCommonPostService(Context context, final CommonPostCallback callback,OAuth oAuth) {
        this.mContext = context;
        this.oAuth = oAuth;
        this.mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                OtherZentafenProgress.closeProgress();
                switch (msg.what) {
                    case MSG_SUCCESS:
                        JSONObject jsonObject = (JSONObject) msg.obj;
                        callback.onCommonPostSuccess(jsonObject);
                        break;
                    case MSG_FAIL:
                        String s = msg.obj.toString();
                        callback.onCommonPostFail(s);
                        break;
                    default:
                        break;
                }
            }
        };
        OtherZentafenProgress.showProgress(context,"正在验证……");
    }


    @Override
    public void run() {
        String result = "";
        // The reply is parsed as it comes back, and an empty reply fails both parses below.
        result = OAuthHttpClient.post(mContext, request, params, authToken);
        Message msg = new Message();
        try {
            // A JSON object reply is forwarded unchanged.
            JSONObject jsonObject = new JSONObject(result);
            msg.what = MSG_SUCCESS;
            msg.obj =jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.e(TAG, "result is not jsonobject.");
            try {
                // A top-level array is wrapped under data: [1,2] reaches onCommonPostSuccess as
                // {"data":[1,2]}.
                JSONArray jsonArray = new JSONArray(result);
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("data", jsonArray);
                msg.what = MSG_SUCCESS;
                msg.obj = jsonObj;
            } catch (JSONException e1) {
                e1.printStackTrace();
                msg.what = MSG_FAIL;
                // This text means the network request failed and asks the user to retry. It is the
                // String given to onCommonPostFail.
                msg.obj = "网络请求失败，请重试";
                Logger.e(TAG, e1.getMessage());
            }
        }
        // The message is queued to the Handler's Looper, so the callback and the dialog close run
        // on the constructing thread.
        mHandler.sendMessage(msg);

    }

    @Override
    public void setRequestParams(String request, Map<String, Object> params) {
        this.request = request;
        this.params = params;
    }

    public interface CommonPostCallback {

        void onCommonPostSuccess(JSONObject result);

        void onCommonPostFail(String error);
    }

}
