/*
 * Process-wide singleton that forwards every call to an AnimateManager it creates itself. After
 * destroy, the delegate is null, so every forwarding call returns false. The static instance is
 * also cleared, so the next getInstance builds a new wrapper and manager. Callers that kept the
 * old reference keep getting false.
 */
package com.zentafen.map.mapcontrol;

import com.zentafen.map.mapcontrol.real.AnimateManager;

/**
 * wrap for AnimateManager
 * */
public class MarkerAnimateApi implements IMarkerAnimateApi {

    /**
     * volatile is needed for the double-checked locking in getInstance, so that other threads
     * never see a partly constructed instance.
     */
    private static volatile IMarkerAnimateApi instance;
    private static final Object lock = new Object();

    private IMarkerAnimateApi delegate = null;

    private MarkerAnimateApi() {
        this.delegate = new AnimateManager();
    }

    public static IMarkerAnimateApi getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new MarkerAnimateApi();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean addAnimateObj(IAnimateObject object) {
        // Reading the field once into a local means a concurrent destroy that nulls it between the
        // check and the call cannot cause a NullPointerException.
        IMarkerAnimateApi current = delegate;
        if (null != current) {
            return current.addAnimateObj(object);
        }
        return false;
    }

    @Override
    public boolean removeAnimateObj(IAnimateObject object) {
        IMarkerAnimateApi current = delegate;
        if (null != current) {
            return current.removeAnimateObj(object);
        }
        return false;
    }

    @Override
    public boolean start() {
        IMarkerAnimateApi current = delegate;
        if (null != current) {
            return current.start();
        }
        return false;
    }

    @Override
    public boolean stop() {
        IMarkerAnimateApi current = delegate;
        if (null != current) {
            return current.stop();
        }
        return false;
    }

    @Override
    public void destroy() {
        synchronized (lock) {
            if (null != delegate) {
                IMarkerAnimateApi obj = delegate;
                // The field is cleared before the manager is destroyed, so calls that arrive
                // during obj.destroy see null and return false.
                delegate = null;
                obj.destroy();
            }
            // Cleared under the same lock that getInstance uses to create the instance.
            instance = null;
        }
    }

}
