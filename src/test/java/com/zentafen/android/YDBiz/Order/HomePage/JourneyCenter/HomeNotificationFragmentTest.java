/*
 * Checks that a signed-in passenger's in-service trip shows up on the home page's journey card.
 * The test signs in through CreateOrderUtilTest and has TripOrders create a trip in service on the
 * backend stub. It then opens MainActivity and polls the screen texts until "A-10001" appears. The
 * order is deleted at the end.
 */
package com.zentafen.android.YDBiz.Order.HomePage.JourneyCenter;

import android.os.Looper;

import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.config.PermissionConstants;
import com.zentafen.android.YDBiz.Order.OrderCreate.utils.CreateOrderUtilTest;
import com.zentafen.android.YDBiz.Order.OrderSend.TripOrders;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeNotificationFragmentTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    /** The signed-in passenger's trip under way shows on the home page as the journey card, from the backend's journeys. */
    @Test
    public void theTripUnderWayShowsOnTheHomePage() throws Exception {
        // Read by the backend stub in this JVM. A step of 1000 s far exceeds the wait below, which
        // is at most 80 rounds, about 4 s real and 16 s of looper time.
        System.setProperty("backend.trip_step_seconds", "1000");
        CreateOrderUtilTest.signIn("13800000062");
        OrderInfo order = TripOrders.inService(0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.permissions);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> shown = TripOrders.texts(home);
        // Polls up to 80 rounds, collecting the texts again after each looper step.
        for (int i = 0; i < 80 && !shown.contains("A-10001"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
            shown = TripOrders.texts(home);
        }
        assertTrue(shown.toString(), shown.contains("车辆已出发") && shown.contains("A-10001"));
        // Removes the trip so later users of the stub do not see it; a failed assertion skips
        // this.
        TripOrders.delete(order.serviceOrderId);
    }
}
