/*
 * Tests the trip screen for an order in service against the stubbed backend and its push server.
 * One test signs in, reconnects push and speeds up the trip steps. It then polls the screen until
 * the trip reaches the end screen, collecting every status text seen on the way. Another checks
 * that a push connection naming the user's id with the wrong token receives nothing, and that one
 * with the real access token does. The remaining tests drive cancelling at each trip stage and
 * opening the order detail. Tests that change the shared system properties or start push restore
 * them, stop push and delete their order in finally blocks.
 */
package com.zentafen.android.YDBiz.Order.OrderService;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.Mc.MCPushReceiver;
import com.zentafen.android.Mc.MsgReceiver;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.OrderCreate.utils.CreateOrderUtilTest;
import com.zentafen.android.YDBiz.Order.OrderEnd.EndTripActivity;
import com.zentafen.android.YDBiz.Order.OrderEnd.SubscribeOrderDetailActivity;
import com.zentafen.android.YDBiz.Order.OrderSend.TripOrders;
import com.zentafen.android.YDBiz.Order.OrderService.cancelorder.view.CancelDebtPayActivity;
import com.zentafen.android.YDBiz.Order.OrderService.cancelorder.view.CancelTripBeforeActivity;
import com.zentafen.android.lbs.YcMapUtils.MapUtils;
import com.zentafen.android.mclib.Utils.McPushConnectUtil;
import com.zentafen.android.network.utils.NetSharePreference;
import com.zentafen.component.groundhog.push.PushService;
import com.zentafen.backendstub.BackendStub;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The trip in service: its status as the driver reports it, cancelling by the rules, the order detail. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TravelActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Before
    public void tripStandsStill() {
        // Every test starts with long trip steps, so the trip stays in the stage inService puts it
        // in, and the last location is read before any order is made.
        System.setProperty("backend.trip_step_seconds", "1000");
        MapUtils.readLastLocationInfo();
    }

    /** The trip screen as the driver choice opens it. */
    private static TravelActivity travel(OrderInfo order) throws Exception {
        // Marks the intent as coming from the driver choice, as the dispatch screen's
        // passenger-choice path does.
        return TripOrders.open(new Intent(RuntimeEnvironment.getApplication(), TravelActivity.class)
                .putExtra("borderentity_key", order).putExtra(TravelActivity.COME_FROM_ORDER_DECIDE, true));
    }

    /** The trip moves on by itself: the push server tells the signed-in passenger of each change of the order. */
    @Test
    public void theTripMovesOnAsThePushServerTellsOfItAndEndsOnTheEndScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Sign-in must come first: the push reconnect below uses the signed-in user.
        CreateOrderUtilTest.signIn("13800000061");
        // the home page under the trip screen listens to the push component and the app's order messages
        app.registerReceiver(new MCPushReceiver(), new IntentFilter(PushService.ACTION_RECEIVED_MESSAGE));
        app.registerReceiver(new MsgReceiver(), new IntentFilter("com.zentafen.android.loop.message"));
        // no driver positions: the map's position bubble is a nine-patch, which Robolectric's legacy
        // graphics (the tests' mode; the start command draws natively) decodes without its chunk
        System.setProperty("backend.position_seconds", "0");
        // signing in connects the push component again, now as the user
        McPushConnectUtil.getInstance().startTimerMcContect(app);
        // Waits at most 200 rounds of 50 ms, about 10 s of real time, for push to connect, running
        // queued services each round so the connection can proceed.
        for (int i = 0; i < 200 && !PushService.isConnected(); i++) {
            Thread.sleep(50);
            TripOrders.runServices();
        }
        OrderInfo order = TripOrders.inService(0);
        try {
            TravelActivity activity = travel(order);
            // Texts are gathered into a set on every poll, so a status that shows only briefly
            // between two steps is still caught.
            Set<String> seen = new HashSet<>(TripOrders.texts(activity));
            // The trip starts moving only now, with the screen already open, at 3 s per step.
            System.setProperty("backend.trip_step_seconds", "3");
            // Up to 400 rounds; each sleeps 50 ms of real time for the stub and advances the
            // paused looper 200 ms, ending early once the screen finishes.
            for (int i = 0; i < 400 && !activity.isFinishing(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
                TripOrders.runServices();
                seen.addAll(TripOrders.texts(activity));
            }
            assertTrue(seen.toString(), seen.contains("车辆已出发") && seen.contains("车辆已到达") && seen.contains("行程开始"));
            assertTrue(activity.isFinishing());
            Intent end = null;
            for (int i = 0; i < 100 && end == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
                Intent next = shadowOf(app).getNextStartedActivity();
                // Starts are taken from the application's shadow one at a time; the ternary keeps
                // the first EndTripActivity intent, and other starts are skipped.
                end = next != null && EndTripActivity.class.getName().equals(next.getComponent().getClassName()) ? next : end;
            }
            assertTrue("the end screen was not opened", end != null);
            // The end screen receives the order with status 7.
            assertEquals(7, ((OrderInfo) end.getSerializableExtra("borderentity_key")).status);
        } finally {
            // Restores long steps and driver positions, and stops push, before the order is
            // deleted, so a later test does not start with a moving trip or a live connection.
            System.setProperty("backend.trip_step_seconds", "1000");
            System.clearProperty("backend.position_seconds");
            PushService.actionStop(app);
            TripOrders.runServices();
            TripOrders.delete(order.serviceOrderId);
        }
    }

    /** The push server tells a connection the user's trip only when it sent his token, not for naming his id. */
    @Test
    public void aPushConnectionNamingTheUserWithAnotherTokenIsToldNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CreateOrderUtilTest.signIn("13800000062");
        final List<String> told = new ArrayList<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Every push broadcast's "message" extra is collected, whatever it holds.
                told.add(intent.getStringExtra("message"));
            }
        }, new IntentFilter(PushService.ACTION_RECEIVED_MESSAGE));
        // the driver is on his way: his position is pushed every two seconds
        OrderInfo order = TripOrders.inService(0);
        // The stored user id is a string; it is parsed because actionInit takes a long.
        long userId = Long.parseLong(NetSharePreference.getInstance().getUserID());
        try {
            // The connection gives the right user id with a token that is not the user's access
            // token.
            PushService.actionInit(app, "PA", userId, 0, "another-token", null);
            // 80 rounds of 50 ms is about 4 s of real time, two position pushes, during which
            // nothing may arrive.
            for (int i = 0; i < 80; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
                TripOrders.runServices();
            }
            // The connection itself is up, so the empty list comes from what the server sends, not
            // from a failed connect.
            assertTrue(PushService.isConnected());
            assertTrue(told.toString(), told.isEmpty());
            // The same connection is set up again with the real access token; this loop stops as
            // soon as one message arrives.
            PushService.actionInit(app, "PA", userId, 0, NetSharePreference.getInstance().getAccessToken(), null);
            for (int i = 0; i < 80 && told.isEmpty(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
                TripOrders.runServices();
            }
            assertFalse("the signed-in user was told nothing", told.isEmpty());
        } finally {
            PushService.actionStop(app);
            TripOrders.runServices();
            TripOrders.delete(order.serviceOrderId);
        }
    }

    @Test
    public void cancellingIsFreeUntilTheCarArrivesThenCostsAFeeAndEndsOnceInService() throws Exception {
        // inService(0) is the driver on the way: cancelling asks first, and confirming goes on to
        // the reason screen.
        TravelActivity coming = travel(TripOrders.inService(0));
        coming.findViewById(R.id.tv_travel_cancel_journey).performClick();
        TripOrders.settle();
        assertTrue(TripOrders.dialogTexts().toString(), TripOrders.dialogTexts().contains("司机正在赶来，确定取消行程吗？"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_right).performClick();
        TripOrders.settle();
        assertEquals(CancelReasonActivity.class.getName(), shadowOf(coming).getNextStartedActivity().getComponent().getClassName());

        // inService(1) is the car having arrived: no dialog, the fee screen opens straight away
        // and shows a 10.00 fee.
        TravelActivity arrived = travel(TripOrders.inService(1));
        arrived.findViewById(R.id.tv_travel_cancel_journey).performClick();
        TripOrders.settle();
        Intent before = shadowOf(arrived).getNextStartedActivity();
        assertEquals(CancelTripBeforeActivity.class.getName(), before.getComponent().getClassName());
        CancelTripBeforeActivity fee = TripOrders.open(before);
        assertTrue(TripOrders.texts(fee).toString(), TripOrders.texts(fee).contains("10.00元 取消费"));
        // Accepting the fee opens the debt-pay screen, which shows the amount as "10".
        fee.findViewById(R.id.btn_cancel).performClick();
        TripOrders.settle();
        Intent debt = shadowOf(fee).getNextStartedActivity();
        assertEquals(CancelDebtPayActivity.class.getName(), debt.getComponent().getClassName());
        CancelDebtPayActivity pay = TripOrders.open(debt);
        assertEquals("10", ((android.widget.TextView) pay.findViewById(R.id.need_pay_tv)).getText().toString());

        // inService(2) is the trip under way: cancelling only raises a toast and starts nothing.
        TravelActivity inService = travel(TripOrders.inService(2));
        inService.findViewById(R.id.tv_travel_cancel_journey).performClick();
        TripOrders.settle();
        assertEquals("行程已开始，无法取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOrderDetailListsTheBooking() throws Exception {
        TravelActivity activity = travel(TripOrders.inService(0));
        // The detail screen's intent is read straight after the click, with no settle in between.
        activity.findViewById(R.id.tv_travel_order_detail).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubscribeOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        List<String> shown = TripOrders.texts(TripOrders.open(detail));
        // The start, the destination and the contact name with number must each be a whole text on
        // the detail screen.
        assertTrue(shown.toString(), shown.contains("天安门") && shown.contains("北京站") && shown.contains("张三 13900000000"));
    }
}
