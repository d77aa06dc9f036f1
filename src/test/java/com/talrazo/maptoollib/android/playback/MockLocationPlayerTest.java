/*
 * Plays recorded V1 tracks through MockLocationPlayer and checks, on a virtual main-looper clock,
 * when each fix reaches the listener and which statuses it reports. The gaps between the times in
 * the second field set the wait between fixes. start takes the index of the first fix to play and
 * needs a freshly set source. pause holds back the next fix, which then plays at the first idle
 * after resume. The last test gives the player a context whose LocationManager records the test
 * providers it removes.
 */
package com.talrazo.maptoollib.android.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.location.LocationManager;
import android.os.Looper;

import com.talrazo.maptoollib.beans.MyLocation;
import com.talrazo.maptoollib.locRecorder.LocReader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MockLocationPlayerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Filled by the listener in the order the player calls it; fresh per test instance.
     */
    private final List<Integer> statuses = new ArrayList<>();
    private final List<MyLocation> played = new ArrayList<>();

    /**
     * Moves the main looper's clock on by ms and runs every task that falls due; 0 runs only what
     * is already due.
     */
    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void recordedTrackPlaysBackToTheListenerAtItsRecordedPace() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File track = tmp.newFile("track.v1");
        Files.write(track.toPath(), Arrays.asList("1,1000,118.776941,32.068229,40.00,0.00,0.00",
                "1,1500,118.776909,32.068318,40.00,0.00,0.00", "1,2500,118.777264,32.068568,30.00,0.00,0.00"));

        MockLocationPlayer player = new MockLocationPlayer(app, null);
        player.setPlayBackStatusListener(new ILocationPlayer.PlayBackStatusListener() {
            @Override
            public void onPlayBackStatusChanged(int status) {
                statuses.add(status);
            }

            @Override
            public void onLocationPlayback(MyLocation location) {
                played.add(location);
            }
        });
        assertFalse(player.start(0));
        // setSource reports INIT here: the second test, whose listener is set after setSource,
        // sees only STARTED and FINISHED.
        assertTrue(player.setSource(track, LocReader.FORMAT.V1));
        assertTrue(player.start(0));
        idle(0);
        assertEquals(1, played.size());
        // The second fix is due 1500 - 1000 = 500 ms after the first, so 499 ms shows nothing and
        // one more millisecond plays it.
        idle(499);
        assertEquals(1, played.size());
        idle(1);
        assertEquals(2, played.size());

        player.pause();
        // Five seconds paused is far past the third fix's 1000 ms gap, yet nothing plays.
        idle(5000);
        assertEquals(2, played.size());
        player.resume();
        idle(0);
        assertEquals(3, played.size());
        // No status is reported for pause or resume; FINISHED follows the last fix.
        assertEquals(Arrays.asList(ILocationPlayer.STATUS_INIT, ILocationPlayer.STATUS_STARTED,
                ILocationPlayer.STATUS_FINISHED), statuses);
        // The fourth field is the latitude: 32.068568 from the third line.
        assertEquals(32.068568, played.get(2).getLatitude(), 1e-6);
        player.destroy();
    }

    /** An ended track must be loaded again before it plays; a start outside the track is refused. */
    @Test
    public void anEndedTrackIsReloadedAndAStartOutsideItIsRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File track = tmp.newFile("track.v1");
        Files.write(track.toPath(), Arrays.asList("1,1000,118.776941,32.068229,40.00,0.00,0.00",
                "1,1200,118.776909,32.068318,40.00,0.00,0.00"));
        MockLocationPlayer player = new MockLocationPlayer(app, null);
        assertTrue(player.setSource(track, LocReader.FORMAT.V1));
        assertTrue(player.start(0));
        // The single 200 ms gap has passed, so the track has ended, and a new start is refused
        // until setSource loads it again.
        idle(1000);
        assertFalse(player.start(0));
        assertTrue(player.setSource(track, LocReader.FORMAT.V1));
        // Index 2 is past the last fix of this two-fix track, and -1 is before the first.
        assertFalse(player.start(2));
        assertFalse(player.start(-1));
        player.setPlayBackStatusListener(new ILocationPlayer.PlayBackStatusListener() {
            @Override
            public void onPlayBackStatusChanged(int status) {
                statuses.add(status);
            }

            @Override
            public void onLocationPlayback(MyLocation location) {
                played.add(location);
            }
        });
        assertTrue(player.start(1));
        idle(0);
        assertEquals(1, played.size());
        // Starting at index 1 skips the first fix and plays the 32.068318 fix at once.
        assertEquals(32.068318, played.get(0).getLatitude(), 1e-6);
        assertEquals(Arrays.asList(ILocationPlayer.STATUS_STARTED, ILocationPlayer.STATUS_FINISHED), statuses);
        player.destroy();
    }

    /** Destroying the player removes its test provider, so GPS no longer serves the mock fixes. */
    @Test
    public void destroyRemovesTheTestProvider() {
        Application app = RuntimeEnvironment.getApplication();
        final List<String> removed = new ArrayList<>();
        // A real LocationManager built on the platform manager's service field, with only
        // removeTestProvider replaced to record its argument.
        final LocationManager manager = new LocationManager(app,
                ReflectionHelpers.getField(app.getSystemService(Context.LOCATION_SERVICE), "mService")) {
            @Override
            public void removeTestProvider(String provider) {
                removed.add(provider);
            }
        };
        // Every system-service lookup on this context returns the recording manager; destroy
        // alone, with no source ever set, removes just the GPS provider.
        new MockLocationPlayer(new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                return manager;
            }
        }, null).destroy();
        assertEquals(Arrays.asList(LocationManager.GPS_PROVIDER), removed);
    }
}
