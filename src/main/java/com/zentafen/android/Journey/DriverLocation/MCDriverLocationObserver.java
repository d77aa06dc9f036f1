/*
 * Process-wide broadcaster of driver location fixes: listeners register through the inherited
 * android.database.Observable methods, and notifyChanged hands each BDLocation to every registered
 * listener.
 */
package com.zentafen.android.Journey.DriverLocation;

import android.database.Observable;

import com.baidu.location.BDLocation;

public class MCDriverLocationObserver extends Observable<OnDriverLocationChangeListener> {

    private static MCDriverLocationObserver dataSetObservable;

    private MCDriverLocationObserver() {
    }

    public static MCDriverLocationObserver getInstance() {
        if (dataSetObservable == null) {
            dataSetObservable = new MCDriverLocationObserver();
        }
        return dataSetObservable;
    }

    public void notifyChanged(BDLocation location) {
        // The observer list's lock is held during dispatch, so register and unregister calls wait
        // until it ends. Each listener gets both callbacks in turn.
        synchronized (mObservers) {
            for (OnDriverLocationChangeListener l : mObservers) {
                l.onDriverLocationChange(location);
                l.onRefreshDriverLocation(location);
            }
        }
    }

}
