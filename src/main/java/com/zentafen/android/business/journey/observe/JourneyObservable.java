/*
 * Holds one shared list of journey observers and passes each driver position and each
 * start-tracking signal to every one of them; all four methods lock the instance, so registering
 * and notifying never interleave.
 */
package com.zentafen.android.business.journey.observe;

import com.baidu.location.BDLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the registered journey screens of the driver's position and when to follow him.
 */
public class JourneyObservable {

    private static final JourneyObservable INSTANCE = new JourneyObservable();

    private final List<JourneyObserver> observers = new ArrayList<JourneyObserver>();

    public static JourneyObservable getInstance() {
        return INSTANCE;
    }

    public synchronized void register(JourneyObserver observer) {
        // The check uses equals, so registering the same observer twice still gives one callback
        // per notify.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public synchronized void unregister(JourneyObserver observer) {
        observers.remove(observer);
    }

    public synchronized void notifyDriverLocation(BDLocation location) {
        // Walking a copy lets a callback unregister itself on this thread without a
        // ConcurrentModificationException breaking the loop.
        for (JourneyObserver observer : new ArrayList<JourneyObserver>(observers)) {
            observer.onDriverLocationUpdate(location);
        }
    }

    public synchronized void notifyStartTracking() {
        for (JourneyObserver observer : new ArrayList<JourneyObserver>(observers)) {
            observer.startTracking();
        }
    }
}
