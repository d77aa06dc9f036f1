/*
 * POSTs an order confirmation and reduces the JSON reply to a bare success or failure signal
 * through OrderComfirmCallback. The constructor opens the ZentafenProgress dialog. run posts,
 * reads the reply's msg field and sends the outcome to the Handler. The Handler closes the dialog
 * and calls onComfirmSuccess or onComfirmFail with no payload.
 */
package com.zentafen.android.net.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.zentafen.android.oauth.OAuthHttpClient;
import com.zentafen.android.utils.Logger;
import com.zentafen.android.utils.ZentafenProgress;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderComfirmService extends BaseService {

    private static final String TAG = OrderComfirmService.class.getSimpleName();

    public OrderComfirmService(Context context, final OrderComfirmCallback callback) {
        this.mContext = context;
        this.mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The dialog closes for any message, before the code is checked.
                ZentafenProgress.closeProgress();
                switch (msg.what) {
                    case MSG_SUCCESS:
                        callback.onComfirmSuccess();
                        break;
                    case MSG_FAIL:
                        callback.onComfirmFail();
                        break;
                    default:
                        break;
                }
            }
        };
        ZentafenProgress.showProgress(context);
    }


    @Override
    public void run() {
        String result = "";
        try {
            // If post throws, result stays empty, which fails the JSON parse below and is reported
            // as failure.
            result = OAuthHttpClient.post(mContext, request, params, authToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Message msg = new Message();
        try {
            JSONObject jObject = new JSONObject(result);
            String ret = "";
            // A missing msg field or a JSON null becomes the empty string, which matches neither
            // branch below.
            if (jObject.isNull("msg")) {
                ret = "";
            } else {
                ret = jObject.getString("msg");
            }
            // Only the exact lowercase strings ok and fail set a code. Any other msg leaves
            // msg.what at the Message default.
            if ("ok".equals(ret)) {
                msg.what = MSG_SUCCESS;
                msg.obj = jObject;
            } else if ("fail".equals(ret)) {
                msg.what = MSG_FAIL;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Any reply that cannot be parsed as a JSON object, including an empty one, is
            // reported as failure.
            msg.what = MSG_FAIL;
            Logger.e(TAG, e.getMessage());
        }
        mHandler.sendMessage(msg);

    }

    @Override
    public void setRequestParams(String request,Map<String, Object> params){
		this.request = request;
		this.params = params;
	}

    public interface OrderComfirmCallback {

        void onComfirmSuccess();

        void onComfirmFail();
    }

}
