/*
 * Tests the dispatch screen against the stubbed backend: the passenger picks a driver from the
 * list, the server picks one, or the back key cancels the order. Each test creates an order
 * through TripOrders and opens the screen through the decide helper. It then drives clicks and
 * lets queued work run with TripOrders.settle before it checks the next activity started, the
 * intent's extras, or the order as the backend holds it. The trip-step system property is shared
 * with the stub: each test starts with long steps, and one test shortens them so the server moves
 * on by itself.
 */
package com.zentafen.android.YDBiz.Order.OrderSend;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.OrderService.TravelActivity;
import com.zentafen.backendstub.BackendStub;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Dispatch: the drivers who took the order, choosing one, the server choosing one, cancelling. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UserDecideActivityTest {

    /**
     * Starts the stubbed backend once for the class, before any order is created.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Before
    public void tripStandsStill() {
        // Runs before every test, so a test that lowers the step time, such as the server-dispatch
        // one, does not carry that into the next test; long steps keep the stubbed trip from
        // moving on by itself.
        System.setProperty("backend.trip_step_seconds", "1000");
    }

    /**
     * Opens the screen the way newIntent builds it, with systemDecides picking the mode: the tests
     * pass 0 when the passenger chooses and 1 when the server dispatches.
     */
    private static UserDecideActivity decide(OrderInfo order, int systemDecides) throws Exception {
        Intent intent = UserDecideActivity.newIntent(RuntimeEnvironment.getApplication(), order, 0, systemDecides, "", "", null);
        UserDecideActivity activity = Robolectric.buildActivity(UserDecideActivity.class, intent).setup().get();
        // Window focus is reported by hand after setup, before any settling runs.
        activity.onWindowFocusChanged(true);
        // Three settle rounds in a row, so work that one round queues still gets a later round to
        // run in.
        for (int i = 0; i < 3; i++) {
            TripOrders.settle();
        }
        return activity;
    }

    @Test
    public void choosingADriverOfTheListOpensTheTripWithHim() throws Exception {
        // Passenger-choice mode, with steps long enough that the server never picks a driver
        // during the test.
        UserDecideActivity activity = decide(TripOrders.create(), 0);
        ListView list = activity.findViewById(R.id.listview);
        // The first row is built straight from the adapter, so the test can click it without
        // laying the list out.
        View row = list.getAdapter().getView(0, null, list);
        List<String> shown = TripOrders.texts(activity);
        // The prompt, the car model and the fare estimate must each be a whole text on screen; the
        // joined list is the failure message.
        assertTrue(shown.toString(), shown.contains("请选择司机") && shown.contains("Sedan S") && shown.contains("约22.96元"));

        row.findViewById(R.id.rl_item).performClick();
        TripOrders.settle();
        // The confirmation is a PopupWindow, not a dialog, so it is fetched as the application's
        // latest popup.
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        confirm.getContentView().findViewById(R.id.user_decide_confirm_submit).performClick();
        TripOrders.settle();

        Intent trip = shadowOf(activity).getNextStartedActivity();
        assertEquals(TravelActivity.class.getName(), trip.getComponent().getClassName());
        assertTrue(trip.getBooleanExtra(TravelActivity.COME_FROM_ORDER_DECIDE, false));
        OrderInfo order = (OrderInfo) trip.getSerializableExtra("borderentity_key");
        // The order handed to the trip screen carries status 4 and the chosen driver's name and
        // plate, and the dispatch screen closes behind it.
        assertEquals(4, order.status);
        assertEquals("Wang Lei", order.driverName);
        assertEquals("A-10001", order.vehicle_number);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void whenTheServerDispatchesTheTripOpensOnceItGaveADriver() throws Exception {
        OrderInfo created = TripOrders.create();
        // the server gives a driver one step after the first poll; here steps take no time
        System.setProperty("backend.trip_step_seconds", "0");
        UserDecideActivity activity = decide(created, 1);

        Intent trip = shadowOf(activity).getNextStartedActivity();
        assertNotNull(trip);
        // Server dispatch marks the trip intent with SYSTEM_SEND_ORDER, where a passenger's choice
        // sets COME_FROM_ORDER_DECIDE.
        assertTrue(trip.getBooleanExtra(TravelActivity.SYSTEM_SEND_ORDER, false));
        assertEquals("Wang Lei", ((OrderInfo) trip.getSerializableExtra("borderentity_key")).driverName);
    }

    @Test
    public void backWhileWaitingAsksAndCancelsTheOrder() throws Exception {
        OrderInfo order = TripOrders.create();
        UserDecideActivity activity = decide(order, 0);

        // Back is sent as a key-down straight to onKeyDown, while the order is still waiting for a
        // driver.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TripOrders.settle();
        assertTrue(TripOrders.dialogTexts().toString(), TripOrders.dialogTexts().contains(activity.getString(R.string.unstore_confirm)));
        // The dialog's right button confirms the cancel.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_right).performClick();
        TripOrders.settle();

        assertTrue(activity.isFinishing());
        // The cancel is checked on the backend's copy of the order, which must now have status 8.
        assertEquals(8, TripOrders.read(order.serviceOrderId).status);
    }
}
