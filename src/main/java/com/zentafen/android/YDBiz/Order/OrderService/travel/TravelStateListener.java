/*
 * Contract for a travel state: driver-location callbacks, teardown, user-location updates, and
 * driver fetching under a cancellable tag.
 */
package com.zentafen.android.YDBiz.Order.OrderService.travel;

import com.zentafen.android.Journey.DriverLocation.OnDriverLocationChangeListener;
import com.zentafen.android.lbs.Entity.YCLatLng;

public interface TravelStateListener extends OnDriverLocationChangeListener {

	void onDestory();

	void setMyLocationHeadImage(YCLatLng userLocation);
	
	void getDriverLocation(String tag);
}
