/*
 * Follows pushed messages through the app's receivers with the main looper paused. MCPushReceiver
 * takes the push component's broadcast and starts YdMcServiceImpl, which the tests build and start
 * by hand from the captured intent; whether it sends a loop message depends on the stored access
 * token. MsgReceiver turns a loop message into an order-status broadcast and a notification.
 * Robolectric's record of broadcasts and notifications keeps growing through a test, so the
 * helpers pick the last matching entry.
 */
package com.zentafen.android.Mc;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MsgReceiverTest {

    /**
     * Returns the last of the notifications the shadow manager lists, and fails the test if it
     * lists none.
     */
    private static Notification latest(Application app) {
        List<Notification> all = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertTrue("no notification", all.size() > 0);
        return all.get(all.size() - 1);
    }

    /**
     * Scans every broadcast sent so far and keeps the last loop message, or returns null if none
     * was sent; because the record only grows, an earlier match stays visible to later calls.
     */
    private static Intent lastLoopMessage(Application app) {
        Intent found = null;
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if ("com.zentafen.android.loop.message".equals(i.getAction())) {
                found = i;
            }
        }
        return found;
    }

    /** The push component's message reaches the push receiver, its service, and comes out as the app's loop message. */
    @Test
    public void aPushedTripEndBecomesTheAppsOrderMessageOnlyForASignedInUser() {
        Application app = RuntimeEnvironment.getApplication();
        // The push arrives as a JSON array of messages; this one carries a type, a summary and,
        // inside content, the order id.
        String pushed = "[{\"class\":1,\"type\":\"SERVICE_DONE\",\"summary\":\"行程已结束\",\"content\":{\"order_id\":\"6002\"}}]";
        new MCPushReceiver().onReceive(app, new Intent("com.zentafen.component.groundhog.RECEIVED_MESSAGE").putExtra("message", pushed));
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(YdMcServiceImpl.class.getName(), start.getComponent().getClassName());

        com.zentafen.android.network.utils.NetSharePreference.getInstance().setAccessToken("");
        // Each run builds a fresh service from a copy of the captured start intent, then advances
        // the main looper so posted work runs. With the token set to an empty string, no loop
        // message may appear; with a non-empty token, one must.
        org.robolectric.Robolectric.buildService(YdMcServiceImpl.class, new Intent(start)).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        assertEquals(null, lastLoopMessage(app));

        com.zentafen.android.network.utils.NetSharePreference.getInstance().setAccessToken("tok");
        org.robolectric.Robolectric.buildService(YdMcServiceImpl.class, new Intent(start)).create().startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        Intent loop = lastLoopMessage(app);
        // For this push type the loop message carries msg_type as an int, unlike the AUTO_PAYMENT
        // case below, where it is a string.
        assertEquals(100008, loop.getIntExtra("msg_type", 0));
        assertEquals("6002", loop.getStringExtra("service_order_id"));
        assertEquals("行程已结束", loop.getStringExtra("summary"));
    }

    @Test
    public void anAutoPaymentPushWithoutContentStillReachesTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        String pushed = "[{\"class\":1,\"type\":\"AUTO_PAYMENT\",\"summary\":\"已自动支付\"}]";
        new MCPushReceiver().onReceive(app, new Intent("com.zentafen.component.groundhog.RECEIVED_MESSAGE").putExtra("message", pushed));
        Intent start = shadowOf(app).getNextStartedService();
        com.zentafen.android.network.utils.NetSharePreference.getInstance().setAccessToken("tok");
        org.robolectric.Robolectric.buildService(YdMcServiceImpl.class, new Intent(start)).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        Intent loop = lastLoopMessage(app);
        // Here msg_type is a string extra holding the push type, and a push without content yields
        // an empty rather than a missing service_order_id.
        assertEquals("AUTO_PAYMENT", loop.getStringExtra("msg_type"));
        assertEquals("已自动支付", loop.getStringExtra("summary"));
        assertEquals("", loop.getStringExtra("service_order_id"));
    }

    @Test
    public void anOrderStatusPushTellsTheOrderScreensAndNotifiesTheUser() {
        Application app = RuntimeEnvironment.getApplication();
        Intent push = new Intent("com.zentafen.android.loop.message").putExtra("msg_type", 100008)
                .putExtra("summary", "司机已到达").putExtra("service_order_id", "6001");
        // The loop message is handed straight to MsgReceiver, skipping the push path; the order id
        // goes in as a string.
        new MsgReceiver().onReceive(app, push);
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent status = null;
        for (Intent i : sent) {
            if ("order_status_change_action".equals(i.getAction())) {
                status = i;
            }
        }
        assertTrue("no status broadcast", status != null);
        // The status broadcast must carry the id as a long; getLongExtra gives the default 0 if
        // the extra is absent or stored as another type.
        assertEquals(6001L, status.getLongExtra("service_order_id", 0));
        assertEquals("司机已到达", latest(app).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void aPushOfAnUnknownTypeStillShowsItsSummary() {
        Application app = RuntimeEnvironment.getApplication();
        // No looper idle follows, so the notification must be posted within onReceive itself.
        new MsgReceiver().onReceive(app, new Intent("com.zentafen.android.loop.message")
                .putExtra("msg_type", 42).putExtra("summary", "新的优惠券"));
        assertEquals("新的优惠券", latest(app).extras.getString(Notification.EXTRA_TEXT));
    }
}
