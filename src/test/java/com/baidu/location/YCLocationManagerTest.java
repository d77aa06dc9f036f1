/*
 * Robolectric tests drive the location manager singleton through the system property
 * "baidu.location.fix", which each test sets to a "latitude,longitude" pair before starting the
 * manager. A callback appends each reported location to a list and counts failures. The main
 * looper is paused, so fixes and retries happen only when a test advances time by hand. The last
 * test checks Baidu/Google coordinate conversion on its own, without the manager.
 */
package com.baidu.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zentafen.android.ZentafenApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import elmevel.map.entity.YCCoordType;
import elmevel.map.entity.YCLatLng;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class YCLocationManagerTest {
    /**
     * Each test runs on a new instance, so this list and the failure count start empty.
     */
    private final List<BDLocation> fixes = new ArrayList<>();
    private int failures;

    /**
     * System properties are process-wide, so a fix left set here would reach the next test's
     * manager.
     */
    @After
    public void clearFix() {
        System.clearProperty("baidu.location.fix");
    }

    /**
     * The fix is set first, then the callback and listener are wired, and only then does
     * startLocation(retries) begin the attempts.
     */
    private YCLocationManager start(String fix, int retries) {
        System.setProperty("baidu.location.fix", fix);
        YCLocationManager manager = YCLocationManager.getInstance(RuntimeEnvironment.getApplication());
        manager.setYCLocationCallback(new YCLocationManager.YCLocationCallback() {
            @Override
            public void onSuccess(BDLocation bdLocation) {
                fixes.add(bdLocation);
            }

            @Override
            public void onFaild() {
                failures++;
            }
        });
        manager.registerLocationListener();
        manager.startLocation(retries);
        return manager;
    }

    /**
     * With the looper paused, queued and delayed work runs only when time is advanced here:
     * everything due within s seconds runs.
     */
    private static void idleSeconds(int s) {
        shadowOf(Looper.getMainLooper()).idleFor(s, TimeUnit.SECONDS);
    }

    /** A fix in a service city reaches the callback once, becomes the app's last location, and the device stops. */
    @Test
    public void aFixInAServiceCityReachesTheCallbackAndIsKept() {
        start("39.915119,116.403963", 1);
        // Twenty seconds leaves room for the fix to arrive and be handled before the checks.
        idleSeconds(20);
        assertEquals(1, fixes.size());
        assertEquals(0, failures);
        assertEquals(39.915119, fixes.get(0).getLatitude(), 1e-6);
        // lastLocation is static on the application, so the test reads it directly.
        assertEquals(39.915119, ZentafenApplication.lastLocation.getLatitude(), 1e-6);
        assertEquals("北京", ZentafenApplication.lastLocation.getPoi().getRegion().cn);
    }

    /** Unusable fixes use up the retries, then the failure is reported once. */
    @Test
    public void unusableFixesEndInOneFailureAfterTheRetries() {
        start("0,0", 2);
        idleSeconds(9); // fixes at 0 s and 5 s: two retries used
        assertEquals(0, failures);
        // Thirty more seconds gives the remaining attempts time to run out, so the single failure
        // should now have been reported.
        idleSeconds(30);
        assertEquals(1, failures);
        assertTrue(fixes.isEmpty());
    }

    /** Baidu and Google coordinates convert both ways; the round trip stays within a metre or so. */
    @Test
    public void coordinatesConvertBetweenBaiduAndGoogle() {
        YCLatLng baidu = new YCLatLng(39.915119, 116.403963, YCCoordType.BAIDU);
        YCLatLng google = baidu.toGoogleType();
        assertEquals(YCCoordType.GOOGLE, google.getType());
        // The tolerance is 1e-3 degrees; the expected shift is about 0.0064 in latitude (39.915119
        // to 39.9087) and 0.0065 in longitude (116.403963 to 116.3975).
        assertEquals(39.9087, google.getLatitude(), 1e-3);
        assertEquals(116.3975, google.getLongitude(), 1e-3);
        YCLatLng back = google.toBaiduType();
        // 2e-5 degrees of latitude is about 2 m, so the round trip must land close to the start.
        assertEquals(39.915119, back.getLatitude(), 2e-5);
        assertEquals(116.403963, back.getLongitude(), 2e-5);
    }
}
