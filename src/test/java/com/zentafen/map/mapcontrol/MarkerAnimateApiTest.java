/*
 * Tests the marker animation engine on a Baidu map marker under Robolectric with a paused main
 * looper, so the engine's frames run only as idle() moves main-looper time forward. animate()
 * builds an animated object for the marker, starts the shared engine and registers the object with
 * it. A test then queues car segments with editAnimation() and commitAnimation(), and checks the
 * marker's position, the listener's position updates and the fence events. The last test uses
 * neither the engine nor a map: it draws frames by hand on an AbstractAnimateObject and reads the
 * final scale and alpha. The engine comes from getInstance() and is destroyed after every test.
 */
package com.zentafen.map.mapcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.talrazo.maptoollib.coordinates.LatLng;
import com.zentafen.android.R;
import com.zentafen.map.mapcontrol.fence.RectFence;
import com.zentafen.map.mapcontrol.real.animation.AbstractAnimateObject;
import com.zentafen.map.mapcontrol.real.animation.FrameState;

import org.junit.After;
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
public class MarkerAnimateApiTest {
    /**
     * Each onPositionUpdate as {lat, lng}, in the order it arrived.
     */
    private final List<double[]> positions = new ArrayList<>();
    /**
     * "enter" and "exit" in the order the fence reported them.
     */
    private final List<String> boundary = new ArrayList<>();

    /**
     * animate() starts this shared engine in every test; destroying it afterwards keeps one test's
     * objects and timers out of the next.
     */
    @After
    public void destroyEngine() {
        MarkerAnimateApi.getInstance().destroy();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    /**
     * The marker starts on the same point the animation object is initialised at, so the first
     * segment begins where the car already stands.
     */
    private Marker car() {
        com.baidu.mapapi.SDKInitializer.initialize(RuntimeEnvironment.getApplication());
        MapView view = new MapView(RuntimeEnvironment.getApplication());
        return (Marker) view.getMap().addOverlay(new MarkerOptions()
                .position(new com.baidu.mapapi.model.LatLng(39.90, 116.40))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.start_map)));
    }

    /**
     * init takes the start point, an angle of 0, then 1 and 1 in the places where addFusion below
     * takes scale and alpha.
     */
    private IAnimateObject animate(Marker car, RectFence fence) {
        IAnimateObject anim = new AnimateObjectBuilder().baidu()
                .addMarker(car, new AnimateObjectOption.Builder().animatePosition(true).animateRotation(true).build())
                .setAnimListener(new AnimationListener() {
                    @Override
                    public void onEnterBoundary(IAnimateObject o) {
                        boundary.add("enter");
                    }

                    @Override
                    public void onExitBoundary(IAnimateObject o) {
                        boundary.add("exit");
                    }

                    @Override
                    public void onPositionUpdate(double lat, double lng) {
                        positions.add(new double[]{lat, lng});
                    }
                })
                .setBoundary(fence, false)
                .init(39.90, 116.40, 0, 1f, 1f)
                .build();
        IMarkerAnimateApi api = MarkerAnimateApi.getInstance();
        api.start();
        api.addAnimateObj(anim);
        return anim;
    }

    /** The car moves smoothly through its segments in order and stops on the last point. */
    @Test
    public void theCarMovesAlongItsSegmentsAndStopsAtTheEnd() {
        Marker car = car();
        IAnimateObject anim = animate(car, null);
        // Two legs of 1000 ms each: 0.01° north at the same longitude, then 0.02° east at heading
        // 90.
        anim.editAnimation().addCarAnim(39.91, 116.40, 0, 1000).addCarAnim(39.91, 116.42, 90, 1000).commitAnimation();
        // Halfway through the first leg a linear move puts the latitude at 39.905; the window from
        // 39.902 to 39.908 allows for frame timing and easing.
        idle(500);
        assertTrue(anim.isAnimating());
        double lat = car.getPosition().latitude;
        assertTrue("halfway up the first segment: " + lat, lat > 39.902 && lat < 39.908);
        assertEquals(116.40, car.getPosition().longitude, 1e-6);
        // Far past the 2000 ms that both legs take, so the animation has ended and the car rests
        // on the last point.
        idle(6000);
        assertFalse(anim.isAnimating());
        assertEquals(39.91, car.getPosition().latitude, 1e-9);
        assertEquals(116.42, car.getPosition().longitude, 1e-9);
        boolean turnedAtTheCorner = false;
        for (double[] p : positions) { // up first, then right: never a shortcut across
            // Each reported point lies on the first leg (longitude still 116.40) or on the second
            // (latitude already 39.91), never inside the corner.
            assertTrue(p[1] < 116.40 + 1e-9 || p[0] > 39.91 - 1e-9);
            // At least one point must fall in the middle of the eastward leg, between 116.405 and
            // 116.415.
            turnedAtTheCorner |= p[0] > 39.91 - 1e-9 && p[1] > 116.405 && p[1] < 116.415;
        }
        assertTrue(turnedAtTheCorner);
        assertTrue(positions.size() > 10);
        // Both coordinates only grow from one update to the next, within 1e-9.
        for (int i = 1; i < positions.size(); i++) { // never going back
            assertTrue(positions.get(i)[0] >= positions.get(i - 1)[0] - 1e-9);
            assertTrue(positions.get(i)[1] >= positions.get(i - 1)[1] - 1e-9);
        }
    }

    /** Leaving the fence and coming back into it are reported once each. */
    @Test
    public void theFenceReportsLeavingAndComingBack() {
        Marker car = car();
        // The corners give latitudes 39.85 to 39.95 and longitudes 116.35 to 116.45, so the car
        // starts inside.
        RectFence fence = new RectFence(new LatLng(39.95, 116.35), new LatLng(39.85, 116.45));
        IAnimateObject anim = animate(car, fence);
        // Out east to 116.50, past the 116.45 edge, then back to 116.40: one crossing each way.
        anim.editAnimation().addCarAnim(39.90, 116.50, 90, 1000).addCarAnim(39.90, 116.40, 270, 1000).commitAnimation();
        idle(6000);
        assertEquals(116.40, car.getPosition().longitude, 1e-9);
        assertEquals("[exit, enter]", boundary.toString());
    }

    /** A fusion segment takes the object to the scale and the alpha it is given. */
    @Test
    public void aFusionSegmentEndsAtItsScaleAndAlpha() {
        final float[] shown = new float[2];
        // No marker is used: the overridden add and remove do nothing, and onPropertyChange keeps
        // the scale and alpha of each frame drawn.
        IAnimateObject anim = new AbstractAnimateObject(39.90, 116.40, 0, 1f, 1f) {
            @Override
            public void addMarker(Object marker, AnimateObjectOption option) {
            }

            @Override
            public void removeMarker(Object marker) {
            }

            @Override
            public void onPropertyChange(FrameState state) {
                shown[0] = state.scale;
                shown[1] = state.alpha;
            }
        };
        anim.editAnimation().addFusion(39.91, 116.41, 90, 2f, 0.5f, 100).commitAnimation();
        // The frames are at 0 and 100, the fusion's full 100 duration apart, so the second lands
        // on its end values.
        anim.drawNewFrame(0);
        anim.drawNewFrame(100);
        assertEquals(2f, shown[0], 1e-6);
        assertEquals(0.5f, shown[1], 1e-6);
    }
}
