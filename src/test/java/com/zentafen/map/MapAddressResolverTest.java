/*
 * Drives MapAddressResolver under Robolectric with a paused main looper, collecting its answers
 * through one shared listener. Each request is followed by answer(), which runs main-looper time
 * until a result comes in and insists on exactly one. Reverse geocoding gives an address and a
 * city for a point. A keyword search near the same point finds the named place within a radius of
 * 5000 but not within 500, and an unknown keyword finds nothing.
 */
package com.zentafen.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MapAddressResolverTest {
    private final List<GeocodeResult> answers = new ArrayList<>();
    private final MapAddressResolver.SimpleGeoResultListener listener = new MapAddressResolver.SimpleGeoResultListener() {
        @Override
        public void onResult(GeocodeResult r) {
            answers.add(r);
        }
    };

    /**
     * Advances the main looper 50 ms at a time, at most 40 times (2 s in all), and stops as soon
     * as a result is in; a result queued on the paused looper is delivered only when the looper is
     * advanced.
     */
    private GeocodeResult answer() {
        for (int i = 0; i < 40 && answers.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
        // Exactly one callback per request, so a search that finds nothing must still answer.
        assertEquals(1, answers.size());
        return answers.remove(0);
    }

    /** A point's address, and the place nearest to a point for a keyword; a place beyond the radius or no keyword match gives nothing. */
    @Test
    public void addressOfAPointAndNearestPlaceForAKeyword() {
        MapAddressResolver resolver = new MapAddressResolver(RuntimeEnvironment.getApplication());
        LatLng square = new LatLng(39.915119, 116.403963);
        resolver.reverseGeocode(square, listener);
        GeocodeResult here = answer();
        assertEquals("北京市东城区东长安街", here.getAddress());
        assertEquals("北京市", here.getAddressDetail().city);

        resolver.searchNearby(square, "王府井", "5000", listener);
        GeocodeResult near = answer();
        assertEquals("王府井", near.getName());
        assertEquals("北京市东城区王府井大街", near.getAddress());

        // With radius 500 the search still calls back once, but with no name, so the place lies
        // between 500 and 5000 from the point; the radius is passed as a string.
        resolver.searchNearby(square, "王府井", "500", listener);
        assertNull(answer().getName());
        resolver.searchNearby(square, "no such place", "50000", listener);
        assertNull(answer().getName());
    }
}
