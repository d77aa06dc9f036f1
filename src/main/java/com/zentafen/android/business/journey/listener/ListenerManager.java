/*
 * Process-wide singleton that keeps a list of location listeners and passes each driver location
 * to every one of them, in registration order.
 */
package com.zentafen.android.business.journey.listener;

import com.baidu.location.BDLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the registered journey maps where the driver of their order is.
 */
public class ListenerManager {

    private static final ListenerManager INSTANCE = new ListenerManager();

    private final List<LocationListener> listeners = new ArrayList<LocationListener>();

    public static ListenerManager getInstance() {
        return INSTANCE;
    }

    /**
     * Duplicates are ignored, so a listener registered twice is called once per location, and a
     * single unregister removes it.
     */
    public synchronized void register(LocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void unregister(LocationListener listener) {
        listeners.remove(listener);
    }

    public synchronized void notifyDriverLocated(BDLocation location) {
        // Loops over a copy, so a listener may unregister itself during the call; the calls run on
        // the notifying thread while the lock is held.
        for (LocationListener listener : new ArrayList<LocationListener>(listeners)) {
            listener.onDriverLocated(location);
        }
    }
}
