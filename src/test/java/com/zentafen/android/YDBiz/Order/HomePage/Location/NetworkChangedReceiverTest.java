/*
 * Drives the location manager's connectivity receiver with real CONNECTIVITY_ACTION broadcasts,
 * swapping the shadow connectivity manager's active network between connected Wi-Fi and none. A
 * listener counts location fixes, so a count above zero after a broadcast means location was
 * started. The looper clock is advanced by hand: a minute before the first connect, nothing beyond
 * the broadcast rounds between a quick disconnect and reconnect, and 21 s between a later pair.
 * The Config line instruments the Location package so that its System.currentTimeMillis follows
 * that clock.
 */
package com.zentafen.android.YDBiz.Order.HomePage.Location;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.baidu.location.BDLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
// the receiver's clock (System.currentTimeMillis) follows the looper's clock
@Config(instrumentedPackages = "com.zentafen.android.YDBiz.Order.HomePage.Location")
public class NetworkChangedReceiverTest {

    /**
     * Fixes delivered to the test's listener since the last reset; it is an instance field, so
     * each test method starts at zero.
     */
    private int fixes;

    /**
     * The location manager's network receiver: after a disconnect, a reconnect within 20 s leaves location
     * stopped; a reconnect more than 20 s after the disconnect restarts it (fixes arrive again).
     */
    @Test
    public void restartsLocationOnlyWhenTheNetworkComesBackAfterMoreThan20Seconds() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network; setting null as the active network later stands for no
        // connection.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        YCLocationManager manager = YCLocationManager.getInstance();
        YCLocationInterface.LocationCurrentListener listener = new YCLocationInterface.LocationCurrentListener() {
            @Override public void onLocationFeed(BDLocation bdLocation) { fixes++; }
            @Override public String getObserverTag() { return "test"; }
        };
        manager.addLocationTrackListener(listener);
        // the device has been up a minute; the first connected broadcast starts location
        shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS);
        // Stops any location started during setup, so that the broadcast alone decides whether it
        // starts again.
        manager.stopLocation();
        shadowOf(cm).setActiveNetworkInfo(wifi);
        change(context);
        assertEquals("the first connect did not start location", true, fixes > 0);
        manager.stopLocation();
        // Reset so that only fixes from the reconnects below are counted.
        fixes = 0;

        // The disconnect and reconnect are separated only by one broadcast's 800 ms of looper
        // time, well within 20 s, so location must stay stopped.
        shadowOf(cm).setActiveNetworkInfo(null);
        change(context);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        change(context);
        assertEquals("a quick reconnect restarted location", 0, fixes);

        shadowOf(cm).setActiveNetworkInfo(null);
        change(context);
        // 21 s of looper time pass between this disconnect and the reconnect, one second past the
        // 20 s limit, so location must restart.
        shadowOf(Looper.getMainLooper()).idleFor(21, TimeUnit.SECONDS);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        change(context);
        assertEquals("a reconnect after 21 s did not restart location", true, fixes > 0);
        manager.removeLocationTrackListener(listener);
    }

    /**
     * Sends the broadcast, then runs 4 rounds (200 ms real, 800 ms looper time in all), so that
     * the receiver runs and a restarted location can deliver fixes to the listener.
     */
    private static void change(Context context) throws InterruptedException {
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        for (int i = 0; i < 4; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        }
    }
}
