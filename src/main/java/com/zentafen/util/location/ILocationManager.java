/*
 * Contract for a location source that starts updates with a minimum time and distance between
 * them.
 */
package com.zentafen.util.location;

public interface ILocationManager {
	void requestLocationUpdates(long minTime, float minDistance);

}
