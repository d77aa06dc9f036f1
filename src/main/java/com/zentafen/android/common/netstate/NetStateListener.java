package com.zentafen.android.common.netstate;

import com.zentafen.android.common.NetStateMonitor;
import com.zentafen.android.common.RefreshListener;

/**
 * Hears the connection changes a NetStateMonitor posts ("net_state_change_slow"); a lost
 * connection is shown to the user.
 */
public class NetStateListener implements RefreshListener {

    private final NetStateMonitor monitor;

    public NetStateListener(NetStateMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onRefresh(Object data, String key) {
        if (Boolean.FALSE.equals(data)) {
            monitor.show();
        }
    }
}
