package com.zentafen.map.mapcontrol;

import com.zentafen.map.mapcontrol.real.AnimateManager;

/**
 * wrap for AnimateManager
 * */
public class MarkerAnimateApi implements IMarkerAnimateApi {

    private static IMarkerAnimateApi instance;
    private static final Object lock = new Object();

    private IMarkerAnimateApi delegate = null;

    private MarkerAnimateApi() {
        this.delegate = new AnimateManager();
    }

    /**
     * Creates the shared instance lazily. The lock is taken only while the instance is still null.
     */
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
        // After destroy() the delegate is null, so calls on a held reference return false instead
        // of throwing.
        if (null != delegate) {
            return delegate.addAnimateObj(object);
        }
        return false;
    }

    @Override
    public boolean removeAnimateObj(IAnimateObject object) {
        if (null != delegate) {
            return delegate.removeAnimateObj(object);
        }
        return false;
    }

    @Override
    public boolean start() {
        if (null != delegate) {
            return delegate.start();
        }
        return false;
    }

    @Override
    public boolean stop() {
        if (null != delegate) {
            return delegate.stop();
        }
        return false;
    }

    @Override
    public void destroy() {
        synchronized (lock) {
            if (null != delegate) {
                // The delegate is cleared before its teardown runs, so calls that arrive meanwhile
                // see null. Resetting the instance lets getInstance() build a fresh
                // AnimateManager.
                IMarkerAnimateApi obj = delegate;
                delegate = null;
                obj.destroy();
            }
            instance = null;
        }
    }

}
