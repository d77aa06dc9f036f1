/*
 * Performs an OAuth authentication request and reports either the issued token, token secret and
 * user id, or an error text, through LoginCallback. run calls OAuthHttpClient.actionAuthentication
 * with the OAuth object given at construction and sends the raw reply to the Handler. The Handler
 * closes the ZentafenProgress dialog opened by the constructor and parses the reply with
 * OAuthToken before calling back. Call setRequestParams before run.
 */
package com.zentafen.android.net.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.zentafen.android.oauth.OAuth;
import com.zentafen.android.oauth.OAuthHttpClient;
import com.zentafen.android.oauth.OAuthToken;
import com.zentafen.android.utils.ZentafenProgress;

import java.util.Map;

public class LoginService extends BaseService {
    private static final String TAG = LoginService.class.getSimpleName();
    /**
     * The OAuth object given to the constructor and passed to actionAuthentication in run.
     */
    private OAuth oAuth;

    public LoginService(Context context, final LoginCallback callback, OAuth auth) {
        this.mContext = context;
        this.oAuth = auth;
        this.mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ZentafenProgress.closeProgress();
                switch (msg.what) {
                    case MSG_SUCCESS:
                        String result = msg.obj.toString();
                        // The raw reply is parsed into an OAuthToken here, on the Handler's
                        // thread, not in run.
                        OAuthToken oAuthToken = new OAuthToken(result);
                        callback.onLoginSuccess(oAuthToken.getToken(),oAuthToken.getTokenSecret(),oAuthToken.getUserId());
                        break;
                    case MSG_FAIL:
                        String s = msg.obj.toString();
                        callback.onLoginFail(s);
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
        String result = OAuthHttpClient.actionAuthentication(mContext,request,params,oAuth);
        Message msg = new Message();
        // Null and empty replies both take the failure branch with the retry prompt.
        if (result != null && !"".equalsIgnoreCase(result)) {
            try {
                // Takes the value of the first key=value pair. A reply of status=401&x=y gives
                // 401.
                String ret = result.split("&")[0].split("=")[1];
                if ("401".equals(ret)){
                    msg.what = MSG_FAIL;
                    // This text tells the user the username or password is wrong. The return stops
                    // the success message below from also being sent.
                    msg.obj = "用户名或密码错误!";
                    mHandler.sendMessage(msg);
                    return;
                }
            } catch (Exception e) {
                // A first pair with no = throws here, the exception is caught, and the reply is
                // then treated as a success.
                e.printStackTrace();
            }
            msg.obj = result;
            msg.what = MSG_SUCCESS;
            mHandler.sendMessage(msg);
        }else
        {
            msg.what = MSG_FAIL;
            // This text means the network request failed and asks the user to retry.
            msg.obj = "网络请求失败，请重试";
            mHandler.sendMessage(msg);
        }
    }

    @Override
    public void setRequestParams(String request, Map<String, Object> params) {
        this.request = request;
        this.params = params;
    }


    public interface LoginCallback {

        void onLoginSuccess(String token,String tokenSecret,String userId);

        void onLoginFail(String error);
    }

}
