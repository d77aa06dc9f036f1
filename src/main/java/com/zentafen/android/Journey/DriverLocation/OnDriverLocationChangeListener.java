/*
 * Callback pair that MCDriverLocationObserver calls, in this order, for each location fix.
 */
package com.zentafen.android.Journey.DriverLocation;

import com.baidu.location.BDLocation;

public interface OnDriverLocationChangeListener {

  public void onDriverLocationChange(BDLocation location);

  public void onRefreshDriverLocation(BDLocation location);
}
