/*
 * show can raise the shared loading indicator, then starts a GET for the user info on the thread
 * pool executor. When the task finishes, the listener first dismisses the indicator. On HTTP code
 * 200 it takes the result object, or its user_info child if present, and hands it to
 * BusinessMyEntity. It also passes it through Gson as a UserInfoBean to the local user store. The
 * callback fires once, with true only if both steps ran without an exception.
 */
package com.zentafen.android.service.user;

import android.app.Activity;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.zentafen.android.BaseData.Model.UserModel.UserInfoBean;
import com.zentafen.android.BaseData.YDRealManage.UserDataRealmManage;
import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.utils.LoadingDialogUtil;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * The last step of a login: loads the signed-in user's info (with the loading dialog when asked)
 * into BusinessMyEntity and the local user store, then tells the login screen whether it came.
 */
public class CancelConfirmDialog {

    public interface Callback {
        void onUserInfo(boolean loaded);
    }

    public static void show(Activity activity, boolean showLoading, final Callback callback) {
        if (showLoading) {
            LoadingDialogUtil.showLoading(activity, "");
        }
        HttpRequestTask2 task = new HttpRequestTask2(new HttpRequestTaskListener() {
            @Override
            public void onResult(int flag, int rstCode, Object o) {
                // dismissLoading is called on every answer, even when showLoading was false.
                LoadingDialogUtil.dismissLoading();
                boolean loaded = false;
                // Only HTTP 200 is parsed; any other code goes straight to the callback with
                // false.
                if (rstCode == 200) {
                    try {
                        JSONObject json = new JSONObject(String.valueOf(o)).getJSONObject("result");
                        // Accepts both answer shapes: a result holding user_info, or a result that
                        // is the user fields itself.
                        JSONObject user = json.has("user_info") ? json.getJSONObject("user_info") : json;
                        BusinessMyEntity.parseBusinessMyEntity(user);
                        UserDataRealmManage.getInstance().addUserInfoBean(new Gson().fromJson(user.toString(), UserInfoBean.class));
                        // Set only after both stores are written; an exception in the Gson step
                        // still leaves false, though BusinessMyEntity has already been updated.
                        loaded = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                callback.onUserInfo(loaded);
            }
        });
        task.setRequest(ApiUrls.USER_INFO, new HashMap<String, String>());
        // THREAD_POOL_EXECUTOR lets this task run alongside others instead of queuing behind them
        // on AsyncTask's default serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "get");
    }
}
