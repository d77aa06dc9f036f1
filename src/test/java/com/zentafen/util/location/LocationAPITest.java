/*
 * Tests LocationAPI.getCurrentLocation under Robolectric, advancing the main looper with idle()
 * and recording what the listener receives. In the first test the baidu.location.fix system
 * property, given as lat,lng, supplies the fix for a Baidu-type request with a 15 s timeout. That
 * one fix must arrive with those coordinates in Baidu coordinates and become the last known
 * location, and the timeout must never fire afterwards. The second test sets no fix and expects
 * the failure at exactly the 2 s timeout.
 */
package com.zentafen.util.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationAPITest {
    private final List<ZentafenLocation> fixes = new ArrayList<>();
    private final List<String> failures = new ArrayList<>();
    private final YcLocationListener listener = new YcLocationListener() {
        @Override
        public void onLocationChanged(ZentafenLocation location) {
            fixes.add(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onLocationFail(String desc) {
            failures.add(desc);
        }
    };

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @After
    public void clearFix() {
        // Cleared after each test so that a fix set by one test does not reach the next.
        System.clearProperty("baidu.location.fix");
    }

    @Test
    public void baiduFixReachesTheListenerOnceAndStopsTheTimeout() {
        System.setProperty("baidu.location.fix", "31.230416,121.473701");
        new LocationAPI(RuntimeEnvironment.getApplication())
                .getCurrentLocation(LocationConfig.LOCATION_TYPE_BAIDU, 15, listener);
        // Idling for 0 runs only what is already due on the main looper, and the fix arrives then,
        // before any time has passed.
        idle(0);
        assertEquals(1, fixes.size());
        assertEquals(31.230416, fixes.get(0).getLatitude(), 1e-6);
        assertEquals(121.473701, fixes.get(0).getLongitude(), 1e-6);
        assertEquals(LocationConfig.COORDINATE_BAIDU, fixes.get(0).getCoordinateSystem());
        // The very object the listener received.
        assertSame(fixes.get(0), LocationAPI.getLastKnownLocation());
        // Five seconds past the 15 s timeout there is still one fix and no failure, so the fix
        // cancelled the timeout.
        idle(20000);
        assertEquals(1, fixes.size());
        assertTrue(failures.isEmpty());
    }

    @Test
    public void noFixBeforeTheTimeoutIsReportedAsFailure() {
        // A null location type and no fix property; the timeout is in seconds, as the 2000 ms
        // below shows.
        new LocationAPI(RuntimeEnvironment.getApplication()).getCurrentLocation(null, 2, listener);
        // Still quiet 1 ms before the timeout; the next millisecond reports one failure, with the
        // text "fail".
        idle(1999);
        assertTrue(failures.isEmpty());
        idle(1);
        assertEquals(1, failures.size());
        assertEquals("fail", failures.get(0));
    }
}
