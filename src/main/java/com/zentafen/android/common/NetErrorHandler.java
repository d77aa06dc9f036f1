/*
 * Main-looper handler for the net error page's retry outcome: what 0 shows a no-network toast,
 * what 1 finishes the page, and other values are ignored. The page is held weakly, and nothing is
 * done once it is gone or finishing.
 */
package com.zentafen.android.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.zentafen.android.R;

import java.lang.ref.WeakReference;

/**
 * 网络错误页的重试结果：0 仍无网络，提示；1 网络已恢复，关闭错误页。
 */
public class NetErrorHandler extends Handler {

    private final WeakReference<NetErrorShowActivity> activityRef;

    public NetErrorHandler(NetErrorShowActivity activity) {
        super(Looper.getMainLooper());
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        NetErrorShowActivity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (msg.what == 0) {
            Toast.makeText(activity, R.string.net_unavailable_common_a, Toast.LENGTH_SHORT).show();
        } else if (msg.what == 1) {
            activity.finish();
        }
    }
}
