/*
 * Exercises YCMapFragment under Robolectric, once with the BAIDU coordinate type and once with
 * GOOGLE. showMap attaches the fragment to a throwaway activity, initializes it and lets the
 * looper run. It then registers listeners that record into clickedMarkers and clickedPlaces, which
 * each test checks afterwards. The BAIDU test expects the map to count as initialized only after
 * its view is measured and laid out, and taps it with dispatched touch events. The GOOGLE test
 * finds the WebView by breadth-first search and plays the page's reports by calling its
 * WebViewClient with custom-scheme URLs.
 */
package com.zentafen.android.lbs.YcMapController.Map.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.zentafen.android.R;
import com.zentafen.android.lbs.Entity.YCCoordType;
import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.Entity.YCMarker;
import com.zentafen.android.lbs.Entity.YCPolyline;
import com.zentafen.android.lbs.YcMapController.Map.listener.OnMapClickListener;
import com.zentafen.android.lbs.YcMapController.Map.listener.OnMarkerClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * PAUSED looper mode queues main-thread work until the test idles the looper, so steps that post
 * work are followed by idle().
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class YCMapFragmentTest {
    /**
     * Marker ids seen by the marker listener, in call order; JUnit makes a new instance for each
     * test method, so each test starts with an empty list.
     */
    private final List<String> clickedMarkers = new ArrayList<>();
    /**
     * Locations passed to the map click listener, in arrival order.
     */
    private final List<YCLatLng> clickedPlaces = new ArrayList<>();

    /**
     * Advances the paused main looper's clock by 500 ms, running every task that falls due in that
     * span, delayed ones included.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
    }

    /**
     * The listeners are attached only after initialize has been idled.
     */
    private YCMapFragment showMap(YCCoordType type) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        YCMapFragment map = new YCMapFragment();
        // commitNow attaches the fragment synchronously, so getView and getChildFragmentManager
        // can be used right after.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, map).commitNow();
        map.initialize(map.getChildFragmentManager(), type);
        idle();
        map.setOnMarkerClickListener(new OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(YCMarker marker) {
                clickedMarkers.add(marker.getId());
                return true;
            }
        });
        map.setOnMapClickListener(new OnMapClickListener() {
            @Override
            public void onClick(YCLatLng location) {
                clickedPlaces.add(location);
            }
        });
        return map;
    }

    /**
     * Sends a down at time t and an up 50 ms later at the same point, which the view receives as
     * one short tap with no meta state.
     */
    private static void tap(View view, int x, int y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Baidu map: camera, a marker that answers a tap, a line, a tap elsewhere reported as a place. */
    @Test
    public void baiduMapShowsMarkersAndLinesAndReportsTaps() {
        YCMapFragment map = showMap(YCCoordType.BAIDU);
        // Before layout the map view has no size, and the fragment is expected to report itself
        // not initialized yet.
        assertFalse(map.isInitialized());
        View mapView = map.getView().findViewById(R.id.baiduMapView);
        // Gives the map view a 400 by 600 pixel size, so its centre sits at 200,300; the taps
        // below are aimed relative to that.
        mapView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        mapView.layout(0, 0, 400, 600);
        // Runs the work the layout posted, after which initialization must be complete.
        idle();
        assertTrue(map.isInitialized());

        YCLatLng center = new YCLatLng(39.915, 116.404, YCCoordType.BAIDU);
        map.setCenter(center);
        // The centre is read back through toBaiduType, the system it was set in, and must match to
        // within 1e-6 degrees.
        assertEquals(39.915, map.getCenter().toBaiduType().getLatitude(), 1e-6);
        assertEquals(116.404, map.getCenter().toBaiduType().getLongitude(), 1e-6);

        map.addMarker(new YCMarker("car", center, R.drawable.start_map));
        YCPolyline line = new YCPolyline();
        line.setPoints(Arrays.asList(center, new YCLatLng(39.93, 116.42, YCCoordType.BAIDU)));
        map.addPolyline(line);
        // addPolyline is expected to fill in the line's underlying map object.
        assertNotNull(line.getPolyline());

        tap(mapView, 200, 290); // just above the centre: the marker's image (anchored at its bottom)
        assertEquals(Arrays.asList("car"), clickedMarkers);
        // After removal the same point no longer hits a marker, so the second tap must reach the
        // map click listener instead: the marker count stays 1 and one place is reported.
        map.removeMarker("car");
        tap(mapView, 200, 290);
        assertEquals(1, clickedMarkers.size());
        assertEquals(1, clickedPlaces.size());
        // The reported place, 10 pixels above the centre, matches the centre latitude within 0.01
        // degrees.
        assertEquals(39.915, clickedPlaces.get(0).toBaiduType().getLatitude(), 0.01);
    }

    /** Google map: the page is google.html; scripts wait for its load report, then run in order; its reports reach the listeners. */
    @Test
    public void googleMapDrivesItsPageAndHearsItsReports() {
        YCMapFragment map = showMap(YCCoordType.GOOGLE);
        // The lambda makes the fragment's root view the search root for ViewGroupHolder.find,
        // which returns the first WebView it meets.
        WebView page = (WebView) ((ViewGroupHolder) () -> map.getView()).find(WebView.class);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("file:///android_asset/map/google.html?"));
        assertFalse(map.isInitialized());

        map.addMarker(new YCMarker("car", new YCLatLng(31.23, 121.47, YCCoordType.GOOGLE), R.drawable.start_map));
        // A marker added before the page reports loaded leaves the page URL as the last load, so
        // the script is held back.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("file:///android_asset/map/google.html?"));
        // Plays the page's load report: a custom-scheme URL with action=loaded and success=true,
        // handed to the WebViewClient, after which the map is initialized and the held script has
        // run.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "zentafen://map?action=loaded&success=true");
        assertTrue(map.isInitialized());
        // The last loaded URL is now the queued addMarker script, carrying the marker id as a
        // quoted string.
        String script = shadowOf(page).getLastLoadedUrl();
        assertTrue(script, script.startsWith("javascript:addMarker(") && script.contains("\"car\""));

        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "zentafen://map?action=marker&id=car&lat=31.23&lng=121.47");
        assertEquals(Arrays.asList("car"), clickedMarkers);
        // A click report with lat 31.2 and lng 121.4 reaches the map click listener as a location,
        // checked here in GOOGLE type.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "zentafen://map?action=click&lat=31.2&lng=121.4");
        assertEquals(31.2, clickedPlaces.get(0).toGoogleType().getLatitude(), 1e-6);
    }

    /**
     * A lambda supplies root, and find walks the view tree under it.
     */
    private interface ViewGroupHolder {
        View root();

        /**
         * Breadth-first search from root: views are taken from the front of the queue and each
         * ViewGroup's children are appended in index order, so the shallowest match, leftmost at
         * its depth, is returned. If no view matches, it fails the test with an AssertionError
         * naming the type.
         */
        default View find(Class<?> type) {
            List<View> queue = new ArrayList<>(Arrays.asList(root()));
            while (!queue.isEmpty()) {
                View v = queue.remove(0);
                if (type.isInstance(v)) {
                    return v;
                }
                if (v instanceof android.view.ViewGroup) {
                    for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                        queue.add(((android.view.ViewGroup) v).getChildAt(i));
                    }
                }
            }
            throw new AssertionError("no " + type.getSimpleName());
        }
    }
}
