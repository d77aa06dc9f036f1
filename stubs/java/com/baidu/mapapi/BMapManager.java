// Stand-in for BMapManager of the Baidu map SDK: holds the application context the SDK was set up with.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
    static Context context;

    public static Context getContext() {
        return context;
    }
}
