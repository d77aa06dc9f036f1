// Stand-in for the Eguan user-behaviour analytics SDK manager: accepts the start call and
// collects nothing.
package com.eguan.drivermonitor.manager;

import android.content.Context;

public class ServiceManager {

    private static final ServiceManager INSTANCE = new ServiceManager();

    public static ServiceManager getInstance() {
        return INSTANCE;
    }

    public void startProgress(Context context, String appKey, String channel) {
    }
}
