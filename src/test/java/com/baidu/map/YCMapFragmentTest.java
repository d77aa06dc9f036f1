/*
 * A single test hosts the map fragment in a bare activity through the platform fragment manager.
 * It animates the camera and advances the paused main looper so the move can complete, then reads
 * the map status. Last, it shows and hides the location button and checks that its click listener
 * fires.
 */
package com.baidu.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.zentafen.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class YCMapFragmentTest {

    /** The Baidu map panel moves its camera, and shows, hides and answers its location button. */
    @Test
    public void thePanelMovesTheCameraAndHandlesItsLocationButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        YCMapFragment panel = YCMapFragment.newInstance();
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, panel).commit();
        // Committing alone only schedules the add; running it now lets getView() be read further
        // down.
        activity.getFragmentManager().executePendingTransactions();

        panel.animateMapStatus(new LatLng(31.2381, 121.4791), 300, 15);
        // The looper is paused, so a second must pass before the camera move posted by
        // animateMapStatus can finish.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(31.2381, panel.getBaiduMap().getMapStatus().target.latitude, 1e-6);
        assertEquals(15, panel.getBaiduMap().getMapStatus().zoom, 1e-6);

        View location = panel.getView().findViewById(R.id.location);
        // A one-element array lets the anonymous listener change a counter, because captured
        // locals must be effectively final.
        final int[] clicks = {0};
        panel.setLocOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicks[0]++;
            }
        });
        panel.showLocButton();
        assertEquals(View.VISIBLE, location.getVisibility());
        location.performClick();
        assertEquals(1, clicks[0]);
        panel.hideLocButton();
        assertEquals(View.GONE, location.getVisibility());
    }
}
