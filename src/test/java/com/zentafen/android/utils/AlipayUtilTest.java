/*
 * Calls AlipayUtil.alipay from a bare activity with 30 and order 1001, then checks the result code
 * and the thread its callback ran on. The test sleeps and idles the paused main looper in turns,
 * so work posted there can run, until the callback records its thread or 20 seconds pass.
 */
package com.zentafen.android.utils;

import android.app.Activity;
import android.os.Looper;

import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Paying an order by Alipay as the pay-method screens do: the payment stand-ins answer unpaid. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AlipayUtilTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void alipayPaymentIsReportedCancelled() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Arrays let the anonymous callback write results; MIN_VALUE marks that no code arrived.
        final int[] code = {Integer.MIN_VALUE};
        final Thread[] thread = new Thread[1];
        AlipayUtil.alipay(activity, 30f, "1001", new AlipayUtil.PayCallback() {
            @Override
            public void onPayResult(int resultCode, String message) {
                code[0] = resultCode;
                thread[0] = Thread.currentThread();
            }
        });
        long end = System.currentTimeMillis() + 20000;
        // The thread, not the code, ends the wait, since it is set only when the callback runs.
        while (thread[0] == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }

        assertEquals("not paid: cancelled", -2, code[0]);
        // The callback must have run on the main looper's thread.
        assertEquals(Looper.getMainLooper().getThread(), thread[0]);
    }
}
