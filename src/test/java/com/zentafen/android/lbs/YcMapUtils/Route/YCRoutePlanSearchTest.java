/*
 * Runs one driving route search between two points given in BAIDU coordinates and checks the
 * single answer the listener receives. That answer must have more than two points and end in BAIDU
 * type, with its first and last points within 1e-4 degrees of the requested start and end.
 */
package com.zentafen.android.lbs.YcMapUtils.Route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.zentafen.android.lbs.Entity.YCCoordType;
import com.zentafen.android.lbs.Entity.YCLatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YCRoutePlanSearchTest {
    @Test
    public void drivingRouteComesBackInBaiduCoordinatesFromStartToEnd() {
        final List<ArrayList<YCLatLng>> answers = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        YCRoutePlanSearch search = new YCRoutePlanSearch(activity, new YCRoutePlanResultListener() {
            @Override
            public void onDrivingRouteSearched(ArrayList<YCLatLng> points) {
                answers.add(points);
            }
        });
        search.drivingSearch(new YCLatLng(39.915119, 116.403963, YCCoordType.BAIDU),
                new YCLatLng(39.928800, 116.388900, YCCoordType.BAIDU));
        // Runs the main-thread work the search posted, so its result is delivered before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one callback is expected; a second delivery would fail here.
        assertEquals(1, answers.size());
        List<YCLatLng> route = answers.get(0);
        // More than two points, so the answer is a drawn route rather than just its two ends.
        assertTrue(route.size() > 2);
        YCLatLng start = route.get(0), end = route.get(route.size() - 1);
        assertEquals(YCCoordType.BAIDU, end.getType());
        // there and back through the other coordinate system stays within about 10 m
        assertEquals(39.915119, start.getLatitude(), 1e-4);
        assertEquals(116.403963, start.getLongitude(), 1e-4);
        assertEquals(39.928800, end.getLatitude(), 1e-4);
        assertEquals(116.388900, end.getLongitude(), 1e-4);
    }
}
