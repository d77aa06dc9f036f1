/*
 * Keeps one lazily created instance per process and hands its stored context to the map SDK's
 * initializer; callers use getInstance, then init.
 */
package elmevel.core;

import android.content.Context;

import com.baidu.mapapi.SDKInitializer;

/**
 * One per process: sets up the map SDK on the application context.
 */
public class MapSdkManager {

    private static MapSdkManager instance;

    private final Context context;

    private MapSdkManager(Context context) {
        // Keeping the application context, not the caller's, stops the static instance from
        // holding on to an Activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized MapSdkManager getInstance(Context context) {
        if (instance == null) {
            instance = new MapSdkManager(context);
        }
        return instance;
    }

    public void init() {
        SDKInitializer.initialize(context);
    }
}
