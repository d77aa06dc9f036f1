/*
 * Checks that the UnionPay result broadcast opens the paid page only on success. The receiver
 * reads its static fields, and setting them first makes the result belong to an order confirmation
 * for order 7001. No backend stub is started because no network call is expected.
 */
package com.zentafen.android.receive;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PayResultReceiverTest {

    /** The UnionPay plug-in's result reaches the receiver the application registers at its start. */
    @Test
    public void aPaidOrderConfirmationOpensThePaidPageAndACancelOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        // Both fields are static, so they must be set before the broadcast and they stay set
        // afterward.
        PayResultReceiver.STATE_FROM = PayResultReceiver.FROM_ORDER_COMFIRM;
        PayResultReceiver.order_entry.setServiceOrderId(7001L);

        app.sendBroadcast(new Intent("com.unionpay.uppay.payResult").putExtra("PayResult", "cancel"));
        // Advancing the looper delivers the broadcast to the receiver.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());

        app.sendBroadcast(new Intent("com.unionpay.uppay.payResult").putExtra("PayResult", "success"));
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        Intent paid = shadowOf(app).getNextStartedActivity();
        assertNotNull("no paid page", paid);
        // The greedy pattern removes everything up to the last dot, so
        // ".x.OrderFinished_pay_Activity" and "OrderFinished_pay_Activity" compare alike.
        assertEquals("OrderFinished_pay_Activity", paid.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // The extra is turned into a string, so the check holds whatever type the order id was
        // stored as.
        assertEquals("7001", String.valueOf(paid.getExtras().get("order_id")));
    }
}
