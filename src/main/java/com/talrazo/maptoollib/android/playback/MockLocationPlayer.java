package com.talrazo.maptoollib.android.playback;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;

import com.talrazo.maptoollib.beans.MyLocation;

/**
 * Publishes played-back points through a LocationManager test provider registered under the GPS
 * provider name.
 */
public class MockLocationPlayer extends HandlerLocationPlayer {
    private LocationManager mLocationManager = null;
    private String mTestProviderName = LocationManager.GPS_PROVIDER;

    public MockLocationPlayer(final Context sourceContext, final Looper looper) {
        super(looper);
        if (sourceContext == null) {
            throw new IllegalArgumentException("context can't be null");
        }
        mLocationManager = (LocationManager) sourceContext.getSystemService(Context.LOCATION_SERVICE);
        // addTestProvider throws SecurityException when the app may not mock locations, so
        // construction then fails.
        prepareTestProvider();
    }

    @Override
    public void onLocationPlayback(MyLocation location) {
        final Location mock = new Location(mTestProviderName);
        mock.setLatitude(location.getLatitude());
        mock.setLongitude(location.getLongitude());
        mock.setAccuracy(location.getAccuracy());
        // Uses the current time rather than the recorded one, so consumers see each fix as fresh;
        // recorded times only set the pacing.
        mock.setTime(System.currentTimeMillis());
        // From API 17 a test location without elapsed realtime is rejected as incomplete.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mock.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        }
        mLocationManager.setTestProviderLocation(mTestProviderName, mock);
    }

    /**
     * Also removes the test provider, so the GPS provider no longer serves the last mock fix.
     */
    @Override
    public void destroy() {
        super.destroy();
        mLocationManager.removeTestProvider(mTestProviderName);
    }

    private void prepareTestProvider() {
        mLocationManager.addTestProvider(mTestProviderName,
                false, false,
                false, false,
                false, false,
                false, Criteria.POWER_LOW,
                Criteria.ACCURACY_FINE);
        mLocationManager.setTestProviderEnabled(mTestProviderName, true);
    }
}
