/*
 * Shows a loading dialog and sends a GET with no parameters to ApiUrls.USER_INFO. On the answer it
 * closes the dialog and posts one message to the given handler. The answer's result object, or its
 * user_info child when there is one, goes to BusinessMyEntity.parseBusinessMyEntity. The message
 * carries BusinessMyEntity.getUserInfo() rather than the value that parse returns.
 */
package com.zentafen.android.business.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.utils.LoadingDialogUtil;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Loads the signed-in user's account (balance, bound card) behind a loading dialog and hands it
 * to a handler: what LOADED with the BusinessMyEntity as obj, or what FAILED.
 */
public class ProgressDialogHelper {

    public static final int LOADED = 1;
    public static final int FAILED = 0;

    /**
     * Same as loadUserInfo; both names lead to the same request.
     */
    public static void show(Activity activity, Handler handler, String message) {
        loadUserInfo(activity, handler, message);
    }

    public static void loadUserInfo(Activity activity, final Handler handler, String message) {
        LoadingDialogUtil.show(activity, message);
        HttpRequestTask2 task = new HttpRequestTask2(new HttpRequestTaskListener() {
            @Override
            public void onResult(int flag, int rstCode, Object o) {
                LoadingDialogUtil.dismiss();
                // The message starts as FAILED, so a non-200 code, a missing result or a parse
                // exception still reaches the handler as one FAILED message.
                Message msg = handler.obtainMessage(FAILED);
                try {
                    JSONObject json = new JSONObject(String.valueOf(o));
                    JSONObject user = json.optJSONObject("result");
                    if (json.optInt("ret_code") == 200 && user != null) {
                        BusinessMyEntity.parseBusinessMyEntity(user.has("user_info") ? user.getJSONObject("user_info") : user);
                        msg = handler.obtainMessage(LOADED, BusinessMyEntity.getUserInfo());
                    }
                } catch (Exception e) {
                    // stays FAILED
                }
                handler.sendMessage(msg);
            }
        });
        task.setRequest(ApiUrls.USER_INFO, new HashMap<String, String>());
        task.execute("get");
    }
}
