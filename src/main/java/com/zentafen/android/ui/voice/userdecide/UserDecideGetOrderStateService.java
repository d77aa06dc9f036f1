/*
 * Polls an order-state endpoint about once a second on whatever thread runs this service and hands
 * each reply to a callback through a Handler. Each pass sends a GET with the stored request,
 * params and the service's auth token. The reply is parsed as a JSON object, or failing that as an
 * array wrapped under "data", and a success or failure message is posted. The loop keeps running
 * until setFlag(false) is called, and setRequestParams should be called before it starts.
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

public class UserDecideGetOrderStateService extends BaseService {
    private static final String TAG = UserDecideGetOrderStateService.class
            .getSimpleName();

    public interface UserDecideGetOrderStateCallback {
        void onUserDecideGetOrderStateSuccess(JSONObject url);

        void onUserDecideGetOrderStateFail(String message);
    }

    /**
     * Volatile, so a setFlag call from another thread is seen by the polling loop. Polling stops
     * at the next check, after the current request and sleep.
     */
    private volatile boolean isflag = true;

    public UserDecideGetOrderStateService(Context context,
                                          final UserDecideGetOrderStateCallback callback) {
        this.mContext = context;
        // The Handler is bound to the looper of the thread running this constructor, so callbacks
        // run there rather than on the polling thread. That thread must have a Looper.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                switch (msg.what) {
                    case MSG_SUCCESS:
                        // 获取订单状态成功
                        JSONObject obj = (JSONObject) msg.obj;
                        callback.onUserDecideGetOrderStateSuccess(obj);
                        break;
                    case MSG_FAIL:
                        String message = msg.obj.toString();
                        callback.onUserDecideGetOrderStateFail(message);
                        break;

                    default:
                        break;
                }
            }
        };
    }

    @Override
    public void run() {
        while (isflag) {
            String result = OAuthHttpClient.get(mContext, request, params, this.authToken);
            Message msg = new Message();
            JSONObject obj;
            try {
                obj = new JSONObject(result);
                msg.what = MSG_SUCCESS;
                msg.obj = obj;
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.e(TAG, "---result is not jsonobject.");
                JSONArray array;
                try {
                    array = new JSONArray(result);
                    obj = new JSONObject();
                    obj.put("data", array);

                    msg.what = MSG_SUCCESS;
                    msg.obj = obj;
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    // The reply is neither a JSON object nor an array, so the callback gets a
                    // fixed failure message instead of the raw reply.
                    msg.what = MSG_FAIL;
                    msg.obj = "请求失败";
                    Logger.e(TAG, e1.getMessage());
                }
            }
            mHandler.sendMessage(msg);
            try {
                Thread.sleep(1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setFlag(boolean flag) {
        this.isflag = flag;
    }

    @Override
    public void setRequestParams(String request, Map<String, Object> params) {
        this.request = request;
        this.params = params;
    }
}
