package com.zentafen.android.net.api;

import android.app.Activity;

import com.zentafen.android.net.task.ApiRequestTask;
import com.zentafen.android.utils.LoadingDialogUtil;

import java.util.HashMap;

/**
 * A GET of the address its callback names; the HTTP status and the answer's text go back to the
 * callback on the main thread. With showLoading the loading dialog shows meanwhile.
 */
public class Http {

    public interface Callback {

        String getUrl();

        void onResult(int code, String result);
    }

    public static void get(Activity activity, final boolean showLoading, final Callback callback) {
        if (showLoading) {
            LoadingDialogUtil.show(activity, "");
        }
        ApiRequestTask task = new ApiRequestTask(new ApiRequestTask.TaskListener() {
            @Override
            public void onAPIStart() {
            }

            @Override
            public void onAPIComplete(int code, String result) {
                if (showLoading) {
                    LoadingDialogUtil.dismiss();
                }
                callback.onResult(code, result);
            }
        });
        task.setRequest(callback.getUrl(), new HashMap<String, String>());
        task.execute("get");
    }
}
