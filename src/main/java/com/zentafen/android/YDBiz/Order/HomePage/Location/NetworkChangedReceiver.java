/*
 * Decides from connectivity broadcasts when to restart location tracking. onReceive keeps the
 * Context and passes only CONNECTIVITY_CHANGE actions to handleNetChanged. handleNetChanged
 * compares the active network saved from the previous broadcast with the current availability. It
 * records when the network drops, and it calls YCLocationManager.restartLocation when a connection
 * returns after more than 20 seconds without one.
 */
package com.zentafen.android.YDBiz.Order.HomePage.Location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.commonutils.Utils.NetUtil;

public class NetworkChangedReceiver extends BroadcastReceiver {
    public static final String CONNECT_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    public static final String TAG = NetworkChangedReceiver.class.getSimpleName();
    private Context context;
    /**
     * Type of the active network at the previous broadcast, or -1 when there was none;
     * handleNetChanged reads it before updateNetworkState overwrites it.
     */
    private int curNetworkType = -1;
    /**
     * Time of the last drop in milliseconds; starting at 0 lets the first connection pass the
     * 20-second check.
     */
    private long lastDisconnectTime = 0;

    @Override public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Stored because handleNetChanged and updateNetworkState read the field rather than a
        // parameter.
        this.context = context;
        if (!CONNECT_ACTION.equals(action)) {
            return;
        }

        handleNetChanged();
    }

    /**
     * <pre>
     *     网络是否要重新连接
     *        1. 网络状态发生变化，进行消息的通知。
     *        2. 上一次已连接，本次已断开：记录断开的时间。
     *        3. 上一次已断开，本次已连接, 且断开的时间已经超过 20s：重新定位。
     * </pre>
     */
    private void handleNetChanged() {
        boolean isToConnect;
        boolean isChanged = false;
        boolean isNetConnect = NetUtil.isNetAvaliable(context);

        // 取之前的链接状态
        if (curNetworkType != -1) {
            // True here means an active network existed at the previous broadcast.
            isChanged = true;
        }

        // 设置现有的链接状态
        updateNetworkState();

        Logger.d(TAG, "[NeedReconnected] network state: " + isNetConnect);

        // Previously connected and now unavailable: stamp the drop time, which the reconnect
        // branch measures against.
        if (isChanged && !isNetConnect) {
            isToConnect = false;
            lastDisconnectTime = System.currentTimeMillis();
            notifyApnEvents(isToConnect);
        } else if (!isChanged && isNetConnect &&
            (System.currentTimeMillis() - lastDisconnectTime > 20 * 1000)) {
            isToConnect = true;
            Logger.w(TAG, "this is type is 1.last disconnect 2.this have connect 3.network not changed 4.interval over 20s.");
            notifyApnEvents(isToConnect);
        }
    }

    /**
     * 处理网络变化的APN事件
     */
    private void notifyApnEvents(boolean restart) {
        try {
            Logger.d(TAG, "[notifyApnEvents] tell so the network changed.");

            // With restart false the method only logs.
            if (restart) {
                // 如果需要进行网络连接，则重新进行定位动作
                YCLocationManager.getInstance().restartLocation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新网络状态值 curNetworkType
     */
    private void updateNetworkState() {
        try {
            ConnectivityManager mgr = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = mgr.getActiveNetworkInfo();

            // No active network stores -1, so the next broadcast treats the previous state as
            // disconnected.
            if (info == null) {
                curNetworkType =  -1;
            } else curNetworkType = info.getType();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
