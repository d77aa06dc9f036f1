/*
 * Broadcast receiver that opens NetErrorShowActivity for ACTION_NET_ERROR, using
 * NetErrorState.isShowing to avoid opening a second error page.
 */
package com.zentafen.android.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 收到网络错误广播时打开网络错误页（已在显示时不重复打开）。
 */
public class NetErrorReceiver extends BroadcastReceiver {

    public static final String ACTION_NET_ERROR = "com.zentafen.android.NetErrorBroadCastRecever.netErrorAction";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_NET_ERROR.equals(intent.getAction()) && !NetErrorState.isShowing) {
            // The flag is set before the page starts, so a second broadcast arriving meanwhile is
            // ignored.
            NetErrorState.isShowing = true;
            Intent show = new Intent(context, NetErrorShowActivity.class);
            // NEW_TASK is needed because the receiving context need not be an activity.
            show.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(show);
        }
    }
}
