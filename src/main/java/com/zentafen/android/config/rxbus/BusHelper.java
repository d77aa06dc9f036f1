/*
 * Keeps one shared set of subscribers backed by a WeakHashMap, so a subscriber no longer
 * referenced elsewhere drops out even without unregister.
 */
package com.zentafen.android.config.rxbus;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps the pages that listen for app-wide events while they are open.
 */
public class BusHelper {

    private static final BusHelper INSTANCE = new BusHelper();

    private final Set<Object> subscribers = Collections.newSetFromMap(new WeakHashMap<Object, Boolean>());

    public static BusHelper get() {
        return INSTANCE;
    }

    /**
     * Registering the same object twice keeps one entry.
     */
    public synchronized void register(Object subscriber) {
        subscribers.add(subscriber);
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }
}
