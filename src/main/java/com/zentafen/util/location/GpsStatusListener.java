/*
 * Callback that receives the satellite list GPSStatusManager builds on each satellite-status
 * event.
 */
package com.zentafen.util.location;

import android.location.GpsSatellite;

import java.util.List;

public interface GpsStatusListener {
    void onSatelliteChange(List<GpsSatellite> listSastellite);

}
